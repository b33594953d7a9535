/*
 * Holds only public fields and setters that assign. A default Gson turns these fields into the
 * JSON body that NativeHttpRequest posts, using the field names as keys and leaving out any field
 * that is still null.
 */
package com.elvazo.litead.request.bodys;

/**
 * The ad request as it is sent to the ad server, as JSON.
 */
public class AdRequestForm {
    public String id;
    public String version;
    public DeviceBody device;
    public NetworkBody network;
    public GeoBody geo;
    public AppBody app;
    public ImpBody imp;
    public UserBody user;

    public void setId(String id) {
        this.id = id;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setDevice(DeviceBody device) {
        this.device = device;
    }

    public void setNetwork(NetworkBody network) {
        this.network = network;
    }

    public void setGeo(GeoBody geo) {
        this.geo = geo;
    }

    public void setApp(AppBody app) {
        this.app = app;
    }

    public void setImp(ImpBody imp) {
        this.imp = imp;
    }

    public void setUser(UserBody user) {
        this.user = user;
    }
}
