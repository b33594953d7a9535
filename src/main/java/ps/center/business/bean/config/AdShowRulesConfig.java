/*
 * Holds ad display rules per scene as nested Parcelable beans. The outer list holds ScenesBean
 * entries, each with eight strings and a ShowRuleBean. ShowRuleBean has one FstBean slot and two
 * SecBean slots, and SeqPlayBean is shared by both: FstBean keeps a list of them, and SecBean
 * keeps a list plus a single one. Lists travel with writeTypedList and createTypedArrayList using
 * explicit CREATORs, while single beans travel with writeParcelable and a class loader. Each
 * constructor must read in its writeToParcel order.
 */
package ps.center.business.bean.config;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 描述：广告展示规则配置接口请求数据
 */
public class AdShowRulesConfig implements Parcelable {

    /**
     * A null list round-trips as null, so callers must tell a missing scenes list apart from an
     * empty one.
     */
    public List<ScenesBean> scenes;

    public AdShowRulesConfig(Parcel in) {
        scenes = in.createTypedArrayList(ScenesBean.CREATOR);
    }

    public static final Creator<AdShowRulesConfig> CREATOR = new Creator<AdShowRulesConfig>() {
        @Override
        public AdShowRulesConfig createFromParcel(Parcel in) {
            return new AdShowRulesConfig(in);
        }

        @Override
        public AdShowRulesConfig[] newArray(int size) {
            return new AdShowRulesConfig[size];
        }
    };

    public AdShowRulesConfig() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(scenes);
    }

    public static class ScenesBean implements Parcelable {

        public String scene;
        public String state;//场景状态 trial | real
        public String remark;
        public String trigger_condition;
        public String trigger_value;
        public String show_rule_id;
        public String show_rule_index;
        public String vip_show;//VIP等级是否展示广告
        public ShowRuleBean show_rule;

        /**
         * Reads the eight strings in writeToParcel order and then show_rule, which was written
         * last.
         */
        public ScenesBean(Parcel in) {
            scene = in.readString();
            state = in.readString();
            remark = in.readString();
            trigger_condition = in.readString();
            trigger_value = in.readString();
            show_rule_id = in.readString();
            show_rule_index = in.readString();
            vip_show = in.readString();
            // show_rule may be null; readParcelable returns null when writeParcelable recorded a
            // null.
            show_rule = in.readParcelable(ShowRuleBean.class.getClassLoader());
        }

        public static final Creator<ScenesBean> CREATOR = new Creator<ScenesBean>() {
            @Override
            public ScenesBean createFromParcel(Parcel in) {
                return new ScenesBean(in);
            }

            @Override
            public ScenesBean[] newArray(int size) {
                return new ScenesBean[size];
            }
        };

        public ScenesBean() {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(scene);
            dest.writeString(state);
            dest.writeString(remark);
            dest.writeString(trigger_condition);
            dest.writeString(trigger_value);
            dest.writeString(show_rule_id);
            dest.writeString(show_rule_index);
            dest.writeString(vip_show);
            dest.writeParcelable(show_rule, flags);
        }

        public static class ShowRuleBean implements Parcelable {

            public FstBean fst; //快广告
            public SecBean sec; //慢广告 1置灰这里可不用返回
            /**
             * fst, sec and trd are written in that order, and each slot can be null on its own.
             */
            public SecBean trd; //有慢广告状态 并且是vip 并且vip设置了vip_show为1 展示时的播放广告播放

            public ShowRuleBean(Parcel in) {
                fst = in.readParcelable(FstBean.class.getClassLoader());
                sec = in.readParcelable(SecBean.class.getClassLoader());
                // trd has the same SecBean type as sec, so both are read with SecBean's loader.
                // Only their position, fst then sec then trd, tells them apart in the Parcel.
                trd = in.readParcelable(SecBean.class.getClassLoader());
            }

            public static final Creator<ShowRuleBean> CREATOR = new Creator<ShowRuleBean>() {
                @Override
                public ShowRuleBean createFromParcel(Parcel in) {
                    return new ShowRuleBean(in);
                }

                @Override
                public ShowRuleBean[] newArray(int size) {
                    return new ShowRuleBean[size];
                }
            };

            public ShowRuleBean() {

            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeParcelable(fst, flags);
                dest.writeParcelable(sec, flags);
                dest.writeParcelable(trd, flags);
            }

            public static class FstBean implements Parcelable {

                /**
                 * Declared before seq_play but placed after it in the Parcel. The Parcel order,
                 * not the field order, is what the constructor has to follow.
                 */
                public String ad_num_guarantee;
                public List<SeqPlayBean> seq_play;

                public FstBean(Parcel in) {
                    // The list comes first because writeToParcel writes it first. Reading
                    // ad_num_guarantee first would take the list's count bytes as a string and
                    // misalign every later read.
                    seq_play = in.createTypedArrayList(SeqPlayBean.CREATOR);
                    ad_num_guarantee = in.readString();
                }

                public static final Creator<FstBean> CREATOR = new Creator<FstBean>() {
                    @Override
                    public FstBean createFromParcel(Parcel in) {
                        return new FstBean(in);
                    }

                    @Override
                    public FstBean[] newArray(int size) {
                        return new FstBean[size];
                    }
                };

                public FstBean() {

                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeTypedList(seq_play);
                    dest.writeString(ad_num_guarantee);
                }

                /**
                 * Shared element type for FstBean's seq_play and for SecBean's max_display and
                 * start_display, so a change to its fields alters all three.
                 */
                public static class SeqPlayBean implements Parcelable {

                    public String ad_type;
                    public String ad_num;
                    public String media;

                    public SeqPlayBean(Parcel in) {
                        // Reads ad_type, ad_num and media in the same order that writeToParcel
                        // writes them.
                        ad_type = in.readString();
                        ad_num = in.readString();
                        media = in.readString();
                    }

                    public static final Creator<SeqPlayBean> CREATOR = new Creator<SeqPlayBean>() {
                        @Override
                        public SeqPlayBean createFromParcel(Parcel in) {
                            return new SeqPlayBean(in);
                        }

                        @Override
                        public SeqPlayBean[] newArray(int size) {
                            return new SeqPlayBean[size];
                        }
                    };

                    public SeqPlayBean() {

                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeString(ad_type);
                        dest.writeString(ad_num);
                        dest.writeString(media);
                    }
                }
            }

            public static class SecBean implements Parcelable {
                public String ad_type;
                public String ad_num;
                public String ad_num_guarantee;
                /**
                 * max_display is a list written without class names, while start_display is a
                 * single bean written with writeParcelable, which adds its class name.
                 */
                public List<FstBean.SeqPlayBean> max_display;
                public FstBean.SeqPlayBean start_display;

                public SecBean(Parcel in) {
                    ad_type = in.readString();
                    ad_num = in.readString();
                    ad_num_guarantee = in.readString();
                    // The list sits between the three strings and start_display. Its count,
                    // including the null marker for a null list, must be read at exactly this
                    // point.
                    max_display = in.createTypedArrayList(FstBean.SeqPlayBean.CREATOR);
                    // The single start_display comes last and needs SeqPlayBean's loader because
                    // writeParcelable stored its class name.
                    start_display = in.readParcelable(FstBean.SeqPlayBean.class.getClassLoader());
                }

                public static final Creator<SecBean> CREATOR = new Creator<SecBean>() {
                    @Override
                    public SecBean createFromParcel(Parcel in) {
                        return new SecBean(in);
                    }

                    @Override
                    public SecBean[] newArray(int size) {
                        return new SecBean[size];
                    }
                };

                public SecBean() {

                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(ad_type);
                    dest.writeString(ad_num);
                    dest.writeString(ad_num_guarantee);
                    dest.writeTypedList(max_display);
                    // Write order ad_type, ad_num, ad_num_guarantee, max_display, start_display
                    // mirrors the Parcel constructor and must stay that way.
                    dest.writeParcelable(start_display, flags);
                }
            }
        }
    }
}
