/*
 * Holds one grid letter with its grid row and column, its pixel bounds and a separate point. The
 * bounds give the center that ArrowShape reads. The point drives equals, which asks whether it
 * lies inside another tile. Only the letter, row and column are parceled.
 */
package com.caltavex.puzzle;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

//object to hold information about a tile on the puzzle grid
public class LetterTile implements Parcelable {
	
	private String letter;
	private int row, column;
	private int left, top;
	private int width, height;
	/**
	 * Point tested by equals. Only the two-int constructor sets it, so other tiles keep 0,0.
	 */
	private int pointX, pointY;
	private boolean revealed = false;
	//how far the letter has grown in the reveal animation
	private int animationStep = 0; 
	
	public LetterTile() {
		
	}
	
	public LetterTile(int pointX, int pointY) {
		this.pointX = pointX;
		this.pointY = pointY;
	}
	
	/**
	 * Reads in the same order writeToParcel writes. Bounds, point and reveal state come back at
	 * their defaults.
	 */
	private LetterTile (Parcel parcel) {
		letter = parcel.readString();
		row = parcel.readInt();
		column = parcel.readInt();
	}
	
	public LetterTile(String letter) {
		this.letter = letter; 
	}
	
	public int getLeft() {
		return left;
	}

	public void setLeft(int left) {
		this.left = left;
	}

	public int getTop() {
		return top;
	}

	public void setTop(int top) {
		this.top = top;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}
	
	public int getRight() {
		return left + width;
	}
	
	public void setAnimationStep(int animationStep) {
		this.animationStep = animationStep;
	}
	
	public int getBottom() {
		return top + height;
	}

	public void setRow(int row) {
		this.row = row;
	}

	public boolean isRevealed() {
		return revealed;
	}

	public void setColumn(int column) {
		this.column = column;
	}
	
	public int getAnimationStep() {
		return animationStep;
	}
	
	public void advanceAnimation() {
		animationStep++;
	}

	public int getRow() {
		return row;
	}

	public int getColumn() {
		return column;
	}

	public String getLetter() {
		return letter;
	}

	/**
	 * Integer division rounds down, so left 10 and width 45 give 32.
	 */
	public int getCenterX() {
		return left + (width / 2);
	}

	public int getCenterY() {
		return top + (height / 2);
	}
	
	public Point getPoint() {
		return new Point(pointX, pointY);
	}


	public void setRevealed(boolean revealed) {
		this.revealed = revealed;
	}

	@Override
	public String toString() {
		return letter + " left: " + left + " top: " + top;
	}
	
	/**
	 * True when this tile's point falls inside the other tile's bounds, with left and top
	 * inclusive and right and bottom exclusive. Example: a tile at left 100 with width 50 holds x
	 * from 100 to 149, so a point at x 150 does not match. Swapping the two tiles can change the
	 * result.
	 */
	@Override
	public boolean equals(Object object) {
		boolean result = false;
		if (object instanceof LetterTile) {
			LetterTile tile = (LetterTile)object;
			Point point = getPoint();
			
			if (tile.left <= point.x && tile.getRight() > point.x 
				&& tile.top <= point.y && tile.getBottom() > point.y) {
				result = true;
			}
		}
		return result;
	}

	/**
	 * Requires the same grid position and the same letter ignoring case. A null argument or a null
	 * letter on the argument gives false.
	 */
	public boolean isSameCell(LetterTile item) {
		boolean result = (item != null 
							&& item.letter != null 
							&& item.row == this.row 
							&& item.column == this.column 
							&& item.letter.equalsIgnoreCase(this.letter));
		return result;
	}
	

	public static final Parcelable.Creator<LetterTile> CREATOR = new Parcelable.Creator<LetterTile>() {
		@Override
		public LetterTile createFromParcel(Parcel source) {
			return readLetterTile(source);
		}

		@Override
		public LetterTile[] newArray(int size) {
			return newLetterTileArray(size);
		}
		
		public LetterTile readLetterTile(Parcel in) {
			return new LetterTile(in);
		}
		
		public LetterTile[] newLetterTileArray(int size) {
			return new LetterTile[size];
		}
	};
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order must match the Parcel constructor: letter, row, column.
		dest.writeString(letter);
		dest.writeInt(row);
		dest.writeInt(column);
	}
}
