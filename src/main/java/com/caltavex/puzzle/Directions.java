/*
 * Holds one public flag for each of the eight straight-line directions; WordSearchSettings creates
 * it with these defaults.
 */
package com.caltavex.puzzle;

/**
 * The directions in which WordSearchGrid.generate may lay out a word; every one is enabled.
 */
public class Directions {
	public boolean left = true;
	public boolean right = true;
	public boolean up = true;
	public boolean down = true;
	public boolean upLeft = true;
	public boolean downLeft = true;
	public boolean upRight = true;
	public boolean downRight = true;
}
