/*
 * Wraps a single task_id string and copies it to and from an Android Parcel.
 */
package ps.center.business.bean.aiDraw;

import android.os.Parcel;
import android.os.Parcelable;

public class DabHandDraw implements Parcelable {
    public String task_id;

    public DabHandDraw() {
    }

    public DabHandDraw(Parcel in) {
        // Matches the single writeString in writeToParcel; null round-trips as null.
        task_id = in.readString();
    }

    public static final Creator<DabHandDraw> CREATOR = new Creator<DabHandDraw>() {
        @Override
        public DabHandDraw createFromParcel(Parcel in) {
            return new DabHandDraw(in);
        }

        @Override
        public DabHandDraw[] newArray(int size) {
            return new DabHandDraw[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(task_id);
    }
}
