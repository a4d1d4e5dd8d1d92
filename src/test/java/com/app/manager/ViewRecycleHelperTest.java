/*
 * Checks that uploadFile, given a local file that does not exist, reports failure through the
 * listener's onFailed with the message 文件不存在 rather than calling onSuccess.
 */
package com.app.manager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ViewRecycleHelperTest {

    @Test
    public void missingFileReportsFailure() throws Exception {
        // A one-element array lets the anonymous listener store the message for the assertion.
        String[] failed = new String[1];
        ViewRecycleHelper.getInstance().uploadFile(ViewRecycleHelper.INPUT_DIR + "a.mp4", new File("/no/such/file.mp4"),
                new ViewRecycleHelper.UploadListener() {
                    @Override
                    public void onSuccess(String url) {
                    }

                    @Override
                    public void onFailed(String msg) {
                        failed[0] = msg;
                    }

                    @Override
                    public void onProgress(int progress) {
                    }
                });
        // The callback may come from another thread or be posted to the paused main looper, so the
        // test polls for up to 5 s of real time, draining the looper every 20 ms.
        long end = System.currentTimeMillis() + 5000;
        while (failed[0] == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("文件不存在", failed[0]);
    }
}
