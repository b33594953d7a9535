package com.peltenor.project;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;

import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.peltenor.project.ui.activity.MainActivity;
import com.peltenor.project.ui.activity.SplashActivity;
import com.peltenor.stub.StubServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import ps.center.business.BusinessConstant;
import ps.center.business.bean.config.AppConfig;

/**
 * Base of the app's tests: the server stand-in runs for all of them, and the app's addresses
 * point at it.
 */
public abstract class AppTestBase {

    /**
     * Shared by every test class in the same sandbox. It is started once and never stopped here.
     */
    public static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Only the first class in a sandbox starts a server. Later classes there reuse it.
        if (server == null) {
            server = StubServer.start(0);
        }
        // Set again for every class: a test class in another sandbox has its own server.
        System.setProperty("gamesight.server", server.address());
    }

    /**
     * Starts the app as Android does: first the providers that the manifest declares, which
     * Robolectric, the host here, does not create; then the launcher, which opens the home screen
     * and ends as Android ends it.
     */
    @SuppressWarnings("unchecked")
    public static ActivityController<MainActivity> startApp() throws Exception {
        PackageManager packages = RuntimeEnvironment.getApplication().getPackageManager();
        // The manifest's providers are set up before the launcher is built. Class.forName fails
        // the start if a declared provider class is absent.
        for (ProviderInfo provider : packages.getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(),
                PackageManager.GET_PROVIDERS).providers) {
            Robolectric.setupContentProvider((Class<? extends ContentProvider>) Class.forName(provider.name), provider.authority);
        }
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // peek leaves the intent queued so the get below can take it. If the launcher never asks
        // for home, this fails after 10 s.
        await(() -> shadowOf(splash.get()).peekNextStartedActivity() != null);
        // Home is built from the very intent the launcher sent, so its extras reach MainActivity.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(splash.get()).getNextStartedActivity()).setup();
        // The launcher is taken down only after home is set up.
        splash.pause().stop().destroy();
        return main;
    }

    /**
     * The host keeps the process's singletons for the next test, where Android starts a new
     * process: ProcessLifecycleOwner and the local broadcasts start afresh.
     */
    @After
    public void endProcess() throws Exception {
        // These are the library's private field names. If a lifecycle version renames one, set
        // throws NoSuchFieldException after every test.
        ProcessLifecycleOwner owner = (ProcessLifecycleOwner) ProcessLifecycleOwner.get();
        set(owner, ProcessLifecycleOwner.class, "mRegistry", new LifecycleRegistry(owner));
        set(owner, ProcessLifecycleOwner.class, "mStartedCounter", 0);
        set(owner, ProcessLifecycleOwner.class, "mResumedCounter", 0);
        set(owner, ProcessLifecycleOwner.class, "mPauseSent", true);
        set(owner, ProcessLifecycleOwner.class, "mStopSent", true);
        set(null, LocalBroadcastManager.class, "mInstance", null);
    }

    private static void set(Object target, Class<?> type, String name, Object value) throws Exception {
        // The field must be declared on type itself; inherited fields are not found.
        Field field = type.getDeclaredField(name);
        // This is needed because every field reset here is private.
        field.setAccessible(true);
        field.set(target, value);
    }

    /**
     * Runs the main looper until the condition holds (background requests finish on their own
     * threads), failing after 10 s.
     */
    public static void await(BooleanSupplier condition) {
        // Wall-clock deadline, 10000 ms after the first pass.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Runs what other threads posted, so the check below sees their results in the same
            // pass.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                // Gives the background threads time before the next pass.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a failure instead of being swallowed.
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * The app config the server stand-in serves, for a test to change and set.
     */
    public static AppConfig servedConfig() throws Exception {
        // The path is relative to the working directory, so tests must run from the module root.
        String json = new String(Files.readAllBytes(Paths.get("stubs/data/config/app.json")), "UTF-8");
        // {base} becomes the running server's address. A fresh object is returned each call, so
        // one test's changes stay out of the next.
        return new Gson().fromJson(json.replace("{base}", server.address()), AppConfig.class);
    }

    public static void useConfig(AppConfig config) {
        BusinessConstant.setConfig(config);
    }
}
