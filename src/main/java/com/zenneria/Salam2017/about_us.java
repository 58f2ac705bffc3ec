/*
 * Fragment that inflates the about_us layout and applies the NeoSans asset typeface to its eight
 * text views. It then passes the five value views (country, two mobiles, two emails) to the
 * hosting activity through about_inter. This class sets no text itself, so their content comes
 * from the layout or the host.
 */
package com.zenneria.Salam2017;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class about_us extends Fragment {
    /**
     * Set in onAttach, which the framework calls before onCreateView. It stays null if the context
     * is not an Activity, and onCreateView then fails at send_about.
     */
    about_inter inter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.about_us, container, false);

        TextView country_txt = (TextView) view.findViewById(R.id.country_txt);
        TextView country_data = (TextView) view.findViewById(R.id.country_data);
        TextView mobile_txt = (TextView) view.findViewById(R.id.mobile_txt);
        TextView mobile_data = (TextView) view.findViewById(R.id.mobile_data);
        TextView email_txt = (TextView) view.findViewById(R.id.email_txt);
        TextView email_data = (TextView) view.findViewById(R.id.email_data);
        TextView email_data2 = (TextView) view.findViewById(R.id.email_data2);
        TextView mobile_data2 = (TextView) view.findViewById(R.id.mobile_data2);

        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "NeoSans-regular.ttf");

        country_txt.setTypeface(typeface);
        country_data.setTypeface(typeface);
        mobile_txt.setTypeface(typeface);
        mobile_data.setTypeface(typeface);
        mobile_data2.setTypeface(typeface);
        email_data.setTypeface(typeface);
        email_data2.setTypeface(typeface);
        email_txt.setTypeface(typeface);


        // Argument order must match send_about: country, mobile1, mobile2, email1, email2. The
        // three label views only get the typeface and are not passed.
        inter.send_about(country_data, mobile_data, mobile_data2, email_data, email_data2);
        return view;
    }

    public interface about_inter {
        void send_about(TextView country, TextView mobile1, TextView mobile2, TextView email1, TextView email2);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The cast throws ClassCastException when the hosting activity does not implement
        // about_inter.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            inter = (about_inter) activity;
        }
    }
}
