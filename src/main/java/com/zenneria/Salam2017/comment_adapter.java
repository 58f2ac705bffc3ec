/*
 * ArrayAdapter that renders comment_info items as comment_row views. Each row shows the comment's
 * user, date and text in the NeoSans typeface. When the item's flag is the string "true", the row
 * also fills the admin reply fields and makes the reply container visible. The list passed to the
 * constructor is both the superclass's data and the comment_infos field that getView reads.
 */
package com.zenneria.Salam2017;

import android.app.Activity;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class comment_adapter extends ArrayAdapter {
    Activity activity;
    /**
     * Loaded once per adapter and shared by every row.
     */
    Typeface typeface;


    /**
     * Same list object as given to super, so a position in getView indexes the same item the
     * adapter reports.
     */
    List<comment_info> comment_infos;

    public comment_adapter(Activity context, List<comment_info> comm1) {
        super(context, R.layout.comment_row, comm1);
        activity = context;
        typeface = Typeface.createFromAsset(activity.getAssets(), "NeoSans-regular.ttf");

        comment_infos = comm1;
    }

    /**
     * Inflates a new row on each call without using mView, then fills it from
     * comment_infos.get(position).
     */
    @Override

    public @NonNull
    View getView(int position, View mView, ViewGroup parent) {

        LayoutInflater inflater = activity.getLayoutInflater();

        View rowView = inflater.inflate(R.layout.comment_row, null, true);

        /**
         * initialize user name view and set it's value
         */

        TextView comment_user = (TextView) rowView.findViewById(R.id.comment_name);
        comment_user.setTypeface(typeface);
        comment_user.setText(comment_infos.get(position).getComment_user());

        TextView comment_date = (TextView) rowView.findViewById(R.id.comment_date);
        comment_date.setTypeface(typeface);
        comment_date.setText(comment_infos.get(position).getComment_date());

        TextView comment_txt = (TextView) rowView.findViewById(R.id.comment_txt);
        comment_txt.setTypeface(typeface);
        comment_txt.setText(comment_infos.get(position).getComment_txt());


        // equals is called on the flag, so the flag must be non-null, and the match is
        // case-sensitive. Example: "true" shows the admin name, date and text, while "True" or "1"
        // leave the reply section untouched.
        if (comment_infos.get(position).getFlag().equals("true")) {

            TextView admin_name = (TextView) rowView.findViewById(R.id.admin_name);
            admin_name.setTypeface(typeface);
            admin_name.setText(comment_infos.get(position).getAdmin_comment_user());

            TextView admin_date = (TextView) rowView.findViewById(R.id.admin_date);
            admin_date.setTypeface(typeface);
            admin_date.setText(comment_infos.get(position).getAdmin_comment_date());

            TextView admin_comment = (TextView) rowView.findViewById(R.id.admin_txt);
            admin_comment.setTypeface(typeface);
            admin_comment.setText(comment_infos.get(position).getAdmin_comment_txt());

            LinearLayout reply_container = (LinearLayout) rowView.findViewById(R.id.reply_container);

            // For any other flag, the reply container keeps the visibility the comment_row layout
            // gives it.
            reply_container.setVisibility(View.VISIBLE);

        }


        return rowView;


    }

}
