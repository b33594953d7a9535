/*
 * Endpoint paths as string constants, each starting with "/", which request code uses to pick the
 * server route for each call.
 */
package com.peltenor.project.okhttp;

public class Url {
    public static final String getVlTaskResult = "/api/ai/byVlTaskResult";
    /**
     * Ends with "?sign=", so callers must append the sign value straight onto this path.
     */
    public static final String getSearchImage = "/api/image/searchImage?sign=";
    public static final String getNewWallpaperList = "/api/material/getWallpaperList";
    public static final String getMaterialInfoList = "/api/material/getMaterialInfoList";
    public static final String getClassifyList = "/api/material/byClassifyList";
    public static final String getMaterialList = "/api/material/byMaterialList";
    public static final String getDubberList = "/api/material/getDubberList";
    public static final String byPianoMaterialList = "/api/material/byPianoMaterialList";
}
