package com.dorrimex.storage.adapter;

/**
 * Empty Google storage adapter; AppActivity.loadAll loads it, and it has no behaviour of its own.
 */
public class GoogleAdapter {
}
