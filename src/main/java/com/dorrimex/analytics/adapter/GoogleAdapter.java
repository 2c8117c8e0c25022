package com.dorrimex.analytics.adapter;

/**
 * Empty Google analytics adapter; AppActivity.loadAll loads it, and it has no behaviour of its own.
 */
public class GoogleAdapter {
}
