/*
 * Draws a rounded-rectangle outline joining two letter tiles and snaps its far end onto one of
 * eight directions. The constructor stores a diagonal angle from the offsets and copies both tile
 * centers and half their heights. It then calls update, which runs alignEnds and snapEndpoints to
 * move the end point and set rotation. draw later uses that rotation and the snapped end. After
 * any change to the end coordinates, update must run again, or draw keeps the old rotation.
 */
package com.caltavex.puzzle;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

//Represents a highlighted selection line used to highlight a word in the puzzle grid
public class ArrowShape implements Parcelable {
	
	private int centerX;
	private int centerY;
	private int radius;
	
	private int endX;
	private int endY;
	private int endRadius;
	
	private int startAngle;
	private int endAngle;
	private int endStartAngle;
	private int endEndAngle;
	
	/**
	 * Diagonal angle in degrees from setAngleFromOffset. snapEndpoints uses it for the four
	 * diagonal bands as this angle, 180 minus it, 180 plus it and 360 minus it.
	 */
	private double arrowAngle;
	/**
	 * Snapped direction in degrees, from 0 up to 360. It turns clockwise on screen because y grows
	 * downward, and draw passes it to canvas.rotate.
	 */
	private double rotation;
	
	private boolean highlighted;


    /**
     * Creates a selection outline running from the start cell to the end cell.
     * The diagonal angle is taken from the given x and y offsets.
     *
     * @param offsetX   Horizontal offset used for the diagonal angle.
     * @param offsetY   Vertical offset used for the diagonal angle.
     * @param startCell The cell the selection starts at.
     * @param endCell   The cell the selection ends at.
     */
    
    public ArrowShape(int offsetX, int offsetY, LetterTile startCell, LetterTile endCell) {

    	// The angle is set before the null check, so a shape built without tiles still gets it.
    	setAngleFromOffset(offsetX, offsetY);
    	
    	// With a missing tile the coordinates stay 0 and update is not run.
    	if (startCell == null || endCell == null) return;
    	
    	this.setCenterX(startCell.getCenterX());
    	this.setCenterY(startCell.getCenterY());
    	this.setRadius(startCell.getHeight() / 2);
    	
    	this.setEndX(endCell.getCenterX());
    	this.setEndY(endCell.getCenterY());
    	this.setEndRadius(endCell.getHeight() / 2);
    	
    	// Must come after both endpoints are set, since snapping measures from the start center to
    	// the end.
    	update();
    }
    
    private ArrowShape(Parcel in) {
    }


    /**
     * The canvas is rotated about the start center, so the rectangle itself is drawn unrotated: it
     * starts one radius left of and above the start center, runs the endpoint distance plus one
     * diameter, and is one diameter high. Example: center (100,100), radius 20 and an end 60 away
     * give (80,80)-(180,120) before rotation.
     */
    public void draw(Canvas canvas, int color) {
    	float cornerRadius = getRadius() * 2f;
    	float angle = (float)getRotation();
    	// save and the matching restore keep the rotation from affecting later drawing on this
    	// canvas.
    	canvas.save();
    	
		canvas.rotate(angle, getCenterX(), getCenterY());
		Paint paint = new Paint();
    	paint.setColor(color);
    	paint.setStyle(Paint.Style.STROKE);
    	if (highlighted) {
    		paint.setStrokeWidth(2);
    	} else {
    		paint.setStrokeWidth(3);
    	}
        // create the enclosing rectangle
        RectF r = new RectF(getLeft(), getTop(),
                                getLeft() + (int)(getBoundsWidth()), getTop() + getBoundsHeight());
		
		canvas.drawRoundRect(r, cornerRadius, cornerRadius, paint);
		
		canvas.restore();
    }
    
    /**
     * Sets the center x-coordinate of the selection's start.
     *
     * @param x The new x-coordinate.
     */
    public void setCenterX(int x) {
            this.centerX = x;
    }

    public int getLeft() {
            return centerX - radius;
    }

    public int getTop() {
            return centerY - radius;
    }

    public int getCenterX() {
            return centerX;
    }

    public void setCenterY(int y) {
            this.centerY = y;

    }

    public int getCenterY() {
            return centerY;
    }

    public void setRadius(int height) {
            radius = height;
    }

    public int getRadius() {
            return radius;
    }


    public void setEndX(int x) {
            endX = x;
    }

    public int getStartAngle() {
            return startAngle;
    }

    public void setEndY(int y) {
            endY = y;
    }

    public int getEndAngle() {
            return endAngle;
    }
    
    public void setEndRadius(int height) {
            endRadius = height;
    }

    public int getEndX() {
    	return endX;
    }

    public int getEndY() {
    	return endY;
    }

    public int getEndRadius() {
    	return endRadius;
    }

    public int getEndStartAngle() {
    	return endStartAngle;
    }

    public int getEndEndAngle() {
    	return endEndAngle;
    }
    
    public double getRotation() {
    	return rotation;
    }
    
    public boolean isHighlighted() {
    	return highlighted;
    }

    public void setHighlighted(boolean highlighted) {
    	this.highlighted = highlighted;
    }
    
    /**
     * Measures the angle from the first point to the second, maps it into 0 to 360, snaps it to
     * one of eight directions and, if that changes it, moves the end to the snapped direction. The
     * rotation is always around the stored center, so the first point should be that center, as
     * alignEnds passes it.
     */
    public void snapEndpoints(int x1, int y1, int x2, int y2) {
        // make angle relative to horizontal
    	double oppositeSide = y1 - y2;
    	double adjacentSide = x1 - x2;
    	double angle;
    	
    	//vertical lines would divide by zero, so handle them separately
    	if (adjacentSide == 0) {
    		if (y1 > y2) {
    			angle = 270;
    		} else if (y1 < y2) {
    			angle = 90;
    		} else {
    			angle = 0;
    		}
    	} else {
    		// atan only returns -90 to 90, so the checks below move left-pointing results into the
    		// right half. Example: from (0,0) to (-10,5) atan gives about -26.6, and since the end
    		// is left and below, it becomes about 153.4.
    		angle = Math.atan(oppositeSide / adjacentSide) * (180 / Math.PI);
		
    		if (angle < 0 && (y2 > y1) && x2 < x1) {
    			angle += 180;
    		} 
    		if (angle > 0 && (y2 < y1) && x2 < x1) {
    			angle += 180;
    		} 
    		// A horizontal line pointing left gives atan of 0, so it becomes 180 here.
    		if (angle == 0 && x2 < x1) {
    			angle = 180;
    		}
    	}
	
        // change range from (-180 to 180) to (0 to 360) for easy magnetizing
    	if (angle < 0) {
    		angle = 360 + angle;
    	}
        
        // magnetize angle to the horizontal, vertical or diagonal directions
        double newAngle = 0;
        
        // Each direction owns a 45-degree band centered on it. The diagonal bands snap to the
        // stored diagonal angle rather than a fixed 45.
        if ((angle >= 22.5) && (angle < 67.5)) {
        	newAngle = this.arrowAngle;
        } else if ((angle >= 67.5) && (angle < 112.5)) {
        	newAngle = 90;
        } else if ((angle >= 112.5) && (angle < 157.5)) {
        	newAngle = 180 - this.arrowAngle;
        } else if ((angle >= 157.5) && (angle < 202.5)) {
        	newAngle = 180;
        } else if ((angle >= 202.5) && (angle < 247.5)) {
        	newAngle = 180 + this.arrowAngle;
        } else if ((angle >= 247.5) && (angle < 292.5)) {
        	newAngle = 270;
        } else if ((angle >= 292.5) && (angle < 337.5)) {
        	newAngle = 360 - this.arrowAngle;
        } else if ((angle >= 337.5) && (angle <= 360)) {
        	newAngle = 0;
        } else if (angle < 22.5) {
        	newAngle = 0;
        } 
        
        // Example: from (0,0) to (10,3) the angle is about 16.7, below 22.5, so it snaps to 0. The
        // distance is the larger side, 10, and the end moves to (10,0).
        if (newAngle != angle) {
        	
        	double distance;
        
        	// Straight directions use the longer side, so the end stays on the drag's main axis.
        	// Diagonals keep the full straight-line length.
        	if (newAngle == 0 || newAngle == 90 || newAngle == 180 || newAngle == 270) {        		
        		
        		//magnetized angle is divisible by 90, use the larger side
        		if (Math.abs(x2 - x1) > Math.abs(y2 - y1)) {
        			distance = Math.abs(x2 - x1);
        		} else {
        			distance = Math.abs(y2 - y1);
        		}
        		
        	} else {
        		//magnetized angle is diagonal, use the full formula
        		distance = Math.sqrt(Math.pow((x2 - x1), 2) + Math.pow((y2 - y1), 2));

        	}
	        
	        //magnetize endpoint
	        Matrix m = new Matrix();
	        // Moving the center to the origin, rotating, then moving back turns the point one
	        // distance to the right of the center into the point at newAngle around it.
	        m.preTranslate(-centerX, -centerY);
	        m.postRotate((float)newAngle);
	        m.postTranslate(centerX, centerY);
	        float[] src = new float[2];
	        src[0] = (float)(distance + centerX);
	        src[1] = (float)centerY;
	        float[] dst = new float[2];
	        m.mapPoints(dst, src);

	    	this.endX = (int)dst[0];
	    	this.endY = (int)dst[1];
	        
	        angle = newAngle;
        } 
        
        rotation = angle;
    
    }
    
    public void alignEnds() {
    	snapEndpoints(centerX, centerY, endX, endY);
    }

	/**
	 * Distance between the two centers plus one radius beyond each, so the outline covers both end
	 * tiles.
	 */
	public double getBoundsWidth() {
		return Math.sqrt(Math.pow((getEndX() - getCenterX()), 2) + Math.pow((getEndY() - getCenterY()), 2)) 
				+ (radius * 2);
	}
	
	public int getBoundsHeight() {
		return radius * 2;
	}
	
	public void setAngleFromOffset(int offsetX, int offsetY) {
    	// Double division avoids integer truncation. An offsetX of 0 gives 90 or -90, and both
    	// offsets 0 give NaN. Example: offsets 40 and 30 give atan(0.75), about 36.9 degrees.
    	double angle = Math.atan((double)offsetY / (double)offsetX) * (180 / Math.PI);
    	setArrowAngle(angle);
	}
	
	public void setArrowAngle(double angle) {
		this.arrowAngle = angle;
	}
	
    public void update()
	{
    	alignEnds();
	}

    @Override
    public String toString() {
    	String result = "Circle 1: ";
    	result += "\n    x: " + getCenterX();
    	result += "\n    y: " + getCenterY();
    	result += "\n    radius: " + getRadius();
    	result += "\n    start: " + getStartAngle();
    	result += "\n    end: " + getEndAngle();
    	
    	result += "\nCircle 2: \n";
    	result += "\n    x: " + getEndX();
    	result += "\n    y: " + getEndY();
    	result += "\n    radius: " + getEndRadius();
    	result += "\n    start: " + getEndStartAngle();
    	result += "\n    end: " + getEndEndAngle();
        

    	return result;
    }
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		
	}
	
	
    /**
     * Android uses this creator to rebuild shapes from a Parcel, and it delegates to the private
     * Parcel constructor.
     */
    public static final Parcelable.Creator<ArrowShape> CREATOR = new Parcelable.Creator<ArrowShape>() {
		@Override
		public ArrowShape createFromParcel(Parcel source) {
			return readArrowShape(source);
		}

		@Override
		public ArrowShape[] newArray(int size) {
			return newArrowShapeArray(size);
		}
		
		public ArrowShape readArrowShape(Parcel in) {
			return new ArrowShape(in);
		}
		
		public ArrowShape[] newArrowShapeArray(int size) {
			return new ArrowShape[size];
		}
	};	
}
