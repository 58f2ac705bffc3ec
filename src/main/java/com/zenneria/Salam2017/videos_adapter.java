/*
 * Shows video_info items as video_row rows. Each row gets its title as plain text, its description
 * parsed as HTML, and a download button, all in one NeoSans regular typeface loaded when the
 * adapter is built.
 */
package com.zenneria.Salam2017;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import java.util.List;

public class videos_adapter extends ArrayAdapter {
    Activity activity;
    List<video_info> video_infos;
    Typeface typeface;
    public videos_adapter(Activity context, List<video_info> list_vid) {
        super(context,R.layout.video_row,list_vid);
        video_infos=list_vid;
        activity=context;
        // Loaded once in the constructor and reused for every row.
        typeface = Typeface.createFromAsset(activity.getAssets(),"NeoSans-regular.ttf");

    }

    @NonNull
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated for each position, and convertView is not read.
        View v = activity.getLayoutInflater().inflate(R.layout.video_row,null,true);

        TextView title = (TextView)v.findViewById(R.id.video_title);
        title.setTypeface(typeface);
        title.setText(video_infos.get(position).getTitle());


        TextView desc = (TextView)v.findViewById(R.id.video_desc);
        desc.setTypeface(typeface);

        // From API 24 (N), the two-argument fromHtml with FROM_HTML_MODE_LEGACY is used; older
        // devices call the one-argument form, which parses the same way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                desc.setText(Html.fromHtml(video_infos.get(position).getDesc(), Html.FROM_HTML_MODE_LEGACY));
            } else {
                desc.setText(Html.fromHtml(video_infos.get(position).getDesc()));
            }

       // The download button only gets the typeface here; no click listener is attached in this
       // adapter.
       Button download = (Button)v.findViewById(R.id.video_download);
        download.setTypeface(typeface);
        return v;

    }
}
