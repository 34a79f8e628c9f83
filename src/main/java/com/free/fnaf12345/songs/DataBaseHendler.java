/*
 * Keeps bookmarked Recipes in one SQLite table, bookmark, inside book.db. SQLiteOpenHelper runs
 * onCreate to build that table the first time the file is opened. After that, saveToLocal adds
 * rows, isExists and removeFromFavourite find rows by their cat_id and recipe_id pair, and
 * getBookMarkList reads every row back into new Recipes objects. Each method asks the helper for
 * its own database handle, so callers need no setup beyond the constructor.
 */
package com.free.fnaf12345.songs;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.free.fnaf12345.songs.javafile.Recipes;

import java.util.ArrayList;

public class DataBaseHendler extends SQLiteOpenHelper {


    /**
     * SQLiteOpenHelper compares this number with the version stored in book.db; a higher number
     * makes it call onUpgrade, which here leaves the table as it is.
     */
    private static final int DATABASE_VERSION = 1; // Database Version
    private static final String DATABASE_NAME = "book.db"; // Database Name
    public static final String TABLE_NAME = "bookmark";
    public static final String _ID = "_id";
    public static final String CAT_ID = "cat_id";
    public static final String RECIPE_ID = "recipe_id";
    public static final String TITLE = "title";
    public static final String DESCRIPTION = "description";
    public static final String IMAGE = "image";

    public DataBaseHendler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // cat_id and recipe_id have INTEGER affinity, so numeric text such as "12" is stored as
        // the integer 12, and the text arguments bound in isExists and removeFromFavourite are
        // converted the same way before comparison.
        final String CREATE_BOOKMARK_TABLES = " CREATE TABLE " + TABLE_NAME + "("
                + _ID + " integer  primary key autoincrement, " + CAT_ID + " INTEGER, " + RECIPE_ID + " INTEGER, " + TITLE + " TEXT, " + DESCRIPTION + " TEXT, " + IMAGE + " TEXT )";
        db.execSQL(CREATE_BOOKMARK_TABLES);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * insert adds a row even when the same pair is already stored; isExists is the check for that.
     */
    public void saveToLocal(Recipes recipes) {
        SQLiteDatabase db = null;
        try {
            db = this.getWritableDatabase();
            ContentValues cv = new ContentValues();
            // getId goes into cat_id. isExists and removeFromFavourite match rows on this same
            // pair.
            cv.put(CAT_ID, recipes.getId());
            cv.put(RECIPE_ID, recipes.getRecipeId());
            cv.put(TITLE, recipes.getTitle());
            cv.put(IMAGE, recipes.getImage());
            cv.put(DESCRIPTION, recipes.getDescription());
            db.insert(TABLE_NAME, null, cv);
            db.close();
        } catch (Exception e) {
            Log.d("Exeception is", e.toString());
            assert db != null;
            db.close();
            e.printStackTrace();
        }


    }

    /**
     * Returns true when at least one row holds both ids, so a pair saved twice still gives true.
     */
    public boolean isExists(String id, String recipeId) {

        // A comparison with null never matches a row
        if (id == null || recipeId == null) {
            return false;
        }
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from " + TABLE_NAME + " where " + CAT_ID + " = ? and " + RECIPE_ID + " = ?", new String[]{id, recipeId});
        int count = cursor.getCount();
        cursor.close();
        return count > 0;

    }

    /**
     * Rows come back in whatever order SQLite scans them, since the query has no ORDER BY; an
     * empty table gives an empty list.
     */
    public ArrayList<Recipes> getBookMarkList() {
        Recipes bookmark = null;
        SQLiteDatabase db = null;
        Cursor cursor = null;
        ArrayList<Recipes> bookmarkListArrayList = null;
        try {
            db = this.getReadableDatabase();

            cursor = db.rawQuery("select * from " + TABLE_NAME, null);
            bookmarkListArrayList = new ArrayList<Recipes>();
            while (cursor.moveToNext()) {
                bookmark = new Recipes();
                // Ids come back as text, the same form isExists takes.
                bookmark.setId(cursor.getString(cursor.getColumnIndex(CAT_ID)));
                bookmark.setRecipeId(cursor.getString(cursor.getColumnIndex(RECIPE_ID)));
                bookmark.setTitle(cursor.getString(cursor.getColumnIndex(TITLE)));
                bookmark.setDescription(cursor.getString(cursor.getColumnIndex(DESCRIPTION)));
                bookmark.setImage(cursor.getString(cursor.getColumnIndex(IMAGE)));
                bookmarkListArrayList.add(bookmark);

            }
            cursor.close();
            db.close();
        } catch (Exception E) {
            assert cursor != null;
            cursor.close();
            db.close();
            E.printStackTrace();
        } catch (Error E) {
            assert cursor != null;
            cursor.close();
            db.close();
            throw E;
        }

        return bookmarkListArrayList;
    }

    /**
     * Deletes every row with the pair, so duplicates left by repeated saveToLocal calls all go at
     * once.
     */
    public void removeFromFavourite(Recipes recipes) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DELETE FROM " + TABLE_NAME + " WHERE " + CAT_ID + " = ? and " + RECIPE_ID + " = ?", new Object[]{recipes.getId(), recipes.getRecipeId()});
    }
}
