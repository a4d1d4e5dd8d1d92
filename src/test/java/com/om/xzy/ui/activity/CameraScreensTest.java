/*
 * Runs the camera screens against a shared local backend. A back camera with id 0 is registered,
 * and the camera permission granted, before each test. The shoot helper opens the photo screen,
 * checks its preview, and takes one shot. Those shots then either go to the crop screen or meet
 * the choice dialog once the free photos are used up. The essay camera screen shows a sign-in
 * alert until a user signs in; after that it starts the correction screen, which shows its grade
 * marker and a result. Further tests open the barcode scanner's camera and check the marks for a
 * given essay text.
 */
package com.om.xzy.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.om.app.R;
import com.om.camera.CameraPreview;
import com.om.xzy.db.UserInfo;
import com.om.xzy.requests.api.ApiConfig;
import com.om.xzy.ui.activity.home.ToolJobs;
import com.om.xzy.ui.activity.mine.TestLogin;
import com.om.xzy.ui.activity.tools.CompositionCorrectionActivity;
import com.om.xzy.ui.dialog.ChoiceDialog;
import com.om.xzy.utils.CommonSetting;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import backend.BackendServer;

/** The photo screens on the phone's camera (host.PhoneCamera): the preview opens, the shutter takes a frame, the gates hold. */
@RunWith(RobolectricTestRunner.class)
public class CameraScreensTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // The base URL is set once for the class, before any screen sends a request.
        ApiConfig.setBaseUrl(BackendServer.startShared().getBaseUrl());
    }

    @Before
    public void camera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Without this camera info at id 0, the screens and Camera.open(0) below would find no
        // camera.
        ShadowCamera.addCameraInfo(0, back);
    }

    private static void click(View v) {
        v.performClick();
        // Work posted by the click, such as a dialog, runs before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens the photo screen and takes one shot. The confirm button is hidden before the shutter
     * and shown after it, so it is the sign that a frame was taken.
     */
    private CameraActivity2 shoot() throws InterruptedException {
        CameraActivity2 activity = Robolectric.buildActivity(CameraActivity2.class).setup().get();
        assertTrue(((FrameLayout) activity.findViewById(R.id.camera_preview_layout)).getChildAt(0) instanceof CameraPreview);
        assertEquals(View.GONE, activity.findViewById(R.id.m_sure_iv).getVisibility());
        Thread.sleep(1000); // the shutter drops a tap within a second of the last one (Utils.isFastDoubleClick), which a test before may have made
        TestLogin.tap(activity.findViewById(R.id.take_photo_button));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.m_sure_iv).getVisibility());
        return activity;
    }

    /** Leaving the screen and coming back shows one preview, on the reopened camera. */
    @Test
    public void aResumedScreenHasOnePreview() {
        // The loop counts every CameraPreview child, so a second preview added on resume would
        // make the count 2.
        FrameLayout layout = Robolectric.buildActivity(CameraActivity2.class).setup().pause().resume().get()
                .findViewById(R.id.camera_preview_layout);
        int previews = 0;
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof CameraPreview) previews++;
        }
        assertEquals(1, previews);
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void photoGoesToCrop() throws Exception {
        CameraActivity2 activity = shoot();
        TestLogin.tap(activity.findViewById(R.id.m_sure_iv));
        Intent crop = shadowOf(activity).getNextStartedActivity();
        assertEquals(CropActivity.class.getName(), crop.getComponent().getClassName());
        BitmapFactory.Options photo = new BitmapFactory.Options();
        // With inJustDecodeBounds only the image size is read, and no pixels are loaded.
        photo.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(crop.getStringExtra("imagePath"), photo);
        // Camera.open(0) uses the info added in the camera setup method, and the saved file must
        // keep the camera's picture size.
        Camera.Size taken = Camera.open(0).getParameters().getPictureSize();
        assertEquals(taken.width + "x" + taken.height, photo.outWidth + "x" + photo.outHeight);
        // After a single confirmed photo the free-photo counter reads 1.
        assertEquals(1, CommonSetting.instance().getCameraFreeNums());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void usedUpFreePhotosMeetTheChoiceDialog() throws Exception {
        // With the counter at 3, confirming the shot shows the choice dialog and starts no screen.
        CommonSetting.instance().setCameraFreeNums(3);
        CameraActivity2 activity = shoot();
        TestLogin.tap(activity.findViewById(R.id.m_sure_iv));
        assertTrue(ShadowDialog.getLatestDialog() instanceof ChoiceDialog);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** 作文批改: the shot page needs a signed-in user; then it is read (OCR) and scored for the grade its marker names (14028). */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void essayPagesNeedSignInThenAreReadAndScored() throws Exception {
        // The user is cleared first, so the first confirm meets the sign-in alert.
        UserInfo.getInstance().clear(RuntimeEnvironment.getApplication());
        CameraActivity3 activity = Robolectric.buildActivity(CameraActivity3.class).setup().get();
        // Here a second passes on the main looper clock before the shutter tap, where shoot()
        // sleeps in real time.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        TestLogin.tap(activity.findViewById(R.id.take_photo_button));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ok_tv).getVisibility());
        click(activity.findViewById(R.id.ok_tv));
        assertEquals("您尚未登录，请先登录!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());

        ToolJobs.signIn("13900002901", true);
        click(activity.findViewById(R.id.ok_tv));
        // peekNextStartedActivity polls without removing the intent, so the following
        // getNextStartedActivity can still take it.
        assertTrue(TestLogin.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent read = shadowOf(activity).getNextStartedActivity();
        assertEquals(CompositionCorrectionActivity.class.getName(), read.getComponent().getClassName());

        CompositionCorrectionActivity essay = Robolectric.buildActivity(CompositionCorrectionActivity.class, read).setup().get();
        assertEquals("评分标志：初中", ((TextView) essay.findViewById(R.id.score_marker_tv)).getText().toString());
        TextView result = essay.findViewById(R.id.result_tv);
        // The text starting with 全文 marks that the scoring answer has arrived.
        assertTrue(TestLogin.waitFor(() -> result.getText().toString().startsWith("全文")));
    }

    @Test
    public void scannerOpensOnTheCamera() {
        MyCaptureActivity activity = Robolectric.buildActivity(MyCaptureActivity.class).setup().get();
        DecoratedBarcodeView view = activity.findViewById(R.id.decoratedBarcodeView);
        // A non-null camera instance shows that the decorated barcode view opened the camera
        // during setup.
        assertNotNull(view.getBarcodeView().getCameraInstance());
    }

    /** The essay the camera screen read goes to 作文批改, which shows the marks the backend gave it (14028). */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void anEssayIsMarkedFromItsText() throws Exception {
        WritingJobs.start();
        String essay = "春天\n春天来了，我看见花开了！\n小草绿了。鸟儿在唱歌。\n我爱春天。";
        // The photo file is created empty; the screen gets the essay text through the key_index
        // extra.
        java.util.ArrayList<String> photos = new java.util.ArrayList<>(java.util.List.of(File.createTempFile("essay", ".jpg").getPath()));
        CompositionCorrectionActivity screen = Robolectric.buildActivity(CompositionCorrectionActivity.class,
                new Intent().putStringArrayListExtra("key", photos).putExtra("key_index", essay)).setup().get();
        android.widget.TextView result = screen.findViewById(R.id.result_tv);
        String said = WritingJobs.await(() -> result.getText().toString().startsWith("全文") ? result.getText().toString() : null);
        // The number 23 equals the Chinese characters of the three lines after the title with
        // punctuation left out (10 + 9 + 4). The 4 sentences are the one ending in ！ plus the
        // three ending in 。.
        assertEquals("全文23字（初中作文约600字），3段，4句，得83分。", said);
        // The list must show each criterion beside its score, for example 结构严谨 with 23/30.
        assertTrue(TestLogin.texts(screen.findViewById(R.id.recycler_view)).containsAll(java.util.List.of("选材恰当", "0/10", "结构严谨", "23/30")));
        screen.findViewById(R.id.share_tv).performClick();
        // The share dialog counts as shown once its content view has been laid out with a height.
        assertNotNull(WritingJobs.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.content_cl).getHeight() > 0 ? true : null));
    }
}
