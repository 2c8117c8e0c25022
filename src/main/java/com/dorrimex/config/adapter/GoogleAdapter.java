package com.dorrimex.config.adapter;

/**
 * Empty Google config adapter; AppActivity.loadAll loads it, and it has no behaviour of its own.
 */
public class GoogleAdapter {
}
