package com.om.xzy.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.app.manager.QuotaManager;
import com.om.app.R;
import com.om.xzy.ui.activity.draw.DrawTests;
import com.om.xzy.ui.activity.mine.ChargeActivity;
import com.om.xzy.utils.SPUtils;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Photo to text: the cropped picture goes to the OCR service and its lines land in SP "crop_txt"; without VIP or quota the charge screen opens. */
@RunWith(RobolectricTestRunner.class)
public class CropActivityTest {

    @BeforeClass
    public static void backend() throws Exception {
        DrawTests.backend();
    }

    @Test
    public void croppedPhotoBecomesText() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DrawTests.login(host, false);
        File photo = new File(host.getCacheDir(), "photo.png");
        Bitmap bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(host, CropActivity.class).putExtra("imagePath", photo.getPath());

        QuotaManager.getInstance().setQuota(0);
        Activity crop = Robolectric.buildActivity(CropActivity.class, intent).setup().get();
        DrawTests.click(crop.findViewById(R.id.m_confirm_iv));
        assertEquals(ChargeActivity.class.getName(), shadowOf(crop).getNextStartedActivity().getComponent().getClassName());

        DrawTests.login(host, true);
        SPUtils.put(CropActivity.CROP_TXT_KEY, "");
        DrawTests.click(crop.findViewById(R.id.m_confirm_iv));
        String text = DrawTests.await(() -> {
            String t = (String) SPUtils.get(CropActivity.CROP_TXT_KEY, "");
            return t.isEmpty() ? null : t;
        });
        assertTrue(text, text.startsWith("图片 "));
    }
}
