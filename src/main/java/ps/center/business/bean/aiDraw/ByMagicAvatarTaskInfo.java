/*
 * Holds a status string and a list of result strings, and writes both to an Android Parcel in that
 * order.
 */
package ps.center.business.bean.aiDraw;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ByMagicAvatarTaskInfo implements Parcelable {
    public String status;
    public List<String> result_info;

    public ByMagicAvatarTaskInfo() {
    }

    public ByMagicAvatarTaskInfo(Parcel in) {
        status = in.readString();
        // createStringArrayList pairs with writeStringList. A null list is written with length -1
        // and read back as null; otherwise a new ArrayList is built.
        result_info = in.createStringArrayList();
    }

    public static final Creator<ByMagicAvatarTaskInfo> CREATOR = new Creator<ByMagicAvatarTaskInfo>() {
        @Override
        public ByMagicAvatarTaskInfo createFromParcel(Parcel in) {
            return new ByMagicAvatarTaskInfo(in);
        }

        @Override
        public ByMagicAvatarTaskInfo[] newArray(int size) {
            return new ByMagicAvatarTaskInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
        dest.writeStringList(result_info);
    }
}
