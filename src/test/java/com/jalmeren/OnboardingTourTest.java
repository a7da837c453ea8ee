/*
 * Checks that the OnboardingTourTabFrames.getBottomTabFrames bridge call reports one frame per
 * bottom tab. The frames helper places an optional row at the bottom of a new FrameLayout and
 * makes it the activity's content. It then runs pending main-thread work and returns the call's
 * reply text, so tests assert on the reply string. A real BottomNavigationView and a plain row of
 * icon-over-label items should both be recognised.
 */
package com.jalmeren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class OnboardingTourTest {
    /**
     * Full width, height of its content, and bottom gravity, so the row sits where bottom tabs are
     * expected.
     */
    private static final FrameLayout.LayoutParams BOTTOM = new FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);

    /**
     * Each call replaces the whole content view, so a later call sees only its own screen; a null
     * row leaves the screen empty.
     */
    private String frames(AppJs app, android.view.View bottomRow) throws Exception {
        FrameLayout screen = new FrameLayout(app.activity.get());
        if (bottomRow != null) {
            screen.addView(bottomRow, BOTTOM);
        }
        app.activity.get().setContentView(screen);
        // Runs the layout pass the new content view scheduled, so the views have positions before
        // the call reads them.
        ShadowLooper.idleMainLooper();
        return app.call("OnboardingTourTabFrames.getBottomTabFrames", "");
    }

    @Test
    public void bottomNavigationItemsGiveOneFrameEachLeftToRight() throws Exception {
        AppJs app = new AppJs();
        // BottomNavigationView needs a MaterialComponents theme, which the ContextThemeWrapper
        // supplies on top of the activity.
        BottomNavigationView tabs = new BottomNavigationView(new ContextThemeWrapper(app.activity.get(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light));
        for (int i = 0; i < 4; i++) {
            tabs.getMenu().add(0, i, i, "Tab " + i).setIcon(R.drawable.logo_uk);
        }
        String reply = frames(app, tabs);
        // Splitting on the marker gives one piece more than there are markers, so four tabs give
        // five pieces and a count of 4.
        assertEquals(reply, 4, reply.split("\"centerSource\":\"icon_label\"").length - 1);
        // Index 3 means the fourth tab was reported, counting from 0.
        assertTrue(reply, reply.contains("\"index\":3") && reply.contains("\"coordinateSpace\":\"window\""));

        // The same app is reused: with no row in the new content, the call resolves an empty
        // array.
        assertEquals("OnboardingTourTabFrames.getBottomTabFrames -> resolve([])", frames(app, null));
    }

    @Test
    public void aRowThatLooksLikeTabsIsFoundWithoutBottomNavigation() throws Exception {
        AppJs app = new AppJs();
        LinearLayout row = new LinearLayout(app.activity.get());
        for (int i = 0; i < 5; i++) {
            LinearLayout item = new LinearLayout(app.activity.get());
            item.setOrientation(LinearLayout.VERTICAL);
            ImageView icon = new ImageView(app.activity.get());
            icon.setImageResource(R.drawable.logo_uk);
            item.addView(icon, new LinearLayout.LayoutParams(48, 48));
            TextView label = new TextView(app.activity.get());
            label.setText("Tab " + i);
            item.addView(label);
            // Width 0 with weight 1 gives each of the five items an equal share of the row, 120 px
            // high, with a 48×48 icon above a label.
            row.addView(item, new LinearLayout.LayoutParams(0, 120, 1));
        }
        String reply = frames(app, row);
        assertEquals(reply, 5, reply.split("\"centerSource\":\"icon_label\"").length - 1);
    }
}
