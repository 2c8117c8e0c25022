/*
 * Reads the "channel" value from the app's manifest meta-data, then initialises the sign-in,
 * analytics and ad managers in that order, giving the channel only to analytics. Every activity
 * result is passed on to SNSManager, so a sign-in adapter can finish a login screen it started.
 */
package com.dorrimex;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.dorrimex.ad.AdManager;
import com.dorrimex.analytics.AnalyticsManager;
import com.dorrimex.sns.SNSManager;

/**
 * Base game activity: sets going the adapters that AppActivity.loadAll registered and hands
 * activity results on to SNSManager.
 */
public class MOMActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stays empty when the package lookup throws, so analytics is then initialised with an
        // empty channel.
        String channel = "";
        try {
            ApplicationInfo ai = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            channel = ai.metaData.getString("channel");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Each manager only reaches the adapters already in its list, so adapters must be
        // registered before this activity is created.
        SNSManager.ins().initSNS(this);
        AnalyticsManager.ins().initAnalytics(this, channel);
        AdManager.ins().initAd(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SNSManager.ins().onActivityResult(requestCode, resultCode, data);
    }
}
