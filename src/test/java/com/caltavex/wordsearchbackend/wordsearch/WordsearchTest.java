package com.caltavex.wordsearchbackend.wordsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.caltavex.StandInBackend;
import com.caltavex.wordsearchbackend.wordsearch.model.Pack;
import com.caltavex.wordsearchbackend.wordsearch.model.WordList;
import com.google.api.client.http.HttpResponseException;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

public class WordsearchTest {

	@Test
	public void clientCallsWorkAgainstTheStandIn() throws Exception {
		try (StandInBackend backend = new StandInBackend(StandInBackend.freePort())) {
			Wordsearch wordsearch = backend.client();
			assertEquals("test-key", wordsearch.getPacks().getKey());

			List<Pack> packs = wordsearch.getPacks().execute().getItems();
			assertEquals(2, packs.size());
			assertEquals("Starter", packs.get(0).getName());
			assertEquals(Long.valueOf(1), packs.get(1).getRequiresPackId());
			assertEquals("Animals", packs.get(0).getWordLists().get(1).getTitle());
			assertEquals("WELLDONE", packs.get(0).getWordLists().get(1).getMessage());
			assertEquals(Boolean.TRUE, packs.get(1).getWordLists().get(1).getNumbers());

			wordsearch.insertPack(3, 3L, 2L, "Weather").execute();
			wordsearch.insertWordlist("Clouds", 3L, false, "CIRRUS,STRATUS,FOG", "", 31L).execute();
			Pack weather = wordsearch.getPack(3L).execute();
			assertEquals("Weather", weather.getName());
			assertEquals(Long.valueOf(2), weather.getRequiresPackId());
			assertEquals("Clouds", weather.getWordLists().get(0).getTitle());
			WordList clouds = wordsearch.getWordlist(31L).execute();
			assertEquals(Arrays.asList("CIRRUS", "STRATUS", "FOG"), clouds.getWords());
			assertEquals(Long.valueOf(3), clouds.getPackId());
			assertEquals(5, wordsearch.getWordlists().execute().getItems().size());
			assertEquals(1, wordsearch.getWordListsForPack(3L).execute().getItems().size());
			assertEquals(3, wordsearch.getWordListsForPacks(Arrays.asList(1L, 3L)).execute().getItems().size());

			wordsearch.initialLoad().execute();
			assertEquals(2, wordsearch.getPacks().execute().getItems().size());
			assertEquals(4, wordsearch.getWordlists().execute().getItems().size());

			try {
				wordsearch.getPack(99L).execute();
				fail("an unknown pack must not be found");
			} catch (HttpResponseException e) {
				assertEquals(404, e.getStatusCode());
			}
		}
	}
}
