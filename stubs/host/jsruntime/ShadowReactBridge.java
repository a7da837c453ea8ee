// Part of the JavaScript-side stand-in (test scope): React Native's bridge loads its JNI library in
// staticInit, which a JVM can't; with the shadows of ShadowArguments nothing needs it.
package jsruntime;

import com.facebook.react.bridge.ReactBridge;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = ReactBridge.class, isInAndroidSdk = false)
public class ShadowReactBridge {
    @Implementation
    protected static void staticInit() {
    }
}
