/*
 * Tests the rewrite screen three ways. The advanced settings screen is opened from 高级设置, a person
 * row is picked and confirmed, and its result intent is fed back, after which the rewrite intent
 * carries key 14020 and that person choice. Through the home screen, a text with a flagged word
 * leads to a result screen showing the text followed by the flagged words. 高原创 starts the result
 * screen with key 14019 and from 伪原创.
 */
package com.om.xzy.ui.activity.home;

import static com.om.xzy.ui.activity.WritingJobs.await;
import static com.om.xzy.ui.activity.WritingJobs.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.om.app.R;
import com.om.xzy.requests.bean.ParamsInfos;
import com.om.xzy.ui.activity.HomeActivity;
import com.om.xzy.ui.activity.WritingJobs;
import com.om.xzy.ui.activity.create.ResultShowActivity;
import com.om.xzy.widget.StreamEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** 智能改写: the advanced settings chosen go with the text to the result screen (SSE 14020); 高原创 rewrites under 14019. */
@RunWith(RobolectricTestRunner.class)
public class OriginalActivityTest {

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void advancedChoicesGoWithTheRewrite() throws Exception {
        WritingJobs.begin();
        WritingJobs.signedIn();
        OriginalActivity original = Robolectric.buildActivity(OriginalActivity.class).setup().get();
        // tap finds the view by its visible text, as a user would.
        tap(original.getWindow().getDecorView(), "高级设置");
        Intent set = shadowOf(original).getNextStartedActivity();
        AdvancedSetActivity advanced = Robolectric.buildActivity(AdvancedSetActivity.class, set).setup().get();
        ((RecyclerView) advanced.findViewById(R.id.recyclerview_person)).getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        advanced.findViewById(R.id.tv_confirm).performClick();
        // The advanced screen's result intent is delivered as RESULT_OK for the same intent that
        // started it, as if it had returned normally.
        shadowOf(original).receiveResult(set, Activity.RESULT_OK, shadowOf(advanced).getResultIntent());

        // The posted handling of the returned choice runs before the text is entered.
        ShadowLooper.idleMainLooper();
        ((EditText) original.findViewById(R.id.m_input_et)).setText(
                "清晨的公园里，老人们在打太极拳，孩子们在草地上奔跑嬉戏，湖面上的野鸭悠闲地游来游去，远处传来阵阵鸟鸣，一切都显得那么宁静美好。");
        original.findViewById(R.id.m_ai_original_tv).performClick();
        // The await polls because the result screen may start only after an asynchronous step.
        Intent result = await(() -> shadowOf(original).getNextStartedActivity());
        assertEquals(ResultShowActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("14020", result.getStringExtra("key"));
        // The chosen person travels in conditionsMap under the key "person".
        assertEquals("第一人称", ((ParamsInfos) result.getSerializableExtra("key_index")).conditionsMap.get("person"));
    }

    /** A flagged rewrite (the 417 answer) shows the user's own text with the flagged words, not the request. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aFlaggedRewriteShowsTheTextAndItsWords() throws Exception {
        HomeActivity home = WritingJobs.start();
        // The rewrite screen is reached through the home screen's AI伪原创 tile.
        tap(home.getWindow().getDecorView(), "AI伪原创");
        OriginalActivity original = WritingJobs.opened(home);
        // The text contains 赌博, which the answer reports back as a flagged word.
        String text = "清晨的公园里，老人们在打太极拳，孩子们在草地上奔跑嬉戏，几个人围在石桌旁赌博，湖面上的野鸭悠闲地游来游去，远处传来阵阵鸟鸣。";
        ((EditText) original.findViewById(R.id.m_input_et)).setText(text);
        original.findViewById(R.id.m_ai_original_tv).performClick();
        Thread.sleep(900);
        ResultShowActivity result = WritingJobs.opened(original);
        StreamEditText shown = result.findViewById(R.id.creative_results_tv);
        // The wait lasts until the streamed text ends with "]", the end of the flagged-word list,
        // and then the whole text is compared: the user's text followed by the list.
        assertEquals(text + "敏感词为：[赌博]", await(() -> shown.getText().toString().endsWith("]") ? shown.getText().toString() : null));
    }

    /** 高原创: the advanced rewrite of the text is written on the result screen (SSE 14019). */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void highOriginalityRewritesOnTheResultScreen() throws Exception {
        HomeActivity home = WritingJobs.start();
        tap(home.getWindow().getDecorView(), "AI伪原创");
        OriginalActivity original = WritingJobs.opened(home);
        ((EditText) original.findViewById(R.id.m_input_et)).setText(
                "清晨的公园里，老人们在打太极拳，孩子们在草地上奔跑嬉戏，湖面上的野鸭悠闲地游来游去，远处传来阵阵鸟鸣，一切都显得那么宁静美好。");
        // 高原创 starts the result screen without going through 高级设置.
        tap(original.getWindow().getDecorView(), "高原创");
        Intent result = await(() -> shadowOf(original).getNextStartedActivity());
        assertEquals(ResultShowActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("14019", result.getStringExtra("key"));
        // "from" tells the result screen that this rewrite came from 伪原创.
        assertEquals("伪原创", result.getStringExtra("from"));
    }
}
