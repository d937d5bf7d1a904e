/*
 * Hosts a word-search game on a SurfaceView. setup builds the WordSearchGame engine, restored from
 * the "gameEngine" sub-bundle when saved state is given, and a GameLoopThread over the surface
 * holder. Surface and window-focus callbacks start, halt or rebuild that thread, and size changes
 * go to the engine. Touches go to the engine, and found words and score updates are passed on to
 * every registered GameEventListener. setup must run before any surface callback or touch, since
 * those use the engine and thread it creates.
 */
package com.caltavex.views;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import com.caltavex.GameEventListener;
import com.caltavex.GameLoopThread;
import com.caltavex.ScoreListener;
import com.caltavex.WordSearchGame;
import com.caltavex.puzzle.ScoreStore;
import com.caltavex.puzzle.Word;
import com.caltavex.puzzle.WordSearchSettings;

import java.util.ArrayList;

public class GameView
extends SurfaceView 
implements SurfaceHolder.Callback, ScoreListener
{
	
	/*
	 * the game engine
	 */
	WordSearchGame gameEngine;
	
	/*
	 * runs the game loop
	 */
	GameLoopThread renderThread;

	private WordSearchSettings gameConfig;
	
	private ScoreStore scores;
	
	private ArrayList<GameEventListener> viewEventListeners = new ArrayList<GameEventListener>();
	
	Context context;
	private TextView timeText;
	
	public GameView(Context appContext) 
	{
		super(appContext);		
		context = appContext;
		
	}
	
	public GameView(Context appContext, AttributeSet attr){
		super(appContext,attr);
		context = appContext;
		
	}
	public GameView(Context appContext, AttributeSet attr,int defaultStyle){
		super(appContext,attr,defaultStyle);
		context = appContext;		
	}
	
	public WordSearchGame getGameEngine(){
		return gameEngine;
	}
	
	public void setup(WordSearchSettings config, ScoreStore scores, Bundle savedState)
	{
		//save our configuration
		this.gameConfig = config;
		this.scores = scores;	
		Bundle engineBundle = null;
		
		if(savedState != null){
			engineBundle = savedState.getBundle("gameEngine");
		}
		
		//set the listeners so we can draw and otherwise get updates
		SurfaceHolder holder = getHolder();
		holder.addCallback(this);
		
		//add all our stuff to the engine
		gameEngine = new WordSearchGame(context.getResources(),gameConfig,
                
				new Handler(new Handler.Callback() {
					
					// The Handler binds to the Looper of the thread that called setup, so this
					// callback sets the time text on that thread from the "time" string in each
					// message.
					@Override
					public boolean handleMessage(Message msg) {
						timeText.setText(msg.getData().getString("time"));
						return true;
					}
				}),
				
				scores,
				engineBundle);
		
		gameEngine.addListener(this);
		
        
        
        // The thread is only built here; surfaceCreated starts it once the surface exists.
        renderThread = 
        	new GameLoopThread(holder, context, new Handler(), gameEngine);   
        
        setFocusable(true);
        
	}

	public void setTimeText(TextView timeText) {
		this.timeText = timeText;
	}
	
	public void setViewEventListener(GameEventListener listener){
		viewEventListeners.add(listener);
	}
	
	/**
	 * The engine gets the new pixel size each time the surface changes, including right after
	 * creation.
	 */
	@Override
	public void surfaceChanged(SurfaceHolder arg0, int arg1, int width, int height) 
	{
		gameEngine.setSize(width,height);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		
		// if our thread has stopped, we need to recreate it
		if(renderThread.running==2){
			renderThread = 
		        	new GameLoopThread(holder, context, new Handler(), gameEngine); 
			
			renderThread.start();
		}else{
			renderThread.start();
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		boolean retry = true;
		renderThread.halt();
		// The join is retried after each interrupt, so this method returns only once the loop
		// thread has ended and no longer uses the surface.
		while (retry) {
			try {
				renderThread.join();
				retry = false;
			} catch (InterruptedException e) {
				// try again and again
			}
		}
		
	}

	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus)
	{
		// this is called when our app loses focus
		if (!hasWindowFocus){
			renderThread.halt();
		}
		// if we gain focus and our thread is not running, we need to
		// recreate it
		else if(renderThread.running==2){
			renderThread = 
		        	new GameLoopThread(getHolder(), context, new Handler(), gameEngine); 
			
			renderThread.start();
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) 
	{
		boolean rv = true;
		
		// getAction is not masked, so multi-touch pointer actions fall to the default case and the
		// view's own handling.
		switch(event.getAction()) 
		{
			case MotionEvent.ACTION_DOWN:
			{
				// The engine's result for the down event becomes this method's return value, and a
				// false return here means Android sends no further events for the gesture.
				rv = gameEngine.onTouchDown(event) ;
				break;
			 }
			case MotionEvent.ACTION_MOVE:
			{
				// When a move returns a word, its name goes to every listener's onWordFound.
				Word foundWord = gameEngine.onTouchMove(event);
				if(foundWord != null){
					for(GameEventListener listener : viewEventListeners){
						listener.onWordFound(foundWord.getName());
					}
				}
				break;
			 }
			 case MotionEvent.ACTION_UP:
			 {
				 Word foundWord = gameEngine.onTouchUp(event);
				 
				 if(foundWord != null){
					 for(GameEventListener listener : viewEventListeners){
							listener.onWordFound(foundWord.getName());
						}
				 }else{
					 // Lifting without completing a word reports the up event as unhandled.
					 rv = false;
				 }
			 			 
				 break;
			 }
			 default:
			 {
				 rv = super.onTouchEvent(event);
				 break;
			 }
		}
		
		return rv;
	}
	
   
    @Override
    public void onScoreUpdated(int score, int stars) 
    {
    	// The score and stars are handed on to every listener's onScoreReported.
    	for(GameEventListener listener : viewEventListeners){
    		listener.onScoreReported(score,stars);
    	}
    }	
}
