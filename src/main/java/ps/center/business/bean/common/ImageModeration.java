/*
 * Holds a single image moderation status string and lets it travel between Android components
 * inside a Parcel. The Parcel constructor reads, and writeToParcel writes, that one field, so the
 * two must change together.
 */
package ps.center.business.bean.common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 描述：图片审核结果
 */
public class ImageModeration implements Parcelable {

    /**
     * status : newly_illegal
     */
    public String status;

    /**
     * Reads back the one string that writeToParcel wrote. A null status comes back as null,
     * because Parcel strings carry their own null marker.
     */
    public ImageModeration(Parcel in) {
        status = in.readString();
    }

    public static final Creator<ImageModeration> CREATOR = new Creator<ImageModeration>() {
        @Override
        public ImageModeration createFromParcel(Parcel in) {
            return new ImageModeration(in);
        }

        @Override
        public ImageModeration[] newArray(int size) {
            return new ImageModeration[size];
        }
    };

    public ImageModeration() {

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
