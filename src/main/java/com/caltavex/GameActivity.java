/*
 * Builds one game from the intent's extras: the words, hidden message, numbers flag and title
 * become a WordSearchSettings. That object, a ScoreStore and the saved bundle go to the GameView,
 * and the words-to-find line is kept under it. GameView calls back through GameEventListener: each
 * found word rebuilds that line, and the reported score is stored under the title before the
 * activity finishes. On a configuration change the engine's state is written under "gameEngine"
 * into the same bundle that onCreate later hands to setup.
 */
package com.caltavex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.caltavex.puzzle.ScoreStore;
import com.caltavex.puzzle.Word;
import com.caltavex.puzzle.WordList2;
import com.caltavex.puzzle.WordSearchSettings;
import com.caltavex.views.GameView;

/**
 * Plays one word list: the time, the words still to find and the game itself.
 */
public class GameActivity extends Activity implements GameEventListener {

    private GameView gameView;
    private TextView wordsText;
    private WordSearchSettings settings;
    private ScoreStore scores;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);

        Intent intent = getIntent();
        // WordList2 loops over this list, so an intent without a "words" extra fails here rather
        // than showing an empty game.
        WordList2 wordList = new WordList2(intent.getStringArrayListExtra("words"));
        wordList.message = intent.getStringExtra("message");
        wordList.numbers = intent.getBooleanExtra("numbers", false);
        settings = new WordSearchSettings(intent.getStringExtra("title"), wordList);
        scores = new ScoreStore(this);

        wordsText = findViewById(R.id.words_text);
        gameView = findViewById(R.id.game_view);
        gameView.setTimeText(findViewById(R.id.time_text));
        gameView.setViewEventListener(this);
        gameView.setup(settings, scores, savedInstanceState);
        // Fills the line once at start; after this only onWordFound refreshes it.
        showWordsToFind();
    }

    private void showWordsToFind() {
        StringBuilder text = new StringBuilder();
        for (Word word : settings.getWordList().getWords()) {
            if (!word.isFound()) {
                // Two spaces go between names and none before the first, so unfound APPLE and
                // BANANA give "APPLE  BANANA". When every word is found the text is empty.
                text.append(text.length() > 0 ? "  " : "").append(word.getName());
            }
        }
        wordsText.setText(text);
    }

    /** GameView reports the name of a word just found here. */
    @Override
    public void onWordFound(String word) {
        // The line is rebuilt from every word's found flag rather than by removing one name.
        showWordsToFind();
    }

    /** GameView reports the final score and stars here when the results screen is tapped. */
    @Override
    public void onScoreReported(int score, int stars) {
        // Written only when ScoreStore judges it a high score for this title, with 1 as the
        // completed count. finish() runs either way and returns to MainActivity, whose onResume
        // rereads the scores.
        if (scores.isHighScore(settings.getTitle(), score)) {
            scores.putScore(settings.getTitle(), score, 1);
        }
        finish();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBundle("gameEngine", gameView.getGameEngine().saveState());
    }
}
