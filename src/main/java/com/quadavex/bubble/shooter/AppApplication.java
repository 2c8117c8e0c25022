/*
 * Installs multidex when the context is attached. Then, in onCreate, it gives each secondary
 * process its own WebView data suffix and initializes the adapter classes.
 */
package com.quadavex.bubble.shooter;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.webkit.WebView;

import androidx.multidex.MultiDex;

import com.dorrimex.MOMApplication;

public class AppApplication extends MOMApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            // From Android P, processes may not share one WebView data directory, so each non-main
            // process uses a suffix named after the process.
            if (!getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
        AppActivity.loadAll();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }
}
