/*
 * Opens tab 2 and checks that the home list from the test server shows two rows, each named by its
 * full image URL, and that the second image is requested.
 */
package com.peltenor.project.ui.fragment;

import static org.junit.Assert.assertEquals;

import com.peltenor.project.ToolTestBase;
import com.peltenor.project.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Tab 2: the home list from the app API, each row an image.
 */
@RunWith(RobolectricTestRunner.class)
public class Tab2FragmentTest extends ToolTestBase {

    @Test
    public void showsHomeListImages() throws Exception {
        MainActivity main = home("2", "0");
        Tab2Fragment tab = main.tab2Fragment;
        await(() -> tab.binding.rv.getChildCount() == 2);
        assertEquals(server.address() + "/img/home1.png", tab.adapter.getData().get(0).name);
        // Image loading is asynchronous, so the request is awaited.
        await(() -> server.last("/img/home2.png") != null);
    }
}
