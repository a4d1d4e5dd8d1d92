package com.om.xzy.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.om.aifish.requests.ApiRequests;
import com.om.app.R;
import com.om.xzy.callback.Callback;
import com.om.xzy.ui.activity.draw.DrawTests;
import com.om.xzy.ui.activity.draw.DrawWorksResultActivity;
import com.om.xzy.ui.activity.mine.TestLogin;
import com.om.xzy.ui.fragment.PhotoWorkFragmentV2;

import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** My works: a finished picture work is listed under 图片, opens in its detail page and is saved to the gallery; more works than a page come on a pull-up. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class AllWorkActivityTest {

    @BeforeClass
    public static void backend() throws Exception {
        DrawTests.backend();
    }

    @Test
    public void pictureWorkOpensAndIsSavedToTheGallery() throws Exception {
        AllWorkActivity works = photosOf(1);
        Fragment photos = photoTab(works);
        DrawTests.tap(photos.getView().findViewById(R.id.work_rv), 0);
        Intent detail = DrawTests.next(works);
        assertEquals(DrawWorksResultActivity.class.getName(), detail.getComponent().getClassName());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        DrawWorksResultActivity page = Robolectric.buildActivity(DrawWorksResultActivity.class, detail).setup().get();
        // 删除 and 更新 are for 玩图 works only.
        assertEquals(View.GONE, page.findViewById(R.id.m_delete_tv).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.m_update_tv).getVisibility());
        DrawTests.click(page.findViewById(R.id.m_download_tv));
        assertTrue(DrawTests.toasted("成功导出到相册"));
    }

    /** A page of 图片 holds 20 works: a finger pull-up at the end of the list loads page 2 under them. */
    @Test
    public void pullingUpTheListLoadsTheNextPage() throws Exception {
        AllWorkActivity works = photosOf(21);
        RecyclerView list = photoTab(works).getView().findViewById(R.id.work_rv);
        assertNotNull(DrawTests.await(() -> list.getAdapter().getItemCount() == 20 ? true : null));
        list.scrollToPosition(19);
        TestLogin.idle();
        TestLogin.drag(list, -300);
        assertNotNull(DrawTests.await(() -> list.getAdapter().getItemCount() > 20 ? true : null));
    }

    /** A VIP guest with n finished picture works, on the works screen's 图片 tab. */
    private static AllWorkActivity photosOf(int n) throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DrawTests.login(host, true);
        for (int i = 0; i < n; i++) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("userurls", Collections.singletonList(DrawTests.server.getBaseUrl() + "/media/face" + i + ".png"));
            map.put("templateurl", DrawTests.server.getBaseUrl() + "/media/template.png");
            map.put("fcode", "fimg0001");
            AtomicReference<String> made = new AtomicReference<>();
            // Each request differs from the last, so the app's repeat guard lets them through back to back.
            ApiRequests.sendBeanRequest(host, "13054", map, new Callback() {
                @Override
                public void onSuccess(String result) {
                    made.set(result);
                }
            });
            assertNotNull(DrawTests.await(made::get));
        }
        return Robolectric.buildActivity(AllWorkActivity.class, new Intent().putExtra("tabIndex", 1)).setup().get();
    }

    private static Fragment photoTab(AllWorkActivity works) throws InterruptedException {
        Fragment photos = DrawTests.await(() -> {
            for (Fragment f : works.getSupportFragmentManager().getFragments()) {
                if (f instanceof PhotoWorkFragmentV2 && f.getView() != null) return f;
            }
            return null;
        });
        assertNotNull(DrawTests.await(() -> photos.getView().getHeight() > 0 ? true : null));
        return photos;
    }
}
