package com.free.fnaf12345.songs.javafile;

import java.io.Serializable;

/**
 * One song: its ids, title, subtitle, HTML description and image file name under assets/img/.
 * Serializable, so a list of them rides in an Intent.
 */
public class Recipes implements Serializable {

    private String id;
    private String recipeId;
    private String title;
    private String subtitle;
    private String description;
    private String image;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRecipeId() {
        return recipeId;
    }

    public void setRecipeId(String recipeId) {
        this.recipeId = recipeId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
