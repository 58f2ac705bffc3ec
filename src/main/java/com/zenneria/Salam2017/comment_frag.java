/*
 * Fragment for a comments screen. It inflates comments_lay and applies the NeoSans typeface to the
 * title, input field and add button. It then hands these views, the comment ListView and the "id"
 * argument to the host activity through all_comm. Loading comments and reacting to the button are
 * not done in this class.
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
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

public class comment_frag extends Fragment {
    /**
     * Assigned in onAttach, which runs before onCreateView.
     */
    all_comm comm;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.comments_lay, container, false);


        TextView comments_title = (TextView) view.findViewById(R.id.comments_title);
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "NeoSans-regular.ttf");
        comments_title.setTypeface(typeface);
        EditText comment_edit = (EditText) view.findViewById(R.id.comment_edit);
        comment_edit.setTypeface(typeface);
        Button add_comment = (Button) view.findViewById(R.id.add_comment);
        add_comment.setTypeface(typeface);
        ListView all_comments = (ListView) view.findViewById(R.id.all_comments);

        // getArguments() must be non-null here, and comm set, or this throws NullPointerException.
        // The host gets the views only when an "id" argument is present.
        if (getArguments().getString("id") != null) {
            comm.send_all_comments(comments_title, comment_edit, all_comments, add_comment, getArguments().getString("id"));
        }
        return view;
    }

    /**
     * Implemented by the hosting activity. id is always the non-null "id" argument string.
     */
    public interface all_comm {
        public void send_all_comments(TextView comment_title, EditText edit_txt, ListView comments_layout, Button add_comm_btn, String id);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A host that does not implement all_comm makes the cast throw ClassCastException. A
        // non-Activity context leaves comm null.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            comm = (all_comm) activity;
        }
    }
}
