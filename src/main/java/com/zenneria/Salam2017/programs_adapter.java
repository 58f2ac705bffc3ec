/*
 * Shows a list of program_info items as door_row rows, each with an image and a title in NeoSans
 * regular. The image comes from the item's getImage() value through Picasso, and the title comes
 * from getTitle().
 */
package com.zenneria.Salam2017;

import android.app.Activity;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

public class programs_adapter extends ArrayAdapter {
    Activity activity;
    List<program_info> program_infos;
    Typeface typeface;
    public programs_adapter(Activity context, List<program_info> courses) {
        super(context,R.layout.door_row,courses);
        program_infos = courses;
        activity=context;
        // Loaded once per adapter and shared by every row, so the asset is not read again for each
        // position.
        typeface = Typeface.createFromAsset(activity.getAssets(),"NeoSans-regular.ttf");
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every call inflates a new door_row view; the convertView argument is not read.
        View v = activity.getLayoutInflater().inflate(R.layout.door_row,null,true);
        ImageView image = (ImageView)v.findViewById(R.id.university_img);
        TextView title = (TextView)v.findViewById(R.id.university_title);
        title.setTypeface(typeface);
        // Picasso loads the image asynchronously, so the row is returned before the picture
        // appears.
        Picasso.with(activity).load(program_infos.get(position).getImage()).into(image);
        title.setText(program_infos.get(position).getTitle());
        return v;
    }
}
