/*
 * Plays one playlist at a time through a single shared instance, which views and the notification
 * receiver reach through getInstance. init resets it for a new playlist. playAudio builds a fresh
 * MediaPlayer per sound and prepares it asynchronously, while playing records the wanted state so
 * the prepared callback knows whether to start. Every state change runs changed, which refreshes
 * the notification and the view.
 */
package com.zenneria.Salam2017;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.zenneria.Salam2017.JcPlayerExceptions.AudioListNullPointerException;

import java.io.IOException;
import java.util.List;

/**
 * The app's one sound player: a playlist of JcAudio played with Android's MediaPlayer, shown by a
 * JcPlayerView and by a notification whose previous, play or pause, and next actions reach
 * JcPlayerNotificationReceiver.
 */
public class JcAudioPlayer {
    private static final int NOTIFICATION_ID = 1;
    private static final String CHANNEL = "sound";
    /**
     * The instance is created lazily and never cleared. getInstance has no locking, so it must
     * only be called from the main thread, as the view callbacks are.
     */
    private static JcAudioPlayer instance;

    private Context context;
    private JcPlayerView view;
    private List<JcAudio> playlist;
    private int position;
    private MediaPlayer mediaPlayer;
    /**
     * prepared is true once the asynchronous prepare has finished. playing is the wanted state and
     * may be true earlier, before MediaPlayer can start.
     */
    private boolean prepared, playing;

    public static JcAudioPlayer getInstance() {
        if (instance == null)
            instance = new JcAudioPlayer();
        return instance;
    }

    /** Stops what plays and takes the playlist that the view shows. */
    void init(JcPlayerView view, List<JcAudio> playlist) {
        release();
        this.view = view;
        // Uses the application context because this object is static and outlives the view's
        // activity.
        this.context = view.getContext().getApplicationContext();
        this.playlist = playlist;
        position = 0;
    }

    public JcAudio getCurrentAudio() {
        return playlist == null || playlist.isEmpty() ? null : playlist.get(position);
    }

    public boolean isPlaying() {
        return playing;
    }

    /** Plays audio, an item of the playlist, from its start. URL and FILE_PATH paths are both read as a Uri. */
    public void playAudio(JcAudio audio) throws AudioListNullPointerException {
        check();
        // audio must be in the playlist, because its index becomes the position used by next,
        // previous and the title.
        position = playlist.indexOf(audio);
        release();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            if (playing)
                mp.start();
        });
        try {
            mediaPlayer.setDataSource(context, Uri.parse(audio.getPath()));
            // The listener above starts playback only if no pause came in while preparing.
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
        playing = true;
        changed();
    }

    public void pauseAudio() {
        if (mediaPlayer == null)
            return;
        playing = false;
        // MediaPlayer may only pause once prepared. Before that, clearing playing is enough to
        // stop the listener from starting it.
        if (prepared)
            mediaPlayer.pause();
        changed();
    }

    public void continueAudio() throws AudioListNullPointerException {
        check();
        // With no player yet, after init or when nothing has played, the current sound starts from
        // its beginning.
        if (mediaPlayer == null) {
            playAudio(getCurrentAudio());
            return;
        }
        playing = true;
        if (prepared)
            mediaPlayer.start();
        changed();
    }

    public void nextAudio() throws AudioListNullPointerException {
        check();
        // Wraps around: with 3 sounds at position 2, the next is (2 + 1) % 3 = 0.
        playAudio(playlist.get((position + 1) % playlist.size()));
    }

    public void previousAudio() throws AudioListNullPointerException {
        check();
        // Adding size keeps the operand non-negative, because Java's % keeps the sign. At position
        // 0 of 3 it gives (0 + 3 - 1) % 3 = 2.
        playAudio(playlist.get((position + playlist.size() - 1) % playlist.size()));
    }

    /** Shows the current sound in the notification, with previous, play or pause, and next actions. */
    public void updateNotification() {
        JcAudio audio = getCurrentAudio();
        if (audio == null)
            return;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist from API 26, and creating the same channel again on later calls is
        // harmless. Low importance keeps the notification silent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, context.getString(R.string.sound), NotificationManager.IMPORTANCE_LOW));
        // The fixed id makes each call replace the previous notification instead of adding one.
        manager.notify(NOTIFICATION_ID, new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(android.R.drawable.ic_media_play)
                .setContentTitle(audio.getTitle())
                .addAction(android.R.drawable.ic_media_previous, context.getString(R.string.previous), action("PREVIOUS"))
                .addAction(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play,
                        context.getString(playing ? R.string.pause : R.string.play), action(playing ? "PAUSE" : "PLAY"))
                .addAction(android.R.drawable.ic_media_next, context.getString(R.string.next), action("NEXT"))
                .build());
    }

    private PendingIntent action(String action) {
        Intent intent = new Intent(context, JcPlayerNotificationReceiver.class).putExtra("ACTION", action);
        // A request code per action keeps the three PendingIntents apart. With one code they would
        // match, and FLAG_UPDATE_CURRENT would give all of them the last action's extra.
        return PendingIntent.getBroadcast(context, action.hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private void changed() {
        updateNotification();
        if (view != null)
            view.update();
    }

    private void check() throws AudioListNullPointerException {
        if (playlist == null || playlist.isEmpty())
            throw new AudioListNullPointerException();
    }

    private void release() {
        if (mediaPlayer != null)
            mediaPlayer.release();
        mediaPlayer = null;
        prepared = playing = false;
    }
}
