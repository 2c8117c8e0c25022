package com.dorrimex.analytics.adapter;

import android.app.Activity;
import android.content.pm.ApplicationInfo;

import java.util.HashMap;

/**
 * Base of the analytics adapters; initAnalytics keeps the activity and whether the app is
 * debuggable.
 */
public abstract class AnalyticsBaseAdapter {
    protected Activity mActivity;
    protected boolean isDebug;
    /**
     * Not set here; subclasses own it.
     */
    protected boolean isInit;

    /**
     * Subclasses that override this need to call super to keep mActivity and isDebug.
     */
    public void initAnalytics(Activity activity, String channel) {
        mActivity = activity;
        isDebug = (activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public abstract void reportEvent(String eventName, HashMap<String, Object> eventParam);

    public abstract String analyticsName();
}
