/*
 * Runs a single-camera capture screen. onResume opens camera 0, adds a preview and a focus
 * overlay, and starts a Handler loop that calls focusAt every 500 ms; onPause removes both views
 * and releases the camera. A shutter tap stores the JPEG bytes and swaps the controls to cancel
 * and confirm, and confirming writes the bytes to a file and hands its path to CropActivity. The
 * album button instead opens a one-item media picker and forwards the chosen path the same way.
 * Both paths pass a gate that compares a stored usage count with a remote limit and raise that
 * count by one each time they proceed.
 */
package com.om.xzy.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.om.baseutils.text.ToastUtil;
import com.om.app.R;
import com.om.xzy.callback.ActionCallback;
import com.om.xzy.callback.ItemsClickListener;
import com.om.camera.BitmapSaver;
import com.om.camera.CameraPreview;
import com.om.camera.OverCameraView;
import com.app.manager.RemoteConfigManager;
import com.app.manager.VipManager;
import com.om.xzy.ui.BaseActivity;
import com.om.xzy.ui.dialog.ChoiceDialog;
import com.om.xzy.utils.CommonConfig;
import com.om.xzy.utils.CommonSetting;
import com.om.xzy.utils.PermissionUtils;
import com.om.xzy.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import com.om.xzy.utils.LogUtils;

public class CameraActivity2 extends BaseActivity {
    Unbinder unbinder2;
    @BindView(R.id.light_button)
    ImageView mLightIv;
    @BindView(R.id.m_cancle_iv)
    ImageView mCancleIv;
    @BindView(R.id.m_sure_iv)
    ImageView mSureIv;
    @BindView(R.id.album_button)
    ImageView mAlbumIv;
    @BindView(R.id.camera_preview_layout)
    FrameLayout mPreviewLayout;
    @BindView(R.id.take_photo_button)
    ImageView mTakePhotoIv;
    /**
     * Result list from the picker; only its first entry is read.
     */
    ArrayList<Media> selectedMedia;
    /**
     * Path of the picked media, passed to CropActivity under the imagePath extra.
     */
    String imagePath;
    private Camera camera;
    private CameraPreview cameraPreview;

    /**
     * Overlay created on each onResume and stacked above the preview; it draws the focus rectangle
     * and issues the focus request.
     */
    OverCameraView focusView;
    /**
     * Focus lock: while true, focusAt returns at once. It is cleared by the focus callback, the
     * finish callback, the timeout, the skip branch of focusAt and onTouchEvent.
     */
    private boolean isFocusing;
    /**
     * Set on a shutter tap and cleared on cancel or when a focus finishes; while set, focusAt
     * starts no new focus.
     */
    private boolean isTakingPhoto;
    /**
     * JPEG bytes of the last shot, held from the shutter until the confirm or cancel tap; cancel
     * sets it back to null.
     */
    private byte[] pictureData;

    /**
     * Torch state, mirrored in the light icon; it starts off and flips on each light tap.
     */
    private boolean flashOn;

    /**
     * Every message refocuses at a fixed preview point and ignores the message's what value.
     * onResume posts the first one, and each finished or skipped focus posts the next, so focusing
     * repeats every 500 ms while a camera is open.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            //一上来就聚焦
            focusAt(528 , 1408);
            return false;
        }
    });

    /**
     * 聚焦回调 3秒后触发超时取消聚焦
     */
    private Runnable focusTimeoutRunnable;
    /**
     * A focus that completes within 3 s cancels the pending timeout here, so no timeout toast
     * appears.
     */
    private Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {

        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            isFocusing = false;
            focusView.setFoucuing(false);
            focusView.clearFocusRect();
            handler.removeCallbacks(focusTimeoutRunnable);
        }
    };

    /**
     * VIP users, and users whose stored count is below the remote limit, go straight to the
     * picker. Everyone else goes through the ChoiceDialog, which opens the picker only for a VIP user.
     */
    private void tryOpenPicker() {
        boolean pro = VipManager.getInstance(this).isVip();
        int freeNums = CommonSetting.instance().getCameraFreeNums();
        int free = RemoteConfigManager.getInstance(this).getCameraFreeLimit();
        // With a limit of 3 and a stored count of 2, the picker opens and the count becomes 3; on
        // the next tap 3 < 3 fails and the dialog is shown.
        if (pro || freeNums < free) {
            openPicker(freeNums);
        } else {
            ChoiceDialog dialog = new ChoiceDialog(this);
            dialog.setListener(new ItemsClickListener() {
                @Override
                public void onItemsClick(int position) {
                    openPicker(freeNums);
                }
            });
            dialog.show();
        }
    }

    /**
     * Writes the held JPEG bytes to Camera.jpg under CommonConfig.getImagePath(), overwriting any
     * earlier shot. The count is stored as freeNums + 1 before the write, so it rises even when
     * the write fails. Needs pictureData from onPictureTaken; a failed write sets result code 1
     * and keeps the activity open.
     */
    private void saveCapturedPhoto(int freeNums) {
        String tempImagePath = CommonConfig.getImagePath() + "Camera.jpg";
        CommonSetting.instance().setCameraFreeNums(freeNums + 1);
        File pictureFile = new File(tempImagePath);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(pictureFile);
            fos.write(pictureData);
            
        } catch (Exception e) {
            e.printStackTrace();
            setResult(1);
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
                fos = null;
            }
        } finally {
            // The decode, re-save and hand-off run only if the stream was opened. A failed write
            // closes and clears the stream first, so they are skipped.
            if (fos != null) {
                try {
                    fos.close();
                    // Decodes the written file and rewrites it through BitmapSaver with a rotation
                    // of 0 before the same path is handed on.
                    Bitmap save = BitmapSaver.rotateBitmap(0, BitmapFactory.decodeFile(tempImagePath));
                    BitmapSaver.saveBitmap(save, tempImagePath);
                    // Same control states as the cancel branch of onViewClicked.
                    mLightIv.setVisibility(View.VISIBLE);
                    mCancleIv.setVisibility(View.GONE);
                    mAlbumIv.setVisibility(View.VISIBLE);
                    mSureIv.setVisibility(View.GONE);
                    mTakePhotoIv.setClickable(true);
                    Intent intent = new Intent();
                    intent.setClass(CameraActivity2.this, CropActivity.class);
                    intent.putExtra("imagePath", tempImagePath);//传入图片的地址
                    startActivity(intent);
                    // Finishing removes this screen, so going back from CropActivity does not land
                    // on the camera.
                    finish();
                } catch (IOException e) {
                    setResult(1);
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Starts the picker with request code 0x42 (66), which onActivityResult matches, and a limit
     * of one item. The count is stored as freeNums + 1 right after the launch, whether or not an
     * item is chosen later.
     */
    private void openPicker(int freeNums) {
        Intent intent = new Intent();
        intent.setClass(CameraActivity2.this, PickerActivity.class);
        intent.putExtra("select_mode", 100);
        intent.putExtra("max_select_count", 1);
        startActivityForResult(intent, 0x42);
        CommonSetting.instance().setCameraFreeNums(freeNums + 1);
    }

    /**
     * JPEG callback of takePicture. Shows cancel and confirm in place of light and album and
     * disables the shutter, so no second capture can start until cancel runs.
     */
    private void onPictureTaken(byte[] data, Camera camera) {
        mLightIv.setVisibility(View.GONE);
        mCancleIv.setVisibility(View.VISIBLE);
        mAlbumIv.setVisibility(View.GONE);
        mSureIv.setVisibility(View.VISIBLE);
        mTakePhotoIv.setClickable(false);
        pictureData = data;
        // Keeps the preview frozen on the shot; the cancel tap restarts it.
        this.camera.stopPreview();
    }

    /**
     * Releases the camera so other apps can open it. Clearing the field makes onDestroy skip a
     * second release and stops focusAt from posting further loop ticks.
     */
    private void releaseCamera() {
        if (camera != null) {
            try {
                camera.release();
            } catch (Exception e) {
                LogUtils.e("CameraActivity2", "Error releasing camera", e);
            } finally {
                camera = null;
            }
        }
    }

    /**
     * Runs 3 s after a focus starts unless the focus callback cancels it first; it only warns the
     * user and frees the lock and the rectangle.
     */
    private void onFocusTimeout() {
        //超时
        Toast.makeText(this, "自动聚焦超时,请调整合适的位置拍摄！", Toast.LENGTH_SHORT).show();
        isFocusing = false;
        focusView.setFoucuing(false);
        focusView.clearFocusRect();
    }

    /**
     * When no camera is open or a photo is in progress, the lock is released at once and, while a
     * camera is open, the next loop tick is posted. Each call cancels the previous timeout runnable
     * before storing a new one.
     */
    private void focusAt(float x, float y) {
        if (isFocusing) {
            return;
        }
        //聚焦锁为true直接返回
        isFocusing = true;
        //核心方法 触发聚焦
        if (camera != null && !isTakingPhoto) {
            focusView.focusAt(camera, autoFocusCallback, x, y,
                    new ActionCallback() {
                        @Override
                        public void onFinish() {
                            isFocusing = false;
                            isTakingPhoto = false;
                            handler.sendEmptyMessageDelayed(100, 500);
                        }
                    });
        } else {
            isFocusing = false;
            // The hasMessages check keeps at most one pending tick with what 100, so repeated
            // skipped calls do not stack extra loops.
            if (camera != null && !handler.hasMessages(100)) {
                handler.sendEmptyMessageDelayed(100, 500);
            }
            return;
        }
        handler.removeCallbacks(focusTimeoutRunnable);
        focusTimeoutRunnable = () -> onFocusTimeout();
        // The timeout is armed only when a focus was actually started; the skip branch returns
        // before this point.
        handler.postDelayed(focusTimeoutRunnable, 3000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 0x42 from openPicker is handled. An empty selection leaves the camera
        // screen open with no message, while a null intent shows the error toast.
        if (requestCode == 0x42) {
            if (data != null) {
                selectedMedia = data.getParcelableArrayListExtra("select_result");
                if (selectedMedia.size() > 0) {
                    // Only the first item is used, matching max_select_count of 1.
                    imagePath = selectedMedia.get(0).path;
                    Intent intent = new Intent();
                    intent.setClass(CameraActivity2.this, CropActivity.class);
                    intent.putExtra("imagePath", imagePath);//传入图片的地址
                    startActivity(intent);
                    finish();
                }
            } else {
                ToastUtil.show(this, "视频文件出错，请重新选择文件！");
            }
        }
    }

    @Override
    protected void initContent() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_camera;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The camera is usually already released and nulled by onPause; release runs here only if
        // the field is still set.
        if (camera != null) {
            camera.release();
        }
        handler.removeCallbacks(focusTimeoutRunnable);
        // Drops every pending loop tick and runnable, so no focus attempt or toast runs after
        // destroy.
        handler.removeCallbacksAndMessages(null);
        if (unbinder2 != null) {
            unbinder2.unbind();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops pending loop ticks before the camera is released.
        handler.removeMessages(100);
        if (cameraPreview != null) {
            // Both views are removed so the next onResume can add a fresh preview and overlay
            // without stacking the old ones.
            mPreviewLayout.removeView(cameraPreview);
            mPreviewLayout.removeView(focusView);
            cameraPreview = null;
        }
        releaseCamera();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without camera permission, the request flow in Utils.goPermission runs and no camera is
        // opened; the next onResume checks again.
        if(!PermissionUtils.checkPermission(this,"android.permission.CAMERA")){
            ArrayList<String> sStringMsg=new ArrayList<>();
            sStringMsg.add("相机权限用于拍照模块打开相机进行拍照");
            ArrayList<String> sStringPermission=new ArrayList<>();
            sStringPermission.add("android.permission.CAMERA");
            Utils.goPermission(this,sStringMsg,sStringPermission);
        }else {
            try {
                // Camera.open throws RuntimeException when the camera is in use or the service
                // fails; the catch below handles that case.
                camera = Camera.open(0);
                if (camera != null) {
                    CameraPreview preview = new CameraPreview(this, camera);
                    cameraPreview = preview;
                    focusView = new OverCameraView(this);
                    mPreviewLayout.addView(preview);
                    mPreviewLayout.addView(focusView);
                    // The first loop tick comes after 1000 ms; later ticks use 500 ms.
                    handler.sendEmptyMessageDelayed(100, 1000);
                } else {
                    Toast.makeText(this, "无法打开相机，请检查权限或是否有其他应用占用", Toast.LENGTH_SHORT).show();
                    finish();
                }
            } catch (RuntimeException e) {
                // 处理连接失败的异常
                Toast.makeText(CameraActivity2.this, "无法连接到相机服务，请稍后重试", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only touches that no child view consumed reach this method. Clearing the lock first lets
        // a tap start a new focus at the touched point even while another one is in flight.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            float touchX = event.getX();
            float touchY = event.getY();
            // 在这里处理触摸事件
            isFocusing = false;
            focusAt(touchX, touchY);

        }
        return super.onTouchEvent(event);
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.take_photo_button, R.id.light_button, R.id.m_cancle_iv, R.id.m_sure_iv, R.id.album_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.take_photo_button:
                //初始化sd卡
                Utils.initSDCard();
                // Set before the double-click check, so it holds even when the tap is dropped; it
                // keeps focusAt from starting a focus during capture.
                isTakingPhoto = true;
                // 防止快速重复点击
                if (Utils.isFastDoubleClick(1000)) {
                    return;
                }
                // Only the JPEG callback is given; the shutter, raw and postview callbacks are
                // null.
                camera.takePicture(null, null, null, (data, camera) -> onPictureTaken(data, camera));
                break;
            case R.id.light_button:
                // The flag and icon flip before the camera call, so they stay flipped when
                // setParameters throws on a device without a flash.
                flashOn = !flashOn;
                mLightIv.setImageResource(flashOn ? R.drawable.bd_ocr_light_on : R.drawable.bd_ocr_light_off);

                try {
                    Camera.Parameters parameters = camera.getParameters();
                    parameters.setFlashMode(flashOn ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
                    camera.setParameters(parameters);
                } catch (Exception e) {
                    Toast.makeText(this, "该设备不支持闪光灯", Toast.LENGTH_SHORT).show();
                }
                break;
            // Undoes onPictureTaken: shows the capture controls, restarts the preview and drops
            // the held bytes. Clearing isTakingPhoto lets focusAt start focusing again.
            case R.id.m_cancle_iv:
                mLightIv.setVisibility(View.VISIBLE);
                mCancleIv.setVisibility(View.GONE);
                mAlbumIv.setVisibility(View.VISIBLE);
                mSureIv.setVisibility(View.GONE);
                mTakePhotoIv.setClickable(true);
                camera.startPreview();
                pictureData = null;
                isTakingPhoto = false;
                break;
            case R.id.m_sure_iv:
                // Same gate as tryOpenPicker, but past the limit the dialog's item click saves the
                // photo instead of opening the picker.
                boolean pro = VipManager.getInstance(this).isVip();
                int freeNums = CommonSetting.instance().getCameraFreeNums();
                int free = RemoteConfigManager.getInstance(this).getCameraFreeLimit();
                if (pro || freeNums < free) {
                    saveCapturedPhoto(freeNums);
                } else {
                    ChoiceDialog dialog = new ChoiceDialog(this);
                    dialog.setListener(new ItemsClickListener() {
                        @Override
                        public void onItemsClick(int position) {
                            saveCapturedPhoto(freeNums);
                        }
                    });
                    dialog.show();
                }
                break;
            case R.id.album_button:
                // Without the storage permission, the request flow runs instead and the picker is
                // not opened.
                if (!PermissionUtils.checkPermission(this,"android.permission.MANAGE_EXTERNAL_STORAGE")){
                    ArrayList<String> sStringMsg=new ArrayList<>();
                    sStringMsg.add("存储权限用于获取图片及存储临时照片等，请同意授予权限!");
                    ArrayList<String> sStringPermission=new ArrayList<>();
                    sStringPermission.add("android.permission.MANAGE_EXTERNAL_STORAGE");
                    Utils.goPermission(this,sStringMsg,sStringPermission);
                }else {
                    tryOpenPicker();
                }
                break;
        }
    }
}
