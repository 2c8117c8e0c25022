/*
 * Robolectric tests that report events through AnalyticsManager and read what the SolarEngine
 * adapter logged, parsing the newest log line with that tag as JSON. They check a plain event,
 * then the userproperty, pay and ad events with their "iap" and "iaa" payloads. The last check is
 * that an adapter set up without the appkey meta-data logs nothing.
 */
package com.dorrimex.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.dorrimex.analytics.adapter.SolarEngineAdapter;
import com.quadavex.bubble.shooter.AppActivity;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    /**
     * Wraps one key and value in a map, reports it to every registered adapter and parses the
     * newest SolarEngine log message. It throws if nothing has been logged under that tag.
     */
    private static JSONObject report(String eventName, String key, Object value) throws Exception {
        HashMap<String, Object> params = new HashMap<>();
        params.put(key, value);
        AnalyticsManager.ins().reportEvent(eventName, params);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("SolarEngine");
        return new JSONObject(logs.get(logs.size() - 1).msg);
    }

    @Test
    public void eventReachesSolarEngine() throws Exception {
        Robolectric.setupActivity(AppActivity.class);
        JSONObject line = report("level_up", "level", 3);
        assertEquals("track", line.getString("kind"));
        assertEquals("placeholder_appkey", line.getString("appKey"));
        assertEquals("GooglePlay", line.getString("channel"));
        assertEquals("level_up", line.getString("event"));
        assertEquals(3, line.getJSONObject("properties").getInt("level"));
    }

    @Test
    public void userPropertyPurchaseAdImpressionAndMissingAppKey() throws Exception {
        Activity activity = Robolectric.setupActivity(AppActivity.class);
        JSONObject user = report("userproperty", "vip", true);
        assertEquals("userUpdate", user.getString("kind"));
        assertTrue(user.getJSONObject("properties").getBoolean("vip"));

        // The purchase arrives as one string under "iap"; its orderId, amount and item are
        // expected back as orderId, payAmount and productId.
        JSONObject purchase = report("pay", "iap", "{orderId: 'o1', amount: 1.99, currency: 'USD', item: 'gems'}");
        assertEquals("purchase", purchase.getString("kind"));
        assertEquals("o1", purchase.getString("orderId"));
        assertEquals(1.99, purchase.getDouble("payAmount"), 0);
        assertEquals("gems", purchase.getString("productId"));

        JSONObject impression = report("ad", "iaa", "{ad_network: 'admob', sdk: 'max', ad_type: 'Interstitial',"
                + " ad_unit_name: 'inter', revenue: 0.0025, currency: 'USD'}");
        assertEquals("adImpression", impression.getString("kind"));
        // The impression revenue of 0.0025 times 1000 gives an ecpm of 2.5; the delta absorbs
        // floating-point error.
        assertEquals(2.5, impression.getDouble("ecpm"), 1e-9);
        // The ad_type string "Interstitial" is expected to come out as the number 3.
        assertEquals(3, impression.getInt("adType"));
        assertEquals("inter", impression.getString("adNetworkADID"));

        // Removes the appkey from the package meta-data and clears the old logs. A fresh adapter
        // is then initialised by hand so it reads the changed meta-data, and with no key its
        // report must log nothing.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .applicationInfo.metaData.remove("solar.engine.appkey");
        ShadowLog.reset();
        SolarEngineAdapter adapter = new SolarEngineAdapter();
        adapter.initAnalytics(activity, "GooglePlay");
        adapter.reportEvent("level_up", new HashMap<>());
        assertTrue(ShadowLog.getLogsForTag("SolarEngine").isEmpty());
    }
}
