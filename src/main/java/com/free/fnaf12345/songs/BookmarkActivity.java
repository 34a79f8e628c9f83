/*
 * Lists the songs saved in the bookmark store and opens the reader on a tapped one. The list is
 * reloaded on every resume, so a bookmark removed in the reader is gone on return.
 */
package com.free.fnaf12345.songs;

import android.app.ListActivity;
import android.view.View;
import android.widget.ListView;

import com.free.fnaf12345.songs.adapter.RecipeListAdapter;
import com.free.fnaf12345.songs.javafile.Recipes;

import java.util.ArrayList;

/**
 * The bookmarked songs, read again each time this comes to the front.
 */
public class BookmarkActivity extends ListActivity {

    private ArrayList<Recipes> mRecipes;

    @Override
    protected void onResume() {
        super.onResume();
        mRecipes = new DataBaseHendler(this).getBookMarkList();
        setListAdapter(new RecipeListAdapter(this, mRecipes));
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        // Passes the same list the adapter shows, so position indexes the tapped song.
        ReaderActivity.open(this, mRecipes, position);
    }
}
