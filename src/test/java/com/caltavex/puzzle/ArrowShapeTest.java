package com.caltavex.puzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ArrowShapeTest {

	private LetterTile tile(int centerX, int centerY) {
		LetterTile tile = new LetterTile("A");
		tile.setLeft(centerX - 50);
		tile.setTop(centerY - 50);
		tile.setWidth(100);
		tile.setHeight(100);
		return tile;
	}

	@Test
	public void dragSnapsToEachOfTheEightDirections() {
		int[][] directions = { {1, 0}, {1, 1}, {0, 1}, {-1, 1}, {-1, 0}, {-1, -1}, {0, -1}, {1, -1} };
		for (int i = 0; i < directions.length; i++) {
			int dx = directions[i][0];
			int dy = directions[i][1];
			// a drag 300 px along the direction, pushed 30 px to one side
			ArrowShape shape = new ArrowShape(900, 900, tile(550, 550),
					tile(550 + 300 * dx - 30 * dy, 550 + 300 * dy + 30 * dx));
			assertEquals(45.0 * i, shape.getRotation(), 0.01);
			int endX = shape.getEndX() - 550;
			int endY = shape.getEndY() - 550;
			assertEquals(dx, Integer.signum(endX / 2));
			assertEquals(dy, Integer.signum(endY / 2));
			if (dx != 0 && dy != 0) {
				assertEquals(Math.abs(endX), Math.abs(endY), 1);
			}
			// the end is turned onto the direction, never pushed past the drag
			assertTrue(Math.hypot(endX, endY) <= Math.hypot(300 * dx - 30 * dy, 300 * dy + 30 * dx) + 1);
		}
	}

	@Test
	public void aTileWiderThanHighCentresItsOutlineAndTakesTouchesWithinIt() {
		LetterTile tile = new LetterTile("A");
		tile.setWidth(100);
		tile.setHeight(40);
		ArrowShape shape = new ArrowShape(100, 40, tile, tile);
		assertEquals(50, shape.getCenterX());
		assertEquals(20, shape.getCenterY());
		assertTrue(new LetterTile(90, 30).equals(tile));
		assertFalse(new LetterTile(30, 90).equals(tile));
	}
}
