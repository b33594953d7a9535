/*
 * Wraps a single job_id string so it can be passed through an Android Parcel.
 */
package ps.center.business.bean.aiDraw;

import android.os.Parcel;
import android.os.Parcelable;

public class CreateMagicAvatarTask implements Parcelable {
    public String job_id;

    public CreateMagicAvatarTask() {
    }

    public CreateMagicAvatarTask(Parcel in) {
        // Reads back the one string that writeToParcel writes; null stays null.
        job_id = in.readString();
    }

    /**
     * Parcel finds this CREATOR by name to rebuild the object.
     */
    public static final Creator<CreateMagicAvatarTask> CREATOR = new Creator<CreateMagicAvatarTask>() {
        @Override
        public CreateMagicAvatarTask createFromParcel(Parcel in) {
            return new CreateMagicAvatarTask(in);
        }

        @Override
        public CreateMagicAvatarTask[] newArray(int size) {
            return new CreateMagicAvatarTask[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(job_id);
    }
}
