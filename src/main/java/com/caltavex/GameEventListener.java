package com.caltavex;

/**
 * Callbacks for canvas size changes and for the formatted elapsed time.
 */
public interface GameEventListener {
    public void onCanvasSizeChanged( int width, int height );

    public void onTimeUpdated( String time );
}
