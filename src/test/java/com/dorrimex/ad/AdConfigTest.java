/*
 * Robolectric tests that start AppActivity and read the config the registered AdMob adapter
 * received. The first test, under a US locale, checks the manifest keys and which ad kinds are on.
 * The second marks the app's own package as a system app and, for four Chinese-language regions,
 * checks that a second set of unit ids is used and the first interstitial is off.
 */
package com.dorrimex.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;

import com.dorrimex.ad.adapter.AdBaseAdapter;
import com.dorrimex.ad.config.AdConfigValue;
import com.quadavex.bubble.shooter.AppActivity;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdConfigTest {
    /**
     * Common prefix of every ad unit key checked below.
     */
    private static final String ID = "ca-app-pub-3940256099942544/";
    private final Locale locale = Locale.getDefault();

    /**
     * Tests change the JVM default locale, which outlives a single test, so it is put back after
     * each one.
     */
    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    /**
     * Each call starts a new activity, so the config is filled again under the locale and flags
     * set just before it. The helper fails instead of returning null when no adapter named AdMob
     * registered.
     */
    private static AdConfigValue startAndReadAdMob() {
        Robolectric.setupActivity(AppActivity.class);
        for (AdBaseAdapter adapter : AdManager.ins().mAdapters) {
            if (adapter.adName().equals("AdMob")) return adapter.mConfigValue;
        }
        throw new AssertionError("AdMob adapter not registered");
    }

    @Test
    public void startFillsAdMobKeysFromTheManifest() {
        Locale.setDefault(Locale.US);
        AdConfigValue config = startAndReadAdMob();
        assertEquals("ca-app-pub-3940256099942544~3347511713", config.appId);
        assertEquals(ID + "6300978111", config.bannerKey);
        // Only the start is compared, because the interstitial key carries a '|' and more text
        // after the unit id.
        assertTrue(config.interKey.startsWith(ID + "1033173712|"));
        assertEquals(ID + "5224354917", config.videoKey);
        assertEquals(ID + "9257395921", config.splashKey);
        assertTrue(config.bannerEnable && config.interEnable && config.videoEnable && config.splashEnable);
        assertFalse(config.nativeEnable || config.floatEnable || config.boxEnable);
        assertTrue(config.firstInterEnable);
    }

    @Test
    public void preinstalledBuildTakesSecondIdsAndRegionTurnsOffFirstInter() {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // Marks the app's own package with FLAG_SYSTEM, the flag MOMUtil.checkPreinstallApp tests
        // for.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(pkg).applicationInfo.flags |= ApplicationInfo.FLAG_SYSTEM;
        for (String country : new String[]{"CN", "HK", "MO", "TW"}) {
            Locale.setDefault(new Locale("zh", country));
            AdConfigValue config = startAndReadAdMob();
            assertEquals(ID + "9214589741", config.bannerKey);
            assertTrue(config.interKey.startsWith(ID + "8691691433|"));
            assertEquals(ID + "5354046379", config.videoKey);
            assertEquals(ID + "3419835294", config.splashKey);
            // The country is the failure message, so a failing region is named in the report.
            assertFalse(country, config.firstInterEnable);
        }
    }
}
