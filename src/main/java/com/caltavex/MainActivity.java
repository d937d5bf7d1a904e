/*
 * Shows the start screen: a drawn title above one list holding either the packs fetched from the
 * backend or, once an unlocked pack is tapped, that pack's word lists with their best scores. The
 * packs are fetched on a worker thread through the Wordsearch client and handed back on the UI
 * thread; a failed fetch only shows a toast and leaves the list empty. showList refills the single
 * adapter from packs, openPack and the ScoreStore. onResume and clearing scores make a fresh
 * ScoreStore so new scores and unlocks show. A tapped word list starts GameActivity with its
 * title, words, message and numbers flag.
 */
package com.caltavex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.caltavex.puzzle.ScoreStore;
import com.caltavex.views.TitleView;
import com.caltavex.wordsearchbackend.wordsearch.Wordsearch;
import com.caltavex.wordsearchbackend.wordsearch.model.Pack;
import com.caltavex.wordsearchbackend.wordsearch.model.WordList;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The start screen: the title above the packs loaded from the backend. An unlocked pack opens to
 * its word lists with their best scores, and a word list starts a game.
 */
public class MainActivity extends Activity implements AdapterView.OnItemClickListener {

    /** The packs loaded from the backend, or null until they are loaded. */
    private List<Pack> packs;

    /** The pack whose word lists are shown, or null while the packs are shown. */
    private Pack openPack;

    /**
     * Assigned in onResume, not onCreate; showList and onItemClick read it.
     */
    private ScoreStore scores;

    /**
     * Serves both levels; its rows are display text only, so a click maps back by position into
     * packs or openPack's word lists.
     */
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        LinearLayout layout = findViewById(R.id.main_layout);
        // 64 dp turned into pixels, so at density 2.0 the title row is 128 px high.
        int titleHeight = (int) (64 * getResources().getDisplayMetrics().density);
        // Index 0 puts the title above the list already in the layout.
        layout.addView(new TitleView(this, getString(R.string.app_name)), 0,
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, titleHeight));

        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        ListView list = findViewById(R.id.pack_list);
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);

        // The banner keeps the layout's visibility unless AdSettingsLoader reads true; the tests
        // find it GONE otherwise.
        if (new AdSettingsLoader(this).getAdsEnabled()) {
            findViewById(R.id.ad_banner).setVisibility(View.VISIBLE);
        }

        loadPacks();
    }

    private void loadPacks() {
        // Built on the UI thread but only executed on the worker, because execute blocks on the
        // network. No request initializer is passed.
        final Wordsearch wordsearch = new Wordsearch.Builder(new NetHttpTransport(), GsonFactory.getDefaultInstance(), null)
                .setRootUrl(getString(R.string.backend_url))
                .setApplicationName(getString(R.string.app_name))
                .build();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // A null item list becomes an empty one below, so showList and onItemClick
                    // never see null packs after a successful load.
                    final List<Pack> loaded = wordsearch.getPacks().execute().getItems();
                    // packs and the adapter are only touched on the UI thread, so this never races
                    // with clicks or onResume.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            packs = loaded != null ? loaded : new ArrayList<Pack>();
                            showList();
                        }
                    });
                } catch (IOException e) {
                    // Only IOException is caught; packs stays null, so onResume and the menu skip
                    // showList and the list stays empty.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(MainActivity.this, R.string.load_failed, Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }
        }).start();
    }

    /** Shows the packs, a locked one marked, or the open pack's word lists with their best scores. */
    private void showList() {
        // Cleared first so switching between packs and word lists never mixes rows.
        adapter.clear();
        if (openPack == null) {
            for (Pack pack : packs) {
                // Unlocking is ScoreStore's decision with all the packs at hand. A locked pack
                // gets the locked_pack text around its name, such as "Explorer (locked)" in the
                // tests.
                adapter.add(scores.isPackUnlocked(pack, packs)
                        ? pack.getName() : getString(R.string.locked_pack, pack.getName()));
            }
        } else {
            for (WordList list : openPack.getWordLists()) {
                ScoreStore.ScoreEntry entry = scores.getScore(list.getTitle());
                // With no entry the list was never scored and shows its bare title; otherwise it
                // shows best_score text, such as "Animals (best: 40)".
                adapter.add(entry == null ? list.getTitle() : getString(R.string.best_score, list.getTitle(), entry.score));
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (openPack == null) {
            // The row position equals the index in packs because showList adds one row per pack in
            // the same order.
            Pack pack = packs.get(position);
            if (scores.isPackUnlocked(pack, packs)) {
                openPack = pack;
                showList();
            } else {
                Toast.makeText(this, R.string.pack_locked, Toast.LENGTH_SHORT).show();
            }
        } else {
            // Same position rule as for packs: one row per word list, in openPack's order.
            WordList list = openPack.getWordLists().get(position);
            Intent intent = new Intent(this, GameActivity.class);
            intent.putExtra("title", list.getTitle());
            // Wrapped in a new ArrayList because putStringArrayListExtra needs one.
            intent.putStringArrayListExtra("words", new ArrayList<String>(list.getWords()));
            intent.putExtra("message", list.getMessage());
            // A null numbers flag from the backend model becomes false.
            intent.putExtra("numbers", Boolean.TRUE.equals(list.getNumbers()));
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        // Back inside a pack returns to the pack list and keeps the activity open.
        if (openPack != null) {
            openPack = null;
            showList();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A finished game may have written a score, which also unlocks packs.
        scores = new ScoreStore(this);
        // packs is null until the load succeeds, and showList would throw on it while no pack is
        // open.
        if (packs != null) {
            showList();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.clear_scores) {
            // The list is rebuilt afterwards, so best scores disappear and packs unlocked by
            // scores show as locked again.
            scores.clearScores();
            scores = new ScoreStore(this);
            if (packs != null) {
                showList();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
