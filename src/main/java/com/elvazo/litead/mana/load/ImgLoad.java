package com.elvazo.litead.mana.load;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.elvazo.litead.mana.http.root.HttpClient;
import com.elvazo.litead.utils.MD5Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads an ad image into the app's cache folder, named by the MD5 of its URL.
 */
public class ImgLoad {

    /**
     * Callbacks are posted here, so they run on the main thread and may touch views.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Downloads on a thread of its own and reports on the main thread; an HTTP error or an
     * exception reports error.
     */
    public void start(Context context, String url, ImgLoadCallback callback) {
        // Each call starts a new thread, and the caller's thread never blocks.
        new Thread(() -> {
            try {
                // The same URL always maps to the same 32-hex-digit name, so loading it again
                // overwrites the earlier file.
                File file = new File(context.getCacheDir(), MD5Utils.md5(url));
                Request request = new Request.Builder().url(url).build();
                try (Response response = HttpClient.getOkhttp().newCall(request).execute()) {
                    // A non-2xx status or a missing body reports error, and nothing is written to
                    // the final name.
                    if (!response.isSuccessful() || response.body() == null) {
                        mainHandler.post(callback::error);
                        return;
                    }
                    // Written aside and moved in whole, so a load of the same URL never reads half a file.
                    File part = File.createTempFile("img", null, context.getCacheDir());
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
                    }
                    // The temp file lies in the same cache folder as the target. A false result is
                    // turned into an exception so the catch reports error.
                    if (!part.renameTo(file)) throw new IOException("cannot move " + part);
                }
                // success is posted only after the rename, so the file it gets is always complete.
                mainHandler.post(() -> callback.success(file));
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception, I/O or otherwise, ends in error on the main thread.
                mainHandler.post(callback::error);
            }
        }).start();
    }
}
