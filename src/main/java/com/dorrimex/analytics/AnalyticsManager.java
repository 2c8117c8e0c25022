/*
 * Lazily creates a single manager whose adapter list grows through addAdapter. initAnalytics and
 * reportEvent each walk that list in registration order, so every registered adapter gets the same
 * activity and channel, and then every event.
 */
package com.dorrimex.analytics;

import android.app.Activity;

import com.dorrimex.analytics.adapter.AnalyticsBaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Singleton holding the analytics adapters that registered themselves; hands each event to all
 * of them.
 */
public class AnalyticsManager {
    private static AnalyticsManager ins;
    private final List<AnalyticsBaseAdapter> mAdapters = new ArrayList<>();

    public static AnalyticsManager ins() {
        if (ins == null) ins = new AnalyticsManager();
        return ins;
    }

    public void addAdapter(AnalyticsBaseAdapter adapter) {
        mAdapters.add(adapter);
    }

    public void initAnalytics(Activity activity, String channel) {
        for (AnalyticsBaseAdapter adapter : mAdapters) {
            adapter.initAnalytics(activity, channel);
        }
    }

    /**
     * The same map instance goes to each adapter, so a change one adapter makes to it is seen by
     * the adapters after it.
     */
    public void reportEvent(String eventName, HashMap<String, Object> eventParam) {
        for (AnalyticsBaseAdapter adapter : mAdapters) {
            adapter.reportEvent(eventName, eventParam);
        }
    }
}
