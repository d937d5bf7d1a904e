package com.caltavex.puzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.caltavex.wordsearchbackend.wordsearch.model.Pack;
import com.caltavex.wordsearchbackend.wordsearch.model.WordList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScoreStoreTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void scoresSurviveANewStoreAndOnlyAHigherScoreIsHigh() {
		ScoreStore store = new ScoreStore(context);
		assertTrue(store.isHighScore("Fruit", 0));
		store.putScore("Fruit", 80, 1);
		store.putScore("Trees", 40, 0);

		ScoreStore reloaded = new ScoreStore(context);
		assertEquals(80, reloaded.getScore("Fruit").score);
		assertEquals(1, reloaded.getScore("Fruit").completed);
		assertEquals(0, reloaded.getScore("Trees").completed);
		assertFalse(reloaded.isHighScore("Fruit", 80));
		assertTrue(reloaded.isHighScore("Fruit", 81));
		assertTrue(reloaded.isHighScore("Birds", 1));
	}

	@Test
	public void packUnlocksOnceEveryListOfTheRequiredPackIsCompleted() {
		ScoreStore store = new ScoreStore(context);
		Pack first = new Pack().setId(1L).setRequiresPackId(0L).setWordLists(Arrays.asList(
				new WordList().setTitle("Fruit"), new WordList().setTitle("Trees")));
		Pack second = new Pack().setId(2L).setRequiresPackId(1L);
		List<Pack> packs = Arrays.asList(first, second);

		assertTrue(store.isPackUnlocked(first, packs));
		assertTrue(store.isPackUnlocked(new Pack().setId(3L).setRequiresPackId(9L), packs));
		assertFalse(store.isPackUnlocked(new Pack().setId(3L).setRequiresPackId(2L), packs));

		store.putScore("Fruit", 80, 1);
		store.putScore("Trees", 40, 0);
		assertFalse(store.isPackUnlocked(second, packs));
		store.putScore("Trees", 50, 1);
		assertTrue(store.isPackUnlocked(second, packs));
	}
}
