/*
 * Forwards the app's analytics events to the SolarEngine SDK and registers itself with
 * AnalyticsManager when the class is loaded. initAnalytics reads the app key and user code from
 * manifest meta-data, pre-initializes and then initializes the SDK, sets the channel and sends the
 * initial user properties; only a run that gets through every step sets isInit. reportEvent drops
 * everything until isInit is true. After that it routes each event to a user update, a purchase,
 * an ad impression or a custom event, depending on the event name and the parameter keys.
 * getAdType turns the ad type names in impression payloads into the integer codes the SDK takes.
 */
package com.dorrimex.analytics.adapter;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.dorrimex.MOMUtil;
import com.dorrimex.analytics.AnalyticsManager;
import com.reyun.solar.engine.SolarEngineConfig;
import com.reyun.solar.engine.SolarEngineManager;
import com.reyun.solar.engine.infos.SEAdImpEventModel;
import com.reyun.solar.engine.infos.SEPurchaseEventModel;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The static block adds one instance to AnalyticsManager as soon as the class is initialized.
 */
public class SolarEngineAdapter extends AnalyticsBaseAdapter {
    private final static String TAG = "SolarEngine";

    static {
        /**
         * Register an Adapter
         */
        AnalyticsManager.ins().addAdapter(new SolarEngineAdapter());
    }

    @Override
    public void initAnalytics(Activity activity, String channel) {
        super.initAnalytics(activity, channel);
        if (isDebug) {
            Log.i("AnalyticsManager", "[" + TAG + "] Init Analytics");
        }

        String appKey = "";
        String userCode = "";
        // Any exception while reading meta-data, such as a missing entry, is printed and leaves
        // the keys empty, which makes the next check return early.
        try {
            ApplicationInfo ai = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);//获取applicationInfo类
            appKey = ai.metaData.getString("solar.engine.appkey");
            userCode = ai.metaData.getString("solar.engine.usercode");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returning here leaves isInit false, so every later reportEvent call is ignored.
        if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(userCode)) {
            return;
        }
        /**
         * 使用 appKey 预初始化 SDK
         */
        SolarEngineManager.getInstance().preInit(mActivity.getApplicationContext(), appKey);

        /**
         * SDK配置，Debug 时开启日志
         */
        SolarEngineConfig config;
        // Debug builds turn on SDK logging. preInit has already run by this point, and initialize
        // follows with the same app key.
        if (isDebug) {
            config = new SolarEngineConfig.Builder().logEnabled().build();
        } else {
            config = new SolarEngineConfig.Builder().build();
        }

        /**
         * 初始化，传入 appKey、userCode 和配置
         */
        SolarEngineManager.getInstance().initialize(mActivity.getApplicationContext(), appKey, userCode, config);
        /**
         * 设置渠道
         */
        SolarEngineManager.getInstance().setChannel(channel);
        /**
         * 初始化用户属性：语言、渠道、是否预装
         */
        JSONObject userInitProperties = new JSONObject();
        // A failed put is printed, and userInit still runs with whatever properties were added;
        // if_preload holds MOMUtil.checkPreinstallApp for this package.
        try {
            userInitProperties.put("Language", Locale.getDefault().getLanguage());
            userInitProperties.put("channel", channel);
            userInitProperties.put("if_preload", MOMUtil.checkPreinstallApp(activity.getPackageName()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SolarEngineManager.getInstance().userInit(userInitProperties);

        isInit = true;
    }

    @Override
    public void reportEvent(String eventName, HashMap<String, Object> eventParam) {
        if (!isInit) return;
        if (isDebug) {
            Log.i("AnalyticsManager", "[" + TAG + " - reportEvent] EventId: " + eventName + " " + eventParam.toString());
        }

        JSONObject props = new JSONObject();

        // The name match ignores case, so "userproperty" also becomes a user update; every
        // parameter is copied into the update unchanged.
        if (eventName.equalsIgnoreCase("UserProperty")) {
            try {
                Set<Map.Entry<String, Object>> entries = eventParam.entrySet();
                for (Map.Entry<String, Object> kv : entries) {
                    props.put(kv.getKey(), kv.getValue());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            /**
             * 上报用户属性
             */
            SolarEngineManager.getInstance().userUpdate(props);
        } else {
            try {
                // A payload with both "iap" and "iaa" is reported only as a purchase. The value's
                // toString must be JSON text with orderId, amount, currency and item; if one is
                // missing, a JSONException is thrown and nothing is sent.
                if (eventParam.containsKey("iap")) {
                    JSONObject iap = new JSONObject(eventParam.get("iap").toString());
                    /**
                     * 上报充值事件
                     */
                    SEPurchaseEventModel event = new SEPurchaseEventModel();
                    event.setOrderId(iap.getString("orderId"));
                    event.setPayAmount(iap.getDouble("amount"));
                    event.setCurrencyType(iap.getString("currency"));
                    // Pay type, quantity 1 and status 1 are fixed, and item serves as both the
                    // product ID and the product name.
                    event.setPayType("googlepay");
                    event.setProductId(iap.getString("item"));
                    event.setProductName(iap.getString("item"));
                    event.setProductNum(1);
                    event.setPayStatus(1);
                    event.setCustomProperties(iap);
                    SolarEngineManager.getInstance().trackPurchase(event);
                } else if (eventParam.containsKey("iaa")) {
                    JSONObject iaa = new JSONObject(eventParam.get("iaa").toString());
                    /**
                     * 上报广告展示事件，eCPM 由单次收益乘以 1000 得出
                     */
                    SEAdImpEventModel event = new SEAdImpEventModel();
                    event.setAdNetworkPlatform(iaa.getString("ad_network"));
                    event.setMediationPlatform(iaa.getString("sdk"));
                    event.setAdType(getAdType(iaa.getString("ad_type")));
                    event.setAdNetworkAppID(iaa.optString("sdk_app_id", ""));
                    // The fallback getString is evaluated before optString runs, so ad_unit_name
                    // must be present even when ad_unit_id is; otherwise the whole impression is
                    // dropped.
                    event.setAdNetworkADID(iaa.optString("ad_unit_id", iaa.getString("ad_unit_name")));
                    // Revenue is per impression and is scaled to a per-thousand figure: a revenue
                    // of 0.0025 gives an eCPM of 2.5.
                    event.setEcpm(iaa.getDouble("revenue") * 1000);
                    event.setCurrencyType(iaa.getString("currency"));
                    event.setRenderSuccess(true);
                    event.setCustomProperties(iaa);
                    SolarEngineManager.getInstance().trackAdImpression(event);
                } else {
                    Set<Map.Entry<String, Object>> entries = eventParam.entrySet();
                    for (Map.Entry<String, Object> kv : entries) {
                        props.put(kv.getKey(), kv.getValue());
                    }
                    /**
                     * 上报自定义事件
                     */
                    SolarEngineManager.getInstance().track(eventName, props);
                }
            } catch (JSONException e) {
                // Catches the parse and missing-key failures of all three branches; the event is
                // lost once the stack trace is printed.
                e.printStackTrace();
            }
        }
    }

    /**
     * Names are compared ignoring case, and any other name, such as "Native", maps to 0.
     */
    private int getAdType(String adType) {
        if (adType.equalsIgnoreCase("RewardVideo") || adType.equalsIgnoreCase("Rewarded")) {
            return 1;
        } else if (adType.equalsIgnoreCase("Splash")) {
            return 2;
        } else if (adType.equalsIgnoreCase("Inter") || adType.equalsIgnoreCase("Interstitial")) {
            return 3;
        } else if (adType.equalsIgnoreCase("Banner")) {
            return 5;
        }
        return 0;
    }

    @Override
    public String analyticsName() {
        return TAG;
    }
}
