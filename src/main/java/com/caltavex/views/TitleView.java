package com.caltavex.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;

import java.util.Locale;

/**
 * Draws a title built from one drawable resource per letter.
 */
public class TitleView
extends View
{
    
    /**
     * This is the summed glyph width from loadGlyphs, with each blank counted as 10.
     */
    protected int titleWidth;
    protected Bitmap[] glyphs;
    
    
    public TitleView(Context context, String title)
    {
        super(context);
        setWillNotDraw(false);
        titleWidth = loadGlyphs(title);
    }
    
    
    public int getTitleWidth()
    {
        return titleWidth;
    }
    
    public void setTitleWidth(int width)
    {
        titleWidth = width;
    }
    
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        int width = MeasureSpec.getSize( widthMeasureSpec );
        int height = MeasureSpec.getSize( heightMeasureSpec );        
        setMeasuredDimension( width, height );
        
        // take up exactly the measured width and height.
        
        setLayoutParams(new LinearLayout.LayoutParams( width, height ));
        // The layout height set here is read back in onDraw to place the title vertically.
        super.onMeasure( widthMeasureSpec, heightMeasureSpec );
    }
    
    
    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        
        if ( glyphs != null )
        {
            // add up the width of all the glyphs together.
            int size = 0;
            int glyphHeight = 0;
            for ( int i = 0; i < glyphs.length; i++ )
            {
                if ( glyphs[ i ] == null )
                {
                    // blanks take a fixed width of 10.
                    size += 10;
                }
                else
                {
                    size += glyphs[ i ].getWidth();
                    glyphHeight = Math.max( glyphHeight, glyphs[ i ].getHeight() );
                }
            }
            
            // scale the title down until it's not too wide.
            if ( size > canvas.getWidth() )
            {
                // take the difference in width, and spread it between all
                // glyphs.
                int reduceBy = (size - canvas.getWidth()) / glyphs.length;
                for ( int i = 0; i < glyphs.length; i++ )
                {
                    if ( glyphs[ i ] == null )
                    {
                        continue;
                    }
                    
                    int newWidth = glyphs[ i ].getWidth() - reduceBy;
                    // never reduce below 1
                    if ( newWidth <= 0 )
                    {
                        newWidth = 1;
                    }
                    // The scaled bitmap replaces the loaded one, so later draws start from the
                    // already shrunk glyphs.
                    glyphs[ i ] = Bitmap.createScaledBitmap( glyphs[ i ], newWidth, glyphs[ i ].getHeight(), false );
                }
                size = canvas.getWidth();
            }      
            
            // This centres the title. With a 400 canvas and a 300 title, drawing starts at 50.
            int offset = ((canvas.getWidth() / 2) - (size / 2));
            
            // This centres the title vertically, in pixels as drawBitmap takes them: a 200 px layout
            // and an 80 px glyph give a yStart of 60. Blanks have no height.
            int yStart = ( this.getLayoutParams().height / 2 ) - ( glyphHeight / 2 );
            
            for( int i = 0; i < glyphs.length; i++ )
            {
                if ( glyphs[ i ] == null )
                {
                    offset += 10;
                    continue;
                }
                
                Paint p = new Paint();            
                canvas.drawBitmap( glyphs[ i ], offset, yStart, p );
                
                offset += glyphs[ i ].getWidth();
            }
        }
    }
    
    
    protected int loadGlyphs(String text)
    {
        int width = 0;
        
        // With empty or null text, glyphs stays null and onDraw draws nothing.
        if ( (text == null) || (text.length() == 0) )
        {
            return width;
        }
        
        Resources res = getResources();
        glyphs = new Bitmap[ text.length() ];    
        
        for ( int i = 0; i < text.length(); i++ )
        {
            if ( text.substring( i, i+1 ).equalsIgnoreCase(" ") )
            {
                glyphs[ i ] = null;
                // I don't have a blank space graphic, I'll flag it as NULL and
                // advance by 10 when drawing.
                width += 10;
            }
            else
            {
                // Locale.US keeps the lowercasing independent of the device locale. The lowercased
                // letter is used as the drawable's name.
                String resourceLetter = text.substring( i, i+1 ).toLowerCase( Locale.US );
                int imageId = res.getIdentifier( resourceLetter, "drawable", "com.caltavex" );
                // A letter with no drawable stays null. It adds nothing to the width here, yet
                // onDraw spaces it as a 10-wide blank.
                if ( imageId != 0 )
                {
                    glyphs[ i ] = BitmapFactory.decodeResource( res, imageId );
                    width += glyphs[ i ].getWidth();
                }
            }
        }
        
        return width;
    }
}
