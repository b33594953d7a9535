package com.elvazo.litead.loader.insert;

import com.elvazo.litead.response.AdInsertAdResponse;
import com.elvazo.litead.views.insert.InsertAdView;

/**
 * What LiteAdInsertLoader and its InsertAdView report, on the main thread.
 */
public interface InsertLoaderListener {
    void onStartRequest();

    /** The server's answer; the caller passes it on to createInsertAdView. */
    void onRequestSuccess(AdInsertAdResponse response);

    /** The view, with its images loaded. */
    void onSourceSuccess(InsertAdView view);

    void onError(int code, String msg);

    void onShow();

    void onClick();

    void onClose();
}
