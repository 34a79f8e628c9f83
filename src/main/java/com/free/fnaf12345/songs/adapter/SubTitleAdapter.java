/*
 * Fills a list with one row per Recipes, showing its subtitle and an image decoded from
 * assets/img. getView reuses convertView when given, sets colors from the night-mode flag read on
 * every call, then loads the image. getItem gives null and getItemId gives 0 for every position.
 */
package com.free.fnaf12345.songs.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.free.fnaf12345.songs.ApplicationStatus;
import com.free.fnaf12345.songs.R;
import com.free.fnaf12345.songs.javafile.Recipes;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Populates the subtitle list view.
 */

public class SubTitleAdapter extends BaseAdapter {
    private Context mContext;
    private List<Recipes> mRecipes;
    /**
     * Created once here; the flag it reads is still fetched from preferences on each getView.
     */
    private ApplicationStatus status;


    public SubTitleAdapter(Context c, List<Recipes> recipes) {
        mContext = c;
        mRecipes = recipes;
        status = new ApplicationStatus(c);
    }

    @Override
    public int getCount() {
        return mRecipes.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        Recipes recipes = mRecipes.get(position);

        if (null == convertView) {
            LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.recipes_sub_title_list_item, null);
        }

        RelativeLayout mainLayout = convertView.findViewById(R.id.wordpress_list_item);
        ImageView imageView = convertView.findViewById(R.id.imgRecipeIcon);
        TextView txtTitle = convertView.findViewById(R.id.txtRecipeTitle);

        txtTitle.setText(recipes.getSubtitle());
        // Both branches set both background and text color because a recycled row may carry the
        // other mode's colors.
        if (status.getNightModeStatus()) {
            mainLayout.setBackgroundResource(R.color.black);
            txtTitle.setTextColor(Color.WHITE);
        }else{
            mainLayout.setBackgroundResource(R.color.white);
            txtTitle.setTextColor(Color.BLACK);
        }
        try {

            // If the file is missing, open throws IOException, which is caught, so a recycled row
            // keeps its previous bitmap.
            InputStream in = mContext.getAssets().open("img/"+recipes.getImage());
            // decodeStream returns null for data it cannot decode, which leaves the view empty.
            imageView.setImageBitmap(BitmapFactory.decodeStream(in));
            in.close();

        }catch (IOException e) {
            e.printStackTrace();
        }

        return convertView;
    }
}
