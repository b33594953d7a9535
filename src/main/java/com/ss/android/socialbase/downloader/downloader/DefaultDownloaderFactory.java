package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;

import com.ss.android.socialbase.downloader.model.DownloadTask;

import java.io.File;

/**
 * Makes tasks that save into the builder's folder, or the app's "download" folder before any
 * builder is set.
 */
public class DefaultDownloaderFactory {

    public DownloadTask create(Context context) {
        // The builder is read on every call, so a builder set or replaced later applies to the
        // tasks made after it.
        DownloaderBuilder builder = DownloaderRegistry.getBuilder();
        File directory = builder != null && builder.directory != null
                ? builder.directory : new File(context.getFilesDir(), "download");
        return new DownloadTask(directory);
    }
}
