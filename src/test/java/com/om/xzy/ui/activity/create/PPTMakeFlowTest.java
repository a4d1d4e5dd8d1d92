package com.om.xzy.ui.activity.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.om.app.R;
import com.om.xzy.db.UserInfo;
import com.om.xzy.requests.api.ApiConfig;
import com.om.xzy.ui.fragment.PPTWebViewFragment;
import com.om.xzy.utils.Base64DES;
import com.om.xzy.widget.SegmentTabLayout2;
import com.app.manager.RemoteConfigManager;
import com.app.manager.SessionSync;
import com.app.manager.VipManager;
import com.app.manager.VisitorLoginManager;
import com.om.xzy.ui.activity.mine.ChargeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import backend.BackendServer;

/** AI PPT: a topic -> streamed outline -> a template -> the preview page, which gets the encoded generation task. */
@RunWith(RobolectricTestRunner.class)
public class PPTMakeFlowTest {

    static <T> T await(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 300 && value.get() == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        return value.get();
    }

    private BackendServer server;

    @Before
    public void signIn() throws Exception {
        server = BackendServer.startShared();
        ApiConfig.setBaseUrl(server.getBaseUrl());
        boolean[] fetched = {false};
        RemoteConfigManager.getInstance().fetchConfig(() -> fetched[0] = true);
        assertNotNull(await(() -> fetched[0] ? true : null));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UserInfo.userId = "";
        UserInfo.guestId = "";
        VisitorLoginManager.getInstance().refreshUserInfo(host);
        assertNotNull(await(() -> UserInfo.userId.isEmpty() ? null : UserInfo.userId));
    }

    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static View themePage(PPTMakeActivity make) {
        ShadowLooper.idleMainLooper();
        return make.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":0").getView();
    }

    @Test
    public void topicToOutlineToTemplateToPreview() throws Exception {
        PPTMakeActivity make = Robolectric.buildActivity(PPTMakeActivity.class).setup().get();
        SegmentTabLayout2 tabs = make.findViewById(R.id.stl_top);
        assertEquals("文档生成", ((TextView) tabs.getChildAt(1)).getText().toString());
        View theme = themePage(make);
        ((EditText) theme.findViewById(R.id.m_input_et)).setText("乡村振兴旅游建设");
        theme.findViewById(R.id.m_create_tv).performClick();
        Intent toOutline = next(make);
        assertEquals(PPTOutlineStreamActivity.class.getName(), toOutline.getComponent().getClassName());

        PPTOutlineStreamActivity outline = Robolectric.buildActivity(PPTOutlineStreamActivity.class, toOutline).setup().get();
        assertNotNull(await(() -> {
            outline.findViewById(R.id.tv_next).performClick();
            return shadowOf(outline).peekNextStartedActivity();
        }));
        Intent toTemplates = next(outline);
        assertEquals(SelectTemplateActivity.class.getName(), toTemplates.getComponent().getClassName());
        assertEquals("乡村振兴旅游建设", toTemplates.getStringExtra("MainIdea"));

        SelectTemplateActivity select = Robolectric.buildActivity(SelectTemplateActivity.class, toTemplates).setup().get();
        RecyclerView grid = select.findViewById(R.id.recycler_view);
        grid.layout(0, 0, 1080, 1920);
        View first = await(() -> grid.getChildCount() > 0 ? grid.getChildAt(0) : null);
        assertNotNull(first);
        first.performClick();
        select.findViewById(R.id.submit_tv).performClick();
        Intent toPreview = next(select);
        assertEquals(PPTPreviewActivity.class.getName(), toPreview.getComponent().getClassName());
        assertEquals("T001", toPreview.getStringExtra("TemplateId"));

        PPTPreviewActivity preview = Robolectric.buildActivity(PPTPreviewActivity.class, toPreview).setup().get();
        ShadowLooper.idleMainLooper();
        PPTWebViewFragment page = (PPTWebViewFragment) preview.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        Uri loaded = Uri.parse(shadowOf(page.getWebView()).getLastLoadedUrl());
        String task = Base64DES.decrypt(loaded.getQueryParameter("task"), "1053");
        assertTrue(task, task.contains("\"cmd\":\"pptTaskStream\"") && task.contains("\"templateId\":\"T001\""));
        assertEquals("乡村振兴旅游建设", loaded.getQueryParameter("name"));
        assertTrue(loaded.toString().startsWith(server.getBaseUrl() + "/aippt/web/"));
    }

    @Test
    public void emptyTopicIsRefused() {
        PPTMakeActivity make = Robolectric.buildActivity(PPTMakeActivity.class).setup().get();
        View theme = themePage(make);
        ((EditText) theme.findViewById(R.id.m_input_et)).setText("   ");
        theme.findViewById(R.id.m_create_tv).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请输入主题!", ShadowToast.getTextOfLatestToast());
        assertNull(next(make));
    }

    @Test
    public void wxExportIsForVipOnly() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), PPTPreviewActivity.class)
                .putExtra("MainIdea", "乡村振兴旅游建设").putExtra("TemplateId", "T001").putExtra("OutlineId", "14012");
        PPTPreviewActivity preview = Robolectric.buildActivity(PPTPreviewActivity.class, start).setup().get();
        ShadowLooper.idleMainLooper();
        PPTWebViewFragment page = (PPTWebViewFragment) preview.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        preview.findViewById(R.id.export_tv).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("使用此功能需要开通会员", ShadowToast.getTextOfLatestToast());
        assertEquals(ChargeActivity.class.getName(), next(preview).getComponent().getClassName());
        assertNull(shadowOf(page.getWebView()).getLastEvaluatedJavascript());

        com.om.xzy.ui.activity.mine.TestLogin.grantVip(UserInfo.userId, 30);
        SessionSync.getInstance(preview).checkConsume("", null);
        assertNotNull(await(() -> VipManager.getInstance(preview).isVip() ? true : null));
        preview.findViewById(R.id.export_tv).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shadowOf(page.getWebView()).getLastEvaluatedJavascript().contains("export_wx_ppt"));
    }
}
