package com.peltenor.project;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.peltenor.stub.StubServer;

import org.junit.BeforeClass;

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

    public static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = StubServer.start(0);
        }
        // Set again for every class: a test class in another sandbox has its own server.
        System.setProperty("gamesight.server", server.address());
    }

    /**
     * Runs the main looper until the condition holds (background requests finish on their own
     * threads), failing after 10 s.
     */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * The app config the server stand-in serves, for a test to change and set.
     */
    public static AppConfig servedConfig() throws Exception {
        String json = new String(Files.readAllBytes(Paths.get("stubs/data/config/app.json")), "UTF-8");
        return new Gson().fromJson(json.replace("{base}", server.address()), AppConfig.class);
    }

    public static void useConfig(AppConfig config) {
        BusinessConstant.setConfig(config);
    }
}
