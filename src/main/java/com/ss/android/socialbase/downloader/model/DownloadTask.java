/*
 * Fetches url with a blocking OkHttp call and streams the response body into a file inside
 * directory, overwriting any file already there under that name. url(...) has to be set before
 * download(). The call fails with IOException on a non-success status or when the folder can't be
 * made.
 */
package com.ss.android.socialbase.downloader.model;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import ps.center.library.http.base.HttpManager;

/**
 * One download: a URL saved as a file in the task's folder, under the URL's last path segment. download() blocks, so it runs off the main thread.
 */
public class DownloadTask {

    public final File directory;
    public String url;

    public DownloadTask(File directory) {
        this.directory = directory;
    }

    public DownloadTask url(String url) {
        this.url = url;
        return this;
    }

    public File download() throws IOException {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(HttpManager.SERVER_ADDRESS).build();
        // The try-with-resources closes the response, and with it the body, on every path,
        // including each of the throws below.
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code() + " for " + url);
            // The folder is only made once the response is known to be a success, so a failed
            // request never leaves an empty folder behind.
            if (!directory.exists() && !directory.mkdirs()) throw new IOException("cannot create " + directory);
            // Reads the URL of the request that produced the response, so when OkHttp has followed
            // a redirect the file name comes from the final URL.
            List<String> segments = response.request().url().pathSegments();
            File file = new File(directory, segments.get(segments.size() - 1));
            try (InputStream in = response.body().byteStream()) {
                Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            return file;
        }
    }
}
