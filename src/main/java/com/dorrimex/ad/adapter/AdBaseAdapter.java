package com.dorrimex.ad.adapter;

import com.dorrimex.ad.config.AdConfigValue;

/**
 * Base of the ad adapters; AdConfig fills in mConfigValue for the adapter named by adName.
 */
public abstract class AdBaseAdapter {
    public AdConfigValue mConfigValue = new AdConfigValue();

    /**
     * Adapters are looked up by this name, so each needs its own.
     */
    public abstract String adName();
}
