package com.caltavex.puzzle;

import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Random;

/**
 * Cells are indexed [x][y]; tiles store y as their row and x as their column, and isSameCell
 * compares those same fields.
 */
public class WordSearchGrid {
	private int width;
	private int height;
	private LetterTile[][] cells;
	private int[][] mask;
	private int cellCount;
	private Directions directions;
	private ArrayList<LetterTile> extraLetters = new ArrayList<LetterTile>();
	
	public LetterTile getCell(int x, int y) {
		return cells[x][y];
	}
	
	public int getColumnCount() {
		return width;
	}
	
	public int getRowCount() {
		return height;
	}

	public int getCellCount() {
		return cellCount;
	}
	
	/**
	 * Marks every cell usable with 1 and adds to cellCount instead of resetting it; a 10x12 grid
	 * on a fresh object returns 120.
	 */
	public int allocateMask(int x, int y) {		
		mask = new int[x][y];
		for (int i = 0; i < x; i++) {
			for (int j = 0; j < y; j++) {
				mask[i][j] = 1;
				cellCount++;
			}
		}	
		return cellCount;	
	}

	//takes word list and fills grid with word list
	public void generate(WordSearchSettings settings) {
		// Words that cannot be placed are marked found; empty cells then get the message spread
		// evenly, with the rest filled from letters of the words themselves.
		WordList2 wordList = settings.getWordList();
		int x = settings.getSizeX();
		int y = settings.getSizeY();
		directions = settings.getDirections();
		
		int placed = 0;
		int totalCells = allocateMask(x, y);
		String randomLetters = "";
		
		ArrayList<Word> words = wordList.getWords();

        Random random = new Random();
	
		cells = new LetterTile[x][y];
		
		int maxX = x;
		int maxY = y;
		//store the grid size
		width = maxX;
		height = maxY;
		
		//loop through each word and attempt to place it in the grid
		int direction = 0;
		//the direction attempt count carries over between attempts and words; each attempt clears the failure flag
		boolean fail = false;
		int failDirection = 0;
		
		for (int i = 0; i < words.size(); i++) {
			Word word = words.get(i);
			String item = word.getName().trim();
			
			//keep a list of random letters for the empty cells
			for (int j = 0; j < item.length(); j++) {
				// Each distinct letter is kept once, case-sensitively, at a random position; with
				// an empty string the index rounds to 0 or -1, so the length check handles the
				// first letter.
				if (randomLetters.indexOf(item.substring(j, j + 1)) == -1) {
					int randomIndex = (int)Math.rint(random.nextDouble() * (randomLetters.length() - 1));
					if (randomIndex == -1 || randomLetters.length() == 0) {
						randomLetters = randomLetters.concat(item.substring(j, j + 1));
					} else {
						randomLetters = 
							randomLetters.substring(0, randomIndex) 
							+ item.substring(j, j + 1) 
							+ randomLetters.substring(randomIndex);
					}
				}
			}
			
			//place the word
			int[] start = new int[2];
			int totalFail = 0;
			boolean done = false;
			while (!done) {
				//pick a random starting cell
				start[0] = (int)(maxX * random.nextDouble());
				start[1] = (int)(maxY * random.nextDouble());
				boolean failStart;
				if (mask[start[0]][start[1]] != 1) {
					failStart = true;
				} else {
					LetterTile cell = cells[start[0]][start[1]];
					if (cell != null) {
						if (item.substring(0, 1).equalsIgnoreCase(cell.getLetter())) {
							failStart = false;
						} else {
							failStart = true;
						}  
					} else {
						failStart = false;
					}
				}
				
				if (failStart) {
					continue;
				}

				//roll a dice to find an enabled direction
				while (true) {
					boolean enabled = false;
					while (!enabled) {
						direction = direction(random);
						enabled = true;
						switch (direction) {
							case 0:
								enabled = directions.left;
								break;
							case 1:
								enabled = directions.right;
								break;
							case 2:
								enabled = directions.up;
								break;
							case 3:
								enabled = directions.down;
								break;
							case 4:
								enabled = directions.upLeft;
								break;
							case 5:
								enabled = directions.downLeft;
								break;
							case 6:
								enabled = directions.upRight;
								break;
							case 7:
								enabled = directions.downRight;
								break;
							default:
								break;
						}
					}
					failDirection++;
					fail = false;
					
					//first pass checks the cells, second pass places the letters
					for (int k = 0; k < 2 && !fail; k++) {
						for (int j = 0; j < item.length() && !fail; j++) {
							int col;
							int row;
							String letter = item.substring(j, j + 1);
							switch (direction) {
								case 0: //left
									col = start[0] - j;
									row = start[1];
									break;
								case 1: //right
									col = start[0] + j;
									row = start[1];
									break;
								case 2: //up
									col = start[0];
									row = start[1] - j;
									break;
								case 3: //down
									col = start[0];
									row = start[1] + j;
									break;
								case 4: //up left
									col = start[0] - j;
									row = start[1] - j;
									break;
								case 5: //down left
									col = start[0] - j;
									row = start[1] + j;
									break;
								case 6: //up right
									col = start[0] + j;
									row = start[1] - j;
									break;
								case 7: //down right
									col = start[0] + j;
									row = start[1] + j;
									break;
								default:
									col = 0;
									row = 0;
									break;
							}
							if (col < 0 || col > maxX - 1 || row < 0 || row > maxY - 1) {
								fail = true;
							} else if (mask[col][row] != 1) {
								fail = true;
							} else {
								LetterTile cell = cells[col][row];
								String cellValue = "";
								if (cell != null) {
									cellValue = cell.getLetter();
								}
								
								//the cell must be blank or hold the same letter
								if (cellValue.length() > 0 && !cellValue.equalsIgnoreCase(letter)) {
									fail = true;
								} else {
									if (k == 1) {
										// A shared cell gets a new tile with the same letter, so
										// overlapping words hold different tile objects for it.
										cells[col][row] = new LetterTile(letter);
										cells[col][row].setRow(row);
										cells[col][row].setColumn(col);
										word.addLocation(cells[col][row]);
										placed++;
										if (j == 0) {
											word.setStart(cells[col][row]);
										} else if (j == item.length() - 1) {
											word.setEnd(cells[col][row]);
										}
									}
								}
							}
						}
						
						//if word has been marked as failed in this set, clear its location
						if (fail) {
							word.clearLocations();
						}
					
					}
					
					if (!fail) {
						done = true;
						break;
					}
					
					totalFail++;
					// After 9 direction attempts a new start cell is picked; the word is dropped
					// after more than five failures per cell, e.g. 501 on a 10x10 grid.
					if (failDirection < 9) {
						continue;
					}
					
					//too many failed directions, pick another starting cell
					fail = false;
					failDirection = 0;
					if (totalFail > (maxX * maxY) * 5) {
						//cant fit the word in the grid, skip it
						word.setFound(true);
						done = true;
					}
					break;
				}
			}
			//word is placed, continue looking...
		}
		
		String message = wordList.message;
		boolean numbers = wordList.numbers;
		int blanks = totalCells - placed;
		int index = -1;
		int gap;
		String messageLetters;
		
		if (message != null && message.length() != 0) {
			// Example: 40 blanks and an 8-letter message give a gap of 4, so each message letter
			// follows four filler letters. The gap is never below 1.
			gap = (blanks / message.length()) - 1;
			messageLetters = message;
		} else {
			gap = 1;
			messageLetters = "";
		}
		int spacer = 0;
		if (gap <= 0) {
			gap = 1;
		}

		//spread the message letters over the empty cells and fill the rest
		for (y = 0; y < maxY; y++) {
			for (x = 0; x < maxX; x++) {
				if (cells[x][y] == null) {
					if (mask[x][y] == 1) {
						if (messageLetters.length() > 0 && index + 1 < messageLetters.length() && spacer >= gap) {
							index++;
							cells[x][y] = new LetterTile(messageLetters.substring(index, index + 1));
							cells[x][y].setRow(y);
							cells[x][y].setColumn(x);
							extraLetters.add(cells[x][y]);
							spacer = 0;
						} else {

							//pick a random letter from the random letters string
							spacer++;
							if (numbers) {
								cells[x][y] = new LetterTile(String.valueOf(Math.random() * 9).substring(0, 1));
							} else {
								// rint over length-1 gives an index from 0 to length-1, with the
								// two end letters half as likely: with 5 letters, index 0 has a 1
								// in 8 chance.
								int randomIndex = (int)Math.rint(random.nextDouble() * (randomLetters.length() - 1));
								String s = randomLetters.substring(randomIndex, randomIndex + 1);
								cells[x][y] = new LetterTile(s);
							}
							cells[x][y].setRow(y);
							cells[x][y].setColumn(x);
						}
					}
				}
			}
		}
		
	}
	
	
	
	
	private int direction(Random random) {
		// Uniform from 0 to 7, matching the direction cases.
		return (int)(8.0 * random.nextDouble());
	}
	
	/**
	 * Flattens column by column to index x*height+y, which assumes cellCount equals width*height;
	 * the mask and extra letters are not saved.
	 */
	public Bundle saveState() {
		Bundle bundle = new Bundle();

		bundle.putInt("totalCells", cellCount);
		bundle.putInt("xmax", width);
		bundle.putInt("ymax", height);

		LetterTile[] array = new LetterTile[cellCount];
		for (int i = 0; i < width; i++) {
			for (int j = 0; j < height; j++) {
				array[(i * height) + j] = cells[i][j];
			}
		}
		
		bundle.putParcelableArray("grid", array);
		
		return bundle;
	}

	public void restoreState(Bundle bundle) {

		cellCount = bundle.getInt("totalCells");

		width = bundle.getInt("xmax");
		height = bundle.getInt("ymax");

		Parcelable[] parcels = bundle.getParcelableArray("grid");
		LetterTile[] tiles = new LetterTile[parcels.length];
		for (int i = 0; i < parcels.length; i++) {
			tiles[i] = (LetterTile)parcels[i];
		}
		
		cells = new LetterTile[width][height];
		
		for (int i = 0; i < cellCount; i++) {
			// Inverts the saved index: with height 3, i = 7 maps to x 2, y 1.
			int j = i % height;
			int k = (i - j) / height;
			cells[k][j] = tiles[i];
		}

	}
}
