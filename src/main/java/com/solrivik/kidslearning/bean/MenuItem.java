package com.solrivik.kidslearning.bean;

/**
 * One home-screen category: its icon (a drawable id) and its title.
 */
public class MenuItem {
    /**
     * Stays 0 until set; title stays null.
     */
    private int image;
    private String title;

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
