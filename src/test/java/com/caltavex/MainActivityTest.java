/*
 * Runs MainActivity under Robolectric against a backend started once for the class on port 8517.
 * It serves two packs: Starter with Fruit and Animals, and Explorer with Planets and Numbers. The
 * tests check the locked marker, opening a pack and the game intent it starts, unlocking Explorer
 * by scoring every Starter list, clearing scores, the ad banner switch, and the message when the
 * backend is down.
 */
package com.caltavex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.caltavex.puzzle.LetterTile;
import com.caltavex.puzzle.ScoreStore;
import com.caltavex.puzzle.Word;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/** The stand-in, on the port of the app's backend_url setting. */
	private static StandInBackend backend;

	private final Context context = RuntimeEnvironment.getApplication();
	private ActivityController<MainActivity> controller;

	@BeforeClass
	public static void startBackend() throws Exception {
		backend = new StandInBackend(8517);
	}

	@AfterClass
	public static void stopBackend() {
		backend.close();
	}

	private ListView list() {
		return (ListView) controller.get().findViewById(R.id.pack_list);
	}

	private MainActivity start() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		// setup() runs create, start and resume, but the rows arrive later from the worker thread
		// through the main looper.
		GameHost.waitFor(() -> list().getCount() > 0);
		return controller.get();
	}

	private List<String> shown() {
		List<String> items = new ArrayList<String>();
		for (int i = 0; i < list().getCount(); i++) {
			items.add((String) list().getItemAtPosition(i));
		}
		return items;
	}

	private void click(int position) {
		// Goes through onItemClick by row position, as a real tap would.
		shadowOf(list()).performItemClick(position);
	}

	@Test
	public void startListsThePacksWithTheSecondLocked() {
		start();
		// With no scores Explorer is locked and shown with the locked_pack text.
		assertEquals(Arrays.asList("Starter", "Explorer (locked)"), shown());
	}

	@Test
	public void aLockedPackOpensNothingAndAnUnlockedOneListsItsLists() {
		MainActivity activity = start();
		click(1);
		assertEquals(activity.getString(R.string.pack_locked), ShadowToast.getTextOfLatestToast());
		// The locked click only toasts and leaves the pack list as it was.
		assertEquals(Arrays.asList("Starter", "Explorer (locked)"), shown());

		click(0);
		assertEquals(Arrays.asList("Fruit", "Animals"), shown());
		// Inside Starter, row 1 is Animals.
		click(1);
		Intent game = shadowOf(activity).getNextStartedActivity();
		assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
		assertEquals("Animals", game.getStringExtra("title"));
		assertEquals(Arrays.asList("TIGER", "HORSE", "RABBIT", "MONKEY", "ZEBRA"), game.getStringArrayListExtra("words"));
		assertEquals("WELLDONE", game.getStringExtra("message"));

		activity.onBackPressed();
		assertEquals(Arrays.asList("Starter", "Explorer (locked)"), shown());
	}

	@Test
	public void finishingEveryListOfAPackUnlocksThePackThatRequiresIt() {
		// Animals is scored in advance, so finishing Fruit completes every Starter list.
		new ScoreStore(context).putScore("Animals", 40, 1);
		MainActivity activity = start();
		click(0);
		click(0);
		// The intent MainActivity started is fed to a real GameActivity.
		GameActivity game = Robolectric.buildActivity(GameActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
		GameHost host = new GameHost(game);
		for (Word word : host.words()) {
			host.find(word);
		}
		// the loop reveals the remaining letters; a tap skips to the results, a second one reports them
		GameHost.waitFor(() -> hasRevealed(host));
		LetterTile any = host.words().get(0).getStart();
		host.touch(MotionEvent.ACTION_DOWN, any);
		// The first tap only moves from the reveal to the results.
		assertFalse(game.isFinishing());
		host.touch(MotionEvent.ACTION_DOWN, any);
		assertTrue(game.isFinishing());
		host.stop();
		ScoreStore.ScoreEntry saved = new ScoreStore(context).getScore("Fruit");
		assertEquals(host.game.calculateScore(), saved.score);
		// 1 is the completed count GameActivity always passes.
		assertEquals(1, saved.completed);

		// pause then resume runs onResume, which makes a new ScoreStore and rebuilds the list.
		controller.pause().resume();
		assertEquals(Arrays.asList("Fruit (best: " + saved.score + ")", "Animals (best: 40)"), shown());
		activity.onBackPressed();
		// Explorer loses its locked marker once every Starter list has a score.
		assertEquals(Arrays.asList("Starter", "Explorer"), shown());
		click(1);
		assertEquals(Arrays.asList("Planets", "Numbers"), shown());
	}

	/**
	 * True once any letter is revealed, meaning the reveal has begun; no place is emptied here, so
	 * getCell is never null.
	 */
	private static boolean hasRevealed(GameHost host) {
		for (int x = 0; x < host.game.grid.getColumnCount(); x++) {
			for (int y = 0; y < host.game.grid.getRowCount(); y++) {
				if (host.game.grid.getCell(x, y).isRevealed()) {
					return true;
				}
			}
		}
		return false;
	}

	@Test
	public void clearScoresEmptiesTheScores() {
		new ScoreStore(context).putScore("Fruit", 80, 1);
		MainActivity activity = start();
		click(0);
		assertEquals("Fruit (best: 80)", shown().get(0));
		shadowOf(activity).clickMenuItem(R.id.clear_scores);
		// The menu handler rebuilds the open pack's rows without the best score.
		assertEquals("Fruit", shown().get(0));
		assertNull(new ScoreStore(context).getScore("Fruit"));
	}

	@Test
	public void theAdBannerShowsOnlyWhenAdSettingsSayTrue() throws Exception {
		// No AdSettings file exists yet, so the banner stays GONE.
		assertEquals(View.GONE, start().findViewById(R.id.ad_banner).getVisibility());
		try (FileOutputStream out = context.openFileOutput("AdSettings", Context.MODE_PRIVATE)) {
			out.write("true\n".getBytes("UTF-8"));
		}
		// The second start is a new activity, which reads the file written just above.
		assertEquals(View.VISIBLE, start().findViewById(R.id.ad_banner).getVisibility());
	}

	@Test
	public void anUnreachableBackendGivesAMessage() throws Exception {
		// Closing the shared backend makes the fetch throw IOException.
		backend.close();
		try {
			controller = Robolectric.buildActivity(MainActivity.class).setup();
			GameHost.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
			assertEquals(context.getString(R.string.load_failed), ShadowToast.getTextOfLatestToast());
			// The failed load leaves packs null and the list empty.
			assertEquals(0, list().getCount());
		} finally {
			// Reopened in finally so later tests in the class still have a backend for stopBackend
			// to close.
			backend = new StandInBackend(8517);
		}
	}
}
