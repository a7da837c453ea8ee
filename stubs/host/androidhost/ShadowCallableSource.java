// Host stand-in (test scope): Robolectric's native ImageDecoder can't read an image from a file
// descriptor, which is how it reads a content Uri (such as the chat SDK's attachments, loaded by Coil);
// this shadow reads the descriptor's bytes from its start offset and decodes them as a byte buffer. Registered in
// robolectric.properties.
package androidhost;

import android.content.res.AssetFileDescriptor;
import android.graphics.ImageDecoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.FileInputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.Callable;

@Implements(className = "android.graphics.ImageDecoder$CallableSource", isInAndroidSdk = false)
public class ShadowCallableSource {
    @RealObject
    private Object real;

    @Implementation
    protected ImageDecoder createImageDecoder(boolean preferAnimation) throws Exception {
        Callable<AssetFileDescriptor> callable = ReflectionHelpers.getField(real, "mCallable");
        AssetFileDescriptor descriptor = callable.call();
        FileInputStream in = new FileInputStream(descriptor.getFileDescriptor());
        in.getChannel().position(descriptor.getStartOffset());
        byte[] data = descriptor.getDeclaredLength() < 0 ? in.readAllBytes() : in.readNBytes((int) descriptor.getDeclaredLength());
        ImageDecoder.Source bytes = ImageDecoder.createSource(ByteBuffer.wrap(data));
        return ReflectionHelpers.callInstanceMethod(bytes, "createImageDecoder", ClassParameter.from(boolean.class, preferAnimation));
    }
}
