/*
 * Holds one playlist sound, set once at construction: the title shown by the view and the
 * notification, the path MediaPlayer opens, and its Origin.
 */
package com.zenneria.Salam2017;

/**
 * One sound of the player's playlist: its title, its path and where that path points (Origin).
 */
public class JcAudio {
    private final String title;
    private final String path;
    private final Origin origin;

    public JcAudio(String title, String path, Origin origin) {
        this.title = title;
        this.path = path;
        this.origin = origin;
    }

    public String getTitle() {
        return title;
    }

    public String getPath() {
        return path;
    }

    public Origin getOrigin() {
        return origin;
    }
}
