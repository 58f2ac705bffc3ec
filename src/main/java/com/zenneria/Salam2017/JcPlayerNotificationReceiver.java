/*
 * Turns a broadcast's "ACTION" string extra into a call on the shared JcAudioPlayer instance. PLAY
 * and PAUSE change playback and then refresh the notification. PREVIOUS and NEXT move through the
 * audio list, and if that move throws they fall back to continuing the current audio.
 */
package com.zenneria.Salam2017;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenneria.Salam2017.JcPlayerExceptions.AudioListNullPointerException;

public class JcPlayerNotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        JcAudioPlayer jcAudioPlayer = JcAudioPlayer.getInstance();
        // Defaults to the empty string, so an intent without "ACTION" matches no case and nothing
        // happens.
        String action = "";

        if (intent.hasExtra("ACTION")) {
            action = intent.getStringExtra("ACTION");
        }

        switch (action) {
            case "PLAY":
                try {
                    jcAudioPlayer.continueAudio();
                    // Runs only if continueAudio returned normally, because both calls share one
                    // try block.
                    jcAudioPlayer.updateNotification();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "PAUSE": {
                jcAudioPlayer.pauseAudio();
                jcAudioPlayer.updateNotification();
                break;
            }
            case "PREVIOUS":
                try {
                    // Any exception from previousAudio triggers the continueAudio fallback. This
                    // branch never calls updateNotification itself.
                    jcAudioPlayer.previousAudio();
                } catch (Exception e) {
                    try {
                        jcAudioPlayer.continueAudio();
                    } catch (AudioListNullPointerException e1) {
                        e1.printStackTrace();
                    }
                }
                break;
            case "NEXT":
                try {
                    // Unlike PREVIOUS, only AudioListNullPointerException triggers the
                    // continueAudio fallback here.
                    jcAudioPlayer.nextAudio();
                } catch (AudioListNullPointerException e) {
                    try {
                        jcAudioPlayer.continueAudio();
                    } catch (AudioListNullPointerException e1) {
                        e1.printStackTrace();
                    }
                }
                break;

        }
    }
}
