package com.dorrimex.analytics.adapter;

/**
 * Empty Facebook analytics adapter; AppActivity.loadAll loads it, and it has no behaviour of its own.
 */
public class FacebookAdapter {
}
