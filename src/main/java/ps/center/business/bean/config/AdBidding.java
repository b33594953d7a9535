/*
 * Carries ad bidding configuration as a three-level tree: a list of per-ad-type entries, each
 * holding a list of per-media state entries, all Parcelable so the whole tree can go into one
 * Parcel. Writing goes top down: AdBidding writes its list, each AdStateCfgBean writes ad_type and
 * then its own list, and each StateListBean writes six strings. Reading walks the same path
 * through each class's CREATOR, so every Parcel constructor must read fields in exactly the order
 * its writeToParcel writes them.
 */
package ps.center.business.bean.config;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 描述：广告竞价配置接口返回数据
 */
public class AdBidding implements Parcelable {
    public List<AdStateCfgBean> ad_state_cfg;

    public AdBidding(Parcel in) {
        // createTypedArrayList builds each element with the nested CREATOR. A list that was null
        // when writeTypedList wrote it comes back as null, not as an empty list.
        ad_state_cfg = in.createTypedArrayList(AdStateCfgBean.CREATOR);
    }

    public static final Creator<AdBidding> CREATOR = new Creator<AdBidding>() {
        @Override
        public AdBidding createFromParcel(Parcel in) {
            return new AdBidding(in);
        }

        @Override
        public AdBidding[] newArray(int size) {
            return new AdBidding[size];
        }
    };

    public AdBidding() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes a count and then each element's fields, with no class names. That
        // is why the reading side must name StateListBean's parent CREATOR explicitly.
        dest.writeTypedList(ad_state_cfg);
    }

    public static class AdStateCfgBean implements Parcelable {

        public String ad_type;
        public List<StateListBean> state_list;

        public AdStateCfgBean(Parcel in) {
            // ad_type is written before state_list, so it has to be read first here as well.
            ad_type = in.readString();
            state_list = in.createTypedArrayList(StateListBean.CREATOR);
        }

        public static final Creator<AdStateCfgBean> CREATOR = new Creator<AdStateCfgBean>() {
            @Override
            public AdStateCfgBean createFromParcel(Parcel in) {
                return new AdStateCfgBean(in);
            }

            @Override
            public AdStateCfgBean[] newArray(int size) {
                return new AdStateCfgBean[size];
            }
        };

        public AdStateCfgBean() {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(ad_type);
            dest.writeTypedList(state_list);
        }

        public static class StateListBean implements Parcelable {
            /**
             * media_platform : 审核通过媒体平台
             * media_appid : 审核通过媒体ID
             * ad_code : 审核通过的媒体id配置的广告id
             * strategy : 广告状态 ad_cold 广告配置已审核 ad_bidden 广告竞价中
             * state : 设备到是否审核通过媒体标识 0 还未审核通过 1 审核已经通过
             * ecpm : 竞价ECPM值等于0的为未竞价状态
             */

            public String media_platform;
            public String media_appid;
            public String ad_code;
            public String strategy;
            public String state;
            /**
             * state and ecpm stay plain strings through the Parcel, nulls included, so any numeric
             * test on them is left to the code that reads these beans.
             */
            public String ecpm;

            /**
             * The read order media_platform, media_appid, ad_code, strategy, state, ecpm mirrors
             * writeToParcel. A new field must be added at the same position in both methods, or
             * every later field picks up its neighbour's value.
             */
            public StateListBean(Parcel in) {
                media_platform = in.readString();
                media_appid = in.readString();
                ad_code = in.readString();
                strategy = in.readString();
                state = in.readString();
                ecpm = in.readString();
            }

            public static final Creator<StateListBean> CREATOR = new Creator<StateListBean>() {
                @Override
                public StateListBean createFromParcel(Parcel in) {
                    return new StateListBean(in);
                }

                @Override
                public StateListBean[] newArray(int size) {
                    return new StateListBean[size];
                }
            };

            public StateListBean() {

            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(media_platform);
                dest.writeString(media_appid);
                dest.writeString(ad_code);
                dest.writeString(strategy);
                dest.writeString(state);
                dest.writeString(ecpm);
            }
        }
    }
}
