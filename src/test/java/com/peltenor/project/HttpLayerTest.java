/*
 * Sends CenterHttp's user-info request to the test server and checks both ends of the HTTP layer:
 * the headers built from values saved in Save and the decoded User, then the err code for a
 * rejected request and for one that cannot connect. The second test points the gamesight.server
 * property at an address that fails and restores it in a finally block, so later tests in the
 * class still reach the test server.
 */
package com.peltenor.project;

import static org.junit.Assert.assertEquals;

import com.peltenor.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import ps.center.centerinterface.bean.User;
import ps.center.centerinterface.http.CenterHttp;
import ps.center.library.http.base.Result;
import ps.center.utils.Save;

/**
 * The HTTP layer as BaseApp sets it up: the headers on every request, the decoder on every
 * answer, and err for a refused or failed request.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpLayerTest extends AppTestBase {

    @Test
    public void requestsCarryHeadersAndAnswersAreDecoded() {
        // The uid and access_token saved here are what the headers carry; uid 0L is sent as the
        // string "0" and comes back as the decoded user's uid.
        Save.instance.put("uid", 0L);
        Save.instance.put("access_token", "t0k");
        AtomicReference<User> user = new AtomicReference<>();
        CenterHttp.get().getUserInfo(new Result<User>() {
            @Override
            public void success(User data) {
                user.set(data);
            }
        });
        // The answer arrives off the main thread, so await idles the main looper and polls until
        // success has stored the user, failing after 10 s.
        await(() -> user.get() != null);
        assertEquals(0L, user.get().uid);
        // Reads the request the server recorded for this path, so the headers checked are the ones
        // that actually went over the wire.
        StubServer.Received request = server.last("/user/info");
        assertEquals("0", request.header("uid"));
        assertEquals("gamesight_310", request.header("app_id"));
        assertEquals("3.1.0", request.header("version"));
        assertEquals("gamesight", request.header("packet"));
        assertEquals("1", request.header("os"));
        assertEquals("0", request.header("money"));
        assertEquals("0", request.header("is_trial"));
        assertEquals("t0k", request.header("access_token"));
        assertEquals("application/json;charset=utf-8", request.header("Content-Type"));
    }

    @Test
    public void refusedAndFailedRequestsReachErr() {
        // A holder rather than a local, because the callback has to write it from inside the
        // anonymous class.
        AtomicReference<Integer> code = new AtomicReference<>();
        Result<User> result = new Result<User>() {
            @Override
            public void success(User data) {
            }

            @Override
            public void err(int c, String msg) {
                code.set(c);
            }
        };
        // With uid 999 the request is expected to be rejected, which reaches err with code 401.
        Save.instance.put("uid", 999L);
        CenterHttp.get().getUserInfo(result);
        await(() -> code.get() != null);
        assertEquals(401, (int) code.get());

        // Cleared so the next await waits for the new callback and not the earlier 401.
        code.set(null);
        // The failing address takes effect on the next call, so the test relies on the server
        // address being read for each request; nothing answers there, and the call ends in err
        // with -1.
        System.setProperty("gamesight.server", "http://127.0.0.1:1");
        try {
            CenterHttp.get().getUserInfo(result);
            await(() -> code.get() != null);
            assertEquals(-1, (int) code.get());
        } finally {
            System.setProperty("gamesight.server", server.address());
        }
    }
}
