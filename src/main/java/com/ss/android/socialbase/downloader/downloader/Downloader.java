/*
 * Keeps one shared downloader and forwards configuration to DownloaderRegistry; loading the class
 * installs a default factory there. getInstance stores the context and creates the instance
 * lazily, while initOrCover either builds the instance from a builder, hands the builder to a
 * registry not yet initialized, or passes it to cover when cover is true.
 */
package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;

import com.ss.android.socialbase.downloader.model.DownloadTask;

public class Downloader extends BaseDownloader {

    /**
     * volatile so the unsynchronized first null check in getInstance sees a fully constructed
     * instance.
     */
    private static volatile Downloader instance;

    static {
        DownloaderRegistry.setFactory(new DefaultDownloaderFactory());
        instance = null;
    }

    private Downloader() {

    }

    public static DownloadTask with(Context context) {
        return BaseDownloader.with(context);
    }

    public Downloader(DownloaderBuilder builder) {
        DownloaderRegistry.setBuilder(builder);
    }

    public static Downloader getInstance(Context context) {
        if (instance == null) {
            synchronized (Downloader.class) {
                if (instance == null) {
                    DownloaderRegistry.setContext(context);
                    instance = new Downloader();
                }
            }
        }

        return instance;
    }

    public static synchronized void init(DownloaderBuilder builder) {
        initOrCover(builder, false);
    }

    public static synchronized void initOrCover(DownloaderBuilder builder, boolean cover) {
        if (builder == null) {
            return;
        }

        // A null builder returns early, and a non-null instance with an initialized registry and
        // cover false changes nothing.
        if (instance == null) {
            instance = builder.build();
        } else if (!DownloaderRegistry.isInitialized()) {
            DownloaderRegistry.setBuilder(builder);
        } else if (cover) {
            DownloaderRegistry.cover(builder);
        }
    }
}
