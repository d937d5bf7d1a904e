/*
 * Makes no assertions: it starts a backend on port 8517, launches MainActivity against it, waits
 * until the pack list has rows both in its adapter and laid out as child views, prints each row
 * and saves a PNG of the window. NATIVE graphics mode makes the decor view actually draw into the
 * bitmap.
 */
package com.caltavex;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The app's start under Robolectric: starts the backend stand-in, starts MainActivity, prints the
 * packs it lists and writes the screen to target/screen.png. Run: mvn -B test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

	@Test
	public void launch() throws Exception {
		try (StandInBackend backend = new StandInBackend(8517)) {
			MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
			ListView list = (ListView) activity.findViewById(R.id.pack_list);
			// getChildCount above zero also waits for layout, so the saved picture includes the
			// rows.
			GameHost.waitFor(() -> list.getCount() > 0 && list.getChildCount() > 0);
			for (int i = 0; i < list.getCount(); i++) {
				System.out.println("Pack: " + list.getItemAtPosition(i));
			}
			View screen = activity.getWindow().getDecorView();
			// Sized to the decor view's laid-out width and height; PNG is lossless, so the quality
			// value 100 changes nothing.
			Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
			screen.draw(new Canvas(bitmap));
			try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
		}
	}
}
