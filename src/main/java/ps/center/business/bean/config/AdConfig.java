/*
 * Wraps the ad configuration as a chain of nested Parcelable beans: AdConfig holds AdConfBean,
 * which holds OpscreenAdBean, which splits into CommBean with a config name and FuncBean with 33
 * string settings. Each level writes its child with writeParcelable, which stores the concrete
 * class name ahead of the fields. Each level reads the child back with readParcelable and that
 * class's loader, so the nesting order and the per-class field order must stay identical on both
 * sides.
 */
package ps.center.business.bean.config;

import android.os.Parcel;
import android.os.Parcelable;

public class AdConfig implements Parcelable {

    /**
     * May be null: writeParcelable then writes a null marker and readParcelable returns null, so
     * callers must check each level before going deeper.
     */
    public AdConfBean ad_conf;

    public AdConfig(Parcel in) {
        // readParcelable first reads the class name stored by writeParcelable and needs a loader
        // able to find that class. Passing AdConfBean's own loader covers it.
        ad_conf = in.readParcelable(AdConfBean.class.getClassLoader());
    }

    public static final Creator<AdConfig> CREATOR = new Creator<AdConfig>() {
        @Override
        public AdConfig createFromParcel(Parcel in) {
            return new AdConfig(in);
        }

        @Override
        public AdConfig[] newArray(int size) {
            return new AdConfig[size];
        }
    };

    public AdConfig() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the class name before the bean's fields, which is what the class-loader read in
        // the Parcel constructor expects.
        dest.writeParcelable(ad_conf, flags);
    }

    public static class AdConfBean implements Parcelable {

        /**
         * The only child of AdConfBean; it can be null independently of ad_conf.
         */
        public OpscreenAdBean opscreen_ad;

        public AdConfBean(Parcel in) {
            // Same class-name-then-fields format as the outer level, read here with
            // OpscreenAdBean's loader.
            opscreen_ad = in.readParcelable(OpscreenAdBean.class.getClassLoader());
        }

        public static final Creator<AdConfBean> CREATOR = new Creator<AdConfBean>() {
            @Override
            public AdConfBean createFromParcel(Parcel in) {
                return new AdConfBean(in);
            }

            @Override
            public AdConfBean[] newArray(int size) {
                return new AdConfBean[size];
            }
        };

        public AdConfBean() {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(opscreen_ad, flags);
        }

        public static class OpscreenAdBean implements Parcelable {

            /**
             * comm and func are separate objects that can each be null. Their Parcel order is comm
             * first, then func.
             */
            public CommBean comm;
            public FuncBean func;

            public OpscreenAdBean(Parcel in) {
                comm = in.readParcelable(CommBean.class.getClassLoader());
                // Must stay after the comm read, because writeToParcel writes comm before func.
                func = in.readParcelable(FuncBean.class.getClassLoader());
            }

            public static final Creator<OpscreenAdBean> CREATOR = new Creator<OpscreenAdBean>() {
                @Override
                public OpscreenAdBean createFromParcel(Parcel in) {
                    return new OpscreenAdBean(in);
                }

                @Override
                public OpscreenAdBean[] newArray(int size) {
                    return new OpscreenAdBean[size];
                }
            };

            public OpscreenAdBean() {

            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeParcelable(comm, flags);
                // func follows comm, matching the read order in the Parcel constructor.
                dest.writeParcelable(func,flags);
            }

            public static class CommBean implements Parcelable {

                /**
                 * The only field in CommBean; a null value survives the Parcel round trip.
                 */
                public String conf_name;

                public CommBean(Parcel in) {
                    conf_name = in.readString();
                }

                public static final Creator<CommBean> CREATOR = new Creator<CommBean>() {
                    @Override
                    public CommBean createFromParcel(Parcel in) {
                        return new CommBean(in);
                    }

                    @Override
                    public CommBean[] newArray(int size) {
                        return new CommBean[size];
                    }
                };

                public CommBean() {

                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(conf_name);
                }
            }

            public static class FuncBean implements Parcelable {

                /**
                 * old_users_condition : num[设备使用次数]|day[注册天数]
                 */

                public String is_free; //0 全站免广告 1 当日免广告 2 领取免当日广告2 删除当日免广告,
                public String ad_module_state;//real 真实环境 trial 灰度环境
                public String auto_change_ad_sw;
                //是否开启VIP广告开关；【0 无变动 1 有变动：
                //需同步开启 ad_pop_up_change、ad_pop_up_viptxt、ad_pop_up_adtxt
                //轮询任务以位置标识改变通知】
                public String ad_pop_up_change;
                public String ad_pop_up_viptxt;
                public String ad_pop_up_adtxt;
                /**
                 * The auto_change_*_time values, ad_auto_cache_num, ad_loading_time and
                 * ad_pop_up_num are stored as text, so a caller must parse them before any
                 * arithmetic and handle null or non-numeric content itself.
                 */
                public String auto_change_csjkaiping_time;
                public String auto_change_otherkaiping_time;
                public String auto_change_jlvideo_time;
                public String auto_change_chaping_time;
                public String ad_auto_cache_num;
                public String ad_loading_time;
                public String ad_pop_up_sw;
                public String popup_pic;
                public String ad_pop_up_num;
                public String ad_rule_masterplate;
                public String ad_old_rule_masterplate;
                public String ad_vip_rule_masterplate;
                public String ad_old_vip_rule_masterplate;
                public String ad_bidding;
                public String old_users_sw;
                /**
                 * Stored exactly as received; this class does not split the num or day form
                 * described above.
                 */
                public String old_users_condition;
                public String kaiping;
                public String chaping;
                public String jili_video;
                public String xxl;
                public String banner;
                public String ad_time_skip;
                public String regional_blocking;
                /**
                 * callback_url, reported_data_url and click_url are kept as plain strings with no
                 * parsing here.
                 */
                public String callback_url;
                public String reported_data_url;
                public String click_url;
                public String ad_exit_btn;

                /**
                 * Reads all 33 strings in declaration order, which is also the writeToParcel
                 * order. If a field X were written after old_users_condition but not read here,
                 * kaiping would receive X's value, chaping would receive kaiping's, and so on to
                 * the end.
                 */
                public FuncBean(Parcel in) {
                    is_free = in.readString();
                    ad_module_state = in.readString();
                    auto_change_ad_sw = in.readString();
                    ad_pop_up_change = in.readString();
                    ad_pop_up_viptxt = in.readString();
                    ad_pop_up_adtxt = in.readString();
                    auto_change_csjkaiping_time = in.readString();
                    auto_change_otherkaiping_time = in.readString();
                    auto_change_jlvideo_time = in.readString();
                    auto_change_chaping_time = in.readString();
                    ad_auto_cache_num = in.readString();
                    ad_loading_time = in.readString();
                    ad_pop_up_sw = in.readString();
                    popup_pic = in.readString();
                    ad_pop_up_num = in.readString();
                    ad_rule_masterplate = in.readString();
                    ad_old_rule_masterplate = in.readString();
                    ad_vip_rule_masterplate = in.readString();
                    ad_old_vip_rule_masterplate = in.readString();
                    ad_bidding = in.readString();
                    old_users_sw = in.readString();
                    old_users_condition = in.readString();
                    kaiping = in.readString();
                    chaping = in.readString();
                    jili_video = in.readString();
                    xxl = in.readString();
                    banner = in.readString();
                    ad_time_skip = in.readString();
                    regional_blocking = in.readString();
                    callback_url = in.readString();
                    reported_data_url = in.readString();
                    click_url = in.readString();
                    ad_exit_btn = in.readString();
                }

                public static final Creator<FuncBean> CREATOR = new Creator<FuncBean>() {
                    @Override
                    public FuncBean createFromParcel(Parcel in) {
                        return new FuncBean(in);
                    }

                    @Override
                    public FuncBean[] newArray(int size) {
                        return new FuncBean[size];
                    }
                };

                public FuncBean() {

                }

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Write order must match the Parcel constructor one for one; adding, removing or
                 * moving a line here requires the same change there.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(is_free);
                    dest.writeString(ad_module_state);
                    dest.writeString(auto_change_ad_sw);
                    dest.writeString(ad_pop_up_change);
                    dest.writeString(ad_pop_up_viptxt);
                    dest.writeString(ad_pop_up_adtxt);
                    dest.writeString(auto_change_csjkaiping_time);
                    dest.writeString(auto_change_otherkaiping_time);
                    dest.writeString(auto_change_jlvideo_time);
                    dest.writeString(auto_change_chaping_time);
                    dest.writeString(ad_auto_cache_num);
                    dest.writeString(ad_loading_time);
                    dest.writeString(ad_pop_up_sw);
                    dest.writeString(popup_pic);
                    dest.writeString(ad_pop_up_num);
                    dest.writeString(ad_rule_masterplate);
                    dest.writeString(ad_old_rule_masterplate);
                    dest.writeString(ad_vip_rule_masterplate);
                    dest.writeString(ad_old_vip_rule_masterplate);
                    dest.writeString(ad_bidding);
                    dest.writeString(old_users_sw);
                    dest.writeString(old_users_condition);
                    dest.writeString(kaiping);
                    dest.writeString(chaping);
                    dest.writeString(jili_video);
                    dest.writeString(xxl);
                    dest.writeString(banner);
                    dest.writeString(ad_time_skip);
                    dest.writeString(regional_blocking);
                    dest.writeString(callback_url);
                    dest.writeString(reported_data_url);
                    dest.writeString(click_url);
                    dest.writeString(ad_exit_btn);
                }
            }
        }
    }
}
