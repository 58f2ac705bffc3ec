/*
 * Hosts every screen of the app: it lists the programs, opens fragments over that list, and
 * answers each fragment's send_ callback by wiring that fragment's views to back-end requests.
 * Requests go through call, which runs the HTTP exchange on a new thread and hands a good body to
 * an Answer back on the main thread. post builds a form from fields before calling it. Answers
 * turn JSON into views through set, fill, videos and comments. The logged-in user is the raw JSON
 * answer kept in the "user" preference: keep writes it, user reads it, and its token goes with
 * comments and profile edits.
 */
package com.zenneria.Salam2017;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/**
 * The host of every fragment. It shows the programs list, opens each screen with its arguments,
 * and fills the views that the fragments hand it from the back end's answers.
 */
public class Home extends AppCompatActivity implements about_us.about_inter, comment_frag.all_comm,
        contact_us_frag.contact_us_inter, door_paid_profile.door_pain_inter, gisft_frag.gifts_interf,
        log_in.log_interface, paypal_frag.paypal_interface, program_profile_frag.programs_pr_interface,
        register_frag.register_interface, user_pro_edit.user_pro_edit_inter, user_profile.user_pro_inter,
        video_pro.video_pro_interface {

    /** What to do with the body of a good answer; it runs on the main thread. */
    interface Answer {
        /**
         * Runs on the main thread with the body of an answer whose status is below 400. A
         * JSONException it throws is shown as a toast by call.
         */
        void ok(String body) throws JSONException;
    }

    /**
     * Holds the logged-in user's JSON under "user". Whether that key is present decides if the
     * profile menu opens the profile or log in.
     */
    SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home);
        prefs = getSharedPreferences("user", MODE_PRIVATE);
        // From API 33, notifications need this runtime permission, and the sound player's
        // notification depends on it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 0);
        final ListView programs = (ListView) findViewById(R.id.programs);
        // The list shows while no screen stands over it.
        getSupportFragmentManager().addOnBackStackChangedListener(() -> programs.setVisibility(
                getSupportFragmentManager().getBackStackEntryCount() == 0 ? View.VISIBLE : View.GONE));
        // Expects a JSON array of objects with id, title and image. A missing key throws, and the
        // error text is toasted.
        call("programs", null, body -> {
            JSONArray array = new JSONArray(body);
            final List<program_info> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                program_info program = new program_info();
                program.setId(o.getInt("id"));
                program.setTitle(o.getString("title"));
                // Relative image paths are resolved against the server here, so the adapter gets
                // full addresses.
                program.setImage(url(o.getString("image")));
                list.add(program);
            }
            programs.setAdapter(new programs_adapter(this, list));
            // The id goes as a String because show only takes String values. program_profile_frag
            // gets it back under "id", together with "title".
            programs.setOnItemClickListener((parent, view, position, id) -> show(new program_profile_frag(),
                    "id", String.valueOf(list.get(position).getId()), "title", list.get(position).getTitle()));
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // This is checked on each click, so logging in changes the screen this item opens.
        if (id == R.id.menu_profile)
            show(prefs.contains("user") ? new user_profile() : new log_in());
        else if (id == R.id.menu_contact)
            show(new contact_us_frag());
        else if (id == R.id.menu_about)
            show(new about_us());
        else if (id == R.id.menu_pay)
            show(new paypal_frag());
        else
            return super.onOptionsItemSelected(item);
        // Handled items return true so the event stops here.
        return true;
    }

    /** Shows fragment over the list, its arguments given as key, value pairs; Back returns. */
    void show(Fragment fragment, String... args) {
        Bundle bundle = new Bundle();
        // args must come in pairs: even positions are keys and odd positions are their values.
        for (int i = 0; i < args.length; i += 2)
            bundle.putString(args[i], args[i + 1]);
        fragment.setArguments(bundle);
        // replace plus addToBackStack puts each screen over the previous one. The back stack
        // listener in onCreate hides the list while any screen is open.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).addToBackStack(null).commit();
    }

    /** GETs path, or POSTs form when it is not null, off the main thread; an error's text is shown. */
    void call(final String path, final String form, final Answer answer) {
        new Thread(() -> {
            // 0 stands for no answer. Any exception while connecting, writing or reading resets
            // the code to it.
            int code = 0;
            String body = null;
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(getString(R.string.server_url) + path).openConnection();
                // Enabling output and writing a body makes the request a POST. Without form it
                // stays a GET.
                if (form != null) {
                    c.setDoOutput(true);
                    c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    c.getOutputStream().write(form.getBytes("UTF-8"));
                }
                code = c.getResponseCode();
                // The "\\A" delimiter matches only at the input's start, so next() returns the
                // whole stream as one string. Error statuses are read from the error stream
                // instead.
                body = new Scanner(code < 400 ? c.getInputStream() : c.getErrorStream(), "UTF-8").useDelimiter("\\A").next();
            } catch (Exception e) {
                code = 0;
            }
            // The values are copied into finals because the UI lambda can only capture effectively
            // final locals.
            final int status = code;
            final String text = body;
            // Views may only be touched on the main thread, so the outcome is handled there.
            runOnUiThread(() -> {
                try {
                    // Status 0 means no connection and below 400 goes to answer. Anything else
                    // must be JSON with an "error" text, such as a refused log in.
                    if (status == 0)
                        toast(getString(R.string.no_connection));
                    else if (status < 400)
                        answer.ok(text);
                    else
                        toast(new JSONObject(text).getString("error"));
                } catch (JSONException e) {
                    // Catches both an error body that is not JSON and a JSONException thrown
                    // inside answer.
                    toast(e.getMessage());
                }
            });
        }).start();
    }

    /** POSTs the key, value pairs, where a value is a String or a field; an empty field posts nothing. */
    void post(String path, Answer answer, Object... pairs) {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < pairs.length; i += 2) {
            // Fields give their trimmed text. Plain String values, such as a token, are taken as
            // they are and may be empty.
            String value = pairs[i + 1] instanceof TextView ? ((TextView) pairs[i + 1]).getText().toString().trim() : (String) pairs[i + 1];
            // One empty field stops the whole request before anything is sent, with a single
            // fill_all toast.
            if (pairs[i + 1] instanceof TextView && value.isEmpty()) {
                toast(getString(R.string.fill_all));
                return;
            }
            // Example: "id", "7", "txt", a field holding " hi there " gives id=7&txt=hi%20there.
            // Only values are encoded, so keys must already be URL safe.
            form.append(i == 0 ? "" : "&").append(pairs[i]).append('=').append(Uri.encode(value));
        }
        call(path, form.toString(), answer);
    }

    /**
     * Addresses starting with http, which includes https, are kept. Others are appended to
     * server_url, so "img/a.png" becomes server_url followed by "img/a.png".
     */
    String url(String path) {
        return path.startsWith("http") ? path : getString(R.string.server_url) + path;
    }

    void toast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
    }

    /**
     * Serves as an Answer for requests whose body is a JSON object with a "message" to show.
     */
    void message(String body) throws JSONException {
        toast(new JSONObject(body).getString("message"));
    }

    /** Sets each view's text to its key's value in o. */
    static void set(JSONObject o, Object... pairs) {
        // pairs alternate view and key. A missing key gives an empty text rather than an
        // exception, because optString returns "" for it.
        for (int i = 0; i < pairs.length; i += 2)
            ((TextView) pairs[i]).setText(o.optString((String) pairs[i + 1]));
    }

    void download(Button button, final String path) {
        // The address is resolved when the button is clicked. The system download manager fetches
        // the file and notifies when it is complete.
        button.setOnClickListener(v -> ((DownloadManager) getSystemService(DOWNLOAD_SERVICE)).enqueue(
                new DownloadManager.Request(Uri.parse(url(path)))
                        .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)));
    }

    /**
     * Turns an array of objects into video_info items. A missing id gives 0 and missing text gives
     * "", so partial items still show.
     */
    static List<video_info> videos(JSONArray array) throws JSONException {
        List<video_info> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.getJSONObject(i);
            video_info video = new video_info();
            video.setVideo_id(o.optInt("id"));
            video.setTitle(o.optString("title"));
            video.setDesc(o.optString("desc"));
            list.add(video);
        }
        return list;
    }

    /** The kept user, as the back end answered at log in; empty when nobody is logged in. */
    JSONObject user() {
        try {
            // With no saved user, the default "{}" gives an empty object, so optString("token") is
            // "" rather than null.
            return new JSONObject(prefs.getString("user", "{}"));
        } catch (JSONException e) {
            // A saved value that is not valid JSON also gives an empty object.
            return new JSONObject();
        }
    }

    /** Keeps the user that the back end answered with and shows the profile. */
    void keep(String body) {
        // The whole answer body is saved, so the user's fields are whatever the back end returned,
        // read later through user().
        prefs.edit().putString("user", body).apply();
        // Adds the profile as a new screen on the back stack.
        show(new user_profile());
    }

    @Override
    public void send_programs_profile(final TextView program_title, TextView program_details, final Button seconds,
                                      final Button minutes, final Button hours, final Button days, String id, final Button flag,
                                      String title) {
        // Shows the title passed in the arguments at once, before the request answers.
        program_title.setText(title);
        flag.setOnClickListener(v -> show(new door_paid_profile(), "id", id, "title", title));
        // id comes from the list click and is encoded, so it cannot break the query string.
        call("program?id=" + Uri.encode(id), null, body -> {
            JSONObject o = new JSONObject(body);
            set(o, program_title, "title", program_details, "details");
            // start is compared with currentTimeMillis below, so it counts milliseconds on the
            // same clock.
            final long start = o.getLong("start");
            // Days, hours, minutes and seconds to the start, each second; 0 once it has passed.
            new Runnable() {
                @Override
                public void run() {
                    // Example: 90061000 ms to go gives left = 90061 s, shown as 1 day, 1 hour, 1
                    // minute and 1 second.
                    long left = Math.max(0, start - System.currentTimeMillis()) / 1000;
                    days.setText(String.valueOf(left / 86400));
                    hours.setText(String.valueOf(left / 3600 % 24));
                    minutes.setText(String.valueOf(left / 60 % 60));
                    seconds.setText(String.valueOf(left % 60));
                    // Stops once the countdown reaches zero or the flag button has left the
                    // window, so a closed screen does not keep ticking.
                    if (left > 0 && flag.getWindowToken() != null)
                        flag.postDelayed(this, 1000);
                }
            }.run();
        });
    }

    @Override
    public void send_door_paid(final TextView name, final TextView title2, final TextView desc, final Button pdf, final Button word,
                               final ExpandableHeightListView videos, String id, Button below_btn, String title) {
        // The comments screen gets this program's id.
        below_btn.setOnClickListener(v -> show(new comment_frag(), "id", id));
        call("program?id=" + Uri.encode(id), null, body -> {
            JSONObject o = new JSONObject(body);
            set(o, name, "name", title2, "title", desc, "desc");
            // Both buttons download the program's files. With no file, the key gives an empty
            // path.
            download(pdf, o.optString("pdf"));
            download(word, o.optString("word"));
            final List<video_info> list = videos(o.getJSONArray("videos"));
            videos.setAdapter(new entire_video_adapter(this, list));
            // The row's position indexes list, which holds the items in the array's order.
            videos.setOnItemClickListener((parent, view, position, row) ->
                    show(new video_pro(), "id", String.valueOf(list.get(position).getVideo_id())));
        });
    }

    @Override
    public void send_video_pro(final JcPlayerView jcPlayerView, final JCVideoPlayerStandard videoplayer, final ExpandableHeightListView gifts_list,
                               String id, final TextView video_title, final TextView video_desc, final Button btn_down,
                               final TextView video_title2, final TextView video_desc2, final Button btn_down2,
                               final TextView video_title_pdf, final TextView video_desc_pdf, final Button btn_down_pdf,
                               final TextView video_title_word, final TextView video_desc_word, final Button btn_down_word,
                               final RelativeLayout rel_pdf, final RelativeLayout rel_word) {
        // The same video answer serves this page and, through an index, each gift page.
        call("video?id=" + Uri.encode(id), null, body -> {
            JSONObject o = new JSONObject(body);
            fill(o, videoplayer, jcPlayerView, video_title, video_desc, btn_down, video_title2, video_desc2, btn_down2,
                    rel_pdf, video_title_pdf, video_desc_pdf, btn_down_pdf, rel_word, video_title_word, video_desc_word, btn_down_word);
            // Gifts are read by the same parser as videos, so they share its keys.
            gifts_list.setAdapter(new videos_adapter(this, videos(o.getJSONArray("gifts"))));
            // The video id and row position are enough for send_gifts to fetch this answer again
            // and pick gifts[position].
            gifts_list.setOnItemClickListener((parent, view, position, i) ->
                    show(new gisft_frag(), "id", id, "index", String.valueOf(position)));
        });
    }

    @Override
    public void send_gifts(final JCVideoPlayerStandard videoplayer, final JcPlayerView jcPlayerView, final TextView video_title,
                           final TextView video_desc, final Button video_btn, final TextView video_sound_title,
                           final TextView video_sound_desc, final Button video_sound_btn, String id, final String index,
                           final RelativeLayout pdf_rel, final RelativeLayout word_rel, final TextView pdf_title,
                           final TextView pdf_desc, final TextView word_title, final TextView word_desc, final Button pdf_down, final Button word_down) {
        // index is the list position as text. A position outside the gifts array throws
        // JSONException, which is shown as a toast.
        call("video?id=" + Uri.encode(id), null, body -> fill(
                new JSONObject(body).getJSONArray("gifts").getJSONObject(Integer.parseInt(index)),
                videoplayer, jcPlayerView, video_title, video_desc, video_btn, video_sound_title, video_sound_desc, video_sound_btn,
                pdf_rel, pdf_title, pdf_desc, pdf_down, word_rel, word_title, word_desc, word_down));
    }

    /** Fills a video or gift page from o; its PDF and Word rows are hidden when o has no such file. */
    void fill(JSONObject o, JCVideoPlayerStandard player, JcPlayerView sound, TextView title, TextView desc, Button down,
              TextView sound_title, TextView sound_desc, Button sound_down, RelativeLayout pdf_rel, TextView pdf_title,
              TextView pdf_desc, Button pdf_down, RelativeLayout word_rel, TextView word_title, TextView word_desc, Button word_down) {
        // Video and gift objects share these keys, so one method fills both pages.
        player.setUp(url(o.optString("video_url")), JCVideoPlayer.SCREEN_LAYOUT_NORMAL, o.optString("title"));
        // Replaces the shared sound player's playlist with this one sound, which stops whatever
        // sound was playing.
        sound.initPlaylist(Collections.singletonList(new JcAudio(o.optString("sound_title"), url(o.optString("sound_url")), Origin.URL)));
        set(o, title, "title", desc, "desc", sound_title, "sound_title", sound_desc, "sound_desc",
                pdf_title, "pdf_title", pdf_desc, "pdf_desc", word_title, "word_title", word_desc, "word_desc");
        download(down, o.optString("video_url"));
        download(sound_down, o.optString("sound_url"));
        download(pdf_down, o.optString("pdf"));
        download(word_down, o.optString("word"));
        // The rows show only when the object names a file. The buttons were wired above either
        // way.
        pdf_rel.setVisibility(o.optString("pdf").isEmpty() ? View.GONE : View.VISIBLE);
        word_rel.setVisibility(o.optString("word").isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void send_all_comments(TextView comment_title, final EditText edit_txt, final ListView comments_layout, Button add_comm_btn, final String id) {
        // Loads the list now, and again after each successful post.
        comments(comments_layout, id);
        // The token is read on each click, so a log in made since then is used. With no user it is
        // sent empty.
        add_comm_btn.setOnClickListener(v -> post("comment", body -> {
            edit_txt.setText("");
            comments(comments_layout, id);
        }, "id", id, "token", user().optString("token"), "txt", edit_txt));
    }

    void comments(final ListView list, String id) {
        // Each object may hold an admin reply in its admin_ keys. Missing ones become 0 or empty
        // text.
        call("comments?id=" + Uri.encode(id), null, body -> {
            JSONArray array = new JSONArray(body);
            List<comment_info> comments = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                comment_info comment = new comment_info();
                comment.setComment_id(o.optInt("comment_id"));
                comment.setComment_user(o.optString("user"));
                comment.setComment_date(o.optString("date"));
                comment.setComment_txt(o.optString("txt"));
                comment.setFlag(o.optString("flag"));
                comment.setAdmin_comment_id(o.optInt("admin_id"));
                comment.setAdmin_comment_user(o.optString("admin_user"));
                comment.setAdmin_comment_date(o.optString("admin_date"));
                comment.setAdmin_comment_txt(o.optString("admin_txt"));
                comments.add(comment);
            }
            list.setAdapter(new comment_adapter(this, comments));
        });
    }

    @Override
    public void send_log_in(final EditText username, final EditText pass, TextView forget, Button submit, TextView register) {
        // Success keeps the answer as the user and opens the profile. On failure, call toasts the
        // answer's "error" text.
        submit.setOnClickListener(v -> post("login", this::keep, "email", username, "pass", pass));
        // Only the e-mail field is posted, so the password may be empty here.
        forget.setOnClickListener(v -> post("forget", this::message, "email", username));
        register.setOnClickListener(v -> show(new register_frag()));
    }

    @Override
    public void send_register(final EditText ar_name, final EditText en_name, final EditText email, final EditText pass,
                              final EditText country, final EditText phone, Button submit) {
        submit.setOnClickListener(v -> post("register", this::keep, "ar_name", ar_name, "en_name", en_name,
                "email", email, "pass", pass, "country", country, "phone", phone));
    }

    @Override
    public void send_profile(TextView ar_name, final TextView email, final TextView phone, final TextView country, TextView en_name, Button edit) {
        set(user(), ar_name, "ar_name", email, "email", phone, "phone", country, "country", en_name, "en_name");
        // The edit screen gets the shown values, with the phone under the key "number".
        edit.setOnClickListener(v -> show(new user_pro_edit(), "email", email.getText().toString(),
                "number", phone.getText().toString(), "country", country.getText().toString()));
    }

    @Override
    public void send_profile_edit(final TextView email, final TextView phone, final TextView country, final TextView pass, Button edit) {
        // All four fields must be filled, the password too. The answer replaces the kept user and
        // the profile opens again.
        edit.setOnClickListener(v -> post("profile", this::keep, "token", user().optString("token"),
                "email", email, "phone", phone, "country", country, "pass", pass));
    }

    @Override
    public void send_contact_us(final EditText username, final EditText email, final EditText password, final EditText message, Button submit_btn) {
        // All four fields must be filled. On success the answer's message is shown.
        submit_btn.setOnClickListener(v -> post("contact", this::message, "name", username, "email", email,
                "password", password, "message", message));
    }

    @Override
    public void send_about(final TextView country, final TextView mobile1, final TextView mobile2, final TextView email1, final TextView email2) {
        // Fills five views from one JSON object. Missing keys leave them empty.
        call("about", null, body -> set(new JSONObject(body), country, "country", mobile1, "mobile1", mobile2, "mobile2",
                email1, "email1", email2, "email2"));
    }

    @Override
    public void send_pay(TextView salary_txt, final TextView number, final TextView title, final Button whatsapp, final Button paypal) {
        call("pay", null, body -> {
            final JSONObject o = new JSONObject(body);
            set(o, number, "salary", title, "title");
            // The chat address is built from the whatsapp value, while the paypal value must
            // already be a full address.
            whatsapp.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/" + o.optString("whatsapp")))));
            paypal.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(o.optString("paypal")))));
        });
    }
}
