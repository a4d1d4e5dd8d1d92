/*
 * Covers photo-to-text through the crop screen. The first test follows the real path: home,
 * writing, camera, album result, crop, confirm. It ends when the recognised line appears in the
 * writing screen's input built at the start. The other two tests build the crop screen straight
 * from an imagePath extra pointing at a generated white landscape PNG. One logs in with false and
 * zero quota, and expects the charge screen. The other turns the photo right and checks the
 * cropped file's height exceeds its width. The backend is started once for the class.
 */
package com.om.xzy.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.widget.EditText;

import com.app.manager.QuotaManager;
import com.dmcbig.mediapicker.entity.Media;
import com.om.app.R;
import com.om.xzy.ui.activity.draw.DrawTests;
import com.om.xzy.ui.activity.home.AICreateActivity;
import com.om.xzy.ui.activity.mine.ChargeActivity;
import com.om.xzy.ui.activity.mine.TestLogin;
import com.om.xzy.utils.CommonConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Photo to text: the cropped picture goes to the OCR service and its lines land in SP "crop_txt"; without VIP or quota the charge screen opens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class CropActivityTest {

    @BeforeClass
    public static void backend() throws Exception {
        DrawTests.backend();
    }

    /** 首页 > 智能写作 > 拍照识别 > 相册: a photo of a printed line (test data: pdftoppm of a Helvetica line) fills the request with that line. */
    @Test
    public void photoOfPrintedTextBecomesTheWritingRequest() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        DrawTests.login(home, true);
        // Both permissions are granted before the camera and album screens are reached, so neither
        // screen stops for a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        DrawTests.click(home.findViewById(R.id.m_create_iv));
        // Each screen is built from the intent the screen before it started, so extras set along
        // the way reach it.
        AICreateActivity writing = Robolectric.buildActivity(AICreateActivity.class, DrawTests.next(home)).setup().get();
        DrawTests.click(writing.findViewById(R.id.ll_ai_create_ocr));
        Activity camera = Robolectric.buildActivity(CameraActivity2.class, DrawTests.next(writing)).setup().get();
        TestLogin.tap(camera.findViewById(R.id.album_button));

        File photo = new File(camera.getCacheDir(), "page.png");
        // The picture is copied into the camera screen's cache dir; REPLACE_EXISTING keeps the
        // copy from failing if the file is already there.
        try (InputStream in = getClass().getResourceAsStream("/ocr/spring-rain.png")) {
            Files.copy(in, photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        ArrayList<Media> picked = new ArrayList<>();
        picked.add(new Media(photo.getPath()));
        // The album request is answered with RESULT_OK and a select_result list holding one Media,
        // as a picker would return it.
        shadowOf(camera).receiveResult(shadowOf(camera).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("select_result", picked));
        Activity crop = Robolectric.buildActivity(CropActivity.class, DrawTests.next(camera)).setup().get();
        TestLogin.tap(crop.findViewById(R.id.m_confirm_iv));

        // The input is read on the writing screen built earlier, so the recognised line must reach
        // that same instance.
        EditText request = writing.findViewById(R.id.m_input_et);
        assertEquals("Spring rain falls", WritingJobs.await(() -> request.getText().length() > 0 ? request.getText().toString() : null));
    }

    /** A landscape (320x240) white photo, as the camera hands it on. */
    private static File landscapePhoto(Activity host) throws Exception {
        File photo = new File(host.getCacheDir(), "photo.png");
        // The image is 320 wide by 240 high, so it is landscape before any rotation; PNG is
        // lossless, so the quality of 100 has no effect.
        Bitmap bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return photo;
    }

    @Test
    public void withoutVipOrQuotaTheChargeScreenOpens() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DrawTests.login(host, false);
        File photo = landscapePhoto(host);
        // Quota is set to 0 together with a login flagged false, so the confirm cannot go on to
        // recognition.
        QuotaManager.getInstance().setQuota(0);
        Activity crop = Robolectric.buildActivity(CropActivity.class, new Intent(host, CropActivity.class).putExtra("imagePath", photo.getPath())).setup().get();
        TestLogin.tap(crop.findViewById(R.id.m_confirm_iv));
        assertEquals(ChargeActivity.class.getName(), shadowOf(crop).getNextStartedActivity().getComponent().getClassName());
    }

    /** 向右旋转 turns a landscape photo upright before it is cropped for reading. */
    @Test
    public void aPhotoTurnedRightIsCroppedUpright() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DrawTests.login(host, true);
        Activity crop = Robolectric.buildActivity(CropActivity.class, new Intent(host, CropActivity.class).putExtra("imagePath", landscapePhoto(host).getPath())).setup().get();
        // The old crop file is deleted first, so the size read below can only come from this run.
        new File(CommonConfig.getCropPath()).delete();
        TestLogin.tap(WritingJobs.findText(crop.getWindow().getDecorView(), "向右旋转"));
        TestLogin.tap(crop.findViewById(R.id.m_confirm_iv));
        BitmapFactory.Options cropped = new BitmapFactory.Options();
        cropped.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(CommonConfig.getCropPath(), cropped);
        // A right turn of 320x240 should give a portrait crop; the message shows the size found if
        // it does not.
        assertTrue(cropped.outWidth + "x" + cropped.outHeight, cropped.outWidth > 0 && cropped.outHeight > cropped.outWidth);
    }
}
