/*
 * Holds one promoted app's text and links; every field starts null and is filled through setters,
 * and description has a setter but no getter. MoreAppsAdapter reads title, imageUrl, url and
 * category to build and drive each row.
 */
package com.example.sumitgohil.sticker.model;

public class MoreApp {

    /**
     * MoreAppsAdapter treats a value longer than one character as a direct link and opens it with
     * ACTION_VIEW.
     */
    private String category;
    private String imageUrl;
    private String subtitle;
    private String title;
    private String description;
    private String packageName;
    /**
     * MoreAppsAdapter checks this as an installed package name and appends it to the store page
     * address.
     */
    private String url;

    public MoreApp() {

    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCategory() {
        return category;
    }
}
