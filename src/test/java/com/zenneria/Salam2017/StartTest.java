package com.zenneria.Salam2017;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends AppTest {

    @Test
    public void introDoneOpensSplashThenHome() {
        MyIntro intro = Robolectric.buildActivity(MyIntro.class).setup().get();
        assertEquals(3, ((ViewPager) intro.findViewById(R.id.view_pager)).getAdapter().getCount());
        intro.findViewById(R.id.done).performClick();
        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(Splash.class.getName(), next.getComponent().getClassName());
        assertTrue(intro.isFinishing());
        Splash splash = Robolectric.buildActivity(Splash.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(Home.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void homeListsTheProgramsWithTheirImages() {
        ListView list = home().findViewById(R.id.programs);
        assertEquals(2, list.getCount());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("Arabic grammar", ((TextView) row.findViewById(R.id.university_title)).getText().toString());
        ImageView image = row.findViewById(R.id.university_img);
        waitFor(() -> image.getDrawable() != null);
    }
}
