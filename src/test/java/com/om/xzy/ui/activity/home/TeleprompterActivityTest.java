/*
 * Robolectric tests of the teleprompter flow, each run for a freshly signed-in user. A script
 * typed in TeleprompterActivity, or produced by AICreateLineResultActivity, is started with
 * tv_go_tel; it is saved into the TCQ_DATA preference and opens TeleprompterSubActivity. next() is
 * how each screen reaches the next one: it advances the main looper and pops the intent that was
 * just started, and the following activity is built from that intent. The tests then drive the
 * prompter's settings, ratio, recording and speech following, and the list rows' menus. They also
 * use reflection on the RecordTranslateManager singleton, both to feed it recognised speech and to
 * read whether it is listening.
 */
package com.om.xzy.ui.activity.home;

import static com.om.xzy.ui.activity.mine.TestLogin.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyranor.camera.utils.RecordTranslateManager;
import com.om.app.R;
import com.om.xzy.db.UserInfo;
import com.om.xzy.ui.activity.WritingJobs;
import com.om.xzy.ui.activity.draw.DrawTests;
import com.om.xzy.ui.activity.mine.ChargeActivity;
import com.om.xzy.ui.activity.mine.TestLogin;
import com.om.xzy.ui.dialog.CameraSetDialog;
import com.om.xzy.utils.SPUtils;
import com.om.xzy.utils.Utils;
import com.om.xzy.widget.StreamEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

/** 提词器: a typed or AI-written script (14038 → stream 14020) is kept (collected, renamed, deleted, edited, past a new user's sample seeding), 清空 empties the input, and shown by the prompter, whose 设置 and 比例 1:1 work; a recording ends on its save screen and is added to the album. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class TeleprompterActivityTest {

    /**
     * Advances the main looper by 200 ms so delayed starts can run, then takes the next started
     * intent off the queue; it returns null if nothing was started.
     */
    private static Intent next(Activity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * ToolJobs.signIn grants only storage, so the camera and microphone permissions the prompter's
     * recording uses are granted here.
     */
    private static void signIn(String phone, boolean vip) throws Exception {
        ToolJobs.signIn(phone, vip);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    /**
     * Checks three things in turn: the intent targets TeleprompterSubActivity, the TCQ_DATA string
     * preference contains the script, and a prompter built from the intent shows the script in
     * m_content_tv.
     */
    private static TeleprompterSubActivity assertPrompterShows(Intent intent, String script) {
        assertEquals(TeleprompterSubActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(((String) SPUtils.get("TCQ_DATA", "")).contains(script));
        TeleprompterSubActivity prompter = Robolectric.buildActivity(TeleprompterSubActivity.class, intent).setup().get();
        assertEquals(script, ((TextView) prompter.findViewById(R.id.m_content_tv)).getText().toString());
        return prompter;
    }

    @Test
    public void typedScriptIsKeptAndPrompted() throws Exception {
        signIn("13900002501", true);
        TeleprompterActivity activity = Robolectric.buildActivity(TeleprompterActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.m_input_et)).setText("各位好，今天我们聊聊春天。");
        activity.findViewById(R.id.tv_go_tel).performClick();
        TeleprompterSubActivity prompter = assertPrompterShows(next(activity), "各位好，今天我们聊聊春天。");
        View screen = prompter.getWindow().getDecorView();

        // Speech heard in two batches on the first sentence ("各", then "各位") moves the highlight two characters in.
        RecordTranslateManager.RecordListener heard = heard();
        heard.onResult("各");
        heard.onResult("各位");
        TestLogin.idle();
        // The second batch repeats the first, so the offset follows the whole recognised prefix:
        // "各位" gives 2, not 1 + 2 = 3.
        assertEquals(2, prompter.charOffset);

        // 设置 opens the settings; closed, they leave the script shown in its box.
        TestLogin.tap(WritingJobs.findText(screen, "设置"));
        Dialog settings = ShadowDialog.getLatestDialog();
        // The dialog must be both a CameraSetDialog and currently showing; the latest dialog alone
        // could be a closed one left over from before.
        assertTrue(settings instanceof CameraSetDialog && settings.isShowing());
        settings.dismiss();
        TestLogin.idle();
        assertTrue(prompter.findViewById(R.id.m_content_tv).isShown());

        // 比例 1:1 makes the camera picture as high as it is wide.
        TestLogin.tap(WritingJobs.findText(screen, "比例"));
        TestLogin.tap(WritingJobs.findText(screen, "1:1"));
        View camera = prompter.findViewById(R.id.texture);
        // Without a positive width, the equality below would also pass for a view that was never
        // laid out, since 0 equals 0.
        assertTrue(camera.getWidth() > 0);
        assertEquals(camera.getWidth(), camera.getHeight());
    }

    /** The speech recognizer's listener that the prompter set. */
    private static RecordTranslateManager.RecordListener heard() throws ReflectiveOperationException {
        // Reads the private recordListener field of the singleton, so renaming that field makes
        // every test that uses heard() fail with a reflection error.
        Field listener = RecordTranslateManager.class.getDeclaredField("recordListener");
        listener.setAccessible(true);
        return (RecordTranslateManager.RecordListener) listener.get(RecordTranslateManager.getInstance());
    }

    /** A script edited in the prompter: the speech is followed through the new script from its start. */
    @Test
    public void anEditedScriptIsFollowed() throws Exception {
        signIn("13900002510", true);
        TeleprompterActivity activity = Robolectric.buildActivity(TeleprompterActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.m_input_et)).setText("各位好，今天我们聊聊春天。");
        activity.findViewById(R.id.tv_go_tel).performClick();
        TeleprompterSubActivity prompter = assertPrompterShows(next(activity), "各位好，今天我们聊聊春天。");
        // m_edit2_iv opens the edit dialog and m_sure_tv applies the new text. "春雨" then gives an
        // offset of 2, which shows that matching restarted at the start of the new script.
        prompter.findViewById(R.id.m_edit2_iv).performClick();
        TestLogin.idle();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.m_input_et)).setText("春雨绵绵，万物生长。");
        edit.findViewById(R.id.m_sure_tv).performClick();
        heard().onResult("春雨");
        TestLogin.idle();
        assertEquals(2, prompter.charOffset);
    }

    /** The row of the list that shows the text, laid out. */
    private static View row(RecyclerView list, String text) {
        // Measuring to an exact 1080 width and at most 1920 height, then laying out, makes the
        // RecyclerView create its child rows before shownRow scans them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return shownRow(list, text);
    }

    /** The row of the list that shows the text, where the screen shows it. */
    private static View shownRow(RecyclerView list, String text) {
        // Only attached children are scanned, so a row that is off screen fails with an
        // AssertionError listing the list's texts.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (TestLogin.texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError(text + " not in " + TestLogin.texts(list));
    }

    @Test
    public void keptScriptIsCollectedIntoTheScriptBookAndEdited() throws Exception {
        signIn("13900002504", true);
        TeleprompterActivity activity = Robolectric.buildActivity(TeleprompterActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.m_input_et)).setText("欢迎收看本期节目。");
        activity.findViewById(R.id.tv_go_tel).performClick();
        // The prompter's intent is consumed and dropped; the test stays on the script list.
        next(activity);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        View row = shownRow(list, "欢迎收看本期节目。");
        // 更多 opens the row's menu; 收藏 is then looked up inside that same row.
        TestLogin.tap(WritingJobs.findText(row, "更多"));
        TestLogin.tap(WritingJobs.findText(row, "收藏"));
        assertEquals("已加入收藏", ShadowToast.getTextOfLatestToast());

        // Moves past the click guard so the tap on 台词本 is not dropped as a repeat of the previous
        // one.
        TestLogin.pastClickGuard();
        TestLogin.tap(WritingJobs.findText(activity.getWindow().getDecorView(), "台词本"));
        MyTcqCltActivity book = Robolectric.buildActivity(MyTcqCltActivity.class, next(activity)).setup().get();
        // Only the presence of the row in the script book is checked; row() throws if it is
        // missing.
        row(book.findViewById(R.id.recycler_view), "欢迎收看本期节目。");

        // The list is laid out again before the tap, because the script book was built in between.
        row(list, "欢迎收看本期节目。").performClick();
        EditLineActivity edit = Robolectric.buildActivity(EditLineActivity.class, next(activity)).setup().get();
        EditText input = edit.findViewById(R.id.et_input);
        assertEquals("欢迎收看本期节目。", input.getText().toString());
        input.setText("欢迎收看本期节目，我是主持人。");
        TestLogin.pastClickGuard();
        edit.findViewById(R.id.tv_save).performClick();
        TestLogin.idle();
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
        // The edited text has to show up in the original activity's list without that activity
        // being rebuilt.
        row(list, "欢迎收看本期节目，我是主持人。");
    }

    @Test
    public void keptScriptIsRenamedAndDeletedFromItsMenu() throws Exception {
        signIn("13900002506", true);
        TeleprompterActivity activity = Robolectric.buildActivity(TeleprompterActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.m_input_et)).setText("第一段台词，欢迎大家。");
        activity.findViewById(R.id.tv_go_tel).performClick();
        next(activity);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        View row = shownRow(list, "第一段台词，欢迎大家。");
        TestLogin.tap(WritingJobs.findText(row, "更多"));
        TestLogin.tap(WritingJobs.findText(row, "重命名"));
        // The rename dialog is the latest one shown; its input and its 提交 button are found through
        // its decor view.
        View retitle = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) retitle.findViewById(R.id.input_cet)).setText("开场白");
        TestLogin.tap(WritingJobs.findText(retitle, "提交"));
        // Checks the saved TCQ_DATA string as well as the screen, so a rename that only changed
        // the row would fail.
        assertTrue(((String) SPUtils.get("TCQ_DATA", "")).contains("开场白"));

        row = shownRow(list, "开场白");
        TestLogin.tap(WritingJobs.findText(row, "更多"));
        TestLogin.tap(WritingJobs.findText(row, "删除"));
        assertFalse(TestLogin.texts(list).contains("开场白"));
        // The deleted title must be gone from both the list and the stored TCQ_DATA string.
        assertFalse(((String) SPUtils.get("TCQ_DATA", "")).contains("开场白"));
    }

    @Test
    public void clearEmptiesTheScript() throws Exception {
        signIn("13900002507", true);
        TeleprompterActivity activity = Robolectric.buildActivity(TeleprompterActivity.class).setup().get();
        EditText input = activity.findViewById(R.id.m_input_et);
        input.setText("不要的台词。");
        TestLogin.tap(WritingJobs.findText(activity.getWindow().getDecorView(), "清空"));
        // The clear only happens once the confirm dialog's positive button is tapped.
        TestLogin.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("", input.getText().toString());
        // After clearing, the input shows its placeholder hint again.
        assertEquals("请输入或粘贴台词", input.getHint().toString());
    }

    @Test
    public void newUsersScriptSurvivesReopening() throws Exception {
        WritingJobs.begin();
        DrawTests.backend();
        // DrawTests.login runs on a throwaway Activity; the account must come back active before
        // the teleprompter is opened.
        DrawTests.login(Robolectric.buildActivity(Activity.class).setup().get(), true);
        assertTrue(UserInfo.getInstance().active);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        TeleprompterActivity first = Robolectric.buildActivity(TeleprompterActivity.class).setup().get();
        // The sample script 提词器使用说明文档 is listed on the new user's first visit.
        row(first.findViewById(R.id.recycler_view), "提词器使用说明文档");
        ((EditText) first.findViewById(R.id.m_input_et)).setText("新人的第一段台词。");
        first.findViewById(R.id.tv_go_tel).performClick();
        assertPrompterShows(next(first), "新人的第一段台词。");

        // A second screen must list both the user's own script and the sample, so seeding the
        // sample on reopening must not replace what was saved.
        TeleprompterActivity again = Robolectric.buildActivity(TeleprompterActivity.class).setup().get();
        row(again.findViewById(R.id.recycler_view), "新人的第一段台词。");
        row(again.findViewById(R.id.recycler_view), "提词器使用说明文档");
    }

    @Test
    public void aiWrittenScriptIsPrompted() throws Exception {
        signIn("13900002502", true);
        AICreateLineActivity create = Robolectric.buildActivity(AICreateLineActivity.class).setup().get();
        ((EditText) create.findViewById(R.id.et_input)).setText("新品发布会，开场欢迎。");
        create.findViewById(R.id.tv_create).performClick();
        Intent open = next(create);
        // The result screen is opened with the string extra "key" set to 14038.
        assertEquals("14038", open.getStringExtra("key"));

        AICreateLineResultActivity result = Robolectric.buildActivity(AICreateLineResultActivity.class, open).setup().get();
        StreamEditText text = result.findViewById(R.id.et_result);
        // Waits until the StreamEditText has stopped printing and holds the full expected text, so
        // the prompter is not opened in the middle of the stream.
        assertTrue(waitFor(() -> !text.isPrinting() && text.getText().toString().equals("开场欢迎。新品发布会，")));
        TestLogin.pastClickGuard();
        result.findViewById(R.id.tv_go_tel).performClick();
        assertPrompterShows(next(result), "开场欢迎。新品发布会，");
    }

    @Test
    public void recordingEndsOnItsSaveScreenAndGoesToTheAlbum() throws Exception {
        signIn("13900002505", true);
        TeleprompterActivity activity = Robolectric.buildActivity(TeleprompterActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.m_input_et)).setText("各位好，开始录制。");
        activity.findViewById(R.id.tv_go_tel).performClick();
        TeleprompterSubActivity prompter = Robolectric.buildActivity(TeleprompterSubActivity.class, next(activity)).setup().get();
        // Uptime at the tap; the countdown and the recording are measured from this value.
        long tapped = SystemClock.uptimeMillis();
        prompter.findViewById(R.id.m_record_iv).performClick();
        // The 3 s countdown, then about 2 s of recording (the prompter's scrolling moves the clock on by its frames).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Elapsed time minus the 3000 ms countdown; for example, 5100 ms elapsed gives an expected
        // recording of 2100 ms.
        long recorded = SystemClock.uptimeMillis() - tapped - 3000;
        prompter.findViewById(R.id.m_record_iv).performClick();
        // Gives stopping the recording and starting SaveVideoActivity 600 ms of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Intent saved = shadowOf(prompter).getNextStartedActivity();
        assertEquals(SaveVideoActivity.class.getName(), saved.getComponent().getClassName());
        MediaMetadataRetriever video = new MediaMetadataRetriever();
        video.setDataSource(saved.getStringExtra("path"));
        assertEquals("yes", video.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO));
        // The video's duration metadata must be within 100 ms of the recorded time.
        assertEquals(recorded, Long.parseLong(video.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)), 100);

        SaveVideoActivity save = Robolectric.buildActivity(SaveVideoActivity.class, saved).setup().get();
        save.findViewById(R.id.m_album_tv).performClick();
        // 1600 ms of looper time lets the album save finish and post its toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertEquals("MP4文件已添加到相册", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, save.findViewById(R.id.m_complete_tv).getVisibility());
    }

    @Test
    public void aSecondTapDuringTheCountdownStartsNoSecondRecording() throws Exception {
        signIn("13900002509", true);
        TeleprompterActivity activity = Robolectric.buildActivity(TeleprompterActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.m_input_et)).setText("各位好，开始录制。");
        activity.findViewById(R.id.tv_go_tel).performClick();
        TeleprompterSubActivity prompter = Robolectric.buildActivity(TeleprompterSubActivity.class, next(activity)).setup().get();
        long tapped = SystemClock.uptimeMillis();
        prompter.findViewById(R.id.m_record_iv).performClick();
        // The second tap lands 500 ms into the 3 s countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        prompter.findViewById(R.id.m_record_iv).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4200));
        // One recording, started 3 s after the first tap, and one clock counting its seconds.
        long seconds = (SystemClock.uptimeMillis() - tapped - 3000) / 1000;
        assertEquals(Utils.formatDur2String(seconds), ((TextView) prompter.findViewById(R.id.m_time_tv)).getText().toString());
    }

    /** Opens 设置, taps the mode (0: none; the dialog opens in 常规) and closes it. */
    private static void settings(TeleprompterSubActivity prompter, int mode) {
        TestLogin.tap(WritingJobs.findText(prompter.getWindow().getDecorView(), "设置"));
        Dialog settings = ShadowDialog.getLatestDialog();
        if (mode != 0) TestLogin.tap(settings.findViewById(mode));
        settings.dismiss();
        TestLogin.idle();
    }

    /**
     * Reads the singleton's private recording flag, and turns reflection errors into an
     * AssertionError so it can be used inside lambdas.
     */
    private static boolean listening() {
        try {
            Field recording = RecordTranslateManager.class.getDeclaredField("recording");
            recording.setAccessible(true);
            return recording.getBoolean(RecordTranslateManager.getInstance());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void smartFollowListensOnlyWhileRecording() throws Exception {
        signIn("13900002508", true);
        TeleprompterActivity activity = Robolectric.buildActivity(TeleprompterActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.m_input_et)).setText("大家好，请跟我读。");
        activity.findViewById(R.id.tv_go_tel).performClick();
        Intent open = next(activity);

        // Smart follow on: the recognizer listens from the recording's start (after the 3 s countdown) to its end.
        TeleprompterSubActivity prompter = Robolectric.buildActivity(TeleprompterSubActivity.class, open).setup().get();
        settings(prompter, R.id.m_mind_tv);
        prompter.findViewById(R.id.m_record_iv).performClick();
        // Four seconds covers the 3 s countdown plus the start of the recording; waitFor then
        // polls until the recognizer reports that it is recording.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(waitFor(TeleprompterActivityTest::listening));
        prompter.findViewById(R.id.m_record_iv).performClick();
        // After the stop tap, listening must turn false.
        assertTrue(waitFor(() -> !listening()));

        // Smart follow on, then the settings closed again in 常规: nothing listens while recording.
        prompter = Robolectric.buildActivity(TeleprompterSubActivity.class, open).setup().get();
        settings(prompter, R.id.m_mind_tv);
        settings(prompter, 0);
        prompter.findViewById(R.id.m_record_iv).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // Checked right away rather than polled, because nothing should have started during the 4
        // s of recording.
        assertFalse(listening());
    }

    @Test
    public void emptyScriptAndUsersWithoutVipAreStopped() throws Exception {
        // The user is signed in without VIP.
        signIn("13900002503", false);
        TeleprompterActivity activity = Robolectric.buildActivity(TeleprompterActivity.class).setup().get();
        // The tap is made with an empty input, so the empty-script toast comes before any VIP
        // check.
        activity.findViewById(R.id.tv_go_tel).performClick();
        TestLogin.idle();
        assertEquals("台词内容不能为空！", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.m_input_et)).setText("各位好。");
        TestLogin.pastClickGuard();
        activity.findViewById(R.id.tv_go_tel).performClick();
        TestLogin.idle();
        assertEquals("该功能仅对会员开放", ShadowToast.getTextOfLatestToast());
        // Besides the toast, a user without VIP is sent to ChargeActivity.
        assertEquals(ChargeActivity.class.getName(), next(activity).getComponent().getClassName());
    }
}
