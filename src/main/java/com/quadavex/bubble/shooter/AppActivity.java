/*
 * Forces the static initializers of a fixed list of adapter classes to run. The application's
 * onCreate calls loadAll before any of them is used.
 */
package com.quadavex.bubble.shooter;

import com.dorrimex.MOMActivity;

public class AppActivity extends MOMActivity {
    private static void load(Class<?> clazz) {
        try {
            // Class.forName by name initializes the class. A class literal alone loads it without
            // running static initializers.
            Class.forName(clazz.getName());
        } catch (ClassNotFoundException ignored) {
        }
    }

    /**
     * A class initializes at most once per loader, so repeated calls add nothing.
     */
    public static void loadAll() {
        load(com.dorrimex.ad.adapter.AdMobAdapter.class);
        load(com.dorrimex.analytics.adapter.FacebookAdapter.class);
        load(com.dorrimex.analytics.adapter.GoogleAdapter.class);
        load(com.dorrimex.analytics.adapter.SolarEngineAdapter.class);
        load(com.dorrimex.analytics.adapter.ThinkingDataAdapter.class);
        load(com.dorrimex.config.adapter.GoogleAdapter.class);
        load(com.dorrimex.sns.adapter.FacebookAdapter.class);
        load(com.dorrimex.sns.adapter.GoogleAdapter.class);
        load(com.dorrimex.storage.adapter.GoogleAdapter.class);
    }
}
