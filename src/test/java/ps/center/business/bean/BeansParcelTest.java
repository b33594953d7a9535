/*
 * Fills each listed bean by reflection and writes it to a Parcel. It reads the bean back through
 * the class's CREATOR and compares the two as Gson JSON. filled recurses through public instance
 * fields, giving each String a distinct value and each List two filled items. A field written or
 * read in the wrong order, or left out, then shows up as a different JSON string. The bean's
 * simple name is the assertion message.
 */
package ps.center.business.bean;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.peltenor.project.AppTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

import ps.center.business.bean.aiDraw.ByAnimatedCartoonDetails;
import ps.center.business.bean.aiDraw.ByMagicAvatarTaskInfo;
import ps.center.business.bean.aiDraw.CreateAnimatedCartoonTask;
import ps.center.business.bean.aiDraw.CreateMagicAvatarTask;
import ps.center.business.bean.aiDraw.DabHandDraw;
import ps.center.business.bean.aiDraw.MaterialDetails;
import ps.center.business.bean.aiDraw.SizeList;
import ps.center.business.bean.common.ImageModeration;
import ps.center.business.bean.common.TextModeration;
import ps.center.business.bean.config.AdBidding;
import ps.center.business.bean.config.AdConfig;
import ps.center.business.bean.config.AdShowRulesConfig;

/**
 * Every config and business bean, each field filled with its own value down the nested beans,
 * comes back from a Parcel as it went in.
 */
@RunWith(RobolectricTestRunner.class)
public class BeansParcelTest extends AppTestBase {

    /**
     * Shared by every filled call in the test, so each String in all the beans gets its own value:
     * "v1", "v2" and so on.
     */
    private int counter;

    @Test
    public void beansComeBackFromAParcelAsWritten() throws Exception {
        Class<?>[] beans = {ClockConfig.class, AdBidding.class, AdConfig.class, AdShowRulesConfig.class,
                ByAnimatedCartoonDetails.class, ByMagicAvatarTaskInfo.class, CreateAnimatedCartoonTask.class,
                CreateMagicAvatarTask.class, DabHandDraw.class, MaterialDetails.class, SizeList.class,
                ImageModeration.class, TextModeration.class};
        for (Class<?> type : beans) {
            Parcelable bean = (Parcelable) filled(type);
            Parcel parcel = Parcel.obtain();
            bean.writeToParcel(parcel, 0);
            // Moves the parcel back to its start so createFromParcel reads what was just written.
            parcel.setDataPosition(0);
            // CREATOR is read as a public static field; a bean without one makes getField throw.
            Parcelable.Creator<?> creator = (Parcelable.Creator<?>) type.getField("CREATOR").get(null);
            Object back = creator.createFromParcel(parcel);
            // Gson compares the beans field by field without needing their equals methods; a value
            // read into the wrong field breaks the match because every value is distinct.
            assertEquals(type.getSimpleName(), new Gson().toJson(bean), new Gson().toJson(back));
            parcel.recycle();
        }
    }

    private Object filled(Class<?> type) throws Exception {
        // A String field gets the next counter value: the first is "v1", the next "v2".
        if (type == String.class) return "v" + (++counter);
        // Needs a public no-argument constructor; a type with none, such as int, makes
        // getConstructor throw, so the beans may only hold Strings, Lists and such beans.
        Object bean = type.getConstructor().newInstance();
        // getFields returns public fields only, inherited ones included; static ones such as
        // CREATOR are skipped next.
        for (Field field : type.getFields()) {
            if (Modifier.isStatic(field.getModifiers())) continue;
            if (field.getType() == List.class) {
                // The item type is the List's first type argument, and the List gets two filled
                // items so that order and count are both checked.
                Class<?> item = (Class<?>) ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
                List<Object> list = new ArrayList<>();
                list.add(filled(item));
                list.add(filled(item));
                field.set(bean, list);
            } else {
                field.set(bean, filled(field.getType()));
            }
        }
        return bean;
    }
}
