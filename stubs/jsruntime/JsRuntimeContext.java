// Stand-in for the React context that React Native's runtime would create (its bridge and
// JavaScript engine are native code a JVM can't load). It holds the native modules of the
// registered packages and hands what the modules send to JavaScript on to the host's listeners.
package jsruntime;

import android.content.Context;

import com.facebook.react.BaseReactPackage;
import com.facebook.react.bridge.BridgeReactContext;
import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.NativeModule;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;

public class JsRuntimeContext extends BridgeReactContext {
    private final Map<String, NativeModule> modules = new LinkedHashMap<>();
    private final List<BaseReactPackage> lazyPackages = new ArrayList<>();
    private final JsRuntimeHost host;

    JsRuntimeContext(Context base, JsRuntimeHost host) {
        super(base);
        this.host = host;
    }

    void add(NativeModule module) {
        modules.put(module.getName(), module);
    }

    void addLazy(BaseReactPackage reactPackage) {
        lazyPackages.add(reactPackage);
    }

    /** A JavaScript module whose calls (e.g. RCTDeviceEventEmitter.emit) reach the host's listeners. */
    @Override
    @SuppressWarnings("unchecked")
    public <T extends JavaScriptModule> T getJSModule(Class<T> jsInterface) {
        // Unlike React Native's bridge context, which passes these calls to the running
        // JavaScript, this proxy only reports each call to the host's listeners as
        // "Interface.method" with its arguments and returns null.
        return (T) Proxy.newProxyInstance(jsInterface.getClassLoader(), new Class<?>[] {jsInterface},
            (proxy, method, args) -> {
                if (method.getDeclaringClass() == Object.class) {
                    return method.invoke(this, args);
                }
                host.dispatch(jsInterface.getSimpleName() + "." + method.getName(), args == null ? new Object[0] : args);
                return null;
            });
    }

    @Override
    public void emitDeviceEvent(String eventName, Object data) {
        host.dispatch("RCTDeviceEventEmitter.emit", new Object[] {eventName, data});
    }

    @Override
    public <T extends NativeModule> boolean hasNativeModule(Class<T> moduleInterface) {
        return getNativeModule(moduleInterface) != null;
    }

    @Override
    public Collection<NativeModule> getNativeModules() {
        return modules.values();
    }

    @Override
    public <T extends NativeModule> T getNativeModule(Class<T> moduleInterface) {
        for (NativeModule module : modules.values()) {
            if (moduleInterface.isInstance(module)) {
                return moduleInterface.cast(module);
            }
        }
        return null;
    }

    @Override
    public synchronized NativeModule getNativeModule(String moduleName) {
        NativeModule module = modules.get(moduleName);
        for (int i = 0; module == null && i < lazyPackages.size(); i++) {
            module = lazyPackages.get(i).getModule(moduleName, this);
            if (module != null) {
                module.initialize();
                add(module);
            }
        }
        return module;
    }

    /**
     * This is a fixed true in this stub, while React Native's context answers from whether a live
     * instance is attached.
     */
    @Override
    public boolean hasActiveReactInstance() {
        return true;
    }

    @Override
    public boolean hasActiveCatalystInstance() {
        return true;
    }

    @Override
    public boolean hasReactInstance() {
        return true;
    }

    @Override
    public boolean hasCatalystInstance() {
        return true;
    }
}
