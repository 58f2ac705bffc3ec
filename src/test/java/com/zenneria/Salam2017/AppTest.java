package com.zenneria.Salam2017;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/** The tests' common ground: the back end started in-process, Home as Splash opens it, and waiting for answers. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    static Backend backend;
    static String server;
    Home home;

    @Before
    public void startBackend() throws IOException {
        server = RuntimeEnvironment.getApplication().getString(R.string.server_url);
        if (backend == null)
            backend = Backend.start(Uri.parse(server).getPort(), "stubs/data");
    }

    /** Home started, its programs list loaded. */
    Home home() {
        home = Robolectric.buildActivity(Home.class).setup().get();
        waitFor(() -> ((ListView) view(R.id.programs)).getAdapter() != null);
        return home;
    }

    static void waitFor(BooleanSupplier condition) {
        // The clock moves too, so that delayed messages (Picasso's batches) come.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }

    <T extends View> T view(int id) {
        shadowOf(Looper.getMainLooper()).idle();
        return home.findViewById(id);
    }

    String text(int id) {
        TextView view = view(id);
        return view == null ? null : view.getText().toString();
    }

    void waitText(int id, String expected) {
        waitFor(() -> expected.equals(text(id)));
    }

    void type(int id, String text) {
        ((TextView) view(id)).setText(text);
    }

    void click(int id) {
        view(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Fills the shown register form and sends it. */
    void register(String email) {
        type(R.id.register_name_ar, "سلام");
        type(R.id.register_name_en, "Salam");
        type(R.id.register_email, email);
        type(R.id.register_pass, "secret");
        type(R.id.register_country, "Egypt");
        type(R.id.register_number, "0100");
        click(R.id.register_btn);
    }
}
