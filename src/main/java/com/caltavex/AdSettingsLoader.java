/*
 * Reads an ads flag once, while the object is built, from a private app file and exposes it
 * through getAdsEnabled. Each line must split on "@@" into exactly one field. The last valid line
 * before a malformed line or the end of the file sets the flag. A missing or unreadable file
 * leaves ads disabled.
 */
package com.caltavex;

import android.app.Activity;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

public class AdSettingsLoader {

    /**
     * Stays false unless a parsed line reads "true" in any letter case.
     */
    private boolean adsEnabled = false;
    private Activity activity;
    private final int adsRetryCount = 0;
    private final String separator = "@@";
    private final String fileName = "AdSettings";
    private final String lineSeparator = System.getProperty("line.separator");

    public AdSettingsLoader(Activity activity) {
        this.activity = activity;
        loadSettings(fileName);
    }

    public boolean getAdsEnabled(){ return adsEnabled; }

    private void loadSettings(String fileName) {

        FileInputStream fis;
        try {
            fis = activity.openFileInput(fileName);
        } catch (FileNotFoundException e1) {
            Log.d("findthatword", " Could not find ad settings file: " + fileName);
            return;
        }

        if (fis == null) {
            Log.d("findthatword", " fis is null: " + fileName);
            return;
        }

        InputStreamReader isr = new InputStreamReader(fis);
        BufferedReader reader = new BufferedReader(isr);
        String inputLine = null;
        try {
            while (reader.ready()) {
                inputLine = reader.readLine();
                String[] contents = inputLine.split(separator);
                // For example, "true@@false" gives two fields, so the loop stops and keeps the
                // value from earlier lines.
                if (contents.length != 1) {
                    Log.d("findthatword", "Ad settings file was formatted incorrectly. Contents Length: " + contents.length + ", Problematic line: " + inputLine);
                    break;
                }
                // Later lines overwrite earlier ones, and text such as "yes" parses as false.
                adsEnabled = Boolean.parseBoolean(contents[0]);
            }
            reader.close();
        } catch (IOException e) {
            Log.d("findthatword", "Unable to load ad settings file from: " + fileName);
        }
    }
}
