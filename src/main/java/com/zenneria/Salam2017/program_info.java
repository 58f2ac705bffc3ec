/*
 * Mutable holder for one program row, filled by Home from the back end's programs list. The image
 * is already a full address by then, because Home passes it through url.
 */
package com.zenneria.Salam2017;

/**
 * Data holder for one program of the programs list: its id, title and image address.
 */
public class program_info {
    private int id;
    private String title;
    private String image;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
