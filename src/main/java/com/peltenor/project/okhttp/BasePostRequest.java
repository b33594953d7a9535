package com.peltenor.project.okhttp;

/**
 * Body of a request that sends data to the app API.
 */
public class BasePostRequest {
    public String url;

    /**
     * url names the API path the request is meant for.
     */
    public BasePostRequest(String url) {
        this.url = url;
    }
}
