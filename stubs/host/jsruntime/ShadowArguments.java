// Part of the JavaScript-side stand-in (test scope): React Native's Arguments makes maps and arrays
// through its JNI library, which can't load on a JVM. Like a host without that library, these
// Robolectric shadows give pure-Java maps and arrays (JavaOnlyMap / JavaOnlyArray) instead, and keep
// the values of a WritableNativeMap in one. robolectric.properties registers them.
package jsruntime;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

import java.util.List;
import java.util.Map;

@Implements(value = Arguments.class, isInAndroidSdk = false)
public class ShadowArguments {
    @Implementation
    protected static WritableMap createMap() {
        return new JavaOnlyMap();
    }

    @Implementation
    protected static WritableArray createArray() {
        return new JavaOnlyArray();
    }

    @Implementation
    protected static WritableNativeMap makeNativeMap(Map<String, Object> map) {
        WritableNativeMap nativeMap = new WritableNativeMap();
        if (map != null) {
            nativeMap.merge(toMap(map));
        }
        return nativeMap;
    }

    /** A Java map, its nested maps and lists, as the pure-Java React map. */
    @SuppressWarnings("unchecked")
    static JavaOnlyMap toMap(Map<String, Object> map) {
        JavaOnlyMap result = new JavaOnlyMap();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof Map) {
                result.putMap(entry.getKey(), toMap((Map<String, Object>) value));
            } else if (value instanceof List) {
                result.putArray(entry.getKey(), toArray((List<Object>) value));
            } else if (value instanceof Number) {
                result.putDouble(entry.getKey(), ((Number) value).doubleValue());
            } else if (value instanceof Boolean) {
                result.putBoolean(entry.getKey(), (Boolean) value);
            } else if (value == null) {
                result.putNull(entry.getKey());
            } else {
                result.putString(entry.getKey(), value.toString());
            }
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    static JavaOnlyArray toArray(List<Object> list) {
        JavaOnlyArray result = new JavaOnlyArray();
        for (Object value : list) {
            if (value instanceof Map) {
                result.pushMap(toMap((Map<String, Object>) value));
            } else if (value instanceof List) {
                result.pushArray(toArray((List<Object>) value));
            } else if (value instanceof Number) {
                result.pushDouble(((Number) value).doubleValue());
            } else if (value instanceof Boolean) {
                result.pushBoolean((Boolean) value);
            } else if (value == null) {
                result.pushNull();
            } else {
                result.pushString(value.toString());
            }
        }
        return result;
    }

    /** The values a WritableNativeMap holds. */
    public static JavaOnlyMap valuesOf(WritableNativeMap map) {
        return ((ShadowWritableNativeMap) Shadow.extract(map)).values;
    }
}
