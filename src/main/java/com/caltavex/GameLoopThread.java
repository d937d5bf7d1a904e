package com.caltavex;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Main thread of our game loop.
 */
public class GameLoopThread extends Thread {
    
    /** The desired time per frame, in milliseconds. */
    private long frameTime = 70;
    
    /** The most recent sample of time taken when executing this loop. */
    private long sleepTime;
    
    /** Loop state: 1 keeps looping, 2 exits the loop. */
    public volatile int running = 1;

    /** Objects for interacting with the main graphics engine. */
    private SurfaceHolder surfaceHolder;
    private Handler handler;
    private Context context;
    
    private Paint greenPaint;
    private Paint blackPaint;
    
    WordSearchGame game;
    
    /**
     * The game is started here, before the thread runs its first frame.
     */
    public GameLoopThread( SurfaceHolder surfaceHolder, Context context,
                Handler handler, WordSearchGame game )
    {
        // get handles to some important objects
        this.surfaceHolder = surfaceHolder;
        this.handler = handler;
        this.context = context;
        
        greenPaint = new Paint();
        greenPaint.setARGB(255, 0, 255, 0);
        
        blackPaint = new Paint();
        blackPaint.setARGB(255, 0, 0, 0);
 
        this.game = game;
        this.game.start();
    }    

    public void halt() {
        // The loop exits after the current frame ends; the game is paused at once.
        running = 2;
        game.pause();
    }

    @Override
    public void run() {
        // Each frame updates, draws, then sleeps for whatever is left of 70 ms. A slow frame is
        // not made up.
        while ( running == 1 ) {
            long beginTime = System.nanoTime();

            // Do the game state update here.
            game.update();

            Canvas c = null;

            try {
                // lockCanvas can return null when the surface is not ready, and game.draw returns
                // early on null.
                c = surfaceHolder.lockCanvas(null);
                synchronized ( surfaceHolder ) {

                    // Redraw here:
                    game.draw(c);

                }
            } finally {
                // do this in a finally so that if an exception is thrown
                // during the above, we don't leave the Surface in an
                // inconsistent state
                if (c != null) {
                    surfaceHolder.unlockCanvasAndPost(c);
                }
            }

            long diff = System.nanoTime() - beginTime;

            // Example: 25 ms of work gives a 45 ms sleep.
            sleepTime = frameTime - (diff/1000000L);

            try {
                if (sleepTime > 0)
                    sleep( sleepTime );
            } catch (InterruptedException ex) {
                // An interrupt is only logged. The loop stops only when running becomes 2.
                Logger.getLogger(GameLoopThread.class.getName()).log(
                        Level.SEVERE, null, ex);
            }
        }
    }

}
