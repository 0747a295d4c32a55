package com.valtaza.playphone.lib;

/**
 * The source entry an ExoPlayer manifest loader (loading.ManifestLoader.entry) keeps while it
 * loads, which MultiHandler.onLoadError reads; a library type filed under this package. It holds
 * the entry's URI and the time its load started.
 */
public class LockEntry {
    public final String uri;
    public final long loadStartTimeMs;

    public LockEntry(String uri, long loadStartTimeMs) {
        this.uri = uri;
        this.loadStartTimeMs = loadStartTimeMs;
    }
}
