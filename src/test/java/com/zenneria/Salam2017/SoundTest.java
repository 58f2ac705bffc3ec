package com.zenneria.Salam2017;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.zenneria.Salam2017.JcPlayerExceptions.AudioListNullPointerException;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class SoundTest {
    Context app = RuntimeEnvironment.getApplication();
    JcAudioPlayer player = JcAudioPlayer.getInstance();
    JcPlayerView view;

    @Before
    public void twoSounds() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        view = new JcPlayerView(app, null);
        view.initPlaylist(Arrays.asList(new JcAudio("One", "/sdcard/one.mp3", Origin.FILE_PATH),
                new JcAudio("Two", "/sdcard/two.mp3", Origin.FILE_PATH)));
    }

    void click(android.view.View button) {
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void viewPlaysPausesResumesAndSteps() {
        assertEquals("One", view.title.getText().toString());
        click(view.play);
        assertTrue(player.isPlaying());
        assertEquals("Pause", view.play.getText().toString());
        click(view.play);
        assertFalse(player.isPlaying());
        assertEquals("Play", view.play.getText().toString());
        click(view.play);
        assertTrue(player.isPlaying());
        click(view.next);
        assertEquals("Two", view.title.getText().toString());
        click(view.previous);
        assertEquals("One", view.title.getText().toString());
    }

    /** The notification's action i, sent as a tap would send it. */
    void tap(int i) throws PendingIntent.CanceledException {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(manager).getNotification(1).actions[i].actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void notificationActionsDriveThePlayer() throws Exception {
        click(view.play);
        tap(2);
        assertEquals("Two", view.title.getText().toString());
        tap(0);
        assertEquals("One", view.title.getText().toString());
        tap(1);
        assertFalse(player.isPlaying());
        tap(1);
        assertTrue(player.isPlaying());
    }

    @Test
    public void withoutAPlaylistActionsFallBackWithoutACrash() {
        view.initPlaylist(new ArrayList<>());
        for (String action : new String[]{"NEXT", "PREVIOUS", "PLAY", "PAUSE"})
            new JcPlayerNotificationReceiver().onReceive(app, new Intent().putExtra("ACTION", action));
        assertFalse(player.isPlaying());
        try {
            player.continueAudio();
            fail();
        } catch (AudioListNullPointerException expected) {
        }
    }
}
