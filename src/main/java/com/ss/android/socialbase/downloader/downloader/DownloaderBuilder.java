package com.ss.android.socialbase.downloader.downloader;

import java.io.File;

/**
 * Settings of the downloader: the folder tasks save into.
 */
public class DownloaderBuilder {

    public File directory;

    /**
     * Returns this so calls can chain. A null folder leaves the factory on its default folder.
     */
    public DownloaderBuilder directory(File directory) {
        this.directory = directory;
        return this;
    }

    public Downloader build() {
        return new Downloader(this);
    }
}
