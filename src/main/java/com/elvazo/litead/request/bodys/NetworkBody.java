/*
 * The field names are the JSON keys that a default Gson writes. connection_type and carrier go out
 * as 0 when they are never set.
 */
package com.elvazo.litead.request.bodys;

/**
 * The network part of an ad request.
 */
public class NetworkBody {
    public int connection_type;
    public String ip;
    public int carrier;

    public void setConnection_type(int connection_type) {
        this.connection_type = connection_type;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setCarrier(int carrier) {
        this.carrier = carrier;
    }
}
