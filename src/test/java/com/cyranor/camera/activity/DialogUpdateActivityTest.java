/*
 * Robolectric test of the script editor: it stores a script, starts DialogUpdateActivity through
 * its starter from a host activity and builds it from that intent. It then checks the stored text
 * is shown, replaces it, taps the 完成 text and reads the row back.
 */
package com.cyranor.camera.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;


import com.cyranor.cameralibrary.R;
import com.om.xzy.ui.activity.WritingJobs;
import com.om.xzy.ui.activity.mine.TestLogin;

import evmera.data.local.db.DialogDatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Edit a stored script: the screen shows it, "complete" saves the new text to the store. */
@RunWith(RobolectricTestRunner.class)
public class DialogUpdateActivityTest {

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void editedScriptIsSaved() {
        // This plain Activity only gives the starter a context to start from.
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        DialogDatabaseHelper store = DialogDatabaseHelper.Companion.getInstance();
        long id = store.addDialog("大家好");

        DialogUpdateStartersKt.startDialogUpdateActivity(app, id);
        Intent started = shadowOf(app).getNextStartedActivity();
        DialogUpdateActivity activity = Robolectric.buildActivity(DialogUpdateActivity.class, started).setup().get();
        EditText et = activity.findViewById(R.id.etContent);
        assertEquals("大家好", et.getText().toString());

        et.setText("大家好，欢迎收看");
        TestLogin.tap(WritingJobs.findText(activity.getWindow().getDecorView(), "完成"));

        // Tapping 完成 finishes the screen as well as saving.
        assertTrue(activity.isFinishing());
        assertEquals("大家好，欢迎收看", store.getDialogById(id).getContent());
        // 8 counts every character of the new text: three before the full-width comma, the comma
        // and four after it.
        assertEquals(8, store.getDialogById(id).getWordCount());
    }
}
