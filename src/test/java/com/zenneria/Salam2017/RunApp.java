package com.zenneria.Salam2017;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under Robolectric, its host here, as Android starts it from the launcher, goes
 * through the intro to Home and saves a picture of each screen: mvn -q test-compile exec:java
 * (with the back end running).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {
    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result r = new JUnitCore().run(RunApp.class);
        for (Failure f : r.getFailures()) System.err.println(f.getTrace());
        System.out.println("RunApp: " + (r.wasSuccessful() ? "OK" : "FAILED"));
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    static Activity start(Intent intent) throws ClassNotFoundException {
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    static void save(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File png = new File("target/screenshots/" + name + ".png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("RunApp: " + activity.getClass().getSimpleName() + " on screen, picture " + png.getAbsolutePath());
    }

    @Test
    public void launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Activity intro = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        save(intro, "intro");
        intro.findViewById(R.id.done).performClick();
        Activity splash = start(shadowOf(intro).getNextStartedActivity());
        save(splash, "splash");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Activity home = start(shadowOf(splash).getNextStartedActivity());
        ListView programs = home.findViewById(R.id.programs);
        AppTest.waitFor(() -> programs.getChildCount() == 2 // the rows, each with its image
                && ((ImageView) programs.getChildAt(1).findViewById(R.id.university_img)).getDrawable() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        save(home, "home");
    }
}
