package com.reyun.solar.engine.infos;

/**
 * Stand-in for the SolarEngine SDK's ad impression event.
 */
public class SEAdImpEventModel extends SEBaseEventModel {
    public void setAdNetworkPlatform(String adNetworkPlatform) {
        fields.put("adNetworkPlatform", adNetworkPlatform);
    }

    public void setMediationPlatform(String mediationPlatform) {
        fields.put("mediationPlatform", mediationPlatform);
    }

    public void setAdType(int adType) {
        fields.put("adType", adType);
    }

    public void setAdNetworkAppID(String adNetworkAppID) {
        fields.put("adNetworkAppID", adNetworkAppID);
    }

    public void setAdNetworkADID(String adNetworkADID) {
        fields.put("adNetworkADID", adNetworkADID);
    }

    public void setEcpm(double ecpm) {
        fields.put("ecpm", ecpm);
    }

    public void setRenderSuccess(boolean renderSuccess) {
        fields.put("renderSuccess", renderSuccess);
    }
}
