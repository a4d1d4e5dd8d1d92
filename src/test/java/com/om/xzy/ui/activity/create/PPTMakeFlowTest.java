/*
 * Walks the PPT feature under Robolectric, building each screen from the intent the previous one
 * started. A topic, or a picked document, leads to the streamed outline, then the template grid,
 * then the preview, whose WebView loads a page from the local BackendServer. That page's URL
 * carries the task encrypted with Base64DES, and the test decrypts it to check the command and the
 * template. The made file is fetched over HTTP, handed to the app as a blob through the WebView's
 * download listener and its JavaScript interface, and opened as a zip. Further tests cover the
 * storage permission dialog, a topic typed in a template preview, an empty topic, and the
 * member-only export.
 */
package com.om.xzy.ui.activity.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.manager.QuotaManager;
import com.hwangjr.rxbus.RxBus;
import com.om.xzy.event.WorkDraft;
import com.om.xzy.requests.bean.Mp3Info;
import com.om.app.R;
import com.om.xzy.ui.activity.WritingJobs;
import com.om.xzy.ui.activity.draw.DrawTests;
import com.om.xzy.ui.activity.mine.TestLogin;
import com.om.xzy.utils.CommonConfig;
import com.om.xzy.webview.BlobSaver;
import com.om.xzy.db.UserInfo;
import com.om.xzy.requests.api.ApiConfig;
import com.om.xzy.ui.fragment.PPTWebViewFragment;
import com.om.xzy.utils.Base64DES;
import com.om.xzy.widget.SegmentTabLayout2;
import com.app.manager.SessionSync;
import com.app.manager.VipManager;
import com.om.xzy.ui.activity.mine.ChargeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipFile;
import java.util.function.Supplier;

import backend.BackendServer;

/** AI PPT: a topic -> streamed outline -> a template -> the preview page, which makes the .pptx from the encoded task; download; 我的PPT. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class PPTMakeFlowTest {
    /**
     * MIME type used for the simulated blob download, both in the download listener call and in
     * the data URL prefix.
     */
    private static final String PPTX = "application/vnd.openxmlformats-officedocument.presentationml.presentation";

    /**
     * Unlike WritingJobs.await, this counts at most 300 rounds of idling the main looper 100 ms
     * and sleeping 10 ms. It calls value once more after the loop, so a supplier with side
     * effects, such as a click, runs one extra time.
     */
    static <T> T await(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 300 && value.get() == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        return value.get();
    }

    private BackendServer server;

    /**
     * Every test starts with the backend running and a visitor signed in. The returned server
     * supplies the base URL that the preview page must start with.
     */
    @Before
    public void signIn() throws Exception {
        server = WritingJobs.begin();
        WritingJobs.signedIn();
    }

    /**
     * Pops the next started intent without idling the looper, so callers idle first when the start
     * is posted.
     */
    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * The theme page is the ViewPager's first fragment, found by the tag FragmentPagerAdapter
     * gives it (android:switcher:<pager id>:<position>). The looper is idled first so the page is
     * attached.
     */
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
        // Next is pressed on every round until the outline has streamed far enough for it to start
        // a screen. Peek leaves the intent queued for next to pop.
        assertNotNull(await(() -> {
            outline.findViewById(R.id.tv_next).performClick();
            return shadowOf(outline).peekNextStartedActivity();
        }));
        Intent toTemplates = next(outline);
        assertEquals(SelectTemplateActivity.class.getName(), toTemplates.getComponent().getClassName());
        assertEquals("乡村振兴旅游建设", toTemplates.getStringExtra("MainIdea"));

        SelectTemplateActivity select = Robolectric.buildActivity(SelectTemplateActivity.class, toTemplates).setup().get();
        RecyclerView grid = select.findViewById(R.id.recycler_view);
        // The grid is laid out by hand so that it gets children to click, and the await covers the
        // template list loading from the backend.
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
        // Once decrypted, the task query parameter must name the pptTaskStream command and
        // template T001. On failure, the whole task text is shown.
        String task = Base64DES.decrypt(loaded.getQueryParameter("task"), "1053");
        assertTrue(task, task.contains("\"cmd\":\"pptTaskStream\"") && task.contains("\"templateId\":\"T001\""));
        assertEquals("乡村振兴旅游建设", loaded.getQueryParameter("name"));
        assertTrue(loaded.toString().startsWith(server.getBaseUrl() + "/aippt/web/"));

        // What the WebView shows: the PPT made from the outline; its download goes to the app as a blob, saved by BlobSaver.
        String html = new String(fetch(loaded.toString()), StandardCharsets.UTF_8);
        // The served page must title a slide with the topic and link a .pptx, which is then
        // fetched relative to /aippt/web/.
        assertTrue(html, html.contains("<h2>乡村振兴旅游建设</h2>"));
        Matcher link = Pattern.compile("href=\"([^\"]+\\.pptx)\"").matcher(html);
        assertTrue(link.find());
        byte[] pptx = fetch(server.getBaseUrl() + "/aippt/web/" + link.group(1));
        WebView web = page.getWebView();
        // The download is started through the listener with a blob URL. The app answers with
        // JavaScript that reads the blob and calls Android.getBase64FromBlobData.
        shadowOf(web).getDownloadListener().onDownloadStart("blob:" + server.getBaseUrl() + "/b1", "", "", PPTX, pptx.length);
        // Robolectric's WebView runs no script, so the next line plays its part by handing the
        // interface a data URL of the fetched bytes.
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("Android.getBase64FromBlobData"));
        ((BlobSaver) shadowOf(web).getJavascriptInterface("Android")).getBase64FromBlobData("data:" + PPTX + ";base64," + Base64.getEncoder().encodeToString(pptx));
        // The file is named after the topic in the works folder, and the test waits until its
        // length equals the downloaded byte count, because the write may finish after the call
        // returns.
        File saved = new File(CommonConfig.getWorksPath(), "乡村振兴旅游建设.pptx");
        assertNotNull(await(() -> saved.length() == pptx.length ? true : null));
        try (ZipFile file = new ZipFile(saved)) {
            // A .pptx is a zip, and the second slide's XML must hold the topic as element text.
            String slide = new String(file.getInputStream(file.getEntry("ppt/slides/slide2.xml")).readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(slide, slide.contains(">乡村振兴旅游建设<"));
        }

        // 我的PPT lists it.
        preview.findViewById(R.id.m_right_tv).performClick();
        // Idles the looper so the works screen's start, posted by the tap on the right title
        // button, is recorded.
        ShadowLooper.idleMainLooper();
        RecyclerView works = Robolectric.buildActivity(PPTWorksActivity.class, next(preview)).setup().get().findViewById(R.id.recycler_view);
        // The failure message lists the adapter data, the child count and the visible texts. Each
        // round lays the list out again so that newly loaded rows become children.
        assertNotNull(((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) works.getAdapter()).getData() + " " + works.getChildCount() + TestLogin.texts(works), await(() -> {
            works.layout(0, 0, 1080, 1920);
            return TestLogin.texts(works).contains("乡村振兴旅游建设") ? true : null;
        }));
    }

    /** 文档生成: the picked document is uploaded, the outline is made from its text and the PPT from that outline; a second document on the same template gets its own. */
    @Test
    public void documentOutlineIsMadeFromItsText() throws Exception {
        PPTMakeActivity make = Robolectric.buildActivity(PPTMakeActivity.class).setup().get();
        ((SegmentTabLayout2) make.findViewById(R.id.stl_top)).getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        // Tab 1 is the document page, which is the pager's second fragment under the same tag
        // scheme.
        View documents = make.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":1").getView();
        Intent outline = documentOutline(make, documents, "年度计划.txt", "年度计划\n\n完成三个项目\n");
        assertEquals(PPTOutlineStreamActivity.class.getName(), outline.getComponent().getClassName());
        // The document text reaches the outline screen with its blank line and trailing newline
        // dropped: "年度计划\n\n完成三个项目\n" becomes "年度计划\n完成三个项目".
        assertEquals("年度计划\n完成三个项目", outline.getStringExtra("key"));
        assertTrue(pptPage(outline).contains("<h2>完成三个项目</h2>"));
        // A second document on the same template must produce a page built from its own text, with
        // nothing left over from the first.
        String second = pptPage(documentOutline(make, documents, "周报.txt", "本周总结\n上线新版本\n"));
        assertTrue(second, second.contains("<h2>上线新版本</h2>") && !second.contains("完成三个项目"));
    }

    /** A file handed back by a picker, as the search screen (txt) or an audio picker (mp3) posts it. */
    private static void picked(String name, String text, String description) throws Exception {
        // The file is written to the app's cache directory and handed over by path. The
        // description, txt or mp3, marks what kind of file was picked.
        File doc = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(doc.toPath(), text.getBytes(StandardCharsets.UTF_8));
        Mp3Info picked = new Mp3Info();
        picked.setUrl(doc.getPath());
        picked.setFileName(doc.getName());
        WorkDraft draft = new WorkDraft("update_audio");
        draft.setMp3Info(picked);
        draft.setDescription(description);
        // Posted on RxBus under the "refresh" tag, then the looper is idled so any main-thread
        // delivery is done before this method returns.
        RxBus.get().post("refresh", draft);
        ShadowLooper.idleMainLooper();
    }

    /** The file search screen (TextWordActivity) hands back the chosen file; 生成大纲 then opens the outline screen. */
    private static Intent documentOutline(PPTMakeActivity make, View documents, String name, String text) throws Exception {
        picked(name, text, "txt");
        documents.findViewById(R.id.m_create_tv).performClick();
        // Waits for the outline screen's start without removing it, and next then pops it.
        await(() -> shadowOf(make).peekNextStartedActivity());
        return next(make);
    }

    /** The outline screen's next step, the first template, then the PPT page the preview loads, as the stand-in serves it. */
    private static String pptPage(Intent toOutline) throws Exception {
        PPTOutlineStreamActivity outline = Robolectric.buildActivity(PPTOutlineStreamActivity.class, toOutline).setup().get();
        outline.findViewById(R.id.tv_next).performClick();
        SelectTemplateActivity select = Robolectric.buildActivity(SelectTemplateActivity.class, next(outline)).setup().get();
        RecyclerView grid = select.findViewById(R.id.recycler_view);
        grid.layout(0, 0, 1080, 1920);
        // The first template is clicked once the grid has a child. If the grid never fills, await
        // returns null and the click call fails the test here.
        await(() -> grid.getChildCount() > 0 ? grid.getChildAt(0) : null).performClick();
        select.findViewById(R.id.submit_tv).performClick();
        PPTPreviewActivity preview = Robolectric.buildActivity(PPTPreviewActivity.class, next(select)).setup().get();
        ShadowLooper.idleMainLooper();
        PPTWebViewFragment page = (PPTWebViewFragment) preview.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        // The preview's last loaded URL is fetched directly, which gives the page the WebView
        // would show.
        return new String(fetch(shadowOf(page.getWebView()).getLastLoadedUrl()), StandardCharsets.UTF_8);
    }

    /** An audio picked for another screen leaves the chosen document; leaving before its outline comes shows no error. */
    @Test
    public void theChosenDocumentStaysAndItsOutlineMayArriveAfterLeaving() throws Exception {
        // The controller is kept so the activity can be torn down while its second outline request
        // is still pending.
        ActivityController<PPTMakeActivity> controller = Robolectric.buildActivity(PPTMakeActivity.class).setup();
        PPTMakeActivity make = controller.get();
        ((SegmentTabLayout2) make.findViewById(R.id.stl_top)).getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        View documents = make.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":1").getView();
        picked("会议纪要.txt", "会议纪要\n确定预算\n", "txt");
        // An mp3 posted after the txt must not replace the chosen document, as the outline key
        // below shows.
        picked("配乐.mp3", "不是文档\n", "mp3");
        documents.findViewById(R.id.m_create_tv).performClick();
        await(() -> shadowOf(make).peekNextStartedActivity());
        assertEquals("会议纪要\n确定预算", next(make).getStringExtra("key"));

        documents.findViewById(R.id.m_create_tv).performClick();
        // The second tap starts a new outline request, and the activity is destroyed before that
        // request answers. The loop then gives a late answer 100 rounds of idling and sleeping to
        // arrive.
        controller.pause().stop().destroy();
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        // Nothing may be started after destroy, and any crash caused by the late answer would fail
        // the test inside the loop.
        assertNull(shadowOf(make).getNextStartedActivity());
    }

    /** A template's preview downloads the template's file through the download bar, once storage may be written. */
    @Test
    public void templateDownloadsAfterTheStoragePermission() throws Exception {
        QuotaManager.getInstance().setQuota(1);
        PPTMakeActivity make = Robolectric.buildActivity(PPTMakeActivity.class).setup().get();
        RecyclerView templates = themePage(make).findViewById(R.id.template_rv);
        // DrawTests.tap clicks the first template row, which starts the preview of that template.
        DrawTests.tap(templates, 0);
        ActivityController<PPTPreviewActivity> controller = Robolectric.buildActivity(PPTPreviewActivity.class, next(make)).setup();
        PPTPreviewActivity preview = controller.get();
        preview.findViewById(R.id.bottom_ll2).performClick();
        ShadowLooper.idleMainLooper();
        // Without the storage permission, the download bar first shows the 权限申请 dialog.
        assertEquals("权限申请", String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle()));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        // Pausing and resuming lets the screen pick up the newly granted permission before the
        // dialog's first item is chosen.
        controller.pause().resume();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        File saved = new File(CommonConfig.getWorksPath(), "商务蓝.pptx");
        // The save is reported by a toast carrying the absolute path, and the test waits for that
        // exact text. The file's first slide must then hold the template name 商务蓝.
        assertNotNull(await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).equals("保存成功，路径：" + saved.getAbsolutePath()) ? true : null));
        try (ZipFile file = new ZipFile(saved)) {
            assertTrue(new String(file.getInputStream(file.getEntry("ppt/slides/slide1.xml")).readAllBytes(), StandardCharsets.UTF_8).contains(">商务蓝<"));
        }
    }

    /** A template's preview takes a new topic in its 提交 box; the outline is then written for that topic on that template. */
    @Test
    public void templatePreviewTakesATopic() throws Exception {
        PPTMakeActivity make = Robolectric.buildActivity(PPTMakeActivity.class).setup().get();
        DrawTests.tap(themePage(make).findViewById(R.id.template_rv), 0);
        Intent toPreview = next(make);
        PPTPreviewActivity preview = Robolectric.buildActivity(PPTPreviewActivity.class, toPreview).setup().get();
        // WritingJobs.tap finds the visible 提交 text and clicks its nearest clickable ancestor,
        // which opens the topic dialog.
        WritingJobs.tap(preview.getWindow().getDecorView(), "提交");
        Dialog box = ShadowDialog.getLatestDialog();
        ((EditText) box.findViewById(R.id.input_cet)).setText("校园安全教育");
        TestLogin.tap(WritingJobs.findText(box.getWindow().getDecorView(), "提交")); // the word lies on the button's picture
        Intent toOutline = next(preview);
        assertEquals(PPTOutlineStreamActivity.class.getName(), toOutline.getComponent().getClassName());
        assertEquals("校园安全教育", toOutline.getStringExtra("MainIdea"));
        // The outline keeps the template chosen in the preview, which is carried over from the
        // preview's own intent.
        assertEquals(toPreview.getStringExtra("TemplateId"), toOutline.getStringExtra("TemplateId"));
    }

    /**
     * Reads the whole response body through a plain URL connection, not through the app's network
     * code.
     */
    private static byte[] fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void emptyTopicIsRefused() {
        PPTMakeActivity make = Robolectric.buildActivity(PPTMakeActivity.class).setup().get();
        View theme = themePage(make);
        ((EditText) theme.findViewById(R.id.m_input_et)).setText("   ");
        theme.findViewById(R.id.m_create_tv).performClick();
        ShadowLooper.idleMainLooper();
        // A topic of only spaces is refused like an empty one: the toast is shown and nothing is
        // started.
        assertEquals("请输入主题!", ShadowToast.getTextOfLatestToast());
        assertNull(next(make));
    }

    @Test
    public void wxExportIsForVipOnly() throws Exception {
        // Storage permission is granted up front, so the export tap is not stopped by the
        // permission dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), PPTPreviewActivity.class)
                .putExtra("MainIdea", "乡村振兴旅游建设").putExtra("TemplateId", "T001").putExtra("OutlineId", "14012");
        // The preview is started straight from an intent, skipping the make and outline screens.
        PPTPreviewActivity preview = Robolectric.buildActivity(PPTPreviewActivity.class, start).setup().get();
        ShadowLooper.idleMainLooper();
        PPTWebViewFragment page = (PPTWebViewFragment) preview.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        preview.findViewById(R.id.export_tv).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("使用此功能需要开通会员", ShadowToast.getTextOfLatestToast());
        assertEquals(ChargeActivity.class.getName(), next(preview).getComponent().getClassName());
        // A non-member gets the toast and the charge screen, and no script is evaluated in the
        // WebView.
        assertNull(shadowOf(page.getWebView()).getLastEvaluatedJavascript());

        // Membership is granted on the server, then checkConsume refreshes the app's rights, and
        // the test waits until VipManager reports VIP.
        com.om.xzy.ui.activity.mine.TestLogin.grantVip(UserInfo.userId, 30);
        SessionSync.getInstance(preview).checkConsume("", null);
        assertNotNull(await(() -> VipManager.getInstance(preview).isVip() ? true : null));
        preview.findViewById(R.id.export_tv).performClick();
        ShadowLooper.idleMainLooper();
        // For a member, the same tap evaluates JavaScript that names export_wx_ppt.
        assertTrue(shadowOf(page.getWebView()).getLastEvaluatedJavascript().contains("export_wx_ppt"));
    }
}
