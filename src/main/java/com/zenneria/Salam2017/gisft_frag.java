/*
 * Fragment for a media item screen, inflated from entire_video_layout. It gathers views for four
 * sections: a video section, a sound section, a pdf section and a word section. The video section
 * has a JCVideoPlayerStandard player, title, description and download button. The sound section
 * has a JcPlayerView, title, description and download button. The pdf and word sections each have
 * a container, title, description and download button. Every text view and button gets the NeoSans
 * typeface, and this class sets no content. When an "id" argument exists, all these views go to
 * the host activity in one send_gifts call, with the "id" and "index" arguments.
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

public class gisft_frag extends Fragment {


    /**
     * Set in onAttach, which the framework runs before onCreateView. It is null if the context is
     * not an Activity.
     */
    gifts_interf interf;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.entire_video_layout, container, false);

        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "NeoSans-regular.ttf");

        TextView video_pro_sound_title = (TextView) view.findViewById(R.id.video_pro_sound_title);
        video_pro_sound_title.setTypeface(typeface);

        TextView video_title = (TextView) view.findViewById(R.id.video_title);
        video_title.setTypeface(typeface);

        // The video player, the JcPlayerView and the pdf_rel and word_rel containers get no
        // typeface. They are passed on as found.
        JCVideoPlayerStandard videoplayer = (JCVideoPlayerStandard) view.findViewById(R.id.videoplayer);

        // sound player
        JcPlayerView jcPlayerView = (JcPlayerView) view.findViewById(R.id.jc_player);

        TextView video_desc = (TextView) view.findViewById(R.id.video_desc);
        video_desc.setTypeface(typeface);

        Button video_btn = (Button) view.findViewById(R.id.video_download);
        video_btn.setTypeface(typeface);

        // sound title
        TextView video_title2 = (TextView) view.findViewById(R.id.video_title2);
        video_title2.setTypeface(typeface);

        // sound desc
        TextView video_desc2 = (TextView) view.findViewById(R.id.video_desc2);
        video_desc2.setTypeface(typeface);

        Button video_download2 = (Button) view.findViewById(R.id.video_download2);
        video_download2.setTypeface(typeface);

        // word and pdf layouts
        RelativeLayout pdf_rel = (RelativeLayout) view.findViewById(R.id.pdf_rel);
        RelativeLayout word_rel = (RelativeLayout) view.findViewById(R.id.word_rel);

        // word and pdf titles and descriptions
        TextView pdf_title = (TextView) view.findViewById(R.id.pdf_title);
        pdf_title.setTypeface(typeface);
        TextView pdf_desc = (TextView) view.findViewById(R.id.pdf_desc);
        pdf_desc.setTypeface(typeface);
        TextView word_title = (TextView) view.findViewById(R.id.word_title);
        word_title.setTypeface(typeface);
        TextView word_desc = (TextView) view.findViewById(R.id.word_desc);
        word_desc.setTypeface(typeface);

        // word and pdf buttons
        Button word_download = (Button) view.findViewById(R.id.word_download);
        word_download.setTypeface(typeface);
        Button pdf_download = (Button) view.findViewById(R.id.pdf_download);
        pdf_download.setTypeface(typeface);
        // getArguments() must be non-null. Only "id" is checked, so "index" arrives as null when
        // it was not supplied.
        if (getArguments().getString("id") != null) {
            // Order must match send_gifts exactly. Video views come before sound views. Many
            // neighbouring parameters share a type, so a swap still compiles.
            interf.send_gifts(videoplayer, jcPlayerView, video_title, video_desc, video_btn, video_title2, video_desc2,
                    video_download2, getArguments().getString("id"), getArguments().getString("index"), pdf_rel,
                    word_rel, pdf_title, pdf_desc, word_title, word_desc, pdf_download, word_download);
        }

        return view;
    }


    /**
     * Implemented by the host activity. The order is the video section, then the sound section,
     * then id and index, then the pdf and word containers, titles and descriptions. The pdf button
     * comes before the word button here, the reverse of the lookup order in onCreateView.
     */
    public interface gifts_interf {
        public void send_gifts(JCVideoPlayerStandard videoplayer, JcPlayerView jcPlayerView, TextView video_title,
                               TextView video_desc, Button video_btn, TextView video_sound_title,
                               TextView video_sound_desc, Button video_sound_btn, String id, String index, RelativeLayout pdf_rel,
                               RelativeLayout word_rel, TextView pdf_title,
                               TextView pdf_desc, TextView word_title, TextView word_desc, Button pdf_down, Button word_down);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof Activity) {
            Activity activity = (Activity) context;

            // Throws ClassCastException if the activity does not implement gifts_interf.
            interf = (gifts_interf) activity;
        }
    }
}
