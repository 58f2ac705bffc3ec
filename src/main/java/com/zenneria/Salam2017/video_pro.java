/*
 * Builds the video detail screen from the video_pro layout. It looks up an audio player view, a
 * JCVideoPlayerStandard video player, a gifts list, and four blocks of title, description and
 * download button (first, second, pdf and word), plus the pdf and word containers. Every text view
 * and button is set to NeoSans regular. When the arguments carry an "id", all of these views go to
 * the hosting activity through video_pro_interface in one call; the activity is stored as that
 * callback in onAttach, before onCreateView.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class video_pro extends Fragment {

    video_pro_interface anInterface;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.video_pro, container, false);
        // This player view is not styled or configured here; it is only handed to the activity.
        JcPlayerView jcPlayerView = (JcPlayerView) v.findViewById(R.id.jc_player);
        JCVideoPlayerStandard videoplayer = (JCVideoPlayerStandard)v.findViewById(R.id.videoplayer);
        TextView sound_sound_tv = (TextView) v.findViewById(R.id.video_pro_sound_title);
        Typeface fonts = Typeface.createFromAsset(getActivity().getAssets(),"NeoSans-regular.ttf");
        TextView video_title = (TextView) v.findViewById(R.id.video_title);
        video_title.setTypeface(fonts);

        TextView video_desc = (TextView) v.findViewById(R.id.video_desc);
        video_desc.setTypeface(fonts);

        Button btn_download = (Button) v.findViewById(R.id.video_download);
        btn_download.setTypeface(fonts);


        //2

        TextView video_title2 = (TextView) v.findViewById(R.id.video_title2);
        video_title2.setTypeface(fonts);

        TextView video_desc2 = (TextView) v.findViewById(R.id.video_desc2);
        video_desc2.setTypeface(fonts);

        Button btn_download2 = (Button) v.findViewById(R.id.video_download2);
        btn_download2.setTypeface(fonts);


        // The gifts list is passed empty; any adapter for it is set by the activity.
        ExpandableHeightListView gifts_list = (ExpandableHeightListView)v.findViewById(R.id.gifts_list);

        // pdf

        TextView video_title_pdf = (TextView) v.findViewById(R.id.video_title_pdf);
        video_title_pdf.setTypeface(fonts);

        TextView video_desc_pdf = (TextView) v.findViewById(R.id.video_desc_pdf);
        video_desc_pdf.setTypeface(fonts);

        Button btn_download_pdf = (Button) v.findViewById(R.id.video_download_pdf);
        btn_download_pdf.setTypeface(fonts);


        //word

        TextView video_title_word = (TextView) v.findViewById(R.id.video_title_word);
        video_title_word.setTypeface(fonts);

        TextView video_desc_word = (TextView) v.findViewById(R.id.video_desc_word);
        video_desc_word.setTypeface(fonts);

        Button btn_download_word = (Button) v.findViewById(R.id.video_download_word);
        btn_download_word.setTypeface(fonts);


        // The two containers are looked up word first, but in the call below they are passed pdf
        // first, matching the interface order rel_pdf, rel_word.
        RelativeLayout rel_works = (RelativeLayout) v.findViewById(R.id.word_rel_pro);
        RelativeLayout rel_pdf = (RelativeLayout) v.findViewById(R.id.pdf_rel_pro);





        // The sound title is styled here, later than the others, which makes no difference because
        // the view is not shown until it is returned.
        sound_sound_tv.setTypeface(fonts);
        // getArguments() must be non-null; a missing bundle throws NullPointerException. With no
        // "id", the activity is not called and the views keep their layout defaults.
        String id = getArguments().getString("id");
        if(id!=null)
            anInterface.send_video_pro(jcPlayerView,videoplayer,gifts_list,id,video_title,video_desc,btn_download,video_title2,video_desc2,btn_download2,video_title_pdf,video_desc_pdf,btn_download_pdf,video_title_word,video_desc_word,btn_download_word,rel_pdf,rel_works);

        return v;
    }


    /**
     * Parameter order is the players, the list and the id, then title, description and button for
     * the first, second, pdf and word blocks, then the pdf and word containers.
     */
    public interface video_pro_interface {
        public void send_video_pro(JcPlayerView jcPlayerView, JCVideoPlayerStandard videoplayer , ExpandableHeightListView gifts_list, String id, TextView video_title , TextView video_desc , Button btn_down , TextView video_title2 , TextView video_desc2 , Button btn_down2, TextView video_title_pdf , TextView video_desc_pdf , Button btn_down_pdf, TextView video_title_word , TextView video_desc_word , Button btn_down_word, RelativeLayout rel_pdf, RelativeLayout rel_word);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException when the activity does not implement
        // video_pro_interface.
        if (context instanceof Activity) {
            Activity a = (Activity) context;
            anInterface = (video_pro_interface) a;
        }
    }
}
