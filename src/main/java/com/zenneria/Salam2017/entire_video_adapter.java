/*
 * ArrayAdapter that renders video_info items as video_row views. Each row shows the item's title
 * as plain text, its description parsed as HTML, and a download button, all in the NeoSans
 * typeface. The constructor's list is shared with the superclass, so getView's position indexes
 * the same items.
 */
package com.zenneria.Salam2017;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import java.util.List;

public class entire_video_adapter extends ArrayAdapter {
    List<video_info> video_infos;
    Activity activity;
    Typeface typeface;

    public entire_video_adapter(@NonNull Activity context, List<video_info> info) {
        super(context, R.layout.video_row, info);
        video_infos = info;
        activity = context;
        // Created once per adapter and shared by every row.
        typeface = Typeface.createFromAsset(activity.getAssets(), "NeoSans-regular.ttf");

    }

    /**
     * Inflates a new row on every call, without reusing the view argument, then fills it from
     * video_infos.get(position).
     */
    @Override
    public @NonNull
    View getView(int position, View view, ViewGroup parent) {

        LayoutInflater inflater = activity.getLayoutInflater();
        View rowView = inflater.inflate(R.layout.video_row, null, true);

        /**
         * initialize title view and setting it's value
         */

        TextView video_title = (TextView) rowView.findViewById(R.id.video_title);
        video_title.setTypeface(typeface);
        // The title is set as plain text, unlike the description below, so any markup in it shows
        // literally.
        video_title.setText(video_infos.get(position).getTitle());

        TextView video_desc_txt = (TextView) rowView.findViewById(R.id.video_desc);
        video_desc_txt.setTypeface(typeface);

        // Html.fromHtml(String, int) exists only from API 24 (N). FROM_HTML_MODE_LEGACY matches the
        // one-argument form used on older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            video_desc_txt.setText(Html.fromHtml(video_infos.get(position).getDesc(), Html.FROM_HTML_MODE_LEGACY));
        } else {
            video_desc_txt.setText(Html.fromHtml(video_infos.get(position).getDesc()));
        }

        Button download_btn = (Button) rowView.findViewById(R.id.video_download);
        download_btn.setTypeface(typeface);

        return rowView;
    }
}
