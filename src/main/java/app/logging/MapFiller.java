package app.logging;

import java.util.HashMap;

/** Helper for filling a map with four key/value pairs. */
public final class MapFiller {
  /** Stores each value under the key that follows it. */
  public static void putEntries(
      int firstValue,
      HashMap target,
      String key1,
      int secondValue,
      String key2,
      int encodeHigh,
      String encodeHighKey,
      int encodeLow,
      String encodeLowKey) {
    // Each value precedes its key in the parameter list. The ints are boxed to Integer in the raw
    // map. Puts run in this order, so a repeated key keeps the later value: if key1 equals
    // encodeLowKey, only encodeLow survives.
    target.put(key1, firstValue);
    target.put(key2, secondValue);
    target.put(encodeHighKey, encodeHigh);
    target.put(encodeLowKey, encodeLow);
  }
}
