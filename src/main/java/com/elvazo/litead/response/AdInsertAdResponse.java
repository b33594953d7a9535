/*
 * Holds an interstitial ad reply as plain public fields with no logic: an id, type and code, then
 * a list of seat groups, each with a list of bids, and each bid may carry a video and app details.
 * InsertAdView displays and reports one of these bids.
 */
package com.elvazo.litead.response;

import java.util.List;

public class AdInsertAdResponse {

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
            public String logo;
            public VideoBean video;
            public String deeplink;
            /**
             * A non-null nurl is what lets InsertAdView send its one-time ranking report.
             */
            public String nurl;
            public AppBean app;
            public int actionType;
            public String miniAppId;
            public String miniAppPath;

            /**
             * Turned into decimal text and passed through Encode before InsertAdView stores it, so
             * 150 becomes "150" first; an unset price stays 0.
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
