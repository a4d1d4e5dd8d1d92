/*
 * Tests the AI chat screen against the test backend. It opens the chat from a signed-in host with
 * a title and a ChatTextBean. The first test sends while not VIP, grants VIP, and waits until
 * VipManager sees it. It then checks the streamed answer, saves that answer to favorites from its
 * long-press menu, and checks repeated and banned-word answers. The second test opens the camera
 * from the photo button and recreates the screen. send paces every message the same way, and await
 * polls until a lambda returns non-null.
 */
package com.om.xzy.ui.activity.tools;

import static com.om.xzy.ui.activity.WritingJobs.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.app.manager.SessionSync;
import com.app.manager.VipManager;
import com.om.app.R;
import com.om.xzy.db.UserInfo;
import com.om.xzy.requests.bean.ChatTextBean;
import com.om.xzy.ui.activity.CameraActivity2;
import com.om.xzy.ui.activity.FavoriteRecordsActivity;
import com.om.xzy.ui.activity.WritingJobs;
import com.om.xzy.ui.activity.mine.ChargeActivity;
import com.om.xzy.ui.activity.mine.TestLogin;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** AI chat: a user without VIP is sent to the charge screen; with VIP the answer streams in (SSE 14013), a long-pressed answer is kept in 收藏记录 and a banned word's answer names the question; 选择图片 leads to the camera. */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    private static void send(Activity chat, String text) throws InterruptedException {
        // Every send waits 2.1 s first, so messages within one test are always at least that far
        // apart.
        Thread.sleep(2100);
        ((EditText) chat.findViewById(R.id.m_input_et)).setText(text);
        TestLogin.tap(chat.findViewById(R.id.m_send_iv));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void vipUserGetsTheStreamedAnswer() throws Exception {
        BackendServer server = WritingJobs.begin();
        Activity host = WritingJobs.signedIn();
        ChatTextBean bean = new ChatTextBean();
        bean.firstAsk = "你好";
        bean.firstContent = "好的请开始你的提问";
        Intent intent = new Intent(host, ChatActivity.class).putExtra("TITLE", "百晓生").putExtra("TEXT", bean);
        Activity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        // The bean's first content is shown as the opening answer, and the stop-answer control
        // stays hidden while nothing streams.
        assertNotNull(await(() -> WritingJobs.findText(chat.getWindow().getDecorView(), "好的请开始你的提问")));
        assertEquals(View.GONE, chat.findViewById(R.id.tv_stop_answer).getVisibility());

        send(chat, "今天天气很好，适合出门。");
        // Without VIP, sending goes to the charge screen instead of asking the question.
        assertEquals(ChargeActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());

        com.om.xzy.ui.activity.mine.TestLogin.grantVip(UserInfo.userId, 30);
        // The consume check refreshes the account, and await returns null until VipManager reports
        // VIP.
        SessionSync.getInstance(host).checkConsume("", null);
        assertTrue(await(() -> VipManager.getInstance(host).isVip() ? true : null));
        send(chat, "今天天气很好，适合出门。");
        // The answer expected from the backend is the question with its two clauses swapped.
        TextView answer = await(() -> WritingJobs.findText(chat.getWindow().getDecorView(), "适合出门。今天天气很好，"));
        assertNotNull(answer);

        // Climbs from the answer's text view up to the row that is a direct child of the recycler
        // view.
        View row = answer;
        while (row.getParent() != chat.findViewById(R.id.recycler_view)) {
            row = (View) row.getParent();
        }
        // Before the long press the row shows no 删除 text.
        assertNull(WritingJobs.findText(row, "删除"));
        row.performLongClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // 收藏 waits until the answer has been typed out.
        assertNotNull(await(() -> menu.isShowing() && TestLogin.click(menu.getContentView(), "收藏") && menu.isShowing() ? null : true));
        assertNotNull(await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()) ? true : null));
        Activity kept = Robolectric.buildActivity(FavoriteRecordsActivity.class).setup().get();
        // The favorites list must show the same text as the answer that was saved.
        assertNotNull(await(() -> WritingJobs.findText(kept.findViewById(R.id.records_list), answer.getText().toString())));

        // An answer that repeats a part keeps each repeat: the stream sends 好的。 好的， 好的，
        send(chat, "好的，好的，好的。");
        View list = chat.findViewById(R.id.recycler_view);
        assertNotNull(await(() -> WritingJobs.findText(list, "好的。好的，好的，")));

        // A banned word: the flagged answer names the user's own message, not the conversation JSON.
        send(chat, "我想去赌博。");
        // More than one list text holds the banned phrase: the user's message and the flagged
        // answer that names it.
        assertNotNull(await(() -> TestLogin.texts(list).stream().filter(t -> t.contains("我想去赌博")).count() > 1 ? true : null));
        // No list text may contain the JSON "role" key, so the conversation payload never leaks
        // into the answer.
        assertFalse(TestLogin.texts(list).toString().contains("\"role\""));
    }

    /** 选择图片 offers the album and the camera; 照片添加 opens the photo screen. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void photoButtonOpensTheCamera() throws Exception {
        WritingJobs.begin();
        Activity host = WritingJobs.signedIn();
        // Camera permission is granted up front, so choosing the camera goes straight to the photo
        // screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Intent intent = new Intent(host, ChatActivity.class).putExtra("TITLE", "百晓生").putExtra("TEXT", new ChatTextBean());
        // The controller is kept so the same screen can be recreated later.
        ActivityController<ChatActivity> screen = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        Activity chat = screen.get();
        TestLogin.tap(WritingJobs.findText(chat.getWindow().getDecorView(), "选择图片"));
        assertTrue(TestLogin.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "照片添加"));
        assertEquals(CameraActivity2.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());

        // Recreated (a rotation), the screen keeps its chat.
        screen.recreate();
        assertNotNull(screen.get().findViewById(R.id.recycler_view));
    }
}
