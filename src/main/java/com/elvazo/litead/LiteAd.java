/*
 * Holds SDK-wide configuration in static fields set by initialize; loaders read the settings
 * listener back through getSettingsListener.
 */
package com.elvazo.litead;

import com.elvazo.litead.mana.InitializeListener;
import com.elvazo.litead.mana.SettingsListener;

public class LiteAd {
    public static InitializeListener initializeListener;
    public static SettingsListener settingsListener;
    public static String wxAppId;

    public static void initialize(String wxAppId,SettingsListener settingsListener,InitializeListener initializeListener){
        LiteAd.settingsListener = settingsListener;
        LiteAd.initializeListener = initializeListener;
        LiteAd.wxAppId = wxAppId;
        // Success is reported at once, without any checks; a null initializeListener throws here
        // after all three fields are already stored.
        initializeListener.success();
    }

    public static SettingsListener getSettingsListener(){
        return settingsListener;
    }

    public static void setWxAppId(String appId){
        wxAppId = appId;
    }

    public static String getWxAppId(){
        return wxAppId;
    }

}
