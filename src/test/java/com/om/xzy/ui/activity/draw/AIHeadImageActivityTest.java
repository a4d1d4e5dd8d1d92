/*
 * Drives the AI avatar screen against the shared BackendServer. A prompt passed in the key extra
 * either yields a picture, opening the result screen with a /media/ URL, or, for a banned word,
 * stays on the screen. In the banned case the word is coloured in the input and named in a toast.
 * Both tests go through one helper that logs in a VIP guest and presses create only once the style
 * list has loaded.
 */
package com.om.xzy.ui.activity.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.om.app.R;
import com.om.xzy.ui.activity.home.AIDrawResultActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** AI avatar (AI wallpaper takes the same path): the picture comes back; a banned word is refused by the server and marked. */
@RunWith(RobolectricTestRunner.class)
public class AIHeadImageActivityTest {

    @BeforeClass
    public static void backend() throws Exception {
        DrawTests.backend();
    }

    /**
     * The prompt goes in through the key extra. Create is pressed only after the style list has
     * items, so the request is made with the styles already loaded.
     */
    private static AIHeadImageActivity open(String prompt) throws Exception {
        AIHeadImageActivity activity = Robolectric.buildActivity(AIHeadImageActivity.class, new Intent().putExtra("key", prompt)).setup().get();
        DrawTests.login(activity, true);
        RecyclerView styles = activity.findViewById(R.id.m_style_rv);
        DrawTests.await(() -> styles.getAdapter() != null && styles.getAdapter().getItemCount() > 0 ? true : null);
        DrawTests.click(activity.findViewById(R.id.m_create_tv));
        return activity;
    }

    @Test
    public void avatarIsDrawnFromThePrompt() throws Exception {
        AIHeadImageActivity activity = open("戴眼镜的女孩头像");
        Intent result = DrawTests.next(activity);
        assertEquals(AIDrawResultActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(result.getStringExtra("TITLE").startsWith(DrawTests.server.getBaseUrl() + "/media/"));
    }

    @Test
    public void bannedWordIsRefusedAndMarked() throws Exception {
        AIHeadImageActivity activity = open("赌博的男人");
        EditText input = activity.findViewById(R.id.m_input_et);
        // The banned word takes the first two characters of the prompt; await returns the text
        // once a ForegroundColorSpan lies over that range.
        Spanned marked = DrawTests.await(() -> input.getText().getSpans(0, 2, ForegroundColorSpan.class).length > 0 ? input.getText() : null);
        // Exactly one colour span marks the word, not one per character.
        assertEquals(1, marked.getSpans(0, 2, ForegroundColorSpan.class).length);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("赌博"));
        // A refused prompt starts no result screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
