/*
 * Holds a native ad reply as field-only data: an id, type and code, then a list of seat groups,
 * each holding a list of bids with creative text and images, tracking URL lists, an optional video
 * and optional app details.
 */
package com.elvazo.litead.response;

import java.util.List;

public class AdNativeAdResponse {

    public String id;
    public String adType;
    public int code;
    public List<SeatbidBean> seatbid;

    public static class SeatbidBean {
        /**
         * Both the outer seatbid list and this bid list can be null or empty; nothing here checks
         * either.
         */
        public List<BidBean> bid;

        public static class BidBean {

            public String clickurl;
            public String icon;
            public String title;
            public List<String> images;
            public String desc;
            public String logo;
            public VideoBean video;
            public String deeplink;
            public String nurl;
            public AppBean app;
            public int actionType;
            public String miniAppId;
            public String miniAppPath;

            /**
             * Primitive fields such as price, actionType and the video sizes read 0 when absent,
             * while object and list fields stay null, so readers must null-check them.
             */
            public int price;
            public List<String> showMurls;
            public List<String> clickMurls;
            public List<String> deeplinkSucc;

            public static class VideoBean {

                public int duration;
                public int h;
                public String url;
                public int w;
            }

            public static class AppBean {

                public String bundle;
                public String desc;
                public String name;
                public int size;
                public String developer;
                public String permission;
                public String privacyPolicy;
                public String appVersion;
            }
        }
    }
}
