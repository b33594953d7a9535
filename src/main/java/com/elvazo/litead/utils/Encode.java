package com.elvazo.litead.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class Encode {

    /**
     * The price as it goes into the tracking URLs: URL-safe Base64 of its UTF-8 text, without
     * padding or line breaks, so it can stand in a URL as it is.
     */
    public static String encode(String text) {
        // For example, "1.5" gives "MS41", and "2" gives "Mg" rather than "Mg==". A null text
        // throws NullPointerException.
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
