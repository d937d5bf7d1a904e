/*
 * Receives the final score and stars when the results screen is tapped.
 */
package com.caltavex;

public interface ScoreListener {
    public void onScoreUpdated( int score, int stars );
}
