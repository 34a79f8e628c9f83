package com.free.fnaf12345.songs.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.free.fnaf12345.songs.ApplicationStatus;
import com.free.fnaf12345.songs.R;
import com.free.fnaf12345.songs.javafile.Recipes;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Populates the recipe list view.
 */

public class RecipeListAdapter extends BaseAdapter {
    private Context mContext;
    private List<Recipes> mRecipes;
    LinearLayout linearLayout;
    private ApplicationStatus status;

    public RecipeListAdapter(Context c, List<Recipes> recipes) {
        mContext = c;
        mRecipes = recipes;
    }

    @Override
    public int getCount() {
        return mRecipes.size();
    }

    @Override
    public Object getItem(int position) {
        // No item object is returned; a row's recipe is mRecipes.get(position).
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Recipes recipes = mRecipes.get(position);

        // The ListView only creates a given subview once, and then recycles it (to maintain smooth scrolling).
        // So, we must check to see if convertView is null;
        // If it is, then it's being created for the first time and needs to be inflated.
        // If it's not, then we can just re-populate its data.
        if (null == convertView) {
            LayoutInflater inflater = (LayoutInflater)mContext.
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.recipes_list_item, null);
        }

        ImageView imageView = convertView.findViewById(R.id.imgRecipeIcon);
        TextView txtTitle = convertView.findViewById(R.id.txtRecipeTitle);
        TextView txtdec = convertView.findViewById(R.id.txtrecipeDesc);

        // A recycled row keeps its last colors, so each branch sets all three.
        linearLayout = convertView.findViewById(R.id.wordpress_list_item);
        txtTitle.setText(recipes.getTitle());
        // The description is parsed as HTML, so its tags show as styled text rather than raw
        // markup.
        txtdec.setText(Html.fromHtml(recipes.getDescription()));
        // A new ApplicationStatus per row, so a night mode toggle shows on the next redraw.
        status = new ApplicationStatus(mContext);
        if (status.getNightModeStatus()) {
            txtdec.setTextColor(Color.WHITE);
            txtTitle.setTextColor(Color.WHITE);
            linearLayout.setBackgroundColor(Color.BLACK);
        }else{
            txtTitle.setTextColor(Color.BLACK);
            linearLayout.setBackgroundColor(Color.WHITE);
            txtdec.setTextColor(Color.BLACK);
        }
        try {

            // Picasso loads in the background. If this call throws, the image view keeps whatever
            // a recycled row showed before.
            Picasso.with(mContext).load(PageViewer.BASE_URL + recipes.getImage()).into(imageView);

        } catch (Exception e) {
            e.printStackTrace();

        }
        return convertView;
    }
}
