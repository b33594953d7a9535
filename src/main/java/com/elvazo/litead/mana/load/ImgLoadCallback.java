package com.elvazo.litead.mana.load;

import java.io.File;

/**
 * ImgLoad's result, on the main thread: the downloaded file, or error.
 */
public interface ImgLoadCallback {
    /**
     * The file sits in the app's cache folder, which the system may clear.
     */
    void success(File file);

    void error();
}
