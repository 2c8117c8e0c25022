package com.dorrimex.ad.adapter;

import com.dorrimex.ad.AdManager;

/**
 * AdMob adapter that registers itself with AdManager when the class is loaded.
 */
public class AdMobAdapter extends AdBaseAdapter {
    static {
        /**
         * Register an Adapter
         */
        AdManager.ins().addAdapter(new AdMobAdapter());
    }

    @Override
    public String adName() {
        // AdConfigTest finds the adapter by this exact string.
        return "AdMob";
    }
}
