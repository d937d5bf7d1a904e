package com.caltavex.puzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WordSearchGridTest {

	private WordSearchGrid grid;

	private WordList2 generate(List<String> names, String message, boolean numbers) {
		WordList2 list = new WordList2(names);
		list.message = message;
		list.numbers = numbers;
		grid = new WordSearchGrid();
		grid.generate(new WordSearchSettings("Fruit", list));
		return list;
	}

	//every cell holds a tile that knows its own place: row y, column x
	private void assertFilled() {
		assertEquals(12, grid.getColumnCount());
		assertEquals(15, grid.getRowCount());
		for (int x = 0; x < 12; x++) {
			for (int y = 0; y < 15; y++) {
				LetterTile cell = grid.getCell(x, y);
				assertNotNull(cell);
				assertEquals(y, cell.getRow());
				assertEquals(x, cell.getColumn());
			}
		}
	}

	@Test
	public void generatePlacesEachWordFromStartToEndAlongOneDirection() {
		String tooLong = "ABCDEFGHIJKLMNOPQRST";
		WordList2 list = generate(Arrays.asList("APPLE", "BANANA", "CHERRY", "GRAPE", "LEMON", "MANGO", tooLong), "", false);
		for (Word word : list.getWords()) {
			if (word.getName().equals(tooLong)) {
				assertTrue(word.isFound());
				continue;
			}
			assertFalse(word.isFound());
			LetterTile start = word.getStart();
			LetterTile end = word.getEnd();
			int dx = Integer.signum(end.getColumn() - start.getColumn());
			int dy = Integer.signum(end.getRow() - start.getRow());
			int length = word.getName().length();
			assertEquals(length - 1, Math.max(Math.abs(end.getColumn() - start.getColumn()), Math.abs(end.getRow() - start.getRow())));
			for (int i = 0; i < length; i++) {
				LetterTile cell = grid.getCell(start.getColumn() + i * dx, start.getRow() + i * dy);
				assertEquals(word.getName().substring(i, i + 1), cell.getLetter());
			}
			assertTrue(grid.getCell(end.getColumn(), end.getRow()).isSameCell(end));
		}
		assertFilled();
	}

	@Test
	public void aWordThatFitsOnlyDownOrUpAColumnIsAlwaysPlaced() {
		// 14 letters fit the 12 x 15 grid only down from rows 0-1 or up from rows 13-14, so each
		// start cell must try its directions until one fits
		for (int i = 0; i < 400; i++) {
			assertFalse(generate(Arrays.asList("ABCDEFGHIJKLMN"), "", false).getWords().get(0).isFound());
		}
	}

	@Test
	public void messageLettersStandInOrder() {
		generate(Arrays.asList("APPLE", "LEMON", "MANGO"), "XYZZY", false);
		StringBuilder read = new StringBuilder();
		for (int y = 0; y < 15; y++) {
			for (int x = 0; x < 12; x++) {
				String letter = grid.getCell(x, y).getLetter();
				if ("XYZ".contains(letter)) {
					read.append(letter);
				}
			}
		}
		assertEquals("XYZZY", read.toString());
	}

	@Test
	public void numbersListFillsWithDigits() {
		generate(Arrays.asList("12345", "67890", "2468"), null, true);
		assertFilled();
		for (int x = 0; x < 12; x++) {
			for (int y = 0; y < 15; y++) {
				assertTrue(grid.getCell(x, y).getLetter().matches("[0-9]"));
			}
		}
	}

	@Test
	public void findWordMatchesStartAndEndCellsAndCompletesWhenAllFound() {
		WordList2 list = generate(Arrays.asList("APPLE", "LEMON"), "", false);
		Word apple = list.getWords().get(0);
		LetterTile start = grid.getCell(apple.getStart().getColumn(), apple.getStart().getRow());
		LetterTile end = grid.getCell(apple.getEnd().getColumn(), apple.getEnd().getRow());
		assertSame(apple, list.findWord(start, end));
		assertNull(list.findWord(start, start));
		apple.setFound(true);
		assertFalse(list.isComplete());
		list.getWords().get(1).setFound(true);
		assertTrue(list.isComplete());
	}

	@Test
	public void saveAndRestoreKeepFoundWordsAndLeaveOthersFindable() {
		List<String> names = Arrays.asList("APPLE", "LEMON");
		WordList2 list = generate(names, "", false);
		list.getWords().get(0).setFound(true);

		Parcel parcel = Parcel.obtain();
		list.saveState().writeToParcel(parcel, 0);
		parcel.setDataPosition(0);
		Bundle saved = Bundle.CREATOR.createFromParcel(parcel);
		saved.setClassLoader(LetterTile.class.getClassLoader());
		parcel.recycle();

		WordList2 restored = new WordList2(names);
		restored.restoreState(saved);
		assertTrue(restored.getWords().get(0).isFound());
		Word lemon = restored.getWords().get(1);
		assertFalse(lemon.isFound());
		LetterTile start = grid.getCell(lemon.getStart().getColumn(), lemon.getStart().getRow());
		LetterTile end = grid.getCell(lemon.getEnd().getColumn(), lemon.getEnd().getRow());
		assertSame(lemon, restored.findWord(start, end));
	}
}
