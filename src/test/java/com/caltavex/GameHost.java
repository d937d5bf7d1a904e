/*
 * Plays the system's part for a GameActivity's GameView and its WordSearchGame: it calls
 * surfaceCreated, waits for the first frame, fixes the size with surfaceChanged, sends touches at
 * tile centres, and ends the loop with surfaceDestroyed. waitFor pumps the main looper, because
 * under Robolectric work posted to it, such as the activity's callbacks, runs only when the looper
 * is idled.
 */
package com.caltavex;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.PixelFormat;
import android.os.Looper;
import android.view.MotionEvent;

import com.caltavex.puzzle.LetterTile;
import com.caltavex.puzzle.Word;
import com.caltavex.views.GameView;

import java.util.List;
import java.util.function.BooleanSupplier;

/** Plays the host's part for a GameActivity under Robolectric: the surface callbacks and the touches. */
public class GameHost {

	public final GameView view;
	public final WordSearchGame game;

	public GameHost(GameActivity activity) {
		view = (GameView) activity.findViewById(R.id.game_view);
		game = view.getGameEngine();
		view.surfaceCreated(view.getHolder());
		// the loop's first frame builds the grid (a finished game builds none); after it only
		// surfaceChanged lays it out again
		waitFor(() -> game.gridBuilt || game.gameFinished);
		// A fixed 600 by 750 gives every tile a known centre for touch() once the constructor
		// returns.
		view.surfaceChanged(view.getHolder(), PixelFormat.RGBA_8888, 600, 750);
	}

	public List<Word> words() {
		return game.model.getWordList().getWords();
	}

	/** The grid's own tile at the given tile's place. */
	public LetterTile cell(LetterTile tile) {
		// Looked up by column and row, so touches use the grid's laid-out centres even for a tile
		// held by a Word.
		return game.grid.getCell(tile.getColumn(), tile.getRow());
	}

	public void touch(int action, LetterTile tile) {
		// Down time and event time are 0 and meta state is 0. The event is recycled afterwards
		// because obtain takes it from a shared pool.
		MotionEvent event = MotionEvent.obtain(0, 0, action, cell(tile).getCenterX(), cell(tile).getCenterY(), 0);
		view.onTouchEvent(event);
		event.recycle();
	}

	public void drag(LetterTile from, LetterTile to) {
		touch(MotionEvent.ACTION_DOWN, from);
		touch(MotionEvent.ACTION_MOVE, to);
		touch(MotionEvent.ACTION_UP, to);
	}

	public void find(Word word) {
		// Start to end, the only order findWord matches.
		drag(word.getStart(), word.getEnd());
	}

	/** The host destroys the surface, which ends the game loop. */
	public void stop() {
		view.surfaceDestroyed(view.getHolder());
	}

	/** Runs the main looper's work until the condition holds. */
	public static void waitFor(BooleanSupplier condition) {
		// Each pass idles the looper, tests the condition and sleeps 20 ms so the game loop or a
		// network fetch can progress; after 15 s the test fails.
		for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; ) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				// An interrupt fails the test instead of being swallowed.
				throw new AssertionError(e);
			}
		}
		fail("timed out");
	}
}
