/*
 * Keeps one puzzle's words in the order given, along with the hidden message and the digit-fill
 * flag. findWord maps a selection's two end tiles to a placed word, and isComplete tells whether
 * every word is found. saveState and restoreState carry names, found flags and end tiles through a
 * Bundle as parallel arrays; message and numbers are not in that bundle.
 */
package com.caltavex.puzzle;

import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

//the puzzle's word list: the words to find, the hidden message and whether to fill with digits
public class WordList2 {

	public String message;
	//fill the empty cells with digits (the backend list's numbers flag)
	public boolean numbers;

	private ArrayList<Word> words = new ArrayList<Word>();

	public WordList2(List<String> names) {
		// Duplicate names become separate Word objects, each found on its own.
		for (String name : names) {
			words.add(new Word(name));
		}
	}

	public ArrayList<Word> getWords() {
		return words;
	}

	//the word that starts and ends on the given cells, or null
	public Word findWord(LetterTile start, LetterTile end) {
		for (Word word : words) {
			// Only start-to-end order matches, so a drag from the last letter to the first returns
			// null. If two words share both ends, the earlier one in the list wins.
			if (word.getStart() != null && word.getStart().isSameCell(start)
					&& word.getEnd() != null && word.getEnd().isSameCell(end)) {
				return word;
			}
		}
		return null;
	}

	/**
	 * An empty list counts as complete.
	 */
	public boolean isComplete() {
		for (Word word : words) {
			if (!word.isFound()) {
				return false;
			}
		}
		return true;
	}

	public Bundle saveState() {
		int count = words.size();
		String[] names = new String[count];
		boolean[] found = new boolean[count];
		LetterTile[] starts = new LetterTile[count];
		LetterTile[] ends = new LetterTile[count];
		for (int i = 0; i < count; i++) {
			names[i] = words.get(i).getName();
			found[i] = words.get(i).isFound();
			starts[i] = words.get(i).getStart();
			ends[i] = words.get(i).getEnd();
		}
		Bundle bundle = new Bundle();
		bundle.putStringArray("names", names);
		bundle.putBooleanArray("found", found);
		// LetterTile has to be Parcelable to go in these arrays; an unplaced word leaves a null
		// entry.
		bundle.putParcelableArray("starts", starts);
		bundle.putParcelableArray("ends", ends);
		return bundle;
	}

	public void restoreState(Bundle bundle) {
		String[] names = bundle.getStringArray("names");
		boolean[] found = bundle.getBooleanArray("found");
		Parcelable[] starts = bundle.getParcelableArray("starts");
		Parcelable[] ends = bundle.getParcelableArray("ends");
		// The list is replaced outright, so Word objects obtained before a restore no longer
		// belong to it.
		words = new ArrayList<Word>();
		// names drives the count; the other three arrays must be at least as long.
		for (int i = 0; i < names.length; i++) {
			Word word = new Word(names[i]);
			word.setFound(found[i]);
			word.setStart((LetterTile) starts[i]);
			word.setEnd((LetterTile) ends[i]);
			words.add(word);
		}
	}
}
