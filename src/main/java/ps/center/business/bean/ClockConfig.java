/*
 * Carries a clock-in config as a chain of Parcelable classes. ClockConfig holds clock_in, which
 * holds clocked, which holds a comm part with two strings and a func part with four strings. Each
 * level writes its child with writeParcelable, and its Parcel constructor reads the child back
 * with readParcelable and that child's class loader, so a null level comes back as null. Reads in
 * each constructor must follow the exact order of writeToParcel, since a Parcel is read by
 * position.
 */
package ps.center.business.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 打卡
 */
public class ClockConfig implements Parcelable {

    public ClockInBean clock_in;

    public ClockConfig() {
    }

    /**
     * Passing ClockInBean's class loader lets readParcelable load the app class and its CREATOR
     * rather than relying on the framework's default loader.
     */
    public ClockConfig(Parcel in) {
        clock_in = in.readParcelable(ClockInBean.class.getClassLoader());
    }

    /**
     * Parcel looks up this public static CREATOR by name to rebuild the object; renaming or
     * removing it breaks unparceling.
     */
    public static final Creator<ClockConfig> CREATOR = new Creator<ClockConfig>() {
        @Override
        public ClockConfig createFromParcel(Parcel in) {
            return new ClockConfig(in);
        }

        @Override
        public ClockConfig[] newArray(int size) {
            return new ClockConfig[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means none of the contents are file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags are handed down unchanged to each nested level.
        dest.writeParcelable(clock_in, flags);
    }

    public static class ClockInBean implements Parcelable {

        public ClockedBean clocked;

        public ClockInBean() {
        }

        public ClockInBean(Parcel in) {
            clocked = in.readParcelable(ClockedBean.class.getClassLoader());
        }

        public static final Creator<ClockInBean> CREATOR = new Creator<ClockInBean>() {
            @Override
            public ClockInBean createFromParcel(Parcel in) {
                return new ClockInBean(in);
            }

            @Override
            public ClockInBean[] newArray(int size) {
                return new ClockInBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(clocked, flags);
        }

        public static class ClockedBean implements Parcelable {

            public CommBean comm;
            public FuncBean func;

            public ClockedBean() {
            }

            /**
             * comm is read before func because writeToParcel writes them in that order. Swapping
             * only one side would hand comm's bytes to FuncBean.
             */
            public ClockedBean(Parcel in) {
                comm = in.readParcelable(CommBean.class.getClassLoader());
                func = in.readParcelable(FuncBean.class.getClassLoader());
            }

            public static final Creator<ClockedBean> CREATOR = new Creator<ClockedBean>() {
                @Override
                public ClockedBean createFromParcel(Parcel in) {
                    return new ClockedBean(in);
                }

                @Override
                public ClockedBean[] newArray(int size) {
                    return new ClockedBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeParcelable(comm, flags);
                dest.writeParcelable(func, flags);
            }

            /**
             * is_active is kept as text, as received, not as a boolean.
             */
            public static class CommBean implements Parcelable {

                public String is_active;
                public String conf_name;

                public CommBean() {
                }

                public CommBean(Parcel in) {
                    // readString returns null where writeString wrote null, so missing fields
                    // survive the round trip.
                    is_active = in.readString();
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

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(is_active);
                    dest.writeString(conf_name);
                }
            }

            public static class FuncBean implements Parcelable {

                public String clock_in_config_id;
                public String clock_in_img;
                public String clock_in_text;
                public String clock_in_icon;

                public FuncBean() {
                }

                /**
                 * Same four-field order as writeToParcel. A new field must go at the same position
                 * in both.
                 */
                public FuncBean(Parcel in) {
                    clock_in_config_id = in.readString();
                    clock_in_img = in.readString();
                    clock_in_text = in.readString();
                    clock_in_icon = in.readString();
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

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(clock_in_config_id);
                    dest.writeString(clock_in_img);
                    dest.writeString(clock_in_text);
                    dest.writeString(clock_in_icon);
                }
            }
        }
    }
}
