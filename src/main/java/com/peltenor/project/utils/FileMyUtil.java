/*
 * Helpers for finding media files on shared storage and for copying files. getFilesByExtension()
 * builds a MediaStore query with one LIKE clause per extension and grows its argument array
 * through appendToArray(). It collects the matching file paths and re-sorts them with
 * ModifiedTimeComparator by the files' own modification times.
 */
package com.peltenor.project.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FileMyUtil {

    /**
     * Returns a new array one longer than the input, with the element at the end; the input is
     * left unchanged, so callers must use the return value.
     */
    public static String[] appendToArray(String[] array, String element) {
        String[] newArray = new String[array.length + 1];
        System.arraycopy(array, 0, newArray, 0, array.length);
        newArray[array.length] = element;
        return newArray;
    }

    /**
     * Copies in 1 KB chunks, creating or overwriting the destination; the loop ends when read()
     * returns -1 at end of file.
     */
    public static void copyFileToExternalStorage(File sourceFile, String destFilePath) throws IOException {
        File destFile = new File(destFilePath);
        FileInputStream fis = new FileInputStream(sourceFile);
        FileOutputStream fos = new FileOutputStream(destFile);
        byte[] buffer = new byte[1024];
        int length;
        while ((length = fis.read(buffer)) > 0) {
            fos.write(buffer, 0, length);
        }
        fos.flush();
        fos.close();
        fis.close();

    }

    //从媒体库获取指定扩展名的所有文件，按修改时间倒序排列
    public static List<String> getFilesByExtension(Context context, String[] extensions) {
        List<String> filePaths = new ArrayList<>();
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = MediaStore.Files.getContentUri("external");
        String[] projection = new String[]{MediaStore.Files.FileColumns.DATA};
        // For extensions {".mp4", ".mkv"} this yields "_size > ? AND (_data LIKE ?  OR _data LIKE
        // ? ) AND _data NOT LIKE ?" with the arguments "10240", "%.mp4", "%.mkv" and "%/system/%".
        // Only files over 10240 bytes whose path ends in a listed extension match.
        String selection = MediaStore.Files.FileColumns.SIZE + " > ? AND (";
        String[] selectionArgs = new String[]{"10240"};
        for (int i = 0; i < extensions.length; i++) {
            selection += MediaStore.Files.FileColumns.DATA + " LIKE ? ";
            if (i != extensions.length - 1) {
                selection += " OR ";
            }
            // The leading % makes each pattern a suffix match, so an extension matches only at the
            // end of the path.
            selectionArgs = appendToArray(selectionArgs, "%" + extensions[i]);
        }
        selection += ") AND " + MediaStore.Files.FileColumns.DATA + " NOT LIKE ?";
        selectionArgs = appendToArray(selectionArgs, "%/system/%"); // 排除系统目录下的文件
        String sortOrder = MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC";
        Cursor cursor = contentResolver.query(uri, projection, selection, selectionArgs, sortOrder);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String filePath = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA));
                filePaths.add(filePath);
            }
            cursor.close();
        }
        // This in-memory sort by File.lastModified() replaces the DATE_MODIFIED order of the query
        // and reads the file system on each comparison.
        Collections.sort(filePaths, new ModifiedTimeComparator());
        return filePaths;

    }

    public static class ModifiedTimeComparator implements Comparator<String> {

        public ModifiedTimeComparator() {
        }

        @Override
        public int compare(String path1, String path2) {
            File file1 = new File(path1);
            File file2 = new File(path2);
            // The arguments are swapped so newer files come first; a path that no longer exists
            // reports 0 and sorts last.
            return Long.compare(file2.lastModified(), file1.lastModified());
        }
    }
}
