/*
 * Tests the vocal split screen through two inputs, a chosen audio file and a pasted short-video
 * link, plus its VIP and empty-input guards. The audio path skips the audio list screen by posting
 * the same RxBus draft that screen would post. It then follows the split to the result screen, the
 * server's stored record and the history list. The link path starts from the home screen with the
 * WritingJobs helpers. setUp points the app at the backend server before every test.
 */
package com.om.xzy.ui.activity.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.hwangjr.rxbus.RxBus;
import com.om.app.R;
import com.om.xzy.db.UserInfo;
import com.om.xzy.event.WorkDraft;
import com.om.xzy.requests.bean.Mp3Info;
import com.om.xzy.ui.activity.WritingJobs;
import com.app.manager.ClipboardHelper;
import com.om.xzy.ui.activity.home.AddMediaActivity;
import com.om.xzy.ui.activity.HomeActivity;
import com.om.xzy.ui.activity.tools.SplitResultActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.InputStream;
import java.net.URL;

/** Vocal split: 上传音频 on the audio tab opens the audio list; the chosen audio is split by the backend into a voice and an accompaniment track, kept in the history. */
@RunWith(RobolectricTestRunner.class)
public class VocalSplitActivityTest {

    @Before
    public void setUp() throws Exception {
        VideoTests.backend();
    }

    /** What the audio list screen posts when the user takes a song. */
    private static void chooseAudio(File song) {
        // The draft carries only the local path and name of the ffmpeg-made file.
        Mp3Info info = new Mp3Info();
        info.setUrl(song.getAbsolutePath());
        info.setFileName(song.getName());
        // The "update_audio" type and "audio" description mark the draft as a chosen audio; the
        // split screen is expected to take it from the "refresh" tag.
        WorkDraft draft = new WorkDraft("update_audio");
        draft.setMp3Info(info);
        draft.setDescription("audio");
        RxBus.get().post("refresh", draft);
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void theAudioIsSplitIntoVoiceAndAccompaniment() throws Exception {
        VideoTests.signIn(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        // Two seconds of a 1 kHz sine written as an MP3 file to upload.
        File song = VideoTests.ffmpeg("song.mp3", "sine=frequency=1000:duration=2");
        VocalSplitActivity activity = Robolectric.buildActivity(VocalSplitActivity.class).setup().get();
        // Finds the tab by its label; the label view may not take clicks itself, so the loop below
        // climbs parents until one has a click listener.
        View tab = WritingJobs.findText(activity.getWindow().getDecorView(), "音频提取");
        // A zero height would mean the tab isn't laid out at the screen size set by the
        // qualifiers.
        assertTrue(tab.getHeight() > 0);
        while (!tab.hasOnClickListeners()) tab = (View) tab.getParent();
        tab.performClick();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // The audio tab is page 1 of the pager.
        assertEquals(1, pager.getCurrentItem());
        View upload = activity.findViewById(R.id.m_audio_ll);
        // The pager's page scroll runs on draw, which Robolectric does not do: the box is checked to fit in the page.
        assertTrue(upload.getHeight() > 0 && upload.getBottom() <= pager.getHeight());
        upload.performClick();
        // Upload starts the audio list with type "audio"; that screen isn't driven, and
        // chooseAudio supplies its answer instead.
        Intent audios = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddMediaActivity.class.getName(), audios.getComponent().getClassName());
        assertEquals("audio", audios.getStringExtra("type"));
        chooseAudio(song);
        // toast() idles the main looper, so the posted draft lands before split is tapped.
        VideoTests.toast();
        activity.findViewById(R.id.m_split_tv).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplitResultActivity.class.getName(), intent.getComponent().getClassName());
        // An audio split passes index 1; the link split in theLinkedVideoIsSplit passes 0.
        assertEquals(1, intent.getIntExtra("index", -1));

        SplitResultActivity result = Robolectric.buildActivity(SplitResultActivity.class, intent).setup().get();
        // The voice block turns visible once the split answer arrives; the music block is then
        // checked as already visible.
        assertNotNull(VideoTests.await(() -> result.findViewById(R.id.m_people_ll).getVisibility() == View.VISIBLE ? true : null));
        assertEquals(View.VISIBLE, result.findViewById(R.id.m_music_ll).getVisibility());
        // The first record the server keeps for this user must hold a voiceUrl that serves a
        // non-empty file.
        try (InputStream in = new URL((String) VideoTests.server.user(UserInfo.userId).records.get(0).get("voiceUrl")).openStream()) {
            assertTrue(in.readAllBytes().length > 0);
        }

        SplitHistoryActivity history = Robolectric.buildActivity(SplitHistoryActivity.class).setup().get();
        ListView list = history.findViewById(R.id.m_history_lv);
        // History loads later, so this waits until its list has at least one row.
        assertNotNull(VideoTests.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0 ? true : null));
    }

    @Test
    public void splittingNeedsVipAndAnAudio() throws Exception {
        // Order matters: the non-VIP guard is checked first, then the same screen is tapped again
        // as VIP, when the missing input is the next guard.
        VideoTests.signIn(false);
        VocalSplitActivity activity = Robolectric.buildActivity(VocalSplitActivity.class).setup().get();
        activity.findViewById(R.id.m_split_tv).performClick();
        assertEquals("当前功能需要开通会员使用", VideoTests.toast());

        VideoTests.signIn(true);
        activity.findViewById(R.id.m_split_tv).performClick();
        assertEquals("请粘贴或输入短视频链接!", VideoTests.toast());
    }

    /** A member's shared short-video link (17124 gives its video as linkurl) is split into voice and accompaniment. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void theLinkedVideoIsSplit() throws Exception {
        // Opens the home screen and then makes the user a member on this server before the tool is
        // reached by taps.
        HomeActivity home = WritingJobs.start();
        WritingJobs.member(VideoTests.server);
        WritingJobs.tap(home.getWindow().getDecorView(), "社交媒体");
        WritingJobs.tap(home.getWindow().getDecorView(), "人声分离");
        VocalSplitActivity activity = WritingJobs.opened(home);
        // The link goes on the clipboard; tapping 复制 is expected to fill the input field from it.
        ClipboardHelper.getInstance().copyText("https://v.example.com/s/spring");
        WritingJobs.tap(activity.getWindow().getDecorView(), "复制");
        EditText link = activity.findViewById(R.id.m_input_et);
        assertEquals("https://v.example.com/s/spring", link.getText().toString());
        activity.findViewById(R.id.m_split_tv).performClick();
        SplitResultActivity result = WritingJobs.opened(activity);
        // A link split passes index 0 to the result screen.
        assertEquals(0, result.getIntent().getIntExtra("index", -1));
        assertNotNull(VideoTests.await(() -> result.findViewById(R.id.m_people_ll).getVisibility() == View.VISIBLE ? true : null));
        // The stored record holds the video resolved from the link, an .mp4 URL, not the pasted
        // page link.
        assertTrue(String.valueOf(VideoTests.server.user(UserInfo.userId).records.get(0).get("url")).endsWith(".mp4"));
        // Leaving the screen clears the link it shares with the extractor; here the screen stays, so the field is cleared.
        WritingJobs.tap(activity.getWindow().getDecorView(), "清空");
        assertEquals("", link.getText().toString());
    }
}
