/*
 * Holds a single text moderation status string and lets it travel between Android components
 * inside a Parcel. The Parcel constructor reads, and writeToParcel writes, that one field, so the
 * two must change together.
 */
package ps.center.business.bean.common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 描述：文本审核结果
 */
public class TextModeration implements Parcelable {
    /**
     * status : newly_illegal
     */
    public String status;

    /**
     * Reads back the one string that writeToParcel wrote. A null status comes back as null,
     * because Parcel strings carry their own null marker.
     */
    public TextModeration(Parcel in) {
        status = in.readString();
    }

    public static final Creator<TextModeration> CREATOR = new Creator<TextModeration>() {
        @Override
        public TextModeration createFromParcel(Parcel in) {
            return new TextModeration(in);
        }

        @Override
        public TextModeration[] newArray(int size) {
            return new TextModeration[size];
        }
    };

    public TextModeration() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
    }
}
