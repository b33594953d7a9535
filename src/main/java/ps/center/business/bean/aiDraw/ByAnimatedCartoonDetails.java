/*
 * Holds image, status, reference_url and created_at as strings and copies them to and from an
 * Android Parcel in that order.
 */
package ps.center.business.bean.aiDraw;

import android.os.Parcel;
import android.os.Parcelable;

public class ByAnimatedCartoonDetails implements Parcelable {
    public String image;
    public String status;
    public String reference_url;
    public String created_at;

    public ByAnimatedCartoonDetails() {
    }

    /**
     * Reads in the same order writeToParcel writes. A null field is written and read back as null.
     */
    public ByAnimatedCartoonDetails(Parcel in) {
        image = in.readString();
        status = in.readString();
        reference_url = in.readString();
        created_at = in.readString();
    }

    /**
     * Parcel finds this CREATOR by name when rebuilding the object.
     */
    public static final Creator<ByAnimatedCartoonDetails> CREATOR = new Creator<ByAnimatedCartoonDetails>() {
        @Override
        public ByAnimatedCartoonDetails createFromParcel(Parcel in) {
            return new ByAnimatedCartoonDetails(in);
        }

        @Override
        public ByAnimatedCartoonDetails[] newArray(int size) {
            return new ByAnimatedCartoonDetails[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(image);
        dest.writeString(status);
        dest.writeString(reference_url);
        dest.writeString(created_at);
    }
}
