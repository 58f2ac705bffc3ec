/*
 * Builds the sound controls in code, without a layout file, and reflects the state of the shared
 * JcAudioPlayer. initPlaylist makes this view the one the player updates and resets the player.
 * After each change the player calls update, so the title and the play label follow it. Button
 * clicks go straight to the player, which owns the playlist and the position.
 */
package com.zenneria.Salam2017;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenneria.Salam2017.JcPlayerExceptions.AudioListNullPointerException;

import java.util.List;

/**
 * The sound player's view: the current sound's title over previous, play or pause, and next
 * buttons. The host hands it the playlist; the buttons drive JcAudioPlayer.
 */
public class JcPlayerView extends LinearLayout implements View.OnClickListener {
    TextView title;
    Button previous, play, next;

    public JcPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        title = new TextView(context);
        addView(title);
        LinearLayout buttons = new LinearLayout(context);
        addView(buttons);
        previous = button(buttons, R.string.previous);
        play = button(buttons, R.string.play);
        next = button(buttons, R.string.next);
    }

    private Button button(LinearLayout row, int text) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(this);
        // Width 0 with weight 1 splits the row into three equal buttons.
        row.addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    public void initPlaylist(List<JcAudio> playlist) {
        // Only the last view to call this gets updates, because the player keeps one view. The
        // call also stops any sound already playing.
        JcAudioPlayer.getInstance().init(this, playlist);
        update();
    }

    /** Shows the player's current sound and whether it plays. */
    void update() {
        JcAudioPlayer player = JcAudioPlayer.getInstance();
        JcAudio audio = player.getCurrentAudio();
        title.setText(audio == null ? "" : audio.getTitle());
        play.setText(player.isPlaying() ? R.string.pause : R.string.play);
    }

    @Override
    public void onClick(View v) {
        JcAudioPlayer player = JcAudioPlayer.getInstance();
        try {
            // The middle button toggles: it pauses while playing, and otherwise resumes or starts
            // the current sound.
            if (v == next)
                player.nextAudio();
            else if (v == previous)
                player.previousAudio();
            else if (player.isPlaying())
                player.pauseAudio();
            else
                player.continueAudio();
        } catch (AudioListNullPointerException e) {
            // A click before any playlist only prints the error, and nothing changes on screen.
            e.printStackTrace();
        }
    }
}
