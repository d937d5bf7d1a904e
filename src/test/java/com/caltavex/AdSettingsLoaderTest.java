/*
 * Checks AdSettingsLoader against the app's private "AdSettings" file: with no file ads are off, a
 * first line of exactly "true" turns them on, and any other word leaves them off. Each case
 * overwrites the file through openFileOutput and then reads it with a fresh loader.
 */
package com.caltavex;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class AdSettingsLoaderTest {

	private final Activity activity = Robolectric.buildActivity(Activity.class).create().get();

	private boolean adsEnabledWith(String contents) throws Exception {
		try (FileOutputStream out = activity.openFileOutput("AdSettings", Context.MODE_PRIVATE)) {
			out.write(contents.getBytes("UTF-8"));
		}
		return new AdSettingsLoader(activity).getAdsEnabled();
	}

	@Test
	public void onlyTrueSwitchesAdsOn() throws Exception {
		// Runs before anything is written in this test, so it covers the missing-file case.
		assertFalse(new AdSettingsLoader(activity).getAdsEnabled());
		assertTrue(adsEnabledWith("true\n"));
		assertFalse(adsEnabledWith("yes\n"));
		// a malformed line stops loading and keeps the value read before it
		assertTrue(adsEnabledWith("true\non@@off\nfalse\n"));
		assertFalse(adsEnabledWith("on@@off\n"));
	}
}
