// Stand-in for Expo's ReactNativeHostWrapper: a ReactNativeHost that hands on to the host it wraps,
// and createReactHost, which gives one cached React host per process (per native host: a test's
// new application gets its own). React Native's own host loads
// native libraries that a JVM can't, so the host is jsruntime.JsRuntimeHost (see there).
package expo.modules;

import android.app.Application;
import android.content.Context;

import com.facebook.react.ReactHost;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;

import java.lang.reflect.Method;
import java.util.List;

import jsruntime.JsRuntimeHost;

public class ReactNativeHostWrapper extends ReactNativeHost {
    private static ReactHost reactHost;
    private static ReactNativeHost reactHostFor;
    private final ReactNativeHost host;

    public ReactNativeHostWrapper(Application application, ReactNativeHost host) {
        super(application);
        this.host = host;
    }

    public static synchronized ReactHost createReactHost(Context context, ReactNativeHost host) {
        if (reactHost == null || reactHostFor != host) {
            reactHost = new JsRuntimeHost(context.getApplicationContext(), host);
            reactHostFor = host;
        }
        return reactHost;
    }

    @Override
    public boolean getUseDeveloperSupport() {
        return host.getUseDeveloperSupport();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected List<ReactPackage> getPackages() {
        return (List<ReactPackage>) call("getPackages");
    }

    @Override
    protected String getJSMainModuleName() {
        return (String) call("getJSMainModuleName");
    }

    private Object call(String name) {
        try {
            Method method = ReactNativeHost.class.getDeclaredMethod(name);
            method.setAccessible(true);
            return method.invoke(host);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
