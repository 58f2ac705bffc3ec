/*
 * Checked exception for play, next, previous or continue calls made while the playlist is null or
 * empty.
 */
package com.zenneria.Salam2017.JcPlayerExceptions;

/**
 * Thrown by JcAudioPlayer when it is asked to play while it has no playlist.
 */
public class AudioListNullPointerException extends Exception {
    public AudioListNullPointerException() {
        super("The playlist is empty or null");
    }
}
