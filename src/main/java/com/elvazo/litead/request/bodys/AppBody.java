/*
 * Each public field name is the JSON key that Gson writes, so renaming a field changes the request
 * the server receives. The setters only assign.
 */
package com.elvazo.litead.request.bodys;

/**
 * The app part of an ad request.
 */
public class AppBody {
    public String id;
    public String name;
    public String packages;
    public String bundle;
    public String ver;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPackages(String packages) {
        this.packages = packages;
    }

    public void setBundle(String bundle) {
        this.bundle = bundle;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }
}
