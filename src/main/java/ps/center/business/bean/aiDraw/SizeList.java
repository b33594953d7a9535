/*
 * Pairs a size_id with its size text and copies both through an Android Parcel, id first.
 */
package ps.center.business.bean.aiDraw;

import android.os.Parcel;
import android.os.Parcelable;

public class SizeList implements Parcelable {
    public String size_id;
    public String size;

    public SizeList() {
    }

    public SizeList(Parcel in) {
        // size_id is read before size to match writeToParcel. Swapping either side would exchange
        // the two values.
        size_id = in.readString();
        size = in.readString();
    }

    public static final Creator<SizeList> CREATOR = new Creator<SizeList>() {
        @Override
        public SizeList createFromParcel(Parcel in) {
            return new SizeList(in);
        }

        @Override
        public SizeList[] newArray(int size) {
            return new SizeList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(size_id);
        dest.writeString(size);
    }
}
