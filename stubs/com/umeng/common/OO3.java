// Stand-in for com.umeng.common.OO3: the request/response encoding, URL-safe Base64 without padding of UTF-8 text.
package com.umeng.common;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public final class OO3 {

    private OO3() {
    }

    public static String enCode(String s) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(s.getBytes(StandardCharsets.UTF_8));
    }

    public static String deCode(String s) {
        return new String(Base64.getUrlDecoder().decode(s), StandardCharsets.UTF_8);
    }
}
