package com.caltavex.views;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View.MeasureSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TitleViewTest {

	@Test
	@Config(qualifiers = "xhdpi")
	public void aTitleStartingWithABlankIsCentredInPixelsAtTwiceTheDensity() {
		TitleView title = new TitleView(RuntimeEnvironment.getApplication(), " Word Search");
		title.measure(MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(128, MeasureSpec.EXACTLY));
		title.layout(0, 0, 1000, 128);
		Bitmap bitmap = Bitmap.createBitmap(1000, 128, Bitmap.Config.ARGB_8888);
		title.draw(new Canvas(bitmap));

		int top = -1;
		int bottom = -1;
		for (int y = 0; y < 128; y++) {
			for (int x = 0; x < 1000; x++) {
				if (Color.alpha(bitmap.getPixel(x, y)) != 0) {
					top = top < 0 ? y : top;
					bottom = y;
				}
			}
		}
		// the 40 px letters are drawn 80 px high, as far from the top as from the bottom
		assertEquals(80, bottom - top + 1);
		assertEquals(127 - bottom, top);
	}
}
