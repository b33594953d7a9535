package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;

/**
 * What the downloader runs with: the task factory, the context it was first asked with, and the
 * builder's settings. It counts as initialized once a builder is set.
 */
public class DownloaderRegistry {

    /**
     * Static fields, so there is one set of settings per process, shared by every caller.
     */
    private static DefaultDownloaderFactory factory;
    private static DownloaderBuilder builder;
    private static Context context;

    public static void setFactory(DefaultDownloaderFactory downloaderFactory) {
        factory = downloaderFactory;
    }

    public static DefaultDownloaderFactory getFactory() {
        return factory;
    }

    public static void setContext(Context appContext) {
        context = appContext;
    }

    public static Context getContext() {
        return context;
    }

    public static void setBuilder(DownloaderBuilder downloaderBuilder) {
        builder = downloaderBuilder;
    }

    public static DownloaderBuilder getBuilder() {
        return builder;
    }

    /**
     * Only the builder counts here. A factory or context set alone leaves this false.
     */
    public static boolean isInitialized() {
        return builder != null;
    }

    /**
     * Replaces the settings of an initialized downloader.
     */
    public static void cover(DownloaderBuilder downloaderBuilder) {
        // Does the same as setBuilder, so passing null makes isInitialized false again.
        builder = downloaderBuilder;
    }
}
