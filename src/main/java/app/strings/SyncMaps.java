/*
 * Returns a new empty HashMap wrapped so each call synchronizes on the wrapper.
 */
package app.strings;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class SyncMaps {
    public static Map newSynchronizedMap() {
        return Collections.synchronizedMap(new HashMap());
    }
}
