/*
 * Shows one Recipes per page of a ViewPager as an HTML card inside a WebView. instantiateItem
 * inflates the webview layout and reads the stored night-mode flag to pick a dark or light
 * stylesheet. It then wraps the recipe's image and description in a page and adds the view to the
 * container, and destroyItem removes that same view. The page view is also the key object the
 * pager tracks. Taps on a page go through TextClickHandler to the context, which must implement
 * OnTextClickListener.
 */
package com.free.fnaf12345.songs.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.free.fnaf12345.songs.ApplicationStatus;
import com.free.fnaf12345.songs.R;
import com.free.fnaf12345.songs.javafile.Recipes;

import java.util.List;

public class PageViewer extends PagerAdapter {

    /**
     * Base URL for the WebView pages, so a relative img src such as the recipe's image name
     * resolves under assets/img; RecipeListAdapter prefixes image names with it too.
     */
    static final String BASE_URL = "file:///android_asset/img/";

    List<Recipes> mRecipes;
    LayoutInflater inflater;
    Context context;

    private boolean showDeleteButton = false;
    private ApplicationStatus status;
    public void setShowDeleteButton(boolean showDeleteButton) {
        this.showDeleteButton = showDeleteButton;
    }

    public PageViewer(Context context, List<Recipes> recipes){
        this.context = context;
        this.mRecipes = recipes;
        // Night mode is read on each instantiateItem call, so pages already built keep their
        // colors until the pager recreates them.
        status = new ApplicationStatus(context);
        inflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        return mRecipes.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so identity is enough.
        return object == view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position){
        // Inflated without a parent; addView below attaches it.
        View v = inflater.inflate(R.layout.webview,null);

        // Every page passes this same value, 100, to the click listener.
        int imgRes = 100;
        WebView description = v.findViewById(R.id.webView);

        Recipes recipes = mRecipes.get(position);
        description.setOnClickListener(new TextClickHandler(recipes, imgRes));
        if (status.getNightModeStatus()) {

            // The description is inserted as raw HTML; the two branches differ only in body and
            // card colors (#272727 and #444444 here, #eeeeee and #fff in light mode).
            description.loadDataWithBaseURL(BASE_URL, "<html><head><meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\"/>" +
                    "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=iso-8859-1\">" +
                    "<link href='http://fonts.googleapis.com/css?family=Open+Sans:400,700' rel='stylesheet' type='text/css'>" +
                    "<style type=\"text/css\">body {background-color:#272727;color:fff}" +
                    ".all-box {width:82%;font-family: 'Open Sans', sans-serif;background-color:#444444;-webkit-box-shadow: 0 2px 4px rgba(0,0,0,0.1);box-shadow: 0 2px 4px rgba(0,0,0,0.1); padding:25px; border-radius:5px; margin:0 auto;} .all-box h3 {font-size: 20px;" +
                    "padding:0; margin:0;}.all-box h3 {font-size: 20px; font-weight:normal; padding:0; margin:0;} .all-box img {margin:10px 0; width:100%;}</style>" +
                    "</head><body><div class=\"all-box\"><img src=\"" + recipes.getImage() + "\"/>" + recipes.getDescription() + "</div></body></html>", "text/html", "UTF-8", null);

        } else {

            description.loadDataWithBaseURL(BASE_URL, "<html><head><meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\"/>" +
                    "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=iso-8859-1\">" +
                    "<link href='http://fonts.googleapis.com/css?family=Open+Sans:400,700' rel='stylesheet' type='text/css'>" +
                    "<style type=\"text/css\">body {background-color:#eeeeee;}" +
                    ".all-box {width:82%;font-family: 'Open Sans', sans-serif;background-color:#fff;-webkit-box-shadow: 0 2px 4px rgba(0,0,0,0.1);box-shadow: 0 2px 4px rgba(0,0,0,0.1); padding:25px; border-radius:5px; margin:0 auto;} .all-box h3 {font-size: 20px;" +
                    "padding:0; margin:0;}.all-box h3 {font-size: 20px; font-weight:normal; padding:0; margin:0;} .all-box img {margin:10px 0; width:100%;}</style>" +
                    "</head><body><div class=\"all-box\"><img src=\"" + recipes.getImage() + "\"/>" + recipes.getDescription() + "</div></body></html>", "text/html", "UTF-8", null);
        }

        container.addView(v);
        return v ;
    }


    class TextClickHandler implements View.OnClickListener {

        Recipes recipes;
        int resourceId;

        OnTextClickListener listener;

        public TextClickHandler(Recipes r, int i) {
            recipes = r;
            resourceId = i;
            // The cast runs when a page is built, so a context that does not implement
            // OnTextClickListener throws ClassCastException in instantiateItem, before any tap.
            listener = (OnTextClickListener) context;
        }

        @Override
        public void onClick(View view) {
            notifyParentActivity();
        }

        private void notifyParentActivity() {
            listener.onTextClick(recipes, resourceId);
        }
    }

    public interface OnTextClickListener {

        public void onTextClick(Recipes recipes, int r);
    }
}
