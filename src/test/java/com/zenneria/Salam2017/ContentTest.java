package com.zenneria.Salam2017;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class ContentTest extends AppTest {

    /** The address of the last file sent to DownloadManager. */
    String downloaded() {
        DownloadManager manager = (DownloadManager) home.getSystemService(Context.DOWNLOAD_SERVICE);
        return shadowOf(shadowOf(manager).getRequest(shadowOf(manager).getRequestCount() - 1)).getUri().toString();
    }

    @Test
    public void programPageShowsTheProgramAndOpensItsDoor() {
        ListView programs = home().findViewById(R.id.programs);
        programs.performItemClick(null, 0, 0);
        waitText(R.id.program_pro_details, "Letters, greetings and your first words.");
        assertEquals("Arabic for beginners", text(R.id.program_pro_title));
        assertEquals(View.GONE, programs.getVisibility());
        click(R.id.flag_btn);
        waitText(R.id.door_name, "First door");
    }

    @Test
    public void countdownShowsTheTimeLeftAndZeroOncePast() {
        home().show(new program_profile_frag(), "id", "1");
        waitFor(() -> !text(R.id.seconds_btn).isEmpty());
        long shown = Long.parseLong(text(R.id.days_btn)) * 86400 + Long.parseLong(text(R.id.hours_btn)) * 3600
                + Long.parseLong(text(R.id.minutes_btn)) * 60 + Long.parseLong(text(R.id.seconds_btn));
        assertTrue(Math.abs((1893456000000L - System.currentTimeMillis()) / 1000 - shown) <= 2);
        assertTrue(Long.parseLong(text(R.id.hours_btn)) < 24 && Long.parseLong(text(R.id.minutes_btn)) < 60);
        home.show(new program_profile_frag(), "id", "2");
        waitFor(() -> "0".equals(text(R.id.days_btn)) && "0".equals(text(R.id.hours_btn))
                && "0".equals(text(R.id.minutes_btn)) && "0".equals(text(R.id.seconds_btn)));
    }

    @Test
    public void doorPageDownloadsItsFilesAndOpensVideosAndComments() {
        home().show(new door_paid_profile(), "id", "1", "title", "Arabic for beginners");
        waitText(R.id.door_content2, "The alphabet and how to read it.");
        assertEquals("Arabic for beginners", text(R.id.door_title2));
        click(R.id.word_down);
        assertEquals(server + "files/lesson1.doc", downloaded());
        ListView videos = view(R.id.all_videos);
        assertEquals(2, videos.getCount());
        click(R.id.door_below_btn);
        assertEquals("Comments", text(R.id.comments_title));
        videos.performItemClick(null, 0, 0);
        waitText(R.id.video_title, "The alphabet");
    }

    @Test
    public void videoPageFillsThePlayersItemsAndGifts() {
        home().show(new video_pro(), "id", "1");
        waitText(R.id.video_title, "The alphabet");
        assertEquals(server + "files/video1.mp4", ((JCVideoPlayerStandard) view(R.id.videoplayer)).url);
        assertEquals("Listen to the letters", ((JcPlayerView) view(R.id.jc_player)).title.getText().toString());
        assertEquals("Say each letter after the teacher.", text(R.id.video_desc2));
        assertEquals("Letters sheet", text(R.id.video_title_pdf));
        click(R.id.video_download_pdf);
        assertEquals(server + "files/lesson1.pdf", downloaded());
        ListView gifts = view(R.id.gifts_list);
        assertEquals(1, gifts.getCount());
        gifts.performItemClick(null, 0, 0);
        waitText(R.id.video_title, "Bonus: numbers");
    }

    @Test
    public void giftPageShowsTheGiftAndHidesTheMissingPdf() {
        home().show(new gisft_frag(), "id", "1", "index", "0");
        waitText(R.id.video_title, "Bonus: numbers");
        assertEquals("Listen to the numbers", text(R.id.video_title2));
        assertEquals("Numbers exercises", text(R.id.word_title));
        assertEquals(View.GONE, view(R.id.pdf_rel).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.word_rel).getVisibility());
    }

    @Test
    public void commentsArePostedWithTheTokenAndShowTheAdminReply() throws Exception {
        home().show(new register_frag());
        register("comments@example.com");
        waitFor(() -> home.prefs.contains("user"));
        home.show(new comment_frag(), "id", "2");
        type(R.id.comment_edit, "What does salam mean?");
        click(R.id.add_comment);
        ListView list = view(R.id.all_comments);
        waitFor(() -> list.getAdapter() != null && list.getCount() == 1);
        Map<String, String> reply = new HashMap<>();
        reply.put("comment_id", String.valueOf(((comment_info) list.getAdapter().getItem(0)).getComment_id()));
        reply.put("user", "Teacher");
        reply.put("txt", "Peace.");
        backend.answer("reply", reply);
        home.show(new comment_frag(), "id", "2");
        waitFor(() -> ((ListView) view(R.id.all_comments)).getAdapter() != null);
        ListView again = view(R.id.all_comments);
        View row = again.getAdapter().getView(0, null, again);
        assertEquals("What does salam mean?", ((TextView) row.findViewById(R.id.comment_txt)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.reply_container).getVisibility());
    }

    @Test
    public void emptyCommentGivesAMessageAndPostsNothing() {
        home().show(new comment_frag(), "id", "1");
        click(R.id.add_comment);
        assertEquals(home.getString(R.string.fill_all), ShadowToast.getTextOfLatestToast());
        assertTrue(backend.comments.stream().noneMatch(c -> c.get("id").equals("1")));
    }

    @Test(expected = NullPointerException.class)
    public void commentScreenWithoutArgumentsFailsInsteadOfStayingEmpty() {
        home().getSupportFragmentManager().beginTransaction().replace(R.id.container, new comment_frag()).commitNow();
    }
}
