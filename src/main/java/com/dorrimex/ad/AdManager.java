/*
 * Keeps a lazily created singleton whose adapter list grows through addAdapter. initAd hands the
 * whole list, with the context, to AdConfig.requestConfig.
 */
package com.dorrimex.ad;

import android.content.Context;

import com.dorrimex.ad.adapter.AdBaseAdapter;
import com.dorrimex.ad.config.AdConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton holding the ad adapters that registered themselves; initAd fills in their config.
 */
public class AdManager {
    private static AdManager ins;
    /**
     * Package-private so AdConfigTest can find the AdMob adapter and read its filled config.
     */
    final List<AdBaseAdapter> mAdapters = new ArrayList<>();

    public static AdManager ins() {
        if (ins == null) ins = new AdManager();
        return ins;
    }

    public void addAdapter(AdBaseAdapter adapter) {
        mAdapters.add(adapter);
    }

    public void initAd(Context context) {
        AdConfig.getIns().requestConfig(context, mAdapters);
    }
}
