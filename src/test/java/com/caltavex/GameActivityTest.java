package com.caltavex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.caltavex.puzzle.LetterTile;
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

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

	private final ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class,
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

	private String gridLetters() {
		StringBuilder letters = new StringBuilder();
		for (int x = 0; x < host.game.grid.getColumnCount(); x++) {
			for (int y = 0; y < host.game.grid.getRowCount(); y++) {
				letters.append(host.game.grid.getCell(x, y).getLetter());
			}
		}
		return letters.toString();
	}

	@Test
	public void dragOverAWordFindsItAndTheTimeCounts() {
		host = new GameHost(controller.setup().get());
		assertEquals("APPLE  BANANA  CHERRY  GRAPE  LEMON", wordsToFind());

		// no word is two letters long, so a drag to the next cell finds nothing
		Word apple = host.words().get(0);
		LetterTile start = host.cell(apple.getStart());
		host.drag(start, host.game.grid.getCell(start.getColumn() == 0 ? 1 : start.getColumn() - 1, start.getRow()));
		assertEquals("APPLE  BANANA  CHERRY  GRAPE  LEMON", wordsToFind());
		assertTrue(host.game.activeSelections.isEmpty());

		host.find(apple);
		assertTrue(apple.isFound());
		assertEquals("BANANA  CHERRY  GRAPE  LEMON", wordsToFind());
		assertEquals(1, host.game.activeSelections.size());
		assertTrue(host.game.activeSelections.get(0).isHighlighted());

		TextView time = (TextView) controller.get().findViewById(R.id.time_text);
		GameHost.waitFor(() -> time.getText().toString().equals("00:00:01"));
	}

	@Test
	public void recreatingMidGameKeepsTheGridTheTimeAndTheFoundWords() {
		host = new GameHost(controller.setup().get());
		host.find(host.words().get(0));
		GameHost.waitFor(() -> time() > 0);
		String letters = gridLetters();
		host.stop();
		long time = time();

		controller.recreate();
		host = new GameHost(controller.get());
		assertTrue(time() >= time);
		assertEquals(letters, gridLetters());
		assertTrue(host.words().get(0).isFound());
		assertEquals(1, host.game.activeSelections.size());
		assertEquals("BANANA  CHERRY  GRAPE  LEMON", wordsToFind());

		host.find(host.words().get(1));
		assertTrue(host.words().get(1).isFound());
		assertEquals(2, host.game.activeSelections.size());
	}

	@Test
	public void losingWindowFocusPausesTheClockAndRegainingItRestartsIt() throws Exception {
		host = new GameHost(controller.setup().get());
		controller.windowFocusChanged(false);
		Thread.sleep(200);
		long paused = time();
		Thread.sleep(1300);
		assertEquals(paused, time());

		controller.windowFocusChanged(true);
		GameHost.waitFor(() -> time() > paused);
	}

	@Test
	public void scoreStarsAndTimeFollowTheirRules() {
		host = new GameHost(controller.setup().get());
		host.find(host.words().get(0));
		host.stop();
		WordSearchGame game = host.game;
		Bundle state = game.saveState();

		state.putLong("totalTime", 10);
		game.restoreState(state);
		assertEquals(50, game.calculateScore());
		assertEquals(2, game.calculateStars(game.calculateScore()));
		state.putLong("totalTime", 5);
		game.restoreState(state);
		assertEquals(100, game.calculateScore());
		assertEquals(3, game.calculateStars(game.calculateScore()));
		state.putLong("totalTime", 100);
		game.restoreState(state);
		assertEquals(5, game.calculateScore());
		assertEquals(1, game.calculateStars(game.calculateScore()));

		assertEquals("00:00:59", game.formatTime(59));
		assertEquals("00:02:05", game.formatTime(125));
		assertEquals("01:02:05", game.formatTime(3725));
	}
}
