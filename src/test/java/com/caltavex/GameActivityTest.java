/*
 * Drives GameActivity under Robolectric with a fixed five-word "Fruit" intent and a GameHost that
 * plays the surface and the touches. The tests cover finding by drag, a recreate that keeps grid,
 * clock and found words and redraws outlines at a new size, a grid with an empty place played to
 * the results, the clock pausing with window focus, and the score, star and time-format rules.
 * stopLoop ends the loop after each test, so each test sets host first.
 */
package com.caltavex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.widget.TextView;

import com.caltavex.puzzle.ArrowShape;
import com.caltavex.puzzle.LetterTile;
import com.caltavex.puzzle.ScoreStore;
import com.caltavex.puzzle.Word;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

	/**
	 * Built but not created; each test calls setup() itself, and the recreate test may swap in a
	 * new controller.
	 */
	private ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class,
			new Intent(RuntimeEnvironment.getApplication(), GameActivity.class)
					.putExtra("title", "Fruit")
					.putStringArrayListExtra("words", new ArrayList<String>(Arrays.asList("APPLE", "BANANA", "CHERRY", "GRAPE", "LEMON")))
					.putExtra("message", "")
					.putExtra("numbers", false));
	private GameHost host;

	@After
	public void stopLoop() {
		host.stop();
	}

	private String wordsToFind() {
		return ((TextView) controller.get().findViewById(R.id.words_text)).getText().toString();
	}

	private long time() {
		return host.game.saveState().getLong("totalTime");
	}

	/**
	 * Column by column, so two grids compare equal only when every letter sits in the same place.
	 */
	private String gridLetters() {
		StringBuilder letters = new StringBuilder();
		for (int x = 0; x < host.game.grid.getColumnCount(); x++) {
			for (int y = 0; y < host.game.grid.getRowCount(); y++) {
				letters.append(host.game.grid.getCell(x, y).getLetter());
			}
		}
		return letters.toString();
	}

	/** The index of a word on a diagonal, the only direction whose outline depends on the sizes it is made with, or -1. */
	private int diagonalWord() {
		for (int i = 0; i < host.words().size(); i++) {
			Word word = host.words().get(i);
			// Words run in straight lines, so a differing row and a differing column together mean
			// a diagonal.
			if (word.getStart().getRow() != word.getEnd().getRow() && word.getStart().getColumn() != word.getEnd().getColumn()) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Compared as text so a mismatch reports every field at once.
	 */
	private static String shape(ArrowShape outline) {
		return outline + "\n    rotation: " + outline.getRotation() + "\n    length: " + outline.getBoundsWidth();
	}

	@Test
	public void dragOverAWordFindsItAndTheTimeCounts() {
		host = new GameHost(controller.setup().get());
		// All five names, in intent order, two spaces apart.
		assertEquals("APPLE  BANANA  CHERRY  GRAPE  LEMON", wordsToFind());

		// no word is two letters long, so a drag to the next cell finds nothing
		Word apple = host.words().get(0);
		LetterTile start = host.cell(apple.getStart());
		// Uses the left neighbour, or the right one when APPLE starts in column 0, so the drag
		// stays inside the grid.
		host.drag(start, host.game.grid.getCell(start.getColumn() == 0 ? 1 : start.getColumn() - 1, start.getRow()));
		assertEquals("APPLE  BANANA  CHERRY  GRAPE  LEMON", wordsToFind());
		// A drag that finds nothing leaves no outline behind.
		assertTrue(host.game.activeSelections.isEmpty());

		// a drag from APPLE's second letter to its last, then a tap on its first, finds nothing
		LetterTile end = host.cell(apple.getEnd());
		// signum steps one cell from start toward end: for a word from (3,2) to (7,2) the drag
		// runs from (4,2) to (7,2).
		host.drag(host.game.grid.getCell(start.getColumn() + Integer.signum(end.getColumn() - start.getColumn()),
				start.getRow() + Integer.signum(end.getRow() - start.getRow())), end);
		host.touch(MotionEvent.ACTION_DOWN, start);
		host.touch(MotionEvent.ACTION_UP, start);
		assertEquals("APPLE  BANANA  CHERRY  GRAPE  LEMON", wordsToFind());

		host.find(apple);
		assertTrue(apple.isFound());
		assertEquals("BANANA  CHERRY  GRAPE  LEMON", wordsToFind());
		// The found word's outline is now the only one and is drawn highlighted.
		assertEquals(1, host.game.activeSelections.size());
		assertTrue(host.game.activeSelections.get(0).isHighlighted());

		TextView time = (TextView) controller.get().findViewById(R.id.time_text);
		// The clock text reaching one second shows the loop counts time during play.
		GameHost.waitFor(() -> time.getText().toString().equals("00:00:01"));
	}

	@Test
	public void recreatingMidGameKeepsTheGridTheTimeAndTheFoundWords() {
		host = new GameHost(controller.setup().get());
		// the grid is random: play new ones until a word lies on a diagonal
		while (diagonalWord() == -1) {
			host.stop();
			// The old loop is stopped first, so two loops never run; the new controller reuses the
			// same intent.
			controller = Robolectric.buildActivity(GameActivity.class, controller.getIntent());
			host = new GameHost(controller.setup().get());
		}
		int diagonal = diagonalWord();
		// Word 0 and the diagonal word are found; when the diagonal word is word 0 only one word
		// is found.
		host.find(host.words().get(0));
		host.find(host.words().get(diagonal));
		// Waits for the clock to move, so the time is nonzero and the score below never divides by
		// zero.
		GameHost.waitFor(() -> time() > 0);
		String letters = gridLetters();
		String toFind = wordsToFind();
		// Stopped before reading the time, so it cannot advance between the read and the recreate.
		host.stop();
		long time = time();

		controller.recreate();
		host = new GameHost(controller.get());
		// At least rather than equal, because the restored loop may already have added time.
		assertTrue(time() >= time);
		assertEquals(letters, gridLetters());
		assertTrue(host.words().get(0).isFound());
		assertEquals(toFind, wordsToFind());

		// at a new size each found word's outline starts on its first cell and is the one that a drag over it makes
		host.view.surfaceChanged(host.view.getHolder(), PixelFormat.RGBA_8888, 700, 314);
		List<ArrowShape> outlines = new ArrayList<ArrowShape>(host.game.activeSelections);
		// Outlines are taken in word-list order, which matches the order they were found in, since
		// word 0 was found first.
		assertEquals(diagonal == 0 ? 1 : 2, outlines.size());
		for (Word word : host.words()) {
			if (word.isFound()) {
				ArrowShape outline = outlines.remove(0);
				assertEquals(host.cell(word.getStart()).getCenterX(), outline.getCenterX());
				assertEquals(host.cell(word.getStart()).getCenterY(), outline.getCenterY());
				host.touch(MotionEvent.ACTION_DOWN, word.getStart());
				host.touch(MotionEvent.ACTION_MOVE, word.getEnd());
				// A live drag over the same cells must give an identical shape, so outlines
				// rebuilt from saved tiles match those made by touch.
				assertEquals(shape(host.game.selection), shape(outline));
				host.touch(MotionEvent.ACTION_UP, word.getEnd());
			}
		}

		// the words still to find are found, and the count covers the words found before the recreate
		for (Word word : host.words()) {
			if (!word.isFound()) {
				host.find(word);
			}
		}
		assertTrue(host.game.gameFinished);
		// Five words in all, so the score is 5.0 / time * 500, truncated; with time 20 that is
		// 125.
		assertEquals((int) (5.0 / time() * 500), host.game.calculateScore());

		// a recreate during the reveal comes back to it; a tap skips to the results, a second one saves the score
		host.stop();
		controller.recreate();
		host = new GameHost(controller.get());
		LetterTile any = host.words().get(0).getStart();
		host.touch(MotionEvent.ACTION_DOWN, any);
		host.touch(MotionEvent.ACTION_DOWN, any);
		assertTrue(controller.get().isFinishing());
		// The stored best for "Fruit" equals calculateScore, so GameActivity saved it on the
		// second tap.
		assertEquals(host.game.calculateScore(), new ScoreStore(controller.get()).getScore("Fruit").score);
	}

	@Test
	public void aGridWithAnEmptyPlaceRestoresAndIsPlayedThroughTheRevealToTheResults() {
		host = new GameHost(controller.setup().get());
		// Stopped so the loop cannot run while the state is edited and restored.
		host.stop();
		// empty a place that no word starts or ends on
		Bundle state = host.game.saveState();
		Parcelable[] tiles = state.getBundle("grid").getParcelableArray("grid");
		int empty = 0;
		// Walks to the first tile that no word starts or ends on; five words give at most ten end
		// tiles, so one always exists.
		while (startsOrEndsAWord((LetterTile) tiles[empty])) {
			empty++;
		}
		// A null tile is an empty place, which revealed() and the game must both skip.
		tiles[empty] = null;
		host.game.restoreState(state);
		for (Word word : host.words()) {
			host.find(word);
		}
		// updated as the loop does, the game reveals every letter, then shows the results, where a tap reports them
		while (!revealed()) {
			// Called directly because the loop is stopped.
			host.game.update();
		}
		host.game.update();
		// At the results a single tap reports the score and finishes the activity.
		host.touch(MotionEvent.ACTION_DOWN, host.words().get(0).getStart());
		assertTrue(controller.get().isFinishing());
	}

	private boolean startsOrEndsAWord(LetterTile tile) {
		for (Word word : host.words()) {
			if (tile.isSameCell(word.getStart()) || tile.isSameCell(word.getEnd())) {
				return true;
			}
		}
		return false;
	}

	/** Every letter of the grid is revealed and has finished growing. */
	private boolean revealed() {
		for (int x = 0; x < host.game.grid.getColumnCount(); x++) {
			for (int y = 0; y < host.game.grid.getRowCount(); y++) {
				LetterTile cell = host.game.grid.getCell(x, y);
				// A letter has grown once animationStep * textSizeStep passes maxTextSize; with a
				// step of 2.0 and a maximum of 40 that takes step 21.
				if (cell != null && (!cell.isRevealed() || cell.getAnimationStep() * host.game.textSizeStep <= host.game.maxTextSize)) {
					return false;
				}
			}
		}
		return true;
	}

	@Test
	public void losingWindowFocusPausesTheClockAndRegainingItRestartsIt() throws Exception {
		host = new GameHost(controller.setup().get());
		// The 200 ms sleep lets any frame already running finish before the paused value is read.
		controller.windowFocusChanged(false);
		Thread.sleep(200);
		long paused = time();
		// Long enough for a running clock to tick, so an unchanged time shows it is paused.
		Thread.sleep(1300);
		assertEquals(paused, time());

		controller.windowFocusChanged(true);
		GameHost.waitFor(() -> time() > paused);
	}

	@Test
	public void scoreStarsAndTimeFollowTheirRules() {
		host = new GameHost(controller.setup().get());
		// With one word found the score is 1 / totalTime * 500: 10 gives 50, 5 gives 100 and 100
		// gives 5.
		host.find(host.words().get(0));
		host.stop();
		WordSearchGame game = host.game;
		Bundle state = game.saveState();

		state.putLong("totalTime", 10);
		game.restoreState(state);
		assertEquals(50, game.calculateScore());
		// Stars rise with the score: 5 gives 1, 50 gives 2, 100 gives 3.
		assertEquals(2, game.calculateStars(game.calculateScore()));
		state.putLong("totalTime", 5);
		game.restoreState(state);
		assertEquals(100, game.calculateScore());
		assertEquals(3, game.calculateStars(game.calculateScore()));
		state.putLong("totalTime", 100);
		game.restoreState(state);
		assertEquals(5, game.calculateScore());
		assertEquals(1, game.calculateStars(game.calculateScore()));

		// a reset starts the round over, and start() resumes play from the results
		game.setState(5);
		game.reset();
		// reset zeroes the time and the score and clears the found flags.
		assertEquals(0, game.saveState().getLong("totalTime"));
		assertEquals(0, game.calculateScore());
		assertFalse(host.words().get(0).isFound());
		game.start();
		game.update();
		// One update after start builds the grid again.
		assertTrue(game.gridBuilt);

		// Seconds shown as zero-padded hours, minutes and seconds: 125 is 2 min 5 s, and 3725 is 1
		// h 2 min 5 s.
		assertEquals("00:00:59", game.formatTime(59));
		assertEquals("00:02:05", game.formatTime(125));
		assertEquals("01:02:05", game.formatTime(3725));
	}
}
