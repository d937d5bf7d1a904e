/*
 * Gathers a game's fixed setup: the title that keys its score, the word list, a default
 * Directions, a sizeX by sizeY of 12 by 15, and blue for found outlines and red for the live
 * selection.
 */
package com.caltavex.puzzle;

import android.graphics.Color;

//what a game is played with: the word list under its title, the grid size, directions and colours
public class WordSearchSettings {

	private String title;
	private WordList2 wordList;
	private Directions directions = new Directions();
	/**
	 * Final, so every game gets the same size whatever its word list holds.
	 */
	private final int sizeX = 12;
	private final int sizeY = 15;

	public WordSearchSettings(String title, WordList2 wordList) {
		this.title = title;
		this.wordList = wordList;
	}

	//the word list's title, under which its score is kept
	public String getTitle() {
		return title;
	}

	public WordList2 getWordList() {
		return wordList;
	}

	public int getSizeX() {
		return sizeX;
	}

	public int getSizeY() {
		return sizeY;
	}

	public Directions getDirections() {
		return directions;
	}

	//outline of a found word
	public int getFoundColor() {
		return Color.BLUE;
	}

	//outline of the selection being dragged
	public int getSelectionColor() {
		return Color.RED;
	}
}
