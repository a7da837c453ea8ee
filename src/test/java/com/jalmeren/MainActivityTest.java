/*
 * Checks the app's startup wiring under Robolectric: the orientation lifecycle callbacks
 * registered on the application, the splash logo, the broadcast sent on a configuration change,
 * and the new intent being kept.
 */
package com.jalmeren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.widget.ImageView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.wonday.orientation.OrientationActivityLifecycle;

import java.lang.reflect.Field;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startsOnTheSplashBroadcastsConfigurationAndKeepsTheNewIntent() throws Exception {
        Application application = ApplicationProvider.getApplicationContext();
        // The callback list is a private field of Application, so it is read by reflection because
        // no public getter exists.
        Field callbacks = Application.class.getDeclaredField("mActivityLifecycleCallbacks");
        callbacks.setAccessible(true);
        assertTrue(((List<?>) callbacks.get((MainApplication) application)).contains(OrientationActivityLifecycle.getInstance()));

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        assertNotNull(((ImageView) activity.findViewById(R.id.logo)).getDrawable());

        // Copies the current configuration so that only the orientation changes. The first
        // broadcast must then be onConfigurationChanged, carrying the new configuration as
        // newConfig.
        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(landscape);
        Intent broadcast = shadowOf(application).getBroadcastIntents().get(0);
        assertEquals("onConfigurationChanged", broadcast.getAction());
        assertEquals(Configuration.ORIENTATION_LANDSCAPE, ((Configuration) broadcast.getParcelableExtra("newConfig")).orientation);

        Intent shortcut = new Intent("short-cut").putExtra("action", "home");
        // assertSame requires the activity to keep the very intent it was given, not an equal one.
        controller.newIntent(shortcut);
        assertSame(shortcut, activity.getIntent());
    }
}
