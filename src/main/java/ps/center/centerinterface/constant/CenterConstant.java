package ps.center.centerinterface.constant;

import com.google.gson.Gson;

import ps.center.centerinterface.bean.User;
import ps.center.utils.Save;

/**
 * The current user, kept in Save; a user with uid 0 and no VIP before anyone signs in.
 */
public class CenterConstant {

    private static User user;

    public static User getUser() {
        if (user == null) user = new Gson().fromJson(Save.instance.getString("user", ""), User.class);
        // Never returns null: when nothing is stored, a fresh User with uid 0 stands in.
        if (user == null) user = new User();
        return user;
    }

    public static void setUser(User newUser) {
        user = newUser;
        Save.instance.put("user", new Gson().toJson(newUser));
    }
}
