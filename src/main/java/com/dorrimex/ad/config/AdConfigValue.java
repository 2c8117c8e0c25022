package com.dorrimex.ad.config;

/**
 * Ad unit keys and enable flags that AdConfig fills in for an adapter.
 */
public class AdConfigValue {
    /**
     * Unset fields stay null or false.
     */
    public String appId;
    public String bannerKey;
    public boolean bannerEnable;
    public String interKey;
    public boolean interEnable;
    /**
     * Tests expect false on a preinstalled build in the CN, HK, MO and TW locales.
     */
    public boolean firstInterEnable;
    public String videoKey;
    public boolean videoEnable;
    public String nativeKey;
    public boolean nativeEnable;
    public String floatKey;
    public boolean floatEnable;
    public String boxKey;
    public boolean boxEnable;
    public String splashKey;
    public boolean splashEnable;
}
