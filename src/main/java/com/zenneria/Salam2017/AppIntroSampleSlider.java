/*
 * Shows one intro slide whose layout resource id is chosen by the caller and kept in the
 * fragment's arguments under "layout".
 */
package com.zenneria.Salam2017;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * One slide of the intro: it shows the layout it was created with.
 */
public class AppIntroSampleSlider extends Fragment {

    public static AppIntroSampleSlider newInstance(int layout) {
        AppIntroSampleSlider slide = new AppIntroSampleSlider();
        Bundle args = new Bundle();
        // The id goes into the arguments, not a field, because the system re-creates fragments
        // through the no-argument constructor and gives the arguments back.
        args.putInt("layout", layout);
        slide.setArguments(args);
        return slide;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getArguments().getInt("layout"), container, false);
    }
}
