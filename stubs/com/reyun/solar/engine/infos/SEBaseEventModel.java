package com.reyun.solar.engine.infos;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Stand-in part of the SolarEngine SDK: the fields of an event model, in the order they were set,
 * as SolarEngineManager delivers them.
 */
public abstract class SEBaseEventModel {
    public final Map<String, Object> fields = new LinkedHashMap<>();

    public void setCurrencyType(String currencyType) {
        fields.put("currencyType", currencyType);
    }

    public void setCustomProperties(JSONObject customProperties) {
        fields.put("customProperties", customProperties);
    }
}
