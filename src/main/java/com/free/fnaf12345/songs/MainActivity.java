/*
 * Loads the bundled song list from the JSON asset into Recipes objects once, at creation, and
 * shows them through a list adapter. A row tap hands the whole list and the tapped index to the
 * reader, so the reader can page on to neighbouring songs. The options menu either opens the
 * bookmark screen or flips the night-mode flag held by ApplicationStatus, then redraws the rows so
 * the new colours show at once. mRecipes is filled before the adapter is set, and that same list
 * backs both the rows and each reader launch.
 */
package com.free.fnaf12345.songs;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.free.fnaf12345.songs.adapter.SubTitleAdapter;
import com.free.fnaf12345.songs.javafile.Recipes;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Scanner;

/**
 * The song list, read from assets/songs.json; its menu opens the bookmarks and toggles night mode.
 */
public class MainActivity extends ListActivity {

    private ArrayList<Recipes> mRecipes = new ArrayList<Recipes>();
    private ApplicationStatus status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        status = new ApplicationStatus(this);
        // The "\\A" delimiter makes next() return the whole stream as one token;
        // try-with-resources closes the scanner and the asset stream.
        try (Scanner scanner = new Scanner(getAssets().open("songs.json"), "UTF-8")) {
            JSONArray songs = new JSONArray(scanner.useDelimiter("\\A").next());
            for (int i = 0; i < songs.length(); i++) {
                JSONObject song = songs.getJSONObject(i);
                Recipes recipes = new Recipes();
                // Most keys come from DataBaseHendler constants but "subtitle" is a literal;
                // getString throws on a missing key, which ends the loop and keeps only the songs
                // parsed before it.
                recipes.setId(song.getString(DataBaseHendler.CAT_ID));
                recipes.setRecipeId(song.getString(DataBaseHendler.RECIPE_ID));
                recipes.setTitle(song.getString(DataBaseHendler.TITLE));
                recipes.setSubtitle(song.getString("subtitle"));
                recipes.setDescription(song.getString(DataBaseHendler.DESCRIPTION));
                recipes.setImage(song.getString(DataBaseHendler.IMAGE));
                mRecipes.add(recipes);
            }
        } catch (Exception e) {
            // A missing asset or bad JSON is only logged, so the list may come up partial or empty
            // rather than crash.
            e.printStackTrace();
        }
        setListAdapter(new SubTitleAdapter(this, mRecipes));
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        ReaderActivity.open(this, mRecipes, position);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The string resource ids double as menu item ids, which is what onOptionsItemSelected
        // compares against.
        menu.add(Menu.NONE, R.string.bookmarks, Menu.NONE, R.string.bookmarks);
        menu.add(Menu.NONE, R.string.night_mode, Menu.NONE, R.string.night_mode);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.string.bookmarks) {
            startActivity(new Intent(this, BookmarkActivity.class));
        } else {
            // Any item other than bookmarks is treated as night mode; notifyDataSetChanged makes
            // the visible rows rebind with the new colours.
            status.setNightModeStatus(!status.getNightModeStatus());
            ((BaseAdapter) getListAdapter()).notifyDataSetChanged();
        }
        return true;
    }
}
