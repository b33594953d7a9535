package ps.center.application;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.peltenor.project.AppTestBase;
import com.peltenor.project.ui.activity.MainActivity;

import org.junit.After;
import org.robolectric.Robolectric;

import java.util.concurrent.atomic.AtomicBoolean;

import ps.center.application.mine.MineFragment;
import ps.center.business.bean.config.AppConfig;
import ps.center.centerinterface.bean.CreateApp;
import ps.center.centerinterface.bean.User;
import ps.center.centerinterface.constant.CenterConstant;
import ps.center.centerinterface.http.CenterHttp;
import ps.center.library.http.base.Result;
import ps.center.utils.Save;

/**
 * The account tests start where a user does: the home screen, then its mine tab.
 */
public abstract class AccountTestBase extends AppTestBase {

    /**
     * Set by openMine; tests read the activities it starts from here.
     */
    public MainActivity main;

    /**
     * The mine tab of a new home screen, with nobody signed in.
     */
    public MineFragment openMine(AppConfig config) {
        // The config must be in place before the home screen is built, because the screen reads it
        // on setup.
        useConfig(config);
        CenterConstant.setUser(new User());
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling lets the tab switch finish, so mineFragment is attached before it is returned.
        main.binding.tvTab4.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main.mineFragment;
    }

    /**
     * The user is kept in statics that outlive a test: the next test starts with nobody signed in.
     */
    @After
    public void signOut() {
        CenterConstant.setUser(new User());
        // Writing 0 clears the stored uid. Tests read it back with a non-zero default to tell a
        // written 0 from nothing written.
        Save.instance.put("uid", 0L);
    }

    /**
     * Signs in by phone through the user centre calls LoginNumberDialog makes.
     */
    public static void signIn(String phone) {
        // One flag serves both waits and is reset between them, so the second await cannot pass on
        // the first call's result.
        AtomicBoolean done = new AtomicBoolean();
        CenterHttp.get().getPhoneCode(phone, new Result<Object>() {
            @Override
            public void success(Object data) {
                done.set(true);
            }
        });
        await(done::get);
        done.set(false);
        // The code is the one the server recorded for this phone, so getPhoneCode must have
        // finished first.
        CenterHttp.get().codeLogin(server.codes.get(phone), phone, new Result<CreateApp>() {
            @Override
            public void success(CreateApp data) {
                CenterHttp.get().getUserInfo(new Result<User>() {
                    @Override
                    public void success(User user) {
                        // The wait ends only after the user info arrives, not at the code login,
                        // because callers read the user right after.
                        done.set(true);
                    }
                });
            }
        });
        await(done::get);
    }

    /**
     * Taps a row of a list, laying the list out first.
     */
    public static void tapRow(RecyclerView list, int position) {
        // RecyclerView binds only the rows that fit the laid-out height. A position beyond the
        // first 1920 pixels gives a null view holder here.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Lets the work a click posts run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
