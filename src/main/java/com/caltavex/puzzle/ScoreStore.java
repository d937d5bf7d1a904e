/*
 * Keeps one score entry per word-list title in a map. The map is loaded from a private app file
 * when the store is built, and putScore writes the whole map back. Each file line is name, score
 * and completed count joined by "@@". isPackUnlocked reads the same entries to decide whether a
 * pack's prerequisite has every list completed.
 */
package com.caltavex.puzzle;

import android.content.Context;

import com.caltavex.wordsearchbackend.wordsearch.model.Pack;
import com.caltavex.wordsearchbackend.wordsearch.model.WordList;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.HashMap;
import java.util.List;

public class ScoreStore {

	/**
	 * Entries order by score alone, ascending, and name and completed count are ignored.
	 */
	public class ScoreEntry implements Comparable<ScoreEntry> {
		public String name;
		public int score;
		public int completed;
		
		@Override
		public int compareTo(ScoreEntry entry) {
			return compareScore(entry);
		}

		//returns -1 if the given entry has a higher score, 1 if it has a lower score, 0 if equal
		public int compareScore(ScoreEntry entry) {
			// Example: this score 50 against an entry with 80 gives -1, so sorting puts lower
			// scores first.
			int result;
			if (entry.score == this.score) {
				result = 0;
			} else if (entry.score > this.score) {
				result = -1;
			} else {
				result = 1;
			}
			return result;
		}
		
		public ScoreEntry(String itemName
				, int itemScore, int itemCompleted) {
            name = itemName;
            score = itemScore;
            completed = itemCompleted;
          	}
	} 

	private HashMap<String, ScoreEntry> scores;
	
	/**
	 * Used to join fields when saving and as the split pattern when loading. split treats it as a
	 * regex, and this one matches the literal text.
	 */
	private final String separator = "@@";
	private final String fileName = "Scores";
	private final String newline = System.getProperty("line.separator");
	
	
	private Context context;
	
    public ScoreStore(Context context) {
    	this.context = context;
    	scores = new HashMap<String, ScoreEntry>();
    	//load the scores into memory
    	this.loadScores(fileName);
    }
    
    /**
     * Returns the live map. Changes made by callers reach the file only at the next putScore.
     */
    public HashMap<String, ScoreEntry> getScores() {
    	return scores;
    }
    
    /**
     * A title with no entry always counts as a high score. Otherwise the new score must be
     * strictly greater, so a tie does not count.
     */
    public boolean isHighScore(String title, int score) {
    	boolean result;
    	if (scores.isEmpty()) {
    		result = true;
    	} else if (!scores.containsKey(title)) {
    		result = true;
    	} else {
        	result = (score > scores.get(title).score);
    	}
    	return result;
    }
    
    /**
     * Replaces any earlier entry for the title, even with a lower score, then rewrites the whole
     * file.
     */
    public void putScore(String title, int score, int completed) {
    	ScoreEntry entry = new ScoreEntry(title, score, completed);
    	scores.put(title, entry);
    	saveScores(fileName);
    }
    
    public ScoreEntry getScore(String title) {
    	return scores.get(title);
    }
    

    //load scores from the specified file
    private void loadScores(String filename) {
        BufferedReader reader;
        FileInputStream inputStream;
        
        try {
        	// openFileInput throws FileNotFoundException when no file exists, and the map then
        	// stays empty.
        	inputStream = context.openFileInput(filename);
        	if (inputStream == null) {
        		return;
        	}
        } catch (FileNotFoundException e) {
        	return;
        }
        
        InputStreamReader inputStreamReader 
        	= new InputStreamReader(inputStream);

    	reader = new BufferedReader(inputStreamReader);

    	try {
    		while (reader.ready()) {
    			String textLine = reader.readLine();
    			// A name containing "@@" splits into more than three parts, which ends loading.
    			String parts[] = textLine.split(this.separator);
    			
    			//sanity check
    			if (parts.length != 3) {
    				// Loading stops at the first malformed line. Entries read before it stay in
    				// the map and later lines are skipped. When a name repeats, the last line's
    				// values win.
    				break;
    			}
    			
    			String name = parts[0];
    			int score;
    			int completed;
    			
    			try {
    				score = Integer.parseInt(parts[1]);
    				completed = Integer.parseInt(parts[2]);
    			} catch (NumberFormatException error) { 
    				break; 
    			} //suppress parse error
    			
    			ScoreEntry entry = new ScoreEntry(name, score, completed);
    			
    			scores.put(name, entry);
    		}
    		
    		reader.close();

    	} catch (IOException error) { 
    		//suppress
    	}
}
    
    /**
     * Only the file is emptied. The in-memory map keeps its entries, and the next putScore writes
     * every one of them.
     */
    public void clearScores() {
        FileOutputStream outputStream;
        
        try {
        	outputStream = context.openFileOutput(fileName, Context.MODE_PRIVATE);
        	if (outputStream == null) {
        		return;
        	}
        } catch (Exception e) { 
        	return;
        }
        
        OutputStreamWriter outputStreamWriter 
        	= new OutputStreamWriter(outputStream);


        //empty the score file
        try {
        	outputStreamWriter.write("");
            outputStreamWriter.flush();
            outputStreamWriter.close();
        } catch (IOException e) { 
        	e.printStackTrace();
        }
    }
    
    //save the scores to the specified file
    private void saveScores(String file) {
        FileOutputStream outputStream;
        
        try {
        	// MODE_PRIVATE replaces the file's contents, so each save must write every entry.
        	outputStream = context.openFileOutput(file, Context.MODE_PRIVATE);
        	if (outputStream == null) {
        		return;
        	}
        } catch (Exception e) { 
        	return;
        }
        
        OutputStreamWriter outputStreamWriter 
        	= new OutputStreamWriter(outputStream);


        //write the entire score list to the file
        try {
        	for (ScoreEntry entry : scores.values()) {
        		if (entry == null) break;
        		outputStreamWriter.write(
        				entry.name + separator
        				+ entry.score + separator
        				+ entry.completed + newline);
        	}
        	outputStreamWriter.flush();
            outputStreamWriter.close();
        } catch (IOException e) { /*suppress exception*/ }
        

    }
    
    public boolean isPackUnlocked(Pack pack, List<Pack> packs) {
    	//if this pack has no requirements than it is always unlocked
    	if (pack.getRequiresPackId() == 0L) {
    		return true;
    	}
    	
    	//find the required pack
    	Pack requiredPack = null;
    	for (Pack item : packs) {
    		if (pack.getRequiresPackId().equals(item.getId())) {
    			requiredPack = item;
    			break;
    		}
    	}
    	
    	//an unknown required pack does not lock this one
    	if (requiredPack == null) {
    		return true;
    	}
    	
    	// A required pack with no word lists keeps this pack locked.
    	if (requiredPack.getWordLists() == null) {
    		return false;
    	}

    	//every word list in the required pack must have a completed score entry
    	for (WordList list : requiredPack.getWordLists()) {
    		ScoreEntry entry = getScore(list.getTitle());
    		if (entry == null || entry.completed == 0) {
    			return false;
    		}
    	}
    		
    	return true;
    	
    }
}
