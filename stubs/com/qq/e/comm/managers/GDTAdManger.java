// Stand-in for the Tencent ad SDK (GDT), which no registry serves:
// only the members this app calls: the tokens a server-to-server bid request carries.
package com.qq.e.comm.managers;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.UUID;

public final class GDTAdManger {
    String appId;
    private final String buyerId = UUID.randomUUID().toString();

    GDTAdManger() {
    }

    /** Identifies this SDK instance to the bidding server. */
    public String getBuyerId(Map<String, Object> extra) {
        return buyerId;
    }

    /** What the bidding server needs to know of the SDK for one placement. */
    public String getSDKInfo(String posId) {
        try {
            return new JSONObject().put("app_id", appId).put("pos_id", posId).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }
}
