/*
 * Tests the watermark screen. parse() puts a link on the clipboard, pastes it with a tap and
 * presses 播放. scanned() finds the file in the first media-scan broadcast, or returns null. A VIP
 * user ends with an MP4 under the tmp path that also appears in the video gallery. Missing or
 * link-less input gets a toast and no scan, 清空 empties the field, and a non-VIP user gets a toast
 * and ChargeActivity.
 */
package com.om.xzy.ui.activity.home;

import static com.om.xzy.ui.activity.mine.TestLogin.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.widget.TextView;

import com.om.app.R;
import com.om.xzy.ui.activity.WritingJobs;
import com.om.xzy.ui.activity.mine.TestLogin;
import com.om.xzy.ui.activity.mine.ChargeActivity;
import com.om.xzy.utils.CommonConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** 去水印: a pasted share link is parsed (17124), the clean video downloaded and put in the gallery. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class RemoveWatermarkActivityTest {

    /** The link, copied in another app, is pasted by a tap on the link field; 播放 parses it. */
    private static RemoveWatermarkActivity parse(String link) {
        // The screen is built fresh for each parse.
        RemoveWatermarkActivity activity = Robolectric.buildActivity(RemoveWatermarkActivity.class).setup().get();
        // The clip must be set before the paste tap, because the field takes its text from the
        // clipboard.
        RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("", link));
        WritingJobs.tap(activity.getWindow().getDecorView(), "粘贴复制短视频链接");
        // 播放 is tapped only after the paste, so it parses the pasted link.
        WritingJobs.tap(activity.getWindow().getDecorView(), "播放");
        return activity;
    }

    /**
     * Returns the file of the first media-scan broadcast that Robolectric recorded for the app, or
     * null if none was sent.
     */
    private static File scanned() {
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction())) return new File(i.getData().getPath());
        }
        return null;
    }

    @Test
    public void vipSavesTheCleanVideoOfASharedLink() throws Exception {
        ToolJobs.signIn("13900002701", true);
        parse("3.85 复制打开抖音，看看【小猫晒太阳】 https://v.douyin.com/aBcD12/ 复制此链接");
        // The download and scan are asynchronous, so the test polls until a scan broadcast exists.
        assertTrue(waitFor(() -> scanned() != null));
        File video = scanned();
        // The scanned file has to sit under CommonConfig's tmp path.
        assertTrue(video.getPath().startsWith(CommonConfig.getTmpPath()));
        byte[] head = Files.readAllBytes(video.toPath());
        // In an MP4 file, bytes 4 to 7 hold the box type "ftyp", so this checks that the download
        // starts like a real MP4.
        assertEquals("ftyp", new String(head, 4, 4));
        // Queries the video MediaStore for display names, and try-with-resources closes the
        // cursor.
        try (Cursor gallery = RuntimeEnvironment.getApplication().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.MediaColumns.DISPLAY_NAME}, null, null, null)) {
            assertTrue(gallery.moveToFirst());
            // The first gallery row has to carry the downloaded file's name.
            assertEquals(video.getName(), gallery.getString(0));
        }
    }

    @Test
    public void nothingPastedOrTextWithoutALinkIsRefused() throws Exception {
        ToolJobs.signIn("13900002702", true);
        RemoveWatermarkActivity empty = Robolectric.buildActivity(RemoveWatermarkActivity.class).setup().get();
        // With nothing pasted, 播放 is refused with this toast.
        WritingJobs.tap(empty.getWindow().getDecorView(), "播放");
        assertTrue(waitFor(() -> "请先设置视频地址".equals(ShadowToast.getTextOfLatestToast())));
        RemoveWatermarkActivity text = parse("看看这个视频");
        assertTrue(waitFor(() -> "解析失败:暂不支持此类链接".equals(ShadowToast.getTextOfLatestToast())));
        // A refused link never reaches the download, so no scan broadcast was sent.
        assertEquals(null, scanned());

        // 清空 empties the link field, which still takes the next paste.
        WritingJobs.tap(text.getWindow().getDecorView(), "清空");
        TextView url = text.findViewById(R.id.tv_copy_url);
        assertEquals("", url.getText().toString());
        // A tap on the empty field pastes again, and the clipboard still holds the text that
        // parse() set.
        TestLogin.tap(url);
        assertEquals("看看这个视频", url.getText().toString());
    }

    @Test
    public void withoutVipTheVipCentreOpens() throws Exception {
        ToolJobs.signIn("13900002703", false);
        RemoveWatermarkActivity activity = parse("https://v.douyin.com/aBcD12/");
        // The result of waitFor is ignored, so the next assert reports a wrong or missing toast.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("使用此功能需要开通会员", ShadowToast.getTextOfLatestToast());
        // Besides the toast, the screen opens ChargeActivity.
        assertEquals(ChargeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
