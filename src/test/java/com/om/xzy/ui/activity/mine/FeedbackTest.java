/*
 * Tests three feedback paths against BackendServer, which appends each submission to its feedback
 * list. A complaint opens FeedBackNewActivity, picks a problem type by list position and submits a
 * description from FeedBackDetailActivity. A report is written on FeedBackActivity with an
 * optional picture fed back as a picker result. The service page saves a QR image. fill, last and
 * complaint hold the shared steps, and the failure tests check the validation toasts and that the
 * page stays open.
 */
package com.om.xzy.ui.activity.mine;

import static com.om.xzy.ui.activity.mine.TestLogin.texts;
import static com.om.xzy.ui.activity.mine.TestLogin.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.dmcbig.mediapicker.entity.Media;
import com.google.gson.JsonObject;
import com.om.app.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import backend.BackendServer;

/** 我要投诉 (pick a problem type, describe it), 联系客服, and 举报 (text, contact, a picture) reach the server. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    /** Lets ButterKnife's one-click guard re-arm (it waits for the main looper) before the next test. */
    @After
    public void idle() {
        TestLogin.idle();
    }

    /**
     * Types the text and contact, then taps commit; validation toasts are read right after it
     * returns, since those checks happen before any request.
     */
    private static void fill(Activity page, String text, String contact) {
        ((EditText) page.findViewById(R.id.m_feedback_et)).setText(text);
        ((EditText) page.findViewById(R.id.m_mobile_et)).setText(contact);
        page.findViewById(R.id.m_commit_tv).performClick();
    }

    /**
     * The latest submission is the last element of the server's list; this throws if nothing was
     * recorded.
     */
    private static JsonObject last(BackendServer server) {
        return server.feedback.get(server.feedback.size() - 1);
    }

    /**
     * Opens the type list and taps the row at adapter position type. The RecyclerView is measured
     * and laid out by hand to 1080x1920 because findViewHolderForAdapterPosition returns null for
     * rows never laid out. Position 0 is 重复扣款, as the test below checks.
     */
    private static FeedBackDetailActivity complaint(int type) {
        FeedBackNewActivity list = Robolectric.buildActivity(FeedBackNewActivity.class).setup().get();
        RecyclerView types = list.findViewById(R.id.recycler_view);
        types.measure(0, 0);
        types.layout(0, 0, 1080, 1920);
        types.findViewHolderForAdapterPosition(type).itemView.performClick();
        return Robolectric.buildActivity(FeedBackDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
    }

    @Test
    public void complaintIsSubmitted() throws Exception {
        BackendServer server = TestLogin.server();
        TestLogin.login("13800009021");
        FeedBackDetailActivity page = complaint(0);
        assertTrue(texts(page.getWindow().getDecorView()).contains("描述【重复扣款】的具体情况"));
        fill(page, "同一个订单扣了两次款", "13800009021");
        assertTrue(waitFor(page::isFinishing));
        // A successful complaint closes the page and opens FeedBackResActivity.
        assertEquals(FeedBackResActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertEquals("同一个订单扣了两次款", last(server).get("advice").getAsString());
    }

    @Test
    public void complaintNeedsADescription() throws Exception {
        TestLogin.login("13800009022");
        // The type does not matter here; the empty description must be rejected.
        FeedBackDetailActivity page = complaint(5);
        fill(page, "", "13800009022");
        assertEquals("请输入您的问题描述!", ShadowToast.getTextOfLatestToast());
        // The page stays open after a validation failure.
        assertFalse(page.isFinishing());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void reportWithAPictureIsSubmitted() throws Exception {
        BackendServer server = TestLogin.server();
        TestLogin.login("13800009023");
        FeedBackActivity page = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // Four signature bytes are enough, since the upload is checked only by the .png ending of
        // the stored url.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.png");
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        ArrayList<Media> picked = new ArrayList<>();
        picked.add(new Media(picture.getPath()));
        // Granted up front so the tap goes on to start the picker, whose result receiveResult then
        // delivers.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        TestLogin.tap(page.findViewById(R.id.m_pic_iv));
        // Simulates the media picker returning one Media under select_result.
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("select_result", picked));
        GridView pictures = page.findViewById(R.id.m_pic_gv);
        assertTrue(waitFor(() -> pictures.getAdapter().getCount() == 1));
        fill(page, "这篇文章抄袭了我的作品", "13800009023");
        assertTrue(waitFor(page::isFinishing));
        assertEquals("反馈已提交", ShadowToast.getTextOfLatestToast());
        assertEquals("举报", last(server).get("type").getAsString());
        assertTrue(last(server).get("url").getAsString().endsWith(".png"));
    }

    @Test
    public void reportNeedsAValidContact() throws Exception {
        TestLogin.login("13800009024");
        FeedBackActivity page = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // ？？ is not accepted as a contact, so no submission happens.
        fill(page, "内容违规", "？？");
        assertEquals("请输入正确的联系方式!", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
    }
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void serviceQrCodeIsSaved() throws Exception {
        TestLogin.login("13800009025");
        FeedBackNewActivity list = Robolectric.buildActivity(FeedBackNewActivity.class).setup().get();
        // tv_contact opens the WeChat service page; save_tv must have a height, that is, it was
        // laid out on the w411dp-h891dp screen.
        list.findViewById(R.id.tv_contact).performClick();
        WeChatServiceActivity service = Robolectric.buildActivity(WeChatServiceActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        assertTrue(service.findViewById(R.id.save_tv).getHeight() > 0);
        service.findViewById(R.id.save_tv).performClick();
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast());
    }
}
