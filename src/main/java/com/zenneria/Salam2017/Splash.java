/*
 * Shows the splash layout for 1.5 seconds, then starts Home.
 */
package com.zenneria.Salam2017;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

/**
 * Shows the splash screen for a moment, then opens Home and closes.
 */
public class Splash extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        new Handler().postDelayed(() -> {
            startActivity(new Intent(this, Home.class));
            // Finishing removes the splash, so Back from Home leaves the app instead of returning
            // here.
            finish();
        }, 1500);
    }
}
