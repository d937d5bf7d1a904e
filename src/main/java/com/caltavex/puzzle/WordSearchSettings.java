package com.caltavex.puzzle;

import android.graphics.Color;

//what a game is played with: the word list under its title, the grid size, directions and colours
public class WordSearchSettings {

	private String shapeName;
	private WordList2 wordList;
	private Directions directions = new Directions();
	private final int sizeX = 12;
	private final int sizeY = 15;

	public WordSearchSettings(String shapeName, WordList2 wordList) {
		this.shapeName = shapeName;
		this.wordList = wordList;
	}

	//the word list's title, under which its score is kept
	public String getShapeName() {
		return shapeName;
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
	public int getCircleColor() {
		return Color.BLUE;
	}

	//outline of the selection being dragged
	public int getTextColor() {
		return Color.RED;
	}
}
