// Stand-in for React Native's host (ReactHostImpl loads the JavaScript engine and the bridge, native
// libraries a JVM can't load). start() creates the native modules of the app's packages, in their
// order, in a JsRuntimeContext; activity life and intents reach that context as React Native's host
// hands them on. What the modules send to JavaScript goes to the listeners added here.
package jsruntime;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.react.BaseReactPackage;
import com.facebook.react.MemoryPressureRouter;
import com.facebook.react.ReactHost;
import com.facebook.react.ReactInstanceEventListener;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.queue.ReactQueueConfiguration;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.devsupport.interfaces.DevSupportManager;
import com.facebook.react.interfaces.TaskInterface;
import com.facebook.react.interfaces.fabric.ReactSurface;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class JsRuntimeHost implements ReactHost {
    /** Receives what native code sends to JavaScript: the module and method called, and the arguments. */
    public interface Listener {
        void onJsCall(String call, Object[] args);
    }

    private final Context context;
    private final ReactNativeHost nativeHost;
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private JsRuntimeContext reactContext;
    private Activity activity;
    private LifecycleState state = LifecycleState.BEFORE_CREATE;

    public JsRuntimeHost(Context context, ReactNativeHost nativeHost) {
        this.context = context;
        this.nativeHost = nativeHost;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    void dispatch(String call, Object[] args) {
        for (Listener listener : listeners) {
            listener.onJsCall(call, args);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized TaskInterface<Void> start() {
        if (reactContext == null) {
            JsRuntimeContext created = new JsRuntimeContext(context, this);
            try {
                Method getPackages = ReactNativeHost.class.getDeclaredMethod("getPackages");
                getPackages.setAccessible(true);
                for (ReactPackage reactPackage : (List<ReactPackage>) getPackages.invoke(nativeHost)) {
                    // as React Native's host does: modules of a BaseReactPackage are made when first
                    // asked for by name, the others at start
                    if (reactPackage instanceof BaseReactPackage) {
                        created.addLazy((BaseReactPackage) reactPackage);
                    } else {
                        for (NativeModule module : reactPackage.createNativeModules(created)) {
                            created.add(module);
                        }
                    }
                }
            } catch (ReflectiveOperationException e) {
                return new Done(e instanceof java.lang.reflect.InvocationTargetException ? (Exception) e.getCause() : e);
            }
            for (NativeModule module : created.getNativeModules()) {
                module.initialize();
            }
            reactContext = created;
            if (activity != null) {
                reactContext.onHostResume(activity);
            }
        }
        return new Done(null);
    }

    @Override
    public ReactContext getCurrentReactContext() {
        return reactContext;
    }

    @Override
    public LifecycleState getLifecycleState() {
        return state;
    }

    @Override
    public void onHostResume(Activity activity, DefaultHardwareBackBtnHandler handler) {
        onHostResume(activity);
    }

    @Override
    public void onHostResume(Activity activity) {
        this.activity = activity;
        state = LifecycleState.RESUMED;
        if (reactContext != null) reactContext.onHostResume(activity);
    }

    @Override
    public void onHostLeaveHint(Activity activity) {
        if (reactContext != null) reactContext.onUserLeaveHint(activity);
    }

    @Override
    public void onHostPause(Activity activity) {
        onHostPause();
    }

    @Override
    public void onHostPause() {
        state = LifecycleState.BEFORE_RESUME;
        if (reactContext != null) reactContext.onHostPause();
    }

    @Override
    public void onHostDestroy() {
        state = LifecycleState.BEFORE_CREATE;
        activity = null;
        if (reactContext != null) reactContext.onHostDestroy();
    }

    @Override
    public void onHostDestroy(Activity activity) {
        if (activity == this.activity) onHostDestroy();
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (reactContext != null) reactContext.onActivityResult(activity, requestCode, resultCode, data);
    }

    @Override
    public void onWindowFocusChange(boolean hasFocus) {
        if (reactContext != null) reactContext.onWindowFocusChange(hasFocus);
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (reactContext != null && activity != null) reactContext.onNewIntent(activity, intent);
    }

    @Override
    public void onConfigurationChanged(Context updatedContext) {
    }

    /**
     * This always gives false here, while React Native's host sends the back press to JavaScript
     * and reports it handled whenever an instance is running.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * This gives null here, while React Native's host returns the dev support manager it was built
     * with.
     */
    @Override
    public DevSupportManager getDevSupportManager() {
        return null;
    }

    @Override
    public ReactQueueConfiguration getReactQueueConfiguration() {
        return null;
    }

    @Override
    public MemoryPressureRouter getMemoryPressureRouter() {
        return null;
    }

    /**
     * This gives null here, so nothing renders, while React Native's host creates a surface for
     * the named component.
     */
    @Override
    public ReactSurface createSurface(Context context, String moduleName, Bundle initialProps) {
        return null;
    }

    @Override
    public TaskInterface<Void> reload(String reason) {
        invalidate();
        return start();
    }

    @Override
    public TaskInterface<Void> destroy(String reason, Exception ex) {
        invalidate();
        return new Done(null);
    }

    @Override
    public synchronized void invalidate() {
        if (reactContext != null) {
            for (NativeModule module : reactContext.getNativeModules()) {
                module.invalidate();
            }
            reactContext = null;
        }
    }

    /**
     * The callback is ignored here and never runs, while React Native's host runs such callbacks
     * before it tears its instance down.
     */
    @Override
    public void addBeforeDestroyListener(Function0<Unit> onBeforeDestroy) {
    }

    @Override
    public void removeBeforeDestroyListener(Function0<Unit> onBeforeDestroy) {
    }

    /**
     * The listener is ignored here, so none is told when start() makes a context, while React
     * Native's host notifies such listeners once a context is ready.
     */
    @Override
    public void addReactInstanceEventListener(ReactInstanceEventListener listener) {
    }

    @Override
    public void removeReactInstanceEventListener(ReactInstanceEventListener listener) {
    }

    /** A task that has already ended. */
    private static final class Done implements TaskInterface<Void> {
        private final Exception error;

        Done(Exception error) {
            this.error = error;
        }

        /**
         * This returns at once because start() does its work before returning a Done, while React
         * Native's tasks may still be running when handed back.
         */
        @Override
        public void waitForCompletion() {
        }

        @Override
        public boolean waitForCompletion(long duration, TimeUnit timeUnit) {
            return true;
        }

        @Override
        public Void getResult() {
            return null;
        }

        @Override
        public Exception getError() {
            return error;
        }

        @Override
        public boolean isCompleted() {
            return true;
        }

        @Override
        public boolean isCancelled() {
            return false;
        }

        @Override
        public boolean isFaulted() {
            return error != null;
        }
    }
}
