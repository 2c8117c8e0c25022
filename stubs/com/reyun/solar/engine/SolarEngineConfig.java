package com.reyun.solar.engine;

/**
 * Stand-in for the SolarEngine SDK's settings; the stand-in delivers the same with or without
 * its own logging turned on.
 */
public class SolarEngineConfig {
    public static class Builder {
        public Builder logEnabled() {
            return this;
        }

        public SolarEngineConfig build() {
            return new SolarEngineConfig();
        }
    }
}
