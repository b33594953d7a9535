/*
 * Holds the device identifiers and the screen and OS details sent under the request's device key.
 * Each field name is the JSON key a default Gson writes, which is why some names are snake case
 * and others camel case, and renaming any of them changes the request. The setters only assign and
 * do no hashing or checks. Unset numbers go out as 0, and unset strings are omitted.
 */
package com.elvazo.litead.request.bodys;

/**
 * The device part of an ad request.
 */
public class DeviceBody {
    public String mac;
    /**
     * Holds whatever hash the caller set. Nothing here derives it from mac or keeps the two in
     * step.
     */
    public String mac_md5;
    public String android_id;
    public String androidId_md5;
    public String oaid;
    public String oaid_md5;
    public String imsi;
    public String imei;
    public String imei_md5;
    public String user_agent;
    public int screen_orientation;
    /**
     * Stored as a double, so Gson writes it with a fractional part, for example 3.0.
     */
    public double screen_density;
    public int screenWidth;
    public int screenHeight;
    public String appstoreVersion;
    public int ost;
    public String osv;
    public int ppi;
    public String make;
    public String model;
    public String brand;
    public String hwoaid;
    /**
     * A string rather than a boolean, so Gson writes it quoted.
     */
    public String hwisTrackingEnabled;

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setMac_md5(String mac_md5) {
        this.mac_md5 = mac_md5;
    }

    public void setAndroid_id(String android_id) {
        this.android_id = android_id;
    }

    public void setAndroidId_md5(String androidId_md5) {
        this.androidId_md5 = androidId_md5;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public void setOaid_md5(String oaid_md5) {
        this.oaid_md5 = oaid_md5;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setImei_md5(String imei_md5) {
        this.imei_md5 = imei_md5;
    }

    public void setUser_agent(String user_agent) {
        this.user_agent = user_agent;
    }

    public void setScreen_orientation(int screen_orientation) {
        this.screen_orientation = screen_orientation;
    }

    public void setScreen_density(double screen_density) {
        this.screen_density = screen_density;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    public void setAppstoreVersion(String appstoreVersion) {
        this.appstoreVersion = appstoreVersion;
    }

    public void setOst(int ost) {
        this.ost = ost;
    }

    public void setOsv(String osv) {
        this.osv = osv;
    }

    public void setPpi(int ppi) {
        this.ppi = ppi;
    }

    public void setMake(String make) {
        this.make = make;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setHwoaid(String hwoaid) {
        this.hwoaid = hwoaid;
    }

    public void setHwisTrackingEnabled(String hwisTrackingEnabled) {
        this.hwisTrackingEnabled = hwisTrackingEnabled;
    }
}
