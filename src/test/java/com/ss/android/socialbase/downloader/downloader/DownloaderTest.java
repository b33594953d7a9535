/*
 * Checks the downloader end to end under Robolectric. A download through with(context) writes the
 * bytes fetched for a URL under the app's files directory. Then the singleton and the builder
 * registry are exercised in a fixed order, because all the steps share static state. getInstance
 * keeps returning its first instance, even for a null context, and does not mark the registry
 * initialized. init keeps only the first builder it gets, while initOrCover with true replaces the
 * stored one.
 */
package com.ss.android.socialbase.downloader.downloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.peltenor.project.AppTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The downloader: a task saves a URL's file, and getInstance / init / initOrCover keep their
 * rules (build, take the builder, replace only with cover).
 */
@RunWith(RobolectricTestRunner.class)
public class DownloaderTest extends AppTestBase {

    @Test
    public void downloadsAndKeepsItsInitRules() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The file is named after the last path segment of the URL and sits in a download folder
        // under getFilesDir. The byte check shows its content matches the file under stubs/data
        // for this path.
        File file = Downloader.with(context).url("https://api.example/img/score1.png").download();
        assertEquals(new File(context.getFilesDir(), "download/score1.png"), file);
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/data/img/score1.png")), Files.readAllBytes(file.toPath()));

        Downloader first = Downloader.getInstance(context);
        // Once built, the instance is returned even for a null context, so later calls need no
        // context.
        assertSame(first, Downloader.getInstance(null));
        // Building through getInstance alone leaves the registry uninitialized, which is why the
        // init below is still accepted.
        assertFalse(DownloaderRegistry.isInitialized());

        File folder = new File(context.getCacheDir(), "taken");
        DownloaderBuilder taken = new DownloaderBuilder().directory(folder);
        Downloader.init(taken);
        assertTrue(DownloaderRegistry.isInitialized());
        // init after the instance exists stores the builder but does not replace that instance.
        assertSame(first, Downloader.getInstance(context));
        // A second init is ignored. The registry keeps the first builder, and with(context) takes
        // its directory from it.
        Downloader.init(new DownloaderBuilder().directory(new File("dropped")));
        assertSame(taken, DownloaderRegistry.getBuilder());
        assertEquals(folder, Downloader.with(context).directory);

        DownloaderBuilder cover = new DownloaderBuilder();
        // With cover set to true, the new builder replaces the stored one, unlike the second plain
        // init above.
        Downloader.initOrCover(cover, true);
        assertSame(cover, DownloaderRegistry.getBuilder());
    }
}
