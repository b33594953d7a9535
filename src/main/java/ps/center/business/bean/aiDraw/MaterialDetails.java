/*
 * Holds ten string fields, id through created_at, and copies them to and from an Android Parcel as
 * ten strings in declaration order.
 */
package ps.center.business.bean.aiDraw;

import android.os.Parcel;
import android.os.Parcelable;

public class MaterialDetails implements Parcelable {
    public String id;
    public String material_name;
    public String material_url;
    public String material_serial;
    public String describe;
    public String style;
    public String style_id;
    public String head_url;
    public String nick_name;
    public String created_at;

    public MaterialDetails() {
    }

    /**
     * This constructor and writeToParcel must list the ten fields in the same order. A field added
     * to one and not the other shifts every later value; for example, style would get style_id's
     * text.
     */
    public MaterialDetails(Parcel in) {
        id = in.readString();
        material_name = in.readString();
        material_url = in.readString();
        material_serial = in.readString();
        describe = in.readString();
        style = in.readString();
        style_id = in.readString();
        head_url = in.readString();
        nick_name = in.readString();
        created_at = in.readString();
    }

    public static final Creator<MaterialDetails> CREATOR = new Creator<MaterialDetails>() {
        @Override
        public MaterialDetails createFromParcel(Parcel in) {
            return new MaterialDetails(in);
        }

        @Override
        public MaterialDetails[] newArray(int size) {
            return new MaterialDetails[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in declaration order. Null fields are written as null and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(material_name);
        dest.writeString(material_url);
        dest.writeString(material_serial);
        dest.writeString(describe);
        dest.writeString(style);
        dest.writeString(style_id);
        dest.writeString(head_url);
        dest.writeString(nick_name);
        dest.writeString(created_at);
    }
}
