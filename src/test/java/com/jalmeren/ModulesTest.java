/*
 * Checks which React packages and native modules the app registers, and calls the BuildConfig and
 * InAppBrowserManager modules through AppJs.
 */
package com.jalmeren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.facebook.react.ReactNativeHost;
import com.facebook.react.bridge.NativeModule;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ModulesTest {
    @Test
    public void theAppRegistersItsPackagesAndTheirModules() throws Exception {
        AppJs app = new AppJs();
        // getPackages is not public on ReactNativeHost, so it is called by reflection. Both lists
        // are compared with assertEquals, so their order and exact names matter.
        Method getPackages = ReactNativeHost.class.getDeclaredMethod("getPackages");
        getPackages.setAccessible(true);
        List<String> packages = new ArrayList<>();
        for (Object reactPackage : (List<?>) getPackages.invoke(((MainApplication) app.activity.get().getApplication()).getReactNativeHost())) {
            packages.add(reactPackage.getClass().getSimpleName());
        }
        assertEquals(Arrays.asList("MainReactPackage", "OrientationPackage", "StoryboardReactPackage", "ImageEditorPackage", "BuildConfigPackage",
            "DataPickerPackage", "StoreReviewPackage", "ChromeTabsPackage", "LiveChatPackage", "QuickActionsPackage", "OnboardingTourTabFramesPackage"), packages);
        List<String> modules = new ArrayList<>();
        for (NativeModule module : app.host.getCurrentReactContext().getNativeModules()) {
            modules.add(module.getName());
        }
        // Eleven packages yield eight module names in this list, so adding a package does not
        // necessarily add an entry here.
        assertEquals(Arrays.asList("Orientation", "Storyboard", "BuildConfig", "DataPickerManager", "InAppBrowserManager", "LiveChatModule",
            "QuickActions", "OnboardingTourTabFrames"), modules);
    }

    @Test
    public void buildConfigConstantsCarryTheConfigAsset() throws Exception {
        AppJs app = new AppJs();
        // The constants must include MARKET and a CONFIG object holding environment and market.
        String reply = app.call("BuildConfig.getConstants", "");
        assertTrue(reply, reply.contains("\"MARKET\":\"uk\"") && reply.contains("\"CONFIG\":{\"environment\":\"prd\",\"market\":\"uk\"}"));
    }

    @Test
    public void inAppBrowserOpensACustomTabOrRejects() throws Exception {
        AppJs app = new AppJs();
        // A valid URL resolves true and starts an ACTION_VIEW intent whose data is that URL.
        assertEquals("InAppBrowserManager.show -> resolve(true)", app.call("InAppBrowserManager.show", "{\"url\":\"https://example.org/a\"}"));
        Intent tab = shadowOf(app.activity.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals(Uri.parse("https://example.org/a"), tab.getData());

        // An empty url and a call with no arguments both reject with ERROR_URL_NOT_DEFINED.
        assertTrue(app.call("InAppBrowserManager.show", "{\"url\":\"\"}").contains("reject(\"ERROR_URL_NOT_DEFINED\""));
        assertTrue(app.call("InAppBrowserManager.show", "").contains("reject(\"ERROR_URL_NOT_DEFINED\""));

        // With the host destroyed there is no activity, so even a valid URL rejects with
        // ERROR_ACTIVITY_NOT_AVAILABLE.
        app.host.onHostDestroy();
        assertTrue(app.call("InAppBrowserManager.show", "{\"url\":\"https://example.org\"}").contains("reject(\"ERROR_ACTIVITY_NOT_AVAILABLE\""));
    }
}
