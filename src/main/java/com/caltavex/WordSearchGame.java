package com.caltavex;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;

import com.caltavex.puzzle.ArrowShape;
import com.caltavex.puzzle.LetterTile;
import com.caltavex.puzzle.ScoreStore;
import com.caltavex.puzzle.Word;
import com.caltavex.puzzle.WordSearchGrid;
import com.caltavex.puzzle.WordSearchSettings;

import java.util.ArrayList;
import java.util.Locale;

/**
 * One word search round: touch handling, timing, scoring and drawing. A loop thread calls update()
 * and then draw() every frame.
 */
public class WordSearchGame 
{

    /**
     * The canvas starts at 1x1 so the buffer bitmap can exist before the real size is known.
     * buildGrid treats a size of 1 as "no size yet".
     */
    private int canvasWidth = 1;
    private int canvasHeight = 1;

    /** The state of the game: 2 paused, 3 initial, 4 running, 5 showing the
     *  final scores, 6 revealing the remaining letters. This determines which
     *  update and draw routines get called.
     */
    private int state = 3;

    /** A message handler used by thread to interact with TextView. */
    private Handler handler;

    /**
     * Paint object used to create the initial grid drawing.
     */
    Paint fillPaint;
    Paint textPaint;

    /** Drawable to draw written when you find a highscore. */
    BitmapDrawable highScoreDrawable;
    Bitmap        highScoreBitmap;

    /** Drawable to draw written when the game ends without a highscore. */
    BitmapDrawable goodJobDrawable;
    Bitmap        goodJobBitmap;

    /** Empty star bitmap. */
    Bitmap        emptyStarBitmap;

    /** Filled star bitmap */
    Bitmap        filledStarBitmap;

    /** The resources for this context. */
    Resources resources;

    /** The height of each cell. */
    protected      int cellHeight;

    /** The width of each cell. */
    protected      int cellWidth;

    /** All cells in the grid. */
    protected      ArrayList<LetterTile> cells;

    /** The in-memory representation of the grid that the game is played on. */
    protected WordSearchGrid grid;

    /** Has the grid been built to display or not.
     *
     *  The grid is built the first time the running game is updated, and
     *  will need to be built again if the canvas size changes.
     */
    protected boolean   gridBuilt;

    /** The bitmap contents we write to in order to change the grid. */
    private Bitmap      buffer;

    /** The canvas to draw the grid letters on. This is installed into the
     *  buffer bitmap.
     */
    private Canvas      bufferCanvas;

    /** The shape of the word being selected */
    protected ArrowShape selection;

    /** The outlines of the words found so far. */
    protected ArrayList<ArrowShape> activeSelections;
    /** The word list that we're searching for. */
    protected WordSearchSettings model;

    /** The starting cell of a currently-selected word */
    protected LetterTile selectionStart;

    /** The ending cell of a currently-selected word */
    protected LetterTile selectionEnd;

    /** Have all words been found? */
    protected boolean    gameFinished = false;

    /** Manager for saving and retrieving all time high scores */
    protected ScoreStore highScoreManager;

    /** Set to true if this is a new high */
    boolean isHighScore;

    /** Time of the last clock tick, in milliseconds. */
    private long lastTickTime;

    /** The words found so far. */
    private int wordsFound = 0;

    /** The elapsed game time, measured in Seconds */
    private long elapsedSeconds = 0;

    /** The elapsed time shown while the final score is counted up. */
    private long displayedTime = 0;

    /** The score, measured in Points. */
    private int score = 0;

    /** Number of stars */
    private int starRating = 0;

    /** Has first star been filled? */
    private boolean firstStarEarned = false;

    /** Has second star been filled? */
    private boolean secondStarEarned = false;

    /** Has third star been filled? */
    private boolean thirdStarEarned = false;

    /** Player time, elapsed seconds formatted as a String (#hh:mm:ss) */
    protected String timeText;

    /** Maximum size in pixels that tile text should grow to. */
    protected final int maxTextSize = 200;

    /** Number of pixels to grow text per frame. */
    protected final int textSizeStep = 15;

    /** Words found per second needed to win 3 stars */
    protected final double threeStarRatio = .17;

    /** Words found per second needed to win 2 stars */
    protected final double twoStarRatio = .09;

    /** Words found per second to at least win 1 star */
    protected final double oneStarRatio = .05;

    /** Miscellaneous objects that are interested in the state of the game. */
    private ArrayList<ScoreListener> listeners = new ArrayList<ScoreListener>();

    /** Create a word search game.
     *
     * @param resources  The resources to load.
     * @param model  The word list with its title, grid size and colours.
     * @param handler  The handler that receives time updates.
     * @param highScoreManager  The manager for all time high scores.
     * @param savedState  Any previously saved state for this game.
     */
    public WordSearchGame( Resources resources, WordSearchSettings model,
            Handler handler, ScoreStore highScoreManager, Bundle savedState ) 
    {
        // Paints, resources and the model must be set before restoreState or reset below, which
        // read fillPaint and model.
        this.resources = resources;

        // Create a blank bitmap the size of the canvas to draw on.
        buffer = Bitmap.createBitmap(canvasWidth, canvasHeight,Bitmap.Config.ARGB_8888);

        // Clear the bitmap we desire.
        buffer.eraseColor(resources.getColor(R.color.tan));

        // Create a canvas we can use for obscuring letters.
        bufferCanvas = new Canvas(buffer);

        // Create a paint object for erasing the text from our canvas.
        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(resources.getColor(R.color.tan));

        // Create a paint object for drawing animated text.
        textPaint = new Paint();
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);

        // Keep the game model and the high score store.
        this.model = model;
        this.highScoreManager = highScoreManager;

        this.handler = handler;

        // Load high-score and star drawables.
        this.goodJobDrawable = (BitmapDrawable) this.resources.getDrawable(R.drawable.goodjob);
        this.goodJobBitmap = this.goodJobDrawable.getBitmap();

        this.highScoreDrawable = (BitmapDrawable) this.resources.getDrawable(R.drawable.highscore);
        this.highScoreBitmap = this.highScoreDrawable.getBitmap();

        this.emptyStarBitmap = ((BitmapDrawable) this.resources.getDrawable(R.drawable.star32)).getBitmap();
        this.filledStarBitmap = ((BitmapDrawable) this.resources.getDrawable(R.drawable.starfilled32)).getBitmap();

        // A saved state replaces grid generation. Without one, a fresh grid is generated from the
        // model.
        if ( savedState != null )
            restoreState( savedState );
        else
            reset();
    }


    /**
     * No check is made here; callers pass one of the state codes documented on the field.
     */
    public void setState(int state) {
        this.state = state;
    }


    //
    // Event Listeners
    //

    public void addListener( ScoreListener listener ) {
        // Listeners are only called when the score screen is tapped.
        listeners.add( listener );
    }

    /**
     * Reset the game state so we're ready to play again.
     */
    public void reset() 
    {
        // The time, word count, score, stars and state start over, so start() resumes play.
        gridBuilt = false;
        state = 3;
        elapsedSeconds = 0;
        displayedTime = 0;
        wordsFound = 0;
        score = 0;
        starRating = 0;
        firstStarEarned = false;
        secondStarEarned = false;
        thirdStarEarned = false;
        isHighScore = false;
        for ( Word word : model.getWordList().getWords() )
            word.setFound( false );

        // Remove any previous word outlines for a new game.
        selection = null;
        activeSelections = new ArrayList<ArrowShape>();

        gameFinished = false;

        // Generate a shiny new grid:
        grid = new WordSearchGrid();
        grid.generate(model);
    }   
    

    public void setSize( int width, int height ) {
        canvasWidth = width;
        canvasHeight = height;

        // Zero or negative sizes are recorded but leave the buffer and cells unchanged.
        if ( width > 0 && height > 0 ) {
            // Make the grid to match canvas size.
            buffer = Bitmap.createScaledBitmap(buffer, width, height, true);
            // gridBuilt stays false, so the next running update builds the grid again.
            buildGrid();
        }
    }

    /**
     * Returns false only when a touch during play misses every cell.
     */
    public boolean onTouchDown( MotionEvent event ) {
        boolean updated = true;

        if ( gameFinished ) {
            if ( state == 6 ) {
                // Tapping the screen while letters are revealed skips to the scores.
                state = 5;
                // Restarting the tick makes the score count-up measure from this tap.
                lastTickTime = System.currentTimeMillis();
                displayedTime = 0;
            }
            else if ( state == 5 ) {
                // Tapping the screen on the score display reports the result.
                for( ScoreListener listener : listeners ) {
                    // Listeners receive the final score, not the animated value held in score.
                    listener.onScoreUpdated( calculateScore(), calculateStars( calculateScore() ) );
                }
            }

        }
        else
        {
            // Requires buildGrid to have run, since cells is only created there.
            int index = cells.indexOf( new LetterTile((int) event.getX(), (int) event.getY() ) );
            if ( index != -1 ) {
                LetterTile cell = cells.get(index);
                // Create an outline that starts and ends at the same point. The
                // end point will follow the finger around.
                int side = Math.min( buffer.getWidth(), buffer.getHeight() );
                // Both size arguments get the smaller side of the buffer, as in outlineFoundWords.
                selection = new ArrowShape(side, side, cell, cell );
                selectionStart = cell;
                // A new drag has no end until it moves.
                selectionEnd = null;
            }
            else {
                selection = null;
                selectionStart = null;
                updated = false;
            }
        }

        return updated;
    }

    /**
     * Returns the word only when it is newly found. On no match the selection is kept so the drag
     * can continue.
     */
    public Word finishSelection() {
        Word result = null;

        // Try to find a matching word, if found mark it as found:
        result = model.getWordList().findWord(selectionStart, selectionEnd);

        // Already-found words give null, so they are never counted twice.
        if ( result != null && !result.isFound() ) 
        {
            // Save this shape in our list so we can draw persistent
            // indications of previous word selections.
            synchronized(activeSelections) {
                // Save away all found words.
                activeSelections.add( selection );
            }

            // Must run before selection is cleared, because it highlights and draws that shape.
            onWordFound( result );

            // We're done with the temporary indicator so let it go.
            selection = null;
            selectionStart = null;
        }
        else
            result = null;

        return result;
    }

    /**
     * The event position is ignored; the end cell recorded by the last move is used.
     */
    public Word onTouchUp(MotionEvent event) {
        if ( gameFinished )
            return null;

        return finishSelection();
    }


    /**
     * Each move tries to finish the selection, so a word is reported as soon as the drag reaches
     * its last letter.
     */
    public Word onTouchMove(MotionEvent event) {
        if ( gameFinished )
            return null;

        // Ignore if we can't find the cell that this event occured on.
        int index = cells.indexOf( new LetterTile((int) event.getX(), (int) event.getY() ) );

        if ( index == -1 ) {
            Log.d("findthatword", "Cell not found for coordinates: " + event.getX() + "," + event.getY() );
            return null;
        }

        // Update motion event.
        selectionEnd = cells.get(index);

        // Only update view if selection has been started on a grid cell.
        if ( selection == null || selectionStart == null || selectionEnd.isSameCell( selectionStart ) )
            return null;

        // Position the end of the selection at the end of the drag.
        selection.setEndX( selectionEnd.getCenterX() );
        selection.setEndY( selectionEnd.getCenterY() );
        // After update the shape's end can differ from the touched cell centre. The block below
        // moves selectionEnd to the cell holding the adjusted end.
        selection.update();

        // Locate the cell that the calculated end of the selection is in.
        // Basically, a word can only start & end on grid boundaries. If the
        // adjusted point is on another grid point, set that point as the cursor
        // end location.
        if ( selection.getEndX() != selectionEnd.getCenterX() ||
                selection.getEndY() != selectionEnd.getCenterY() ) {
            int i = cells.indexOf( new LetterTile( selection.getEndX(), selection.getEndY() ) );

            // If the adjusted end lies in no cell, selectionEnd stays the touched cell.
            if ( i != -1 )
                selectionEnd = cells.get(i);
        }

        return finishSelection();
    }

    /**
     * Lays out square cells from the buffer size. For example, a 1080x1500 buffer with a 12x15
     * grid gives 90 px wide by 100 px high, so cells are 90 px.
     */
    private void buildGrid() {
        if ( canvasWidth == 1 || buffer.getHeight() == 1 )
            return;

        cells = new ArrayList<LetterTile>();

        Paint textPaint = new Paint();
        textPaint.setColor(Color.BLACK);
        textPaint.setAntiAlias(true);

        // Figure out how many pixels are in each cell based on the number of
        // grid rows and columns.
        cellHeight = buffer.getHeight() / grid.getRowCount();
        cellWidth = buffer.getWidth() / grid.getColumnCount();

        // Calculate the number of pixels in a cell, trying to keep cells
        // square, taking the smaller of the two.
        cellWidth = Math.min( cellWidth, cellHeight );
        cellHeight = cellWidth;

        // Use a text size that, when drawn, won't extend outside the bounds
        // of the cell it is in.
        textPaint.setTextSize(cellHeight - (float) (cellHeight * .3125));

        // Create a canvas we can use to for obscuring letters.
        bufferCanvas = new Canvas(buffer);

        // Erase every cell in the grid.
        bufferCanvas.drawRect(0, 0, buffer.getWidth(), buffer.getHeight(), fillPaint);

        // Place all characters in the grid:
        for ( int row = 0; row < grid.getRowCount(); row++ ) {
            for ( int col = 0; col < grid.getColumnCount(); col++ ) {
                LetterTile cell = grid.getCell( col, row );

                // Skip empty grid locations.
                if ( cell != null ) {
                    // Calculate the center point of each tile so that each
                    // tile is centered on its grid cell.

                    // Get the unicode string for this letter.
                    String str = cell.getLetter().toUpperCase(Locale.US);

                    // Calculate the character size so that the character is
                    // centered in the cell.
                    float textWidth = textPaint.measureText(str) / 2f;

                    // Center the text in the grid cell.
                    int x = (int) ((cellWidth * col) + (cellWidth / 2) - textWidth);
                    int y = (int) (((row + 1) * cellHeight) - (cellHeight / 4.0));

                    bufferCanvas.drawText( str, x, y, textPaint );

                    // Store the bounds of the entire cell so touches can be
                    // matched to it.
                    cell.setLeft( cellWidth * col );
                    cell.setTop( cellHeight * row );
                    cell.setWidth( cellWidth );
                    cell.setHeight( cellHeight );

                    // Empty grid positions are not in cells, so touches there find no cell.
                    cells.add(cell);
                }
            }
        }

        // The found words' outlines follow their cells to the new size.
        outlineFoundWords();
    }

    /** Lays the outlines of the found words on their cells, as a drag over each word makes them. */
    private void outlineFoundWords()
    {
        // Rebuild the outlines of found words, sized as onTouchDown sizes a drag's outline.
        ArrayList<ArrowShape> outlines = new ArrayList<ArrowShape>();
        int side = Math.min( buffer.getWidth(), buffer.getHeight() );

        ArrayList<Word> words = model.getWordList().getWords();
        LetterTile start;
        LetterTile end;

        for ( int i = 0; i < words.size(); i++ ) {

            start = words.get( i ).getStart();
            end = words.get( i ).getEnd();

            if ( start == null || end == null )
                continue;

            // Lookup the old grid cell, so we can get its x,y coordinates.
            LetterTile origStart = grid.getCell( start.getColumn(), start.getRow() );
            LetterTile origEnd = grid.getCell( end.getColumn(), end.getRow() );

            // Copy the proper x, y coordinates from the grid cells.
            start.setLeft( origStart.getLeft() );
            start.setTop( origStart.getTop() );
            start.setWidth( origStart.getWidth() );
            start.setHeight( origStart.getHeight() );

            end.setLeft( origEnd.getLeft() );
            end.setTop( origEnd.getTop() );
            end.setWidth( origEnd.getWidth() );
            end.setHeight( origEnd.getHeight() );

            if ( words.get( i ).isFound() ) {
                // Create a highlighted active selection display for this word.
                ArrowShape outline = new ArrowShape( side, side, origStart, origEnd );

                outline.setHighlighted(true);

                outlines.add( outline );
            }
        }
        activeSelections = outlines;
    }

    /** Called when we need to change state, after finding a word. */
    private void onWordFound( Word word )
    {
        word.setFound(true);
        wordsFound++;

        selection.setHighlighted(true);
        selection.draw( bufferCanvas, model.getFoundColor() );

        finishIfComplete();
    }

    /** Once every word is found, stops the clock and goes on to the reveal and the results. */
    private void finishIfComplete()
    {
        if ( model.getWordList().isComplete() ) {
            // Time stops here, because updateTime only runs in state 4.
            setState(6);
            gameFinished = true;
            isHighScore = highScoreManager.isHighScore(model.getTitle(), calculateScore());
            starRating = calculateStars(calculateScore());
        }
    }

    /** Return the calculated score.
     *
     * The score formula is:
     *   ( words found / elapsed ) * 500
     *
     *  Where time starts at 0 seconds and goes up over time.
     */
    public int calculateScore() {
        // Example: 10 words in 60 s gives 10 / 60 * 500 = 83. With 0 seconds the division gives
        // Infinity, cast to Integer.MAX_VALUE, or NaN with 0 words, cast to 0.
        return (int) (((double) wordsFound/elapsedSeconds) * 500);
    }

    /** Return the number of stars for this score. */
    public int calculateStars( int score ) {
        // The score argument is ignored; the rating comes from words per second. 10 words in 60 s
        // is 0.167, which gives 2 stars.
        double wordsPerSecond = (double) wordsFound/elapsedSeconds;
        if ( wordsPerSecond >= threeStarRatio )
            return 3;

        if ( wordsPerSecond >= twoStarRatio )
            return 2;

        // Anything below twoStarRatio gets 1 star, so the result is always 1 to 3.
        return 1;
    }

    public String formatTime( long totalTime ) {
        // Example: 3725 s gives 62 minutes and 5 seconds, then 1 hour and 2 minutes, shown as
        // "01:02:05". Hours are not capped.
        int minutes = (int) ( totalTime / 60 );
        long seconds = minutes > 0 ? totalTime - minutes * 60 : totalTime;

        int hours = minutes / 60;
        if ( hours > 0 )
            minutes = minutes - hours * 60;

        return String.format( "%02d", hours ) + ":"
                 + String.format( "%02d", minutes ) + ":"
                 + String.format( "%02d", seconds );
    }

    private void updateTime() {
        long currentTime = System.currentTimeMillis();
        // lastTickTime may lie in the future, since start() sets it 100 ms ahead; no time counts
        // until then.
        if ( lastTickTime <= currentTime )
        {
            // Elapsed time is counted in seconds, so if one second hasn't
            // passed, just skip this frame.
            double delta = ( currentTime - lastTickTime ) / 1000.0;
            if ( ((long) delta) > 0. )
            {
                // Only whole seconds are added, and moving lastTickTime to now drops the fraction.
                // A 1.4 s gap adds 1 second.
                elapsedSeconds += (long) delta;
                timeText = formatTime( elapsedSeconds );

                // Send a message to update the time.
                Message msg = handler.obtainMessage();
                Bundle b = new Bundle();
                b.putString("time", timeText);
                msg.setData(b);
                handler.sendMessage(msg);

                // Start the next tick from now.
                lastTickTime = currentTime;
            }
        }
    }

    /**
     * Reveals one unrevealed letter chosen at random, then grows every revealed letter by one
     * animation step. Once no letter is still growing, it switches to the score screen.
     */
    private void revealHint() {
        int x = 0;
        int y = 0;
        int unsuccessfulAttempts = 0;

        // Show a random letter from the grid, but make a best effort
        // to show unfound letters first.
        while ( true ) {
            x = (int)(Math.random() * grid.getColumnCount());
            y = (int)(Math.random() * grid.getRowCount());

            ++unsuccessfulAttempts;

            // After more than three times the cell count of random tries, the grid is scanned in
            // order instead. If nothing is left unrevealed, no new letter is chosen.
            if ((grid.getCell(x, y) == null || grid.getCell(x, y).isRevealed()) && unsuccessfulAttempts > grid.getCellCount() * 3 ) {
                // Many attempts to find an unguessed letter have failed,
                // so go through the grid systematically looking for an
                // unguessed letter.
                boolean found = false;
                for( int innerX = 0; innerX < grid.getColumnCount(); ++innerX ) {

                    for( int innerY = 0; innerY < grid.getRowCount(); ++innerY ) {

                        if ( grid.getCell(innerX, innerY) != null &&
                                !grid.getCell(innerX, innerY).isRevealed() ) {
                            x = innerX;
                            y = innerY;
                            found = true;
                            break;
                        }

                    }

                    if (found)
                        break;

                }

                if ( !found )
                    // We might have run out of unguessed characters, so bottom
                    // out and don't reveal a character.
                    break;
            }

            // Empty grid positions are skipped like revealed ones.
            if ( grid.getCell(x, y) == null || grid.getCell(x, y).isRevealed() )
                continue;

            // pendingCell makes drawGridLetters blank this cell in the buffer once, so the growing
            // letter is drawn over an empty square.
            pendingCell = grid.getCell(x, y);
            grid.getCell( x, y ).setRevealed( true );
            // Ensure animation starts at 0.
            grid.getCell( x, y ).setAnimationStep( 0 );
            break;
        }

        // Iterate through all game cells and expand the font size of the selected letter.
        boolean done = true;
        for ( int innerX = 0; innerX < grid.getColumnCount(); ++innerX ) {

            for ( int innerY = 0; innerY < grid.getRowCount(); ++innerY ) {

                // With a step size of 15 and a limit of 200, a letter keeps growing while its step
                // is 13 or less (13 * 15 = 195).
                if ( grid.getCell( innerX, innerY ) != null &&
                     grid.getCell( innerX, innerY ).isRevealed() &&
                     grid.getCell( innerX, innerY ).getAnimationStep() * textSizeStep <= maxTextSize ) {
                    grid.getCell( innerX, innerY ).advanceAnimation();
                    done = false;
                }

            }

        }

        if ( done ) {
            // Now that we've finished the 'hint' animation, display our scores, counted up from now.
            state = 5;
            lastTickTime = System.currentTimeMillis();
        }
    }


    /**
     * gridBuilt is cleared by reset and restoreState, so the buffer is redrawn after either.
     */
    private void ensureGridBuilt() {
        // (Re)built the grid bitmap for display if needed.
        if ( !gridBuilt ) {
            buildGrid();
            gridBuilt = true;
        }

    }

    /**
     * Counts the shown score up to the final score in 100 ms ticks, filling stars as it passes
     * fixed shares of the final score.
     */
    private void updateScoreAnimation() {
        long currentTime = System.currentTimeMillis();
        int finalScore = calculateScore();

        // Increase the displayed score until it reaches the final score.
        if ( lastTickTime <= currentTime )
        {
            if ( score >= finalScore ) {
                // We've reached the final score, don't waste CPU time
                // continuing to animate this forever.
                displayedTime = elapsedSeconds;
                score = finalScore;
            }
            else {
                // delta is in 100 ms units, so 250 ms adds 2. displayedTime is still formatted and
                // compared as seconds.
                double delta = ( currentTime - lastTickTime ) / 100.0;
                if ( ((long) delta) > 0. )
                {
                    // Advance the displayed time by the elapsed ticks.
                    displayedTime += (long) delta;

                    // Calculate the new score. The time counter must
                    // start at 0 and increase until elapsedSeconds,
                    // giving the calculated score for each time 'tick'
                    score += (int)((double) displayedTime / elapsedSeconds * finalScore);

                    // Fill the stars as the displayed score passes each
                    // share of the final score.
                    if ( starRating == 1 ) {
                        if ( score > finalScore / 2 )
                            firstStarEarned = true;
                    }
                    else if ( starRating == 2 ) {
                        if ( score > finalScore / 3 )
                            firstStarEarned = true;

                        if ( score > ( finalScore / 3 ) * 2 )
                            secondStarEarned = true;
                    }
                    else if ( starRating == 3 ) {
                        if ( score > finalScore / 4 )
                            firstStarEarned = true;

                        if ( score > ( finalScore / 4 ) * 2 )
                            secondStarEarned = true;

                        if ( score > ( finalScore / 4 ) * 3 )
                            thirdStarEarned = true;
                    }

                    // The count continues only while both score and time are below their final
                    // values; otherwise both are clamped.
                    if ( score < finalScore &&
                         displayedTime < elapsedSeconds )
                        // Start the next tick from now.
                        lastTickTime = currentTime;
                    else
                    {
                        // Ensure the final score and time are displayed at the
                        // very end.
                        score = finalScore;
                        displayedTime = elapsedSeconds;
                    }
                }
            }
        }
    }


    /** The cell we're animating on top of the grid. */
    protected LetterTile pendingCell;

    /** Update the state of the game. */
    public void update() {

        if ( state == 6 ) {
            revealHint();
        } else if ( state == 4 ) {
            updateTime();
            ensureGridBuilt();
        } else if ( state == 5 ) {
            updateScoreAnimation();
        }

    }

    /**
     * Blanks the pending cell in the buffer, draws the buffer, then draws each still-growing
     * revealed letter on top.
     */
    private void drawGridLetters( Canvas canvas ) {
        if ( canvas == null )
            return;

        // Keep the pending cell from drawing outside the bound of the screen.
        int paddingX = 0;
        int paddingY = 0;

        if ( pendingCell != null ) {

            paddingX = cellWidth;
            paddingY = cellHeight;

            // Measure how much of the cell lies inside the bitmap.
            if ( ( cellWidth + ( cellWidth * pendingCell.getColumn() ) ) > buffer.getWidth() )
                paddingX = buffer.getWidth() - ( cellWidth * pendingCell.getColumn() );

            if ( ( cellHeight + ( cellHeight * pendingCell.getRow() ) ) > buffer.getHeight() )
                paddingY = buffer.getHeight() - ( cellHeight * pendingCell.getRow() );

            if ( paddingX >= 0 && paddingY >= 0 ) {
                bufferCanvas.drawRect( cellWidth * pendingCell.getColumn(),
                        cellHeight * pendingCell.getRow(),
                        ( cellWidth * pendingCell.getColumn() ) + cellWidth,
                        ( cellHeight * pendingCell.getRow() ) + cellHeight,
                        fillPaint);
            }

            // Cleared so each revealed cell is blanked only once.
            pendingCell = null;
        }

        canvas.drawBitmap( buffer, 0, 0, new Paint() );

        for ( int col = 0; col < grid.getColumnCount(); col++ ) {
            for ( int row = 0; row < grid.getRowCount(); row++ ) {
                LetterTile cell = grid.getCell( col, row );

                // Skip empty grid locations and letters that finished growing.
                if ( cell != null && cell.isRevealed() && cell.getAnimationStep() * textSizeStep <= maxTextSize ) {
                    // textPaint is centre-aligned, so x is the cell centre and y is the text
                    // baseline.
                    int x = (cellWidth * col) + (cellWidth / 2);
                    int y = (cellHeight * row) + (cellHeight / 2);

                    // Grow the letter as its animation advances.
                    int textSize = ( cellHeight - 20 ) + ( grid.getCell(col,row).getAnimationStep() * textSizeStep );

                    textPaint.setTextSize(textSize);

                    // Draw the letter.
                    canvas.drawText(grid.getCell(col, row).getLetter().toUpperCase(
                            Locale.US), x, y, textPaint);
                }
            }
        }
    }

    private void drawResults( Canvas canvas ) {
        if ( canvas == null )
            return;

        // The whole buffer is cleared to the background colour, so the grid letters are gone from
        // it after this.
        bufferCanvas.drawRect( 0, 0, buffer.getWidth(), buffer.getHeight(), fillPaint );
        canvas.drawBitmap(buffer, 0, 0,null);

        // Draw the score on top of it.
        int finalScore = calculateScore();

        String time = formatTime( displayedTime );

        // Draw the score overlay.
        Paint p = new Paint();
        p.setColor(Color.BLACK);
        p.setTextAlign(Paint.Align.CENTER);
        p.setTextSize(cellHeight);
        p.setAntiAlias(true);

        canvas.drawText(" Time: " + time, buffer.getWidth()/2,
                (buffer.getHeight()/2) - ( cellHeight * 2 ), p);
        canvas.drawText("Words: " + wordsFound, buffer.getWidth()/2,
                (buffer.getHeight()/2) - cellHeight, p);
        canvas.drawText("Score: " + score, buffer.getWidth()/2,
                buffer.getHeight()/2, p);

        // Place the filled stars in the correct position based on the user's score.
        if ( firstStarEarned )
            canvas.drawBitmap( filledStarBitmap, (buffer.getWidth()/2) -
                    (filledStarBitmap.getWidth() * 2), (buffer.getHeight()/2) + cellHeight, new Paint() );
        else
            canvas.drawBitmap( emptyStarBitmap, (buffer.getWidth()/2) -
                    (emptyStarBitmap.getWidth() * 2), (buffer.getHeight()/2) + cellHeight, new Paint() );

        if ( secondStarEarned )
            canvas.drawBitmap( filledStarBitmap, (buffer.getWidth()/2) -
                    (filledStarBitmap.getWidth() / 2), (buffer.getHeight()/2) + cellHeight, new Paint() );
        else
            canvas.drawBitmap( emptyStarBitmap, (buffer.getWidth()/2) -
                    (emptyStarBitmap.getWidth() / 2), (buffer.getHeight()/2) + cellHeight, new Paint() );

        if ( thirdStarEarned )
            canvas.drawBitmap( filledStarBitmap, (buffer.getWidth()/2) +
                    filledStarBitmap.getWidth(), (buffer.getHeight()/2) + cellHeight, new Paint() );
        else
            canvas.drawBitmap( emptyStarBitmap, (buffer.getWidth()/2) +
                    emptyStarBitmap.getWidth(), (buffer.getHeight()/2) + cellHeight, new Paint() );

        // The badge appears only once the count-up has reached the final score.
        if ( score >= finalScore ) {
            if ( isHighScore )
            {
                canvas.drawBitmap( highScoreBitmap, (buffer.getWidth()/2) -
                        (highScoreBitmap.getWidth()/2),
                        (buffer.getHeight()/2) + (cellHeight * 3), new Paint() );
            }
            else
            {
                canvas.drawBitmap( goodJobBitmap, (buffer.getWidth()/2) -
                        (goodJobBitmap.getWidth()/2),
                        (buffer.getHeight()/2) + (cellHeight * 3), new Paint() );
            }
        }

    }

    private void drawGame( Canvas canvas ) {
        if ( canvas == null )
            return;

        // At this point, canvas != null, regardless of visibility of control.
        canvas.drawBitmap( buffer, 0, 0, null);

        // Same lock as the add in finishSelection.
        synchronized( activeSelections ) {
            for ( ArrowShape s : activeSelections ) {
                if ( s.isHighlighted() )
                    s.draw( canvas, model.getFoundColor() );
                else
                    s.draw( canvas, model.getSelectionColor() );
            }
        }

        if ( selection != null ) {
            // Draw the temporary word selection on top of the grid bitmap.
            if ( selection.isHighlighted() )
                selection.draw( canvas, model.getFoundColor() );
            else
                selection.draw( canvas, model.getSelectionColor() );
        }
    }
    
    /**
     * Draws the current game frame.
     * @param canvas
     */
    public void draw( Canvas canvas ) {

        // States 2 and 3 draw nothing.
        if ( state == 6 )
            drawGridLetters( canvas );

        else if ( state == 5 )
            drawResults( canvas );

        // Running state, draw the game.
        else if ( state == 4 )
            drawGame( canvas );
    }

    /** Start or resume the game. */
    public void start() 
    {
        // The extra 100 ms delays the first counted second. Resetting the tick also drops any time
        // spent paused.
        lastTickTime = System.currentTimeMillis() + 100;
        // From 5 or 6 this only resets the tick time.
        if (state == 2  ||  state == 3 || state == 0) 
            state = 4;
    }

    /**
     * Pauses the game.
     */
    public void pause() 
    {
        if (state == 4) 
            state = 2;
    } 

    /** Save the state of the game in case of screen rotation, etc. */
    public Bundle saveState() 
    {
        // Saves the grid, canvas size, elapsed seconds and word list. Score, state and stars are
        // not saved; restoreState counts the found words again and finishes a complete list.
        Bundle map = new Bundle();

        map.putBundle("grid", grid.saveState() );
        map.putInt( "canvasWidth", canvasWidth );
        map.putInt( "canvasHeight", canvasHeight );
        map.putLong( "totalTime", elapsedSeconds );
        map.putBundle( "wordList", model.getWordList().saveState() );

        return map;
    }    


    /** Reloads the game state from a saved bundle. */
    public void restoreState( Bundle savedState ) 
    {
        if ( savedState != null )
        {
            if ( grid == null )
                grid = new WordSearchGrid();

            elapsedSeconds = savedState.getLong("totalTime");
            grid.restoreState( savedState.getBundle("grid") );

            // Restore the word list.
            Bundle wordList = savedState.getBundle("wordList");
            // Restored before the grid is laid out, so buildGrid puts the found words' outlines on
            // their cells.
            model.getWordList().restoreState( wordList );
            activeSelections = new ArrayList<ArrowShape>();

            // Must run before the loop below, since cellWidth and cellHeight come from buildGrid.
            setSize( savedState.getInt("canvasWidth"),
                     savedState.getInt("canvasHeight") );

            // Go through grid and re-add cached cell coordinate data back to
            // all cells (not saved to disk).
            for ( int col = 0; col < grid.getColumnCount(); col++ ) {
                for ( int row = 0; row < grid.getRowCount(); row++ ) {

                    // Empty grid positions are skipped, as in buildGrid.
                    LetterTile cell = grid.getCell( col, row );
                    if ( cell == null )
                        continue;
                    cell.setLeft( cellWidth * col );
                    cell.setTop( cellHeight * row );
                    cell.setWidth( cellWidth );
                    cell.setHeight( cellHeight );

                }
            }

            // Count the found words again; a word that could not be placed has no start and, as in
            // play, is not counted.
            wordsFound = 0;
            for ( Word word : model.getWordList().getWords() )
                if ( word.isFound() && word.getStart() != null )
                    wordsFound++;

            // Forces buildGrid again on the next running update so the buffer letters are redrawn.
            gridBuilt = false;

            // Start with nothing highlighted.
            selection = null;
            gameFinished = false;
            // A list completed before the recreate goes on to its reveal and results.
            finishIfComplete();
        }
    }
}
