// Stand-in for the Google Analytics tracker: keeps the fields it is given and the hits it is sent.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {
    public final Map<String, String> fields = new HashMap<>();
    public final List<Map<String, String>> sent = new ArrayList<>();

    public void setScreenName(String name) { fields.put("screenName", name); }
    public void setAppName(String name) { fields.put("appName", name); }
    public void setAppId(String id) { fields.put("appId", id); }
    public void setReferrer(String referrer) { fields.put("referrer", referrer); }
    public void setLanguage(String language) { fields.put("language", language); }
    public void setAppVersion(String version) { fields.put("appVersion", version); }

    /**
     * Keeps the merged hit in sent; the library's tracker dispatches it instead.
     */
    public void send(Map<String, String> hit) {
        Map<String, String> all = new HashMap<>(fields);
        all.putAll(hit);
        sent.add(all);
    }
}
