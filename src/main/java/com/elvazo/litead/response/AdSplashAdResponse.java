/*
 * Holds a splash ad reply as field-only data, shaped like the other replies except that each bid
 * has no logo field: id, type and code, a list of seat groups, then bids with an optional video
 * and app details.
 */
package com.elvazo.litead.response;

import java.util.List;

public class AdSplashAdResponse {

    public String id;
    public String adType;
    public int code;
    public List<SeatbidBean> seatbid;

    public static class SeatbidBean {
        public List<BidBean> bid;

        public static class BidBean {

            public String clickurl;
            public String icon;
            public String title;
            public List<String> images;
            public String desc;
            public VideoBean video;
            public String deeplink;
            public String nurl;
            public AppBean app;
            public int actionType;
            public String miniAppId;
            public String miniAppPath;

            /**
             * Unset ints here read 0 and unset lists or objects read null, so a reader cannot tell
             * a zero price from a missing one.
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
