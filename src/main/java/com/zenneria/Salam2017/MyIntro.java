/*
 * Onboarding activity built on AppIntro. init adds three layout-based slides, hides the status bar
 * and the skip button, sets the done text, a depth page animation and the indicator colors.
 * Pressing done opens Splash and finishes this activity, so going back does not return to the
 * intro.
 */
package com.zenneria.Salam2017;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.github.paolorotolo.appintro.AppIntro;

public class MyIntro extends AppIntro {


    @Override
    public void init(Bundle savedInstanceState) {
        addSlide(AppIntroSampleSlider.newInstance(R.layout.welcome_slide1));
        addSlide(AppIntroSampleSlider.newInstance(R.layout.welcomeslide2));
        addSlide(AppIntroSampleSlider.newInstance(R.layout.welcome_slide3));
        showStatusBar(false);
        showSkipButton(false);
        setDoneText("تم");
        setDepthAnimation();


        // set indicator color and selected color
        setIndicatorColor(R.color.yellow, R.color.yellow);
    }

    /**
     * After the superclass handles the text, the view with id done gets a fixed literal and a gray
     * color, whatever text was passed in. The getColor form that takes a theme exists only from
     * API 23 (M), so older devices use the one-argument form.
     */
    @Override
    public void setDoneText(@Nullable CharSequence text) {
        super.setDoneText(text);
        TextView doneBt = (TextView) findViewById(R.id.done);
        doneBt.setText("الصفحة الرئيسية");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            doneBt.setTextColor(getResources().getColor(R.color.gray, getTheme()));
        } else
            doneBt.setTextColor(getResources().getColor(R.color.gray));

    }

    /**
     * Opens Home without finishing this activity, though init hides the skip button.
     */
    @Override
    public void onSkipPressed() {
        Intent i = new Intent(getApplicationContext(), Home.class);
        startActivity(i);

    }

    @Override
    public void onNextPressed() {
    }

    @Override
    public void onDonePressed() {
        Intent i = new Intent(getApplicationContext(), Splash.class);
        startActivity(i);
        finish();
    }

    @Override
    public void onSlideChanged() {
    }
}
