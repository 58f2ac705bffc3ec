/*
 * Builds the profile-edit screen from the pro_edit layout. It fills the email, phone and country
 * values from the fragment's arguments and sets NeoSans regular on every label, value and the edit
 * button. The four value views and the button then go to the hosting activity through
 * user_pro_edit_inter. The activity is stored in proInter during onAttach, before this view is
 * created.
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

public class user_pro_edit extends Fragment{

    user_pro_edit_inter proInter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.pro_edit, container, false);

        Typeface fonts = Typeface.createFromAsset(getActivity().getAssets(),"NeoSans-regular.ttf");


        TextView email_title = (TextView)v.findViewById(R.id.pro_edit_email_txt);
        email_title .setTypeface(fonts);
        TextView email_data = (TextView)v.findViewById(R.id.pro_edit_email_data);
        email_data.setTypeface(fonts);
        // Arguments use the keys "email", "number" and "country". A missing key yields null, which
        // TextView shows as empty text, but a missing bundle throws NullPointerException.
        email_data.setText(getArguments().getString("email"));


        TextView phone_title = (TextView)v.findViewById(R.id.pro_edit_phone_txt);
        phone_title .setTypeface(fonts);
        TextView phone_data = (TextView)v.findViewById(R.id.pro_edit_phone_data);
        phone_data.setTypeface(fonts);
        phone_data.setText(getArguments().getString("number"));


        TextView country_title = (TextView)v.findViewById(R.id.pro_edit_country_txt);
        country_title .setTypeface(fonts);
        TextView country_data = (TextView)v.findViewById(R.id.pro_edit_country_data);
        country_data.setTypeface(fonts);
        country_data.setText(getArguments().getString("country"));


        TextView pass_title = (TextView)v.findViewById(R.id.pro_edit_pass_txt);
        pass_title .setTypeface(fonts);
        TextView pass_data = (TextView)v.findViewById(R.id.pro_edit_pass_data);
        // The password value gets no text from the arguments here, so it shows whatever the layout
        // holds until the activity sets it.
        pass_data.setTypeface(fonts);

        Button edit  = (Button)v.findViewById(R.id.edit_btn);
        edit.setTypeface(fonts);


        // Only the value views and the button are passed; the title labels stay static.
        proInter.send_profile_edit(email_data,phone_data,country_data,pass_data,edit);

        return v;
    }


    /**
     * Parameters are email, phone, country and password, then the edit button.
     */
    public interface user_pro_edit_inter{
        public void send_profile_edit(TextView email , TextView phone , TextView country , TextView pass , Button edit);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException when the activity does not implement
        // user_pro_edit_inter.
        if (context instanceof Activity){
            Activity a=(Activity) context;
            proInter=(user_pro_edit_inter) a;
        }
    }


}
