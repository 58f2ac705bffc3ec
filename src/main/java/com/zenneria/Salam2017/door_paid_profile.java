/*
 * Fragment for a single door screen. It inflates door_download and applies the NeoSans typeface to
 * the name, title and description views and to three buttons. When an "id" argument exists, it
 * passes these views, the video list and the "id" and "title" arguments to the host through
 * door_pain_inter. Without an id, the host is never called and the views show only what the layout
 * defines.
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

public class door_paid_profile extends Fragment {

    /**
     * Assigned in onAttach before onCreateView. The cast there throws ClassCastException if the
     * host does not implement door_pain_inter.
     */
    door_pain_inter inter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.door_download, container, false);
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "NeoSans-regular.ttf");

        TextView door_name = (TextView) view.findViewById(R.id.door_name);
        door_name.setTypeface(typeface);

        TextView door_title2 = (TextView) view.findViewById(R.id.door_title2);
        door_title2.setTypeface(typeface);

        TextView door_desc = (TextView) view.findViewById(R.id.door_content2);
        door_desc.setTypeface(typeface);

        Button pdf_btn = (Button) view.findViewById(R.id.pdf_down);
        Button word_btn = (Button) view.findViewById(R.id.word_down);

        pdf_btn.setTypeface(typeface);
        word_btn.setTypeface(typeface);

        // Gets no typeface here and is passed on as found.
        ExpandableHeightListView videos = (ExpandableHeightListView) view.findViewById(R.id.all_videos);


        Button below_btn = (Button) view.findViewById(R.id.door_below_btn);
        below_btn.setTypeface(typeface);
        // getArguments() must return a non-null Bundle, or this throws NullPointerException.
        if (getArguments().getString("id") != null) {
            // "title" may be null if it was not supplied.
            inter.send_door_paid(door_name, door_title2, door_desc, pdf_btn, word_btn, videos,
                    getArguments().getString("id"), below_btn,
                    getArguments().getString("title"));
        }
        return view;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            inter = (door_pain_inter) activity;
        }

    }

    /**
     * Parameter order: three TextViews, pdf button, word button, video list, id, below button,
     * title. Note that below_btn comes after id, not with the other buttons.
     */
    public interface door_pain_inter {
        public void send_door_paid(TextView name, TextView title2, TextView desc, Button pdf, Button word, ExpandableHeightListView videos, String id, Button below_btn, String title);
    }
}
