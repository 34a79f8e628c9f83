/*
 * Shows one page per song in a ViewPager built in code, starting at the index passed in, and
 * receives page taps from PageViewer as its listener. Each tap looks the song up in the bookmark
 * store by both ids and toggles it, removing or saving, then toasts which happened. open() builds
 * the Intent whose extras onCreate reads back, so callers should start it through open().
 */
package com.free.fnaf12345.songs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.Toast;

import com.free.fnaf12345.songs.adapter.PageViewer;
import com.free.fnaf12345.songs.javafile.Recipes;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through a list of songs; tapping a page bookmarks its song, or removes the bookmark.
 */
public class ReaderActivity extends Activity implements PageViewer.OnTextClickListener {

    private static final String EXTRA_RECIPES = "recipes";
    private static final String EXTRA_POSITION = "position";

    /**
     * Takes an ArrayList because putExtra needs a Serializable; Recipes is Serializable, so the
     * whole list is serialized into the Intent.
     */
    public static void open(Context context, ArrayList<Recipes> recipes, int position) {
        context.startActivity(new Intent(context, ReaderActivity.class)
                .putExtra(EXTRA_RECIPES, recipes).putExtra(EXTRA_POSITION, position));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewPager pager = new ViewPager(this);
        // getSerializableExtra returns a plain Serializable, hence the unchecked cast back to the
        // list that open() put in.
        pager.setAdapter(new PageViewer(this, (List<Recipes>) getIntent().getSerializableExtra(EXTRA_RECIPES)));
        // Falls back to the first page when no position extra is present.
        pager.setCurrentItem(getIntent().getIntExtra(EXTRA_POSITION, 0));
        setContentView(pager);
    }

    @Override
    public void onTextClick(Recipes recipes, int r) {
        DataBaseHendler db = new DataBaseHendler(this);
        // A bookmark matches only when both ids agree; swapping them, as in ids "1" and "2"
        // against "2" and "1", finds nothing.
        if (db.isExists(recipes.getId(), recipes.getRecipeId())) {
            db.removeFromFavourite(recipes);
            Toast.makeText(this, R.string.bookmark_removed, Toast.LENGTH_SHORT).show();
        } else {
            db.saveToLocal(recipes);
            Toast.makeText(this, R.string.bookmark_saved, Toast.LENGTH_SHORT).show();
        }
    }
}
