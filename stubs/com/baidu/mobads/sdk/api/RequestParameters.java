// Stand-in for the Baidu ad SDK's RequestParameters: a feed request's options; none are set.
package com.baidu.mobads.sdk.api;

public class RequestParameters {

    public static class Builder {
        public RequestParameters build() {
            return new RequestParameters();
        }
    }
}
