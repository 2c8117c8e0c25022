package com.reyun.solar.engine;

import android.content.Context;
import android.util.Log;

import com.reyun.solar.engine.infos.SEAdImpEventModel;
import com.reyun.solar.engine.infos.SEPurchaseEventModel;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Stand-in for the SolarEngine analytics SDK, which is not served. Once initialize has run, each
 * call is delivered as one JSON line to the log under the tag "SolarEngine": what kind, the app
 * key, the channel, and the event's name or the model's fields. Before that, nothing is delivered.
 */
public class SolarEngineManager {
    private static SolarEngineManager instance;
    private String appKey;
    private String channel = "";
    private boolean initialized;

    public static SolarEngineManager getInstance() {
        if (instance == null) instance = new SolarEngineManager();
        return instance;
    }

    public void preInit(Context context, String appKey) {
        this.appKey = appKey;
    }

    public void initialize(Context context, String appKey, String userCode, SolarEngineConfig config) {
        this.appKey = appKey;
        initialized = true;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void userInit(JSONObject properties) {
        deliver("userInit", Map.of("properties", properties));
    }

    public void userUpdate(JSONObject properties) {
        deliver("userUpdate", Map.of("properties", properties));
    }

    public void track(String eventName, JSONObject properties) {
        deliver("track", Map.of("event", eventName, "properties", properties));
    }

    public void trackPurchase(SEPurchaseEventModel model) {
        deliver("purchase", model.fields);
    }

    public void trackAdImpression(SEAdImpEventModel model) {
        deliver("adImpression", model.fields);
    }

    private void deliver(String kind, Map<String, Object> fields) {
        if (!initialized) return;
        Map<String, Object> line = new LinkedHashMap<>();
        line.put("kind", kind);
        line.put("appKey", appKey);
        line.put("channel", channel);
        line.putAll(fields);
        Log.i("SolarEngine", new JSONObject(line).toString());
    }
}
