package com.caltavex;

/**
 * Callbacks for a word just found and for the final score and stars reported from the results screen.
 */
public interface GameEventListener {
    public void onScoreReported( int score, int stars );

    public void onWordFound( String word );
}
