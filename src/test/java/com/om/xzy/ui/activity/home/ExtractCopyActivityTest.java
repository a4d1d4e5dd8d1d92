/*
 * Tests the three tabs of the extract screen: the link tab at index 0, the media tab at 1 and the
 * TXT tab at 2. Each test signs in through ToolJobs with its own phone number and VIP flag, then
 * opens the screen with open(). open() keeps the controller so that close() can destroy it after
 * each test. Link text leads to the spoken title and then to the rewrite screen, plain text gets a
 * toast, and a non-VIP user gets a dialog leading to ChargeActivity. A locally encoded clip is
 * picked through AddMediaActivity, and a TXT file written to storage is picked in TextWordActivity
 * and copied to the clipboard after an agreement dialog.
 */
package com.om.xzy.ui.activity.home;

import static com.om.xzy.ui.activity.mine.TestLogin.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dmcbig.mediapicker.entity.Media;
import com.om.app.R;
import com.om.xzy.ui.activity.WritingJobs;
import com.om.xzy.ui.activity.mine.ChargeActivity;
import com.om.xzy.ui.activity.mine.TestLogin;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** 提取文案: the speech of a short-video link (1032, 1054/1053) or of a local video (uploaded) as text; a TXT file's text, which 复制文案 copies. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ExtractCopyActivityTest {

    /**
     * This is set only by open(), and every test here calls open(), so close() always has a
     * controller to destroy.
     */
    private ActivityController<ExtractCopyActivity> screen;

    private ExtractCopyActivity open() {
        // setup() takes the screen through create, start and resume, so its fragments have views.
        screen = Robolectric.buildActivity(ExtractCopyActivity.class).setup();
        return screen.get();
    }

    /** Its tabs stay on the app-wide RxBus until destroyed. */
    @After
    public void close() {
        screen.destroy();
    }

    /** The tab's page, swiped to as a user would. */
    private static View page(ExtractCopyActivity activity, int index) {
        ((ViewPager) activity.findViewById(R.id.vp)).setCurrentItem(index, false);
        // The looper is idled so the page is attached after the switch, before its view is read.
        TestLogin.idle();
        // The view comes from the fragments list at the same index as the pager page.
        return activity.fragments.get(index).getView();
    }

    private static View linkTab(ExtractCopyActivity activity, String link) throws InterruptedException {
        TestLogin.pastClickGuard();
        // Tab 0 is read directly from the fragments list, without switching pages.
        View tab = activity.fragments.get(0).getView();
        ((EditText) tab.findViewById(R.id.m_link_et)).setText(link);
        tab.findViewById(R.id.m_extract_tv).performClick();
        return tab;
    }

    @Test
    public void sharedLinkGivesTheSpokenTextToRewrite() throws Exception {
        ToolJobs.signIn("13900002301", true);
        ExtractCopyActivity activity = open();
        // The shared text mixes a code, a title and a link, and only the title part is expected
        // back as the speech.
        View tab = linkTab(activity, "7.12 复制打开抖音，看看【三分钟学会煎牛排】 https://v.douyin.com/Xy7Q9/ 复制此链接");
        EditText result = tab.findViewById(R.id.m_result_et);
        // The result field fills asynchronously, so the test polls until it has any text.
        assertTrue(waitFor(() -> result.getText().length() > 0));
        assertEquals("看看【三分钟学会煎牛排】", result.getText().toString());

        // Rewrite hands the extracted text to OriginalActivity under the ExtractCopyText extra.
        tab.findViewById(R.id.m_rewrite_tv).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OriginalActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("看看【三分钟学会煎牛排】", next.getStringExtra("ExtractCopyText"));
    }

    @Test
    public void localVideoGivesItsSpokenText() throws Exception {
        ToolJobs.signIn("13900002305", true);
        // The clip is placed under external storage so the path handed back as the pick points at
        // a real file.
        File clip = new File(Environment.getExternalStorageDirectory(), "DCIM/vlog.mp4");
        clip.getParentFile().mkdirs();
        // The stand-in hears a file's title tag as its speech.
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "sine=f=300:d=1",
                "-f", "lavfi", "-i", "color=c=blue:s=64x64:d=1", "-shortest", "-metadata", "title=大家好，这是我的旅行日记。", clip.getPath()).start();
        // An exit code of 0 means the one-second clip was written, and any other code fails the
        // test.
        assertEquals(0, ffmpeg.waitFor());
        ExtractCopyActivity activity = open();
        View tab = page(activity, 1);
        TestLogin.tap(WritingJobs.findText(tab, "添加音视频"));
        // The add tap starts AddMediaActivity, which is built from that captured intent.
        AddMediaActivity media = Robolectric.buildActivity(AddMediaActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        TestLogin.idle();
        // The right-hand button asks the media picker for a result.
        media.findViewById(R.id.m_right_tv).performClick();
        Intent picker = shadowOf(media).getNextStartedActivityForResult().intent;
        ArrayList<Media> picked = new ArrayList<>(List.of(new Media(clip.getPath())));
        // The clip is returned as the picker's answer under select_result with RESULT_OK.
        shadowOf(media).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("select_result", picked));
        // The media screen finishes after the pick, and the text arrives on the tab that opened
        // it.
        assertTrue(media.isFinishing());
        EditText result = tab.findViewById(R.id.m_result_et);
        assertTrue(waitFor(() -> result.getText().length() > 0));
        assertEquals("大家好，这是我的旅行日记。", result.getText().toString());
    }

    @Test
    public void txtFileFoundOnStorageIsShownForCopying() throws Exception {
        ToolJobs.signIn("13900002304", true);
        File txt = new File(Environment.getExternalStorageDirectory(), "Documents/开场白.txt");
        txt.getParentFile().mkdirs();
        // The text is written as UTF-8 so the Chinese content reads back unchanged.
        Files.write(txt.toPath(), "大家好，欢迎来到直播间。".getBytes(StandardCharsets.UTF_8));
        ExtractCopyActivity activity = open();
        View tab = page(activity, 2);
        TestLogin.tap(WritingJobs.findText(tab, "添加TXT文件"));
        Intent open = shadowOf(activity).getNextStartedActivity();
        TestLogin.idle();

        TextWordActivity picker = Robolectric.buildActivity(TextWordActivity.class, open).setup().get();
        RecyclerView list = picker.findViewById(R.id.recycler_view);
        // The list is read only after m_right_iv is hidden.
        assertTrue(waitFor(() -> picker.findViewById(R.id.m_right_iv).getVisibility() == View.GONE));
        List<String> names = TestLogin.texts(list);
        // The message prints every name that was found if the file is missing.
        assertTrue(names.toString(), names.contains("开场白.txt"));
        // Each row whose texts include the file name is clicked, which selects it before 下一步.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (TestLogin.texts(list.getChildAt(i)).contains("开场白.txt")) list.getChildAt(i).performClick();
        }
        picker.findViewById(R.id.m_next_tv).performClick();
        TestLogin.idle();
        // The picker finishes, and the file's text is shown on the TXT tab.
        assertTrue(picker.isFinishing());
        assertEquals("大家好，欢迎来到直播间。", ((EditText) tab.findViewById(R.id.m_result_et)).getText().toString());

        TestLogin.tap(WritingJobs.findText(tab, "复制文案"));
        // Copying first shows a dialog, and the clipboard gets the text only after 同意.
        assertTrue(TestLogin.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "同意"));
        TestLogin.idle();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("大家好，欢迎来到直播间。", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void textWithoutALinkIsRefused() throws Exception {
        ToolJobs.signIn("13900002302", true);
        ExtractCopyActivity activity = open();
        linkTab(activity, "三分钟学会煎牛排");
        // The result of waitFor is ignored here, so the next assert is the one that reports a
        // missing toast.
        waitFor(() -> "链接解析失败，请检查链接".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("链接解析失败，请检查链接", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutVipTheVipCentreIsOffered() throws Exception {
        ToolJobs.signIn("13900002303", false);
        ExtractCopyActivity activity = open();
        // A bare link with a non-VIP account brings up a dialog, and 开通 there opens
        // ChargeActivity.
        linkTab(activity, "https://v.douyin.com/Xy7Q9/");
        assertTrue(TestLogin.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "开通"));
        TestLogin.idle();
        assertEquals(ChargeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
