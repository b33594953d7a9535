package com.elvazo.litead.mana;

/**
 * The device and app values the ad requests carry, given by the app at initialize.
 */
public interface SettingsListener {
    String getUa();

    String androidId();

    String imsi();

    String imei();

    String mac();

    String oaid();

    String appName();

    String appVersion();
}
