package com.jalmeren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.jalmeren.buildconfig.BuildConfigPackage;
import com.jalmeren.chrometabs.ChromeTabsPackage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModulesTest {
    @Test
    public void buildConfigConstantsCarryTheConfigAsset() throws Exception {
        AppJs app = new AppJs(new BuildConfigPackage());
        String reply = app.call("BuildConfig.getConstants", "");
        assertTrue(reply, reply.contains("\"MARKET\":\"uk\"") && reply.contains("\"CONFIG\":{\"environment\":\"prd\",\"market\":\"uk\"}"));
    }

    @Test
    public void inAppBrowserOpensACustomTabOrRejects() throws Exception {
        AppJs app = new AppJs(new ChromeTabsPackage());
        assertEquals("InAppBrowserManager.show -> resolve(true)", app.call("InAppBrowserManager.show", "{\"url\":\"https://example.org/a\"}"));
        Intent tab = shadowOf(app.activity.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals(Uri.parse("https://example.org/a"), tab.getData());

        assertTrue(app.call("InAppBrowserManager.show", "{\"url\":\"\"}").contains("reject(\"ERROR_URL_NOT_DEFINED\""));

        app.host.onHostDestroy();
        assertTrue(app.call("InAppBrowserManager.show", "{\"url\":\"https://example.org\"}").contains("reject(\"ERROR_ACTIVITY_NOT_AVAILABLE\""));
    }
}
