package com.dorrimex.analytics.adapter;

/**
 * Empty ThinkingData analytics adapter; AppActivity.loadAll loads it, and it has no behaviour of its own.
 */
public class ThinkingDataAdapter {
}
