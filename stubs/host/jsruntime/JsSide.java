// The JavaScript side's stand-in (test scope): React Native's JavaScript is not in the repo and its
// engine can't run on a JVM. It calls a native module's method by module and method name with JSON
// arguments, as JavaScript would over the bridge, and reports what the promise, the callbacks and
// the emitted device events carry.
package jsruntime;

import android.os.Looper;

import com.facebook.react.bridge.BaseJavaModule;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class JsSide {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** Every reply, in order: "<call> -> resolve(...)", "... -> callback(...)", "event <name> <data>". */
    public final List<String> log = new CopyOnWriteArrayList<>();
    private final JsRuntimeHost host;

    public JsSide(JsRuntimeHost host) {
        this.host = host;
        host.addListener((call, args) -> {
            if (call.equals("RCTDeviceEventEmitter.emit")) {
                report("event " + args[0] + " " + json(args.length > 1 ? args[1] : null));
            } else {
                report("js " + call + " " + json(args));
            }
        });
    }

    /** Calls "Module.method" with the arguments given as JSON values one after another (e.g. `"a" 1 {"k":2}`). */
    public void call(String moduleMethod, String jsonArguments) throws Exception {
        int dot = moduleMethod.indexOf('.');
        String moduleName = moduleMethod.substring(0, dot);
        String methodName = moduleMethod.substring(dot + 1);
        ReactContext context = host.getCurrentReactContext();
        NativeModule module = context == null ? null : context.getNativeModule(moduleName);
        if (module == null) {
            throw new IllegalArgumentException("no native module " + moduleName);
        }
        if (methodName.equals("getConstants")) {
            report(moduleMethod + " -> " + json(((BaseJavaModule) module).getConstants()));
            return;
        }
        Method method = null;
        // When several @ReactMethod methods share the name, the last one that getMethods lists is
        // used here, in no fixed order, while React Native's bridge refuses a module that
        // registers a method name twice.
        for (Method candidate : module.getClass().getMethods()) {
            if (candidate.getName().equals(methodName) && candidate.isAnnotationPresent(ReactMethod.class)) {
                method = candidate;
            }
        }
        if (method == null) {
            throw new IllegalArgumentException("no @ReactMethod " + moduleMethod);
        }
        List<JsonElement> values = parse(jsonArguments);
        Class<?>[] types = method.getParameterTypes();
        Object[] args = new Object[types.length];
        int next = 0;
        int callbacks = 0;
        // Extra JSON values are ignored here, and missing ones become null, 0, 0.0 or false, while
        // React Native's bridge rejects a call whose argument count differs from what the method
        // expects.
        for (int i = 0; i < types.length; i++) {
            if (types[i] == Callback.class) {
                args[i] = reply(Callback.class, moduleMethod + " -> callback" + (++callbacks));
            } else if (types[i] == Promise.class) {
                args[i] = reply(Promise.class, moduleMethod + " ->");
            } else {
                args[i] = convert(types[i], next < values.size() ? values.get(next++) : null);
            }
        }
        // A method that throws is only logged as "threw" here, and the call returns normally,
        // while React Native hands such an exception to its native-module exception handler rather
        // than back to JavaScript.
        try {
            method.invoke(module, args);
        } catch (InvocationTargetException e) {
            report(moduleMethod + " threw " + e.getCause());
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ShadowLooper.idleMainLooper();
        }
    }

    private void report(String line) {
        log.add(line);
        System.out.println("[js] " + line);
    }

    /** A Callback or Promise whose calls are reported, the way JavaScript receives them. */
    private <T> T reply(Class<T> type, String label) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("toString") ? label : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : proxy == args[0];
            }
            Object[] values = args == null ? new Object[0] : args;
            if (method.getName().equals("invoke") && values.length == 1 && values[0] instanceof Object[]) {
                values = (Object[]) values[0];
            }
            report(label + (type == Callback.class ? "" : " " + method.getName()) + json(values).replaceFirst("^\\[", "(").replaceFirst("]$", ")"));
            return null;
        }));
    }

    private static List<JsonElement> parse(String json) throws IOException {
        List<JsonElement> values = new ArrayList<>();
        if (json == null || json.trim().isEmpty()) {
            return values;
        }
        JsonReader reader = new JsonReader(new StringReader(json));
        reader.setLenient(true);
        while (reader.peek() != JsonToken.END_DOCUMENT) {
            values.add(JsonParser.parseReader(reader));
        }
        return values;
    }

    /**
     * Only these parameter types are converted here, and any other throws, while React Native's
     * bridge also accepts parameters such as float and Dynamic.
     */
    private static Object convert(Class<?> type, JsonElement value) {
        boolean none = value == null || value.isJsonNull();
        if (type == String.class) {
            return none ? null : value.isJsonPrimitive() ? value.getAsString() : value.toString();
        } else if (type == int.class || type == Integer.class) {
            return none ? (type == int.class ? 0 : null) : value.getAsInt();
        } else if (type == double.class || type == Double.class) {
            return none ? (type == double.class ? 0.0 : null) : value.getAsDouble();
        } else if (type == boolean.class || type == Boolean.class) {
            return none ? (type == boolean.class ? false : null) : value.getAsBoolean();
        } else if (type == ReadableMap.class) {
            return none ? null : ShadowArguments.toMap(GSON.fromJson(value, new TypeToken<LinkedHashMap<String, Object>>() { }.getType()));
        } else if (type == ReadableArray.class) {
            return none ? null : ShadowArguments.toArray(GSON.fromJson(value, new TypeToken<ArrayList<Object>>() { }.getType()));
        }
        throw new IllegalArgumentException("argument type " + type.getName());
    }

    /** What JavaScript would see of a value sent over the bridge, as JSON. */
    public static String json(Object value) {
        return GSON.toJson(plain(value));
    }

    private static Object plain(Object value) {
        if (value instanceof Throwable) {
            return value.toString();
        } else if (value instanceof WritableNativeMap) {
            return plain(ShadowArguments.valuesOf((WritableNativeMap) value));
        } else if (value instanceof JavaOnlyMap || value instanceof Map) {
            Map<?, ?> map = value instanceof JavaOnlyMap ? ((JavaOnlyMap) value).toHashMap() : (Map<?, ?>) value;
            Map<String, Object> result = new TreeMap<>();
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                result.put(String.valueOf(entry.getKey()), plain(entry.getValue()));
            }
            return result;
        } else if (value instanceof ReadableArray || value instanceof List || value instanceof Object[]) {
            List<?> list = value instanceof ReadableArray ? ((ReadableArray) value).toArrayList()
                : value instanceof List ? (List<?>) value : java.util.Arrays.asList((Object[]) value);
            List<Object> result = new ArrayList<>();
            for (Object item : list) {
                result.add(plain(item));
            }
            return result;
        }
        if (value instanceof Double && (Double) value == Math.rint((Double) value) && !Double.isInfinite((Double) value)) {
            return ((Double) value).longValue();  // JavaScript numbers: 2, not 2.0
        }
        return value;
    }
}
