package com.dorrimex;

import android.app.Application;

/**
 * Base application; keeps the application context for MOMUtil.
 */
public class MOMApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // MOMUtil helpers called before this runs find mContext null.
        MOMUtil.mContext = getApplicationContext();
    }
}
