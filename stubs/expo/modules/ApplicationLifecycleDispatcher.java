// Stand-in for Expo's ApplicationLifecycleDispatcher (Expo's modules core needs JSI native code and
// generated package lists). The app registers no Expo lifecycle listeners, so there is nobody to
// hand the calls on to.
package expo.modules;

import android.app.Application;
import android.content.res.Configuration;

public final class ApplicationLifecycleDispatcher {
    private ApplicationLifecycleDispatcher() {
    }

    public static void onApplicationCreate(Application application) {
    }

    public static void onConfigurationChanged(Application application, Configuration newConfig) {
    }
}
