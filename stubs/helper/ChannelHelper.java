// Stand-in for the channel helper of the channel reader library (VasDolly's helper module), which no
// registry serves: it reads the channel written into the installed APK. Only the member this app calls.
package helper;

import android.content.Context;
import com.tencent.vasdolly.reader.ChannelReader;
import java.io.File;

public final class ChannelHelper {
    private ChannelHelper() {
    }

    /** The channel of the app's installed APK (the Signing Block entry, else the zip comment), or null. */
    public static String getChannel(Context context) {
        if (context == null) return null;
        String sourceDir = context.getApplicationInfo().sourceDir;
        if (sourceDir == null) return null;
        File apk = new File(sourceDir);
        String channel = ChannelReader.getChannelByV2(apk);
        return channel != null ? channel : ChannelReader.getChannelByV1(apk);
    }
}
