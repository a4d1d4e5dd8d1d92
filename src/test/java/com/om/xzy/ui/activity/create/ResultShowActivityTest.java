/*
 * Robolectric tests that drive the result screen end to end against a backend that is begun again
 * before each test. rewrite() fills and submits the paper-rewrite form and returns the intent it
 * would start, and open() builds the result screen from an intent after a pause. The first test
 * waits for the streamed answer to finish, copies it through a confirm dialog, saves it to the
 * database and exports it to a file whose path is read back from a toast. The other tests check
 * that empty input starts nothing, and that a spent free quota brings the membership offer until
 * the user is granted VIP.
 */
package com.om.xzy.ui.activity.create;

import static com.om.xzy.ui.activity.WritingJobs.await;
import static com.om.xzy.ui.activity.WritingJobs.off;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.om.app.R;
import com.om.xzy.db.AppDatabase;
import com.om.xzy.db.UserInfo;
import com.om.xzy.requests.bean.ParamsInfos;
import com.om.xzy.ui.activity.WritingJobs;
import com.om.xzy.ui.dialog.ConfirmDialog;
import com.om.xzy.widget.StreamEditText;

import backend.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/** The generated-text screen: the answer streams in over SSE, is copied, saved to history and exported as a .txt; the free-use gate. */
@RunWith(RobolectricTestRunner.class)
public class ResultShowActivityTest {
    /**
     * Static, and replaced before every test by backend(), so a test that edits quotas through it
     * works on its own run's server.
     */
    private static BackendServer server;

    @Before
    public void backend() throws Exception {
        // WritingJobs.begin() runs before each test, and the server it returns is kept so a test
        // can change per-user usage.
        server = WritingJobs.begin();
    }

    /** Paper rewrite (论文改写) sends the text to the result screen. */
    private static Intent rewrite(String text) {
        // setup() takes the writer through create, start and resume, so its views exist before the
        // text is set and the button is clicked.
        Activity writer = Robolectric.buildActivity(ArticleOriginalActivity.class,
                new Intent().putExtra("promptId", "1")).setup().get();
        ((EditText) writer.findViewById(R.id.m_input_et)).setText(text);
        writer.findViewById(R.id.m_create_tv).performClick();
        // This is null when the click started no activity, which emptyTextOpensNothing asserts
        // directly.
        return shadowOf(writer).getNextStartedActivity();
    }

    /** The screen closes itself when opened within 800 ms of the last open (wall clock). */
    private static StreamEditText open(Intent intent) throws InterruptedException {
        // 900 ms is 100 ms past the 800 ms window, so a second open in the same test (as in the
        // free-use test) is not closed at once.
        Thread.sleep(900);
        return Robolectric.buildActivity(ResultShowActivity.class, intent).setup().get().findViewById(R.id.creative_results_tv);
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void rewriteStreamsTheAnswerThenCopySaveAndExport() throws Exception {
        WritingJobs.signedIn();
        // signedIn() must come first, because rewrite() submits the form as that user.
        Intent intent = rewrite("春天来了。花开了。");
        assertEquals("14019", intent.getStringExtra("key"));
        StreamEditText text = open(intent);
        // The lambda yields null until printing has stopped and the input's first sentence is
        // present, so a half-streamed answer is never taken as final.
        String answer = await(() -> !text.isPrinting() && text.getText().toString().contains("春天来了")
                ? text.getText().toString() : null);
        // The reply starts with the input's second sentence and also holds the first, which sets
        // the finished answer apart from the input as typed.
        assertTrue(answer, answer.startsWith("花开了。"));
        // A height above zero shows that the text view was laid out on the configured
        // w411dp-h891dp screen.
        assertTrue(text.getHeight() > 0);

        Activity result = (Activity) text.getContext();
        result.findViewById(R.id.m_copy_tv).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs any work posted by the dialog before the clipboard is read.
        ShadowLooper.idleMainLooper();
        assertEquals(answer, result.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());

        result.findViewById(R.id.m_save_tv).performClick();
        // The saved record is looked up by its exact text, and await keeps polling until the
        // lookup stops returning null.
        assertNotNull(await(() -> {
            try {
                return off(() -> AppDatabase.getInstance().findByRecord(answer));
            } catch (Exception e) {
                // Any checked exception from the lookup becomes an AssertionError inside the
                // lambda, so the test fails with that cause.
                throw new AssertionError(e);
            }
        }));

        ShadowLooper.idleMainLooper();
        // Export is found by its visible label instead of a view id.
        WritingJobs.tap(result.getWindow().getDecorView(), "导出");
        String toast = ShadowToast.getTextOfLatestToast();
        assertTrue(toast, toast.startsWith("已导出到"));
        // The rest of the toast after the prefix is the file path, and the file's UTF-8 content
        // must equal the answer byte for byte.
        assertEquals(answer, new String(Files.readAllBytes(Paths.get(toast.substring("已导出到".length()))), StandardCharsets.UTF_8));
    }

    @Test
    public void emptyTextOpensNothing() {
        // Empty input makes the create click start no activity, so the captured intent is null.
        assertNull(rewrite(""));
    }

    @Test
    public void spentFreeUsesOfferMembershipAndVipWrites() throws Exception {
        Activity host = WritingJobs.signedIn();
        // Setting this user's usage for key "14038" to the full free quota makes the next open hit
        // the gate.
        server.user(UserInfo.userId).used.put("14038", BackendServer.FREE_QUOTA);
        ParamsInfos params = new ParamsInfos();
        params.content = "春天来了。花开了。";
        params.promptId = 11194;
        // The intent is built by hand with the key and params extras, so the gate is tested
        // without going through a form.
        Intent intent = new Intent(host, ResultShowActivity.class).putExtra("key", "14038").putExtra("key_index", params);

        open(intent);
        // await keeps polling until the newest dialog is a ConfirmDialog.
        ConfirmDialog offer = await(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog
                ? (ConfirmDialog) ShadowDialog.getLatestDialog() : null);
        // The message is the second child of the first view under the dialog's content.
        ViewGroup box = (ViewGroup) ((ViewGroup) offer.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("体验次数已用完，开通会员可继续生成", ((TextView) box.getChildAt(1)).getText().toString());

        // After VIP is granted to the same user, reopening the identical intent writes the text
        // instead of offering membership.
        com.om.xzy.ui.activity.mine.TestLogin.grantVip(UserInfo.userId, 30);
        StreamEditText text = open(intent);
        assertNotNull(await(() -> text.getText().toString().contains("春天来了") ? true : null));
    }
}
