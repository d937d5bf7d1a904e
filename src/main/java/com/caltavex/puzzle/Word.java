/*
 * Holds a word's name, its found flag and the tiles of its first and last letters.
 * WordList2.findWord matches a selection by those two tiles, and its saveState keeps only the
 * name, the flag, the start and the end.
 */
package com.caltavex.puzzle;

import java.util.ArrayList;

//one word of the puzzle's word list and the tiles it was placed on
public class Word {

	private String name;
	private boolean found = false;
	/**
	 * Stays null until the word is placed; findWord skips any word whose start or end is null.
	 */
	private LetterTile start;
	private LetterTile end;
	private ArrayList<LetterTile> locations = new ArrayList<LetterTile>();

	public Word(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public boolean isFound() {
		return found;
	}

	public void setFound(boolean found) {
		this.found = found;
	}

	public LetterTile getStart() {
		return start;
	}

	public void setStart(LetterTile start) {
		this.start = start;
	}

	public LetterTile getEnd() {
		return end;
	}

	public void setEnd(LetterTile end) {
		this.end = end;
	}

	public void addLocation(LetterTile tile) {
		locations.add(tile);
	}

	public void clearLocations() {
		locations.clear();
	}
}
