package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;

import com.ss.android.socialbase.downloader.model.DownloadTask;

/**
 * Hands out download tasks from the registered factory.
 */
public class BaseDownloader {

    /**
     * A factory must be set in DownloaderRegistry first, or this call throws NullPointerException.
     */
    public static DownloadTask with(Context context) {
        return DownloaderRegistry.getFactory().create(context);
    }
}
