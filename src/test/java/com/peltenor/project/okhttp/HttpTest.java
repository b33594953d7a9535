/*
 * Calls the app's Http API against the test server and checks the results against the same JSON
 * files the server serves: the dubber list with its limit, the home list sent with no request, and
 * err -1 once the server address can no longer be reached.
 */
package com.peltenor.project.okhttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.peltenor.project.AppTestBase;
import com.peltenor.project.ui.bean.CommonBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import ps.center.library.http.base.Result;

/**
 * The app API calls: the dubber and home lists come from the server, a failed call reaches err,
 * and a missing request is sent as "".
 */
@RunWith(RobolectricTestRunner.class)
public class HttpTest extends AppTestBase {

    /**
     * Routes success into list and the err code into err, so one test can await either of them.
     */
    private static Result<List<CommonBean>> into(AtomicReference<List<CommonBean>> list, AtomicReference<Integer> err) {
        return new Result<List<CommonBean>>() {
            @Override
            public void success(List<CommonBean> data) {
                list.set(data);
            }

            @Override
            public void err(int code, String msg) {
                err.set(code);
            }
        };
    }

    /**
     * Replaces {base} with the server address just as the served data does, then compares the row
     * count and the first row's name; the file must therefore have at least one row.
     */
    private static void assertServed(String file, List<CommonBean> list) throws Exception {
        String json = new String(Files.readAllBytes(Paths.get("stubs/data/api/material", file)), "UTF-8");
        JsonArray rows = JsonParser.parseString(json.replace("{base}", server.address())).getAsJsonArray();
        assertEquals(rows.size(), list.size());
        assertEquals(rows.get(0).getAsJsonObject().get("name").getAsString(), list.get(0).name);
    }

    @Test
    public void listsArriveAndFailuresReachErr() throws Exception {
        AtomicReference<List<CommonBean>> list = new AtomicReference<>();
        AtomicReference<Integer> err = new AtomicReference<>();
        // The request's limit of 20 is sent in the JSON body, which the server records and the
        // assertion reads back.
        Http.get().getDubberList(null, new BaseGetRequest(Url.getDubberList, 20), into(list, err));
        await(() -> list.get() != null);
        assertServed("getDubberList.json", list.get());
        assertEquals(20, server.last("/api/material/getDubberList").body.get("limit").getAsInt());

        // Cleared so the next await waits for the second list and not the first.
        list.set(null);
        Http.get().getCommonBeanList(null, null, into(list, err));
        await(() -> list.get() != null);
        assertServed("byMaterialList.json", list.get());
        // A null request is sent as an empty JSON body, and getRequestData turns null into "".
        assertEquals(0, server.last("/api/material/byMaterialList").body.size());
        // The cast picks the BaseGetRequest overload for the null argument.
        assertEquals("", Http.get().getRequestData((BaseGetRequest) null));

        System.setProperty("gamesight.server", "http://127.0.0.1:1");
        try {
            Http.get().getCommonBeanList(null, null, into(list, err));
            await(() -> err.get() != null);
            assertEquals(-1, (int) err.get());
        } finally {
            System.setProperty("gamesight.server", server.address());
        }
        // The failed call left the earlier list in place and did not replace it with an empty one.
        assertFalse(list.get().isEmpty());
    }
}
