package com.peltenor.project.okhttp;

/**
 * Body of a list request: the path asked for and how many rows.
 */
public class BaseGetRequest {
    public String url;
    /**
     * Most rows asked for; Tab2Fragment asks for 40.
     */
    public int limit;

    public BaseGetRequest(String url, int limit) {
        this.url = url;
        this.limit = limit;
    }
}
