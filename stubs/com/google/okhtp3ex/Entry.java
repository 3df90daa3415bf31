package com.google.okhtp3ex;

import android.content.Context;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;
import java.util.Map;
import java.util.SortedMap;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the request-signing library com.google.okhtp3ex (no registry serves it). It signs a
 * request's sorted parameters with HMAC-SHA256 under a key tied to the app's package, and hands out the
 * AES key of the server's encrypted payloads, which it keeps Base64-encoded.
 */
public final class Entry {

    private static final String PAYLOAD_KEY = "c3RhbmQtaW4gcGF5bG9hZCBrZXkgMDEyMzQ1Njc4OWE=";

    private Entry() {}

    /** The signature of {@code params}: hex HMAC-SHA256 of "k=v&k=v…" (in the map's order) keyed with the package name. */
    public static String HeartBeat(Context context, SortedMap<String, Object> params) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            if (text.length() > 0) text.append('&');
            text.append(e.getKey()).append('=').append(e.getValue());
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(context.getPackageName().getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(text.toString().getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The AES key (32 characters) of the server's encrypted payloads. */
    public static String decode() {
        return new String(Base64.getDecoder().decode(PAYLOAD_KEY), StandardCharsets.UTF_8);
    }
}
