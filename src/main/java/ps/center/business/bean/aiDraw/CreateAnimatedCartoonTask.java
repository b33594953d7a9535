/*
 * Wraps a single task_id string so it can be passed through an Android Parcel.
 */
package ps.center.business.bean.aiDraw;

import android.os.Parcel;
import android.os.Parcelable;

public class CreateAnimatedCartoonTask implements Parcelable {

    public String task_id;

    public CreateAnimatedCartoonTask() {
    }

    public CreateAnimatedCartoonTask(Parcel in) {
        // Reads the one string that writeToParcel writes; a null task_id stays null.
        task_id = in.readString();
    }

    public static final Creator<CreateAnimatedCartoonTask> CREATOR = new Creator<CreateAnimatedCartoonTask>() {
        @Override
        public CreateAnimatedCartoonTask createFromParcel(Parcel in) {
            return new CreateAnimatedCartoonTask(in);
        }

        @Override
        public CreateAnimatedCartoonTask[] newArray(int size) {
            return new CreateAnimatedCartoonTask[size];
        }
    };

    @Override
    public int describeContents() {
        // 0: the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(task_id);
    }
}
