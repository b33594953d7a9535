/*
 * Neither callback carries data, so a failure gives no code or reason.
 */
package com.elvazo.litead.mana;

/**
 * LiteAd.initialize's result.
 */
public interface InitializeListener {
    void success();

    void error();
}
