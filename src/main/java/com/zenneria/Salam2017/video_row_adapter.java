/*
 * Adapts a list of video_info items to video_row rows, but only inflates the row layout without
 * putting any item data into it.
 */
package com.zenneria.Salam2017;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

public class video_row_adapter extends ArrayAdapter {
    Activity activity;
    List<video_info> video_proList;

    public video_row_adapter(Activity context, List<video_info> video_pros) {
        super(context, R.layout.video_row, video_pros);
        video_proList = video_pros;
        activity = context;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every position returns a newly inflated video_row view; position, convertView and parent
        // are not read.
        View v = activity.getLayoutInflater().inflate(R.layout.video_row, null, true);
        return v;
    }
}
