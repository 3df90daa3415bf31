// Stand-in for the Honor ad-id service (OAID), which no registry serves: only the members this
// app calls. The stand-in is the device's ad-id service: it makes one random id and keeps it, as
// a device does, until the app's data is cleared; ad tracking is not limited.
package com.hihonor.ads.identifier;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class AdvertisingIdClient {
    private static final String STORE = "honor_ads_identifier";
    private static final String KEY_ID = "oaid";

    private AdvertisingIdClient() {
    }

    public static final class Info {
        public final String id;
        public final boolean isLimit;

        Info(String id, boolean isLimit) {
            this.id = id;
            this.isLimit = isLimit;
        }
    }

    public static boolean isAdvertisingIdAvailable(Context context) {
        return true;
    }

    public static synchronized Info getAdvertisingIdInfo(Context context) {
        SharedPreferences store = context.getSharedPreferences(STORE, Context.MODE_PRIVATE);
        String id = store.getString(KEY_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            store.edit().putString(KEY_ID, id).apply();
        }
        return new Info(id, false);
    }
}
