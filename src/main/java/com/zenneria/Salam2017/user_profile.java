/*
 * Builds the user profile screen from the user_profile layout with paired title and value views
 * for the Arabic name, email, phone, country and English name, plus an edit button, all in NeoSans
 * regular. No value is set here: the five value views and the button go to the hosting activity
 * through user_pro_inter so it can fill them. proInter is set in onAttach, which runs before
 * onCreateView.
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
import android.widget.Button;
import android.widget.TextView;

public class user_profile extends Fragment{

    user_pro_inter proInter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.user_profile, container, false);

        // The same typeface instance is applied to all eleven views of this screen.
        Typeface fonts = Typeface.createFromAsset(getActivity().getAssets(),"NeoSans-regular.ttf");
        TextView ar_name_txt = (TextView)v.findViewById(R.id.pro_name_txt);
        ar_name_txt .setTypeface(fonts);
        TextView ar_name_data = (TextView)v.findViewById(R.id.pro_name_data);
        ar_name_data.setTypeface(fonts);


        TextView email_title = (TextView)v.findViewById(R.id.pro_email_txt);
        email_title.setTypeface(fonts);
        TextView email_data = (TextView)v.findViewById(R.id.pro_email_data);
        email_data.setTypeface(fonts);




        TextView phone_title = (TextView)v.findViewById(R.id.pro_phone_txt);
        phone_title.setTypeface(fonts);
        TextView phone_data = (TextView)v.findViewById(R.id.pro_phone_data);
        phone_data.setTypeface(fonts);
        TextView country_title = (TextView)v.findViewById(R.id.pro_country_txt);
        country_title.setTypeface(fonts);
        TextView country_data = (TextView)v.findViewById(R.id.pro_country_data);
        country_data.setTypeface(fonts);

        TextView en_name_txt = (TextView)v.findViewById(R.id.pro_name_txt_en);
        en_name_txt.setTypeface(fonts);

        TextView en_name_data = (TextView)v.findViewById(R.id.pro_name_data_en);
        en_name_data.setTypeface(fonts);

        Button edit = (Button)v.findViewById(R.id.pro_btn);

        edit.setTypeface(fonts);

        // The English name value is passed fifth, after country, even though it is looked up last
        // in the layout; the activity must follow the send_profile parameter order.
        proInter.send_profile(ar_name_data,email_data,phone_data,country_data,en_name_data,edit);
        return v;
    }

    /**
     * The activity receives only the data views, not the title labels, so titles keep their layout
     * text.
     */
    public interface user_pro_inter{
        public void send_profile(TextView ar_name , TextView email , TextView phone , TextView country ,TextView en_name, Button edit);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException when the activity does not implement user_pro_inter.
        if (context instanceof Activity){
            Activity a=(Activity) context;
           proInter=(user_pro_inter) a;
        }
    }
}
