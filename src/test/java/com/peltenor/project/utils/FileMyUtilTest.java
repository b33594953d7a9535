/*
 * Tests FileMyUtil against a media store provider of the test's own, registered under the media
 * authority, and against files written to a temporary folder. file writes each file, sets its
 * modification time and inserts a matching row, so the query from getFilesByExtension reaches
 * MediaProvider's SQLite table. The copy test compares bytes.
 */
package com.peltenor.project.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.peltenor.project.AppTestBase;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

/**
 * FileMyUtil: files by extension from the media store (over 10 KB, not under /system/, newest
 * first) and the file copy.
 */
@RunWith(RobolectricTestRunner.class)
public class FileMyUtilTest extends AppTestBase {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * A media store whose files table answers queries with SQLite, as the real one does.
     */
    public static class MediaProvider extends ContentProvider {
        /**
         * An in-memory database, made once per provider instance.
         */
        public final SQLiteDatabase db = SQLiteDatabase.create(null);

        @Override
        public boolean onCreate() {
            db.execSQL("CREATE TABLE files (_data TEXT, _size INTEGER, date_modified INTEGER)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The uri is ignored, so every media store uri reads the one files table; the caller's
            // selection and sort pass straight to SQLite.
            return db.query("files", projection, selection, args, null, null, sort);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            db.insert("files", null, values);
            return uri;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    private String file(MediaProvider media, String name, int size, long modified) throws Exception {
        File file = new File(folder.getRoot(), name);
        // Makes the system/ subfolder needed by the path that must be excluded.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[size]);
        file.setLastModified(modified);
        ContentValues values = new ContentValues();
        values.put("_data", file.getPath());
        values.put("_size", size);
        // Every row stores date_modified 0, so the expected order can only come from the files'
        // own modification times set above.
        values.put("date_modified", 0);
        media.insert(null, values);
        return file.getPath();
    }

    @Test
    public void filesByExtensionAreFilteredAndNewestFirst() throws Exception {
        MediaProvider media = Robolectric.setupContentProvider(MediaProvider.class, "media");
        String oldMp3 = file(media, "old.mp3", 20000, 1000000L);
        String newWav = file(media, "new.wav", 20000, 3000000L);
        String midMp3 = file(media, "mid.mp3", 20000, 2000000L);
        // 10240 bytes is exactly 10 KB, so "over 10 KB" excludes it.
        file(media, "small.mp3", 10240, 4000000L);
        file(media, "notes.txt", 20000, 5000000L);
        // Excluded for its /system/ path, as notes.txt is excluded for its extension.
        file(media, "system/sys.mp3", 20000, 6000000L);

        List<String> found = FileMyUtil.getFilesByExtension(RuntimeEnvironment.getApplication(), new String[]{".mp3", ".wav"});
        // Newest first by modification time: 3,000,000 ms, then 2,000,000, then 1,000,000.
        assertEquals(Arrays.asList(newWav, midMp3, oldMp3), found);
    }

    @Test
    public void copyWritesTheSameBytes() throws Exception {
        File source = folder.newFile("a.bin");
        byte[] bytes = new byte[3000];
        // The cast wraps i into a byte, so the 3000 bytes repeat a 256-value ramp and a dropped or
        // shifted chunk would show.
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) i;
        Files.write(source.toPath(), bytes);
        String dest = new File(folder.getRoot(), "b.bin").getPath();
        FileMyUtil.copyFileToExternalStorage(source, dest);
        assertArrayEquals(bytes, Files.readAllBytes(new File(dest).toPath()));
    }
}
