/*
 * Crops a 400 by 300 PNG on the photo-crop screen. The launcher builds the intent from a source
 * Uri and an output Uri. The test then taps position 2 of the ratio list and the crop button. It
 * checks the result code, the returned output Uri and that the saved picture is square within 2
 * pixels.
 */
package com.om.xzy.ui.activity.tools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.om.app.R;
import com.om.xzy.ui.activity.draw.DrawTests;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Photo crop: the chosen ratio (1:1) frames a landscape photo, and the cropped picture is handed back with code -111. */
@RunWith(RobolectricTestRunner.class)
public class PicCutActivityTest {

    @Test
    public void photoIsCroppedToTheChosenRatio() throws Exception {
        // A plain activity serves as the launcher's context and provides the cache folder.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        File photo = new File(host.getCacheDir(), "wide.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        File cropped = new File(host.getCacheDir(), "cropped.jpg");
        Intent intent = PicCutLauncherKt.startPicCutActivity(host, Uri.fromFile(photo), Uri.fromFile(cropped), false, 1f);

        // visible() attaches the window, so the crop view has a size before the crop button is
        // pressed.
        PicCutActivity cut = Robolectric.buildActivity(PicCutActivity.class, intent).setup().visible().get();
        // Position 2 of the ratio list is taken to be 1:1, and the square check below depends on
        // that.
        DrawTests.tap(cut.findViewById(R.id.rv_ratio), 2);
        DrawTests.click(cut.findViewById(R.id.btn_crop));
        ShadowActivity shadow = shadowOf(cut);
        assertEquals(PicCutActivity.PIC_CROP_RESULT_CODE, shadow.getResultCode());
        assertEquals(Uri.fromFile(cropped), shadow.getResultIntent().getParcelableExtra(PicCutActivity.OUTPUT_URI));
        Bitmap result = BitmapFactory.decodeFile(cropped.getPath());
        // From a 400 by 300 source a 1:1 crop is at most 300 by 300; the delta of 2 allows for
        // rounding in the crop box.
        assertEquals(result.getWidth(), result.getHeight(), 2);
    }
}
