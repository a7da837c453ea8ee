// Part of the JavaScript-side stand-in (test scope): a WritableNativeMap whose values live in a
// pure-Java map, since its own storage is native code. See ShadowArguments.
package jsruntime;

import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = WritableNativeMap.class, isInAndroidSdk = false)
public class ShadowWritableNativeMap {
    final JavaOnlyMap values = new JavaOnlyMap();

    @Implementation
    protected void putBoolean(String key, boolean value) {
        values.putBoolean(key, value);
    }

    @Implementation
    protected void putDouble(String key, double value) {
        values.putDouble(key, value);
    }

    @Implementation
    protected void putInt(String key, int value) {
        values.putInt(key, value);
    }

    @Implementation
    protected void putString(String key, String value) {
        values.putString(key, value);
    }

    @Implementation
    protected void merge(ReadableMap source) {
        values.merge(source);
    }
}
