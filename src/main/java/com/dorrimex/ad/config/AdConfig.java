/*
 * Fills in the AdMob adapter's ad unit settings from the app manifest's meta-data, choosing
 * between two unit IDs per slot according to whether the app is preinstalled. One shared instance
 * comes from getIns, and requestConfig keeps the context and adapter list and writes straight into
 * each matching adapter's mConfigValue. Banner, interstitial, rewarded and splash slots are
 * enabled, and native, float and box slots are disabled. The first-interstitial flag depends on
 * the key format and the device's region.
 */
package com.dorrimex.ad.config;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.dorrimex.MOMUtil;
import com.dorrimex.ad.adapter.AdBaseAdapter;

import java.util.List;
import java.util.Locale;

public class AdConfig {
    private Context mContext;
    private static AdConfig ins;
    private List<AdBaseAdapter> mAdapters;

    /**
     * Lazily creates the shared instance on the first call; later calls return the same object, so
     * every caller shares the state set by requestConfig.
     */
    public static AdConfig getIns() {
        if (ins == null) ins = new AdConfig();
        return ins;
    }

    // 获取广告 ID
    public void requestConfig(Context context, List<AdBaseAdapter> adapters) {
        mContext = context;
        mAdapters = adapters;
        // Only adapters whose adName is exactly "AdMob" are configured; any others in the list are
        // left untouched.
        for (AdBaseAdapter adapter : mAdapters) {
            if (adapter.adName().equals("AdMob")) {
                try {
                    // Meta-data is read from the app's own package, so a NameNotFoundException
                    // here skips the whole adapter before any field is written.
                    ApplicationInfo ai = mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);//获取applicationInfo类
                    adapter.mConfigValue.appId = ai.metaData.getString("com.google.android.gms.ads.APPLICATION_ID");

                    String banner = ai.metaData.getString("admob.ad.banner.id");
                    // A "~" value holds two IDs: index 1 for preinstalled apps and index 0
                    // otherwise, so for "a~b" a preinstalled app gets "b"; a value with no "~" is
                    // used whole. The interstitial, reward and splash keys follow the same rule.
                    String[] bannerIds = banner.split("~");
                    if (bannerIds.length > 1) {
                        if (MOMUtil.checkPreinstallApp(mContext.getPackageName())) {
                            banner = bannerIds[1];
                        } else {
                            banner = bannerIds[0];
                        }
                    }
                    adapter.mConfigValue.bannerKey = banner;
                    adapter.mConfigValue.bannerEnable = true;

                    String inter = ai.metaData.getString("admob.ad.inter.id");
                    String[] interIds = inter.split("~");
                    if (interIds.length > 1) {
                        if (MOMUtil.checkPreinstallApp(mContext.getPackageName())) {
                            inter = interIds[1];
                        } else {
                            inter = interIds[0];
                        }
                    }
                    adapter.mConfigValue.interKey = inter;
                    adapter.mConfigValue.interEnable = true;
                    // True when the interstitial key has more than three "|"-separated parts:
                    // "a|b|c|d" gives four parts and true, while "a|b|c" gives false. Trailing
                    // empty parts are dropped by split and do not count.
                    adapter.mConfigValue.firstInterEnable = adapter.mConfigValue.interKey.split("\\|").length > 3;

                    String video = ai.metaData.getString("admob.ad.reward.id");
                    String[] videoIds = video.split("~");
                    if (videoIds.length > 1) {
                        if (MOMUtil.checkPreinstallApp(mContext.getPackageName())) {
                            video = videoIds[1];
                        } else {
                            video = videoIds[0];
                        }
                    }
                    adapter.mConfigValue.videoKey = video;
                    adapter.mConfigValue.videoEnable = true;
                    adapter.mConfigValue.nativeKey = "";
                    adapter.mConfigValue.nativeEnable = false;
                    adapter.mConfigValue.floatKey = "";
                    adapter.mConfigValue.floatEnable = false;
                    adapter.mConfigValue.boxKey = "";
                    adapter.mConfigValue.boxEnable = false;

                    String splash = ai.metaData.getString("admob.ad.splash.id");
                    String[] splashIds = splash.split("~");
                    if (splashIds.length > 1) {
                        if (MOMUtil.checkPreinstallApp(mContext.getPackageName())) {
                            splash = splashIds[1];
                        } else {
                            splash = splashIds[0];
                        }
                    }
                    adapter.mConfigValue.splashKey = splash;
                    adapter.mConfigValue.splashEnable = true;
                    String country = Locale.getDefault().getCountry();
                    // Clears the flag, whatever the key format, when the default locale's country
                    // code contains CN, HK, MO or TW.
                    adapter.mConfigValue.firstInterEnable = adapter.mConfigValue.firstInterEnable && !country.contains("CN") && !country.contains("HK") && !country.contains("MO") && !country.contains("TW");
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Written as a count times 1000, giving 8000 here and 1000 for the banner interval.
     */
    public static final int SPLASH_TIMEOUT = 8 * 1000;
    public static final int BANNER_REQUEST_INTERVAL = 1 * 1000;
}
