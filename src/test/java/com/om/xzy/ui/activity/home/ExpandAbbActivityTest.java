/*
 * Opens the expand screen with index 0 and a text under "key", sets a length over the cap, and
 * taps 生成. The started result intent must carry key 14038, prompt 11194, and conditions of the
 * clipped length followed by the handed text. 清空 then empties the input.
 */
package com.om.xzy.ui.activity.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.om.app.R;
import com.om.xzy.requests.bean.ParamsInfos;
import com.om.xzy.ui.activity.WritingJobs;
import com.om.xzy.ui.activity.create.ResultShowActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 文章扩写: a prompt handed over by another screen ("key") goes to the result screen as expansion 11194; the length is capped at 2000; 清空 empties the text. */
@RunWith(RobolectricTestRunner.class)
public class ExpandAbbActivityTest {

    @Test
    public void handedTextIsExpanded() throws Exception {
        WritingJobs.begin();
        WritingJobs.signedIn();
        ExpandAbbActivity screen = Robolectric.buildActivity(ExpandAbbActivity.class,
                new Intent().putExtra("index", 0).putExtra("key", "一只猫在窗台上晒太阳。")).setup().get();
        // The form lives in the expand fragment's view, so every lookup and tap goes through that
        // view.
        View page = screen.expandFragment.getView();
        ((EditText) page.findViewById(R.id.et_size)).setText("5000");
        WritingJobs.tap(page, "生成");

        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(ResultShowActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("14038", intent.getStringExtra("key"));
        ParamsInfos params = (ParamsInfos) intent.getSerializableExtra("key_index");
        assertEquals(11194, (int) params.promptId);
        // The clipped length comes first in the conditions, and the handed text comes second.
        assertEquals("2000", params.conditions.get(0));
        assertEquals("一只猫在窗台上晒太阳。", params.conditions.get(1));

        // 清空 acts on the same fragment view.
        WritingJobs.tap(page, "清空");
        assertEquals("", ((EditText) page.findViewById(R.id.et_input)).getText().toString());
    }
}
