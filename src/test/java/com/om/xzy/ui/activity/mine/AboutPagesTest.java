/*
 * Robolectric tests that reach the about pages the way a user does. openFromAbout builds
 * SetActivity, taps 关于, then taps the named row, and each opened activity is obtained through
 * WritingJobs.opened. Tests log in through TestLogin; ratingIsSent keeps the TestLogin.server()
 * handle to inspect the feedback the page sent. The @After idle stops one test's click guard from
 * swallowing the next test's first tap. pcLinkIsCopied fetches the remote config and waits for its
 * callback before building PCActivity.
 */
package com.om.xzy.ui.activity.mine;

import static com.om.xzy.ui.activity.mine.TestLogin.texts;
import static com.om.xzy.ui.activity.mine.TestLogin.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.app.manager.RemoteConfigManager;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.om.app.R;
import com.om.xzy.ui.activity.PCActivity;
import com.om.xzy.ui.activity.WritingJobs;
import com.om.xzy.ui.activity.personal.PersonalActivity;
import com.om.xzy.utils.Utils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import backend.BackendServer;

/** From 设置 > 关于: the personal-information list, rating the app, the privacy policy; and the 电脑版 link. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class AboutPagesTest {

    /** Lets ButterKnife's one-click guard re-arm (it waits for the main looper) before the next test. */
    @After
    public void idle() {
        TestLogin.idle();
    }

    /** 设置 > 关于, then the row showing this word, each tapped on the phone's screen. */
    private static <T extends Activity> T openFromAbout(String row) throws Exception {
        // Each hop is a real tap on the decor view followed by building the activity that was
        // started; the caller's type parameter fixes the class of the returned page.
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        WritingJobs.tap(set.getWindow().getDecorView(), "关于");
        AboutActivity about = WritingJobs.opened(set);
        WritingJobs.tap(about.getWindow().getDecorView(), row);
        return WritingJobs.opened(about);
    }

    @Test
    public void personalListCountsTheLogin() throws Exception {
        TestLogin.login("13800009011");
        PersonalActivity page = openFromAbout("个人信息收集清单");
        // The row shows the login count with two spaces, while the toast below uses a full-width
        // colon; both report 1 for the single login.
        assertTrue(texts(page.getWindow().getDecorView()).contains("手机号登录  1次"));
        ListView list = page.findViewById(R.id.m_personal_lv);
        // Clicks position 0 with id 0, using the first attached child as the view.
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals("手机号登录：1次", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ratingIsSent() throws Exception {
        // The server handle is kept so the feedback the page sent can be read afterwards.
        BackendServer server = TestLogin.server();
        TestLogin.login("13800009012");
        EvaActivity page = openFromAbout("评价我们");
        ((SimpleRatingBar) page.findViewById(R.id.m_eva_star)).setRating(4);
        ((EditText) page.findViewById(R.id.m_input_et)).setText("写得又快又好");
        page.findViewById(R.id.m_eva_tv).performClick();
        // Submitting is asynchronous; the page finishes only after the reply arrives, so the toast
        // is checked after that.
        assertTrue(waitFor(page::isFinishing));
        assertEquals("感谢您的评价", ShadowToast.getTextOfLatestToast());
        // The most recent feedback entry must carry the typed text in its advice field.
        assertEquals("写得又快又好", server.feedback.get(server.feedback.size() - 1).get("advice").getAsString());
    }

    @Test
    public void ratingNeedsStars() throws Exception {
        TestLogin.login("13800009013");
        EvaActivity page = openFromAbout("评价我们");
        ((EditText) page.findViewById(R.id.m_input_et)).setText("还行");
        page.findViewById(R.id.m_eva_tv).performClick();
        assertEquals("请先评分", ShadowToast.getTextOfLatestToast());
        // Without stars the page shows a toast and stays open.
        assertFalse(page.isFinishing());
    }

    /** The policy's page loads from the backend and names its document. */
    @Test
    public void privacyPolicyIsShown() throws Exception {
        TestLogin.server();
        HelpActivity page = openFromAbout("隐私政策");
        assertEquals(Utils.getPricacyUrl(), page.getIntent().getStringExtra(HelpActivity.EXTRA_URL));
        assertEquals("创作助手隐私政策", page.getIntent().getStringExtra(HelpActivity.EXTRA_TITLE));
        // The WebView is taken as the second child of the content view's first child, so any
        // change to that layout breaks this cast.
        WebView web = (WebView) ((ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        // Opens the URL the WebView last loaded and reads its body, so the check covers what the
        // backend actually serves.
        try (InputStream in = new URL(shadowOf(web).getLastLoadedUrl()).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<title>隐私政策</title>"));
        }
    }

    @Test
    public void pcLinkIsCopied() throws Exception {
        TestLogin.server();
        // A one-element array lets the callback lambda set a flag that waitFor can read.
        boolean[] fetched = {false};
        RemoteConfigManager.getInstance().fetchConfig(() -> fetched[0] = true);
        assertTrue(waitFor(() -> fetched[0]));
        PCActivity page = Robolectric.buildActivity(PCActivity.class).setup().get();
        page.findViewById(R.id.copy_link_tv).performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text must be exactly the link string.
        assertEquals("pc.sample-app.example", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }
}
