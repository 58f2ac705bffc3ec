/*
 * Shows one program's profile from the program_profile layout, with a bold NeoSans title and
 * regular NeoSans for the other texts and buttons. The fragment's arguments bundle supplies an
 * "id" and a "title". When the id is present, the title and details views, the four seconds,
 * minutes, hours and days buttons, and the flag button go to the hosting activity through
 * programs_pr_interface, together with both strings. The activity is stored as that callback in
 * onAttach, which runs before onCreateView.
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

public class program_profile_frag extends Fragment {
    programs_pr_interface anInterface;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.program_profile,container,false);

        //Declare Views

        Button flag_btn = (Button)v.findViewById(R.id.flag_btn);
        TextView program_title = (TextView) v.findViewById(R.id.program_pro_title);
        TextView program_details = (TextView) v.findViewById(R.id.program_pro_details);
        // Two faces are loaded: the bold one is used only for program_title, and every other view
        // gets the regular one.
        Typeface fonts_regular = Typeface.createFromAsset(getActivity().getAssets(),"NeoSans-regular.ttf");
        Typeface fonts_bold = Typeface.createFromAsset(getActivity().getAssets(),"NeoSans-bold.ttf");
        flag_btn.setTypeface(fonts_regular);
        program_title.setTypeface(fonts_bold);
        program_details.setTypeface(fonts_regular);

        // The four unit labels only get the font; unlike the matching buttons, they are not passed
        // to the activity.
        TextView seconds = (TextView)v.findViewById(R.id.seconds_txt);
        TextView minutes = (TextView)v.findViewById(R.id.minutes_txt);
        TextView hours = (TextView)v.findViewById(R.id.hours_txt);
        TextView days = (TextView)v.findViewById(R.id.days_txt);
        seconds.setTypeface(fonts_regular);
        minutes.setTypeface(fonts_regular);
        hours.setTypeface(fonts_regular);
        days.setTypeface(fonts_regular);
        Button percentage_seconds = (Button) v.findViewById(R.id.seconds_btn);
        percentage_seconds.setTypeface(fonts_regular);
        Button percentage_minutes = (Button) v.findViewById(R.id.minutes_btn);
        percentage_minutes.setTypeface(fonts_regular);
        Button percentage_hours = (Button) v.findViewById(R.id.hours_btn);
        percentage_hours.setTypeface(fonts_regular);
        Button percentage_days = (Button) v.findViewById(R.id.days_btn);
        percentage_days.setTypeface(fonts_regular);

        // The fragment must be created with an arguments bundle, because getArguments() is
        // dereferenced directly and a missing bundle throws NullPointerException.
        String id = getArguments().getString("id");

        // With no "id", the activity is never called and every view keeps its layout defaults. The
        // "title" value is passed as read and may be null.
        if(id!= null)
            anInterface.send_programs_profile(program_title,program_details,percentage_seconds,percentage_minutes,percentage_hours,percentage_days,id,flag_btn,getArguments().getString("title"));


        return v;
    }

    /**
     * The four Button parameters are the percentage buttons, in the order seconds, minutes, hours,
     * days, followed by the id, the flag button and the title.
     */
    public interface programs_pr_interface{
        public void send_programs_profile(TextView program_title, TextView program_details, Button seconds , Button minutes,Button hours, Button days, String id, Button flag, String title);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException when the activity does not implement
        // programs_pr_interface.
        if (context instanceof Activity){
            Activity a=(Activity) context;
            anInterface=(programs_pr_interface) a;
        }
    }
}
