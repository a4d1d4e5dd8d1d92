/*
 * Runs a capture screen that collects up to three images, from the camera, the bundled example
 * picture or the media picker, and passes their OCR text to the correction screen. Each image path
 * goes into imagePaths, which backs the horizontal image strip and, through refreshImageState,
 * decides whether the counter, OK and example labels show. The camera opens 500 ms after
 * initContent and after onResume, and onPause releases it. One Handler carries that delayed open,
 * the repeating autofocus message and a 3000 ms focus timeout, while isFocusing and isCapturing
 * keep focusing and capture apart. Pressing OK checks login, membership and a request quota, then
 * recognizes the images one after another from a TaskExecutor task, joining each result's words
 * lines before opening the correction screen.
 */
package com.om.xzy.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.om.app.R;
import com.om.xzy.callback.ActionCallback;
import com.om.xzy.callback.ItemsCallback;
import com.om.xzy.db.UserInfo;
import com.om.xzy.event.WorkDraft;
import com.app.manager.TaskExecutor;
import com.app.manager.VipManager;
import com.app.manager.VisitorLoginManager;
import com.om.xzy.requests.interfaces.StatusCallback;
import com.om.xzy.ui.BaseActivity;
import com.om.xzy.ui.activity.mine.ChargeActivity;
import com.om.xzy.ui.activity.tools.CompositionCorrectionActivity;
import com.om.xzy.ui.adapter.recyclerview.ImageAdapter;
import com.om.xzy.utils.CommonConfig;
import com.om.xzy.utils.PermissionUtils;
import com.om.xzy.utils.UmengUtil;
import com.om.xzy.utils.Utils;
import com.om.baseutils.text.ToastUtil;
import com.om.baseutils.widget.GradientView;
import com.om.camera.BitmapSaver;
import com.om.camera.CameraPreview;
import com.om.camera.OcrHelper;
import com.om.camera.OverCameraView;

import id.zelory.compressor.Compressor;

import com.om.xzy.utils.LogUtils;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Camera activity.
 */
public class CameraActivity3 extends BaseActivity {
    private static final int MAX_PICTURE_COUNT = 3;

    /**
     * Paths of the chosen images, in the order they were added. The take-photo click and the
     * picker result check the three-image limit before adding, but saveBitmap adds without a
     * check. The adapter receives this list in initContent and learns of changes through notify
     * calls.
     */
    ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * True while a focus request is pending. focusAt ignores calls until the autofocus callback,
     * onStart, the timeout, a touch or onPause clears it.
     */
    private boolean isFocusing;
    /**
     * Set just before takePicture and cleared in onPictureTaken, onStart and onPause, so focusAt
     * starts no focus on the camera while a picture is being taken.
     */
    private boolean isCapturing;
    private Camera camera;
    private OverCameraView focusView;
    private CameraPreview preview;

    private boolean flashOn;
    ArrayList<Media> selectedMedia;
    String selectedPath;
    ImageAdapter imageAdapter;
    private Runnable focusTimeoutRunnable;
    /**
     * Every message that reaches this callback, whatever its what value, starts a focus at one
     * fixed point. openCamera and the focus onStart callback send message 100 to trigger it.
     * Returning false lets Handler.handleMessage also run, which does nothing here. Runnables
     * posted to this handler skip the callback.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            focusAt(528f, 1408f);
            return false;
        }
    });



    @BindView(R.id.camera_preview_layout)
    FrameLayout mPreviewLayout;
    @BindView(R.id.take_photo_button)
    ImageView mTakePhotoIv;
    @BindView(R.id.album_button)
    ImageView mAlbumIv;
    @BindView(R.id.light_button)
    ImageView mLightIv;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.example_cl)
    View mExampleCl;
    @BindView(R.id.example_tv)
    TextView mExampleTv;
    @BindView(R.id.ok_tv)
    TextView mOkTv;
    @BindView(R.id.count_tv)
    GradientView mGradientView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_camera3;
    }



    /**
     * 刷新图片相关显示
     */
    private void refreshImageState() {
        if (imagePaths != null && imagePaths.size() > 0) {
            mGradientView.setText(imagePaths.size() + "");
            mGradientView.setVisibility(View.VISIBLE);
            mOkTv.setVisibility(View.VISIBLE);
            mExampleTv.setVisibility(View.GONE);
        } else {
            mGradientView.setVisibility(View.GONE);
            mAlbumIv.setImageResource(R.drawable.bd_ocr_gallery);
            mOkTv.setVisibility(View.GONE);
            mExampleTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initContent() {
        RxBus.get().register(this);
        setupBarWithStatusPadding(mOkTv, false, true);
        setupBarWithStatusPadding(mExampleTv, false, true);
        setupBarWithStatusPadding(findViewById(R.id.m_back_iv), false, true);
        initBackButton();
        imageAdapter = new ImageAdapter(this, R.layout.item_image2);
        // Tapping an item's remove icon deletes that position from imagePaths.
        imageAdapter.setOnChildClickListener(R.id.remove_iv, (view1, view, position) -> removeImage(view1,view,position));
        imageAdapter.setData(imagePaths);
        mRecyclerView.setAdapter(imageAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        if (!PermissionUtils.checkPermission(this, "android.permission.CAMERA")) {
            ArrayList<String> list = new ArrayList<>();
            list.add("相机权限用于拍照模块打开相机进行拍照");
            ArrayList<String> list1 = new ArrayList<>();
            list1.add("android.permission.CAMERA");
            Utils.goPermission(this, list, list1);
            return;
        }
        scheduleOpenCamera();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    // 66 is the request code that openPicker uses. Each returned path is added while fewer than
    // three are held, and every path past the limit shows its own toast. For example, picking
    // three with two already held adds one path and shows two toasts.
    if (requestCode == 66) {
        if (data != null) {
           selectedMedia = data.getParcelableArrayListExtra("select_result");
            if (selectedMedia.size() > 0) {
                for (int i = 0; i < selectedMedia.size(); i++) {
                    selectedPath = selectedMedia.get(i).path;
                    if (imagePaths.size() < 3) {
                        imagePaths.add(selectedPath);
                        imageAdapter.notifyDataSetChanged();
                        refreshImageState();
                    } else {
                        showToast("最多支持3张图片");
                    }
                }
            }
        } else {
            // A null result intent shows an error toast and adds nothing.
            ToastUtil.show(this, "视频文件出错，请重新选择文件！");
        }
    }
    }

    @Override
    protected void onDestroy() {
        // onPause normally releases and nulls the camera first, so this release covers a camera
        // still held at this point. The two handler calls drop any timeout, refocus message or
        // pending open, so none of them runs after destruction.
        super.onDestroy();
        RxBus.get().unregister(this);
        if (camera != null) {
            camera.release();
        }
        handler.removeCallbacks(focusTimeoutRunnable);
        handler.removeCallbacksAndMessages(null);
        if (unbinder3 != null) {
            unbinder3.unbind();
        }
    }

    Unbinder unbinder3;

    @Subscribe(tags = @Tag("refresh"),thread = EventThread.MAIN_THREAD)
    public void onRefresh(WorkDraft event) {
        String type = event.type;
        LogUtils.d("xx111");
        switch (type) {
            case "GET_PERMISSION_DENIED":
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        scheduleOpenCamera();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Drops the pending camera open, refocus and timeout. onResume schedules a new open.
        handler.removeCallbacksAndMessages(null);
        // Both flags are cleared so a focus or capture cut off by the pause does not block focusAt
        // after resume. The preview and overlay are removed because openCamera adds new ones on
        // each open.
        isFocusing = false;
        isCapturing = false;
        mPreviewLayout.removeView(focusView);
        mPreviewLayout.removeView(preview);
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            float x = event.getX();
            float y = event.getY();
            isFocusing = false;
            focusAt(x, y);
        }
        return super.onTouchEvent(event);
    }

    /**
     * Starts a focus at the given point through the overlay, at most one at a time. The onStart
     * callback clears both flags and sends message 100 after 500 ms, so the handler callback then
     * focuses again at its fixed point. Each onStart therefore schedules the next automatic focus.
     */
    private void focusAt(float x, float y) {
        if (!isFocusing) {
            isFocusing = true;
            if (camera != null && !isCapturing) {
                focusView.focusAt(camera, autoFocusCallback, x, y, new ActionCallback() {
                    @Override
                    public void onStart() {
                        isFocusing = false;
                        isCapturing = false;
                        handler.sendEmptyMessageDelayed(100, 500L);
                    }
                });
            }
            // The 3000 ms timeout is posted even when no focus was started. Without it, isFocusing
            // would stay true and block every later focus call. A later focus or the autofocus
            // callback cancels it.
            handler.removeCallbacks(focusTimeoutRunnable);
            focusTimeoutRunnable = () -> onFocusTimeout();
            handler.postDelayed(focusTimeoutRunnable, 3000L);
        }
    }

    /**
     * Receives the end of a focus attempt, whether or not it succeeded. It clears the focus state
     * and the overlay rectangle and cancels the 3000 ms timeout, so no timeout toast follows a
     * finished focus.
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

    @OnClick({R.id.take_photo_button, R.id.album_button, R.id.light_button, R.id.ok_tv, R.id.example_tv, R.id.close_example_iv})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.take_photo_button:
                // A true result from the visitor login check consumes the click. The album and
                // light buttons use the same check.
                if (VisitorLoginManager.getInstance().tryVisitorLogin(this))
                    return;
                Utils.initSDCard();
                // A click within 1000 ms of the previous one is dropped.
                if (Utils.isFastDoubleClick(1000)) {
                    return;
                }
                if (imagePaths.size() >= 3) {
                    showToast("最多支持3张图片");
                    return;
                }
                if (camera == null) {
                    showToast("相机初始化失败，请检查权限或重启应用");
                    return;
                }
                // While the example panel is open, the shutter adds the bundled example picture
                // instead of taking a photo.
                if (mExampleCl.getVisibility() == View.VISIBLE) {
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.bg_example);
                    // bitmap 加入到 Imagepaths 中
                    saveBitmap(bitmap);
                    return;
                }
                // This blocks autofocus while the picture is taken. It is cleared when the picture
                // arrives.
                isCapturing = true;
                // Only the JPEG callback is given. The shutter, raw and postview callbacks are
                // null.
                camera.takePicture(null, null, null, (data, camera) -> onPictureTaken(data, camera));
                break;
            case R.id.album_button:
                if (VisitorLoginManager.getInstance().tryVisitorLogin(this))
                    return;
                // With no images yet, the button opens the picker after the storage permission
                // check. Once any image is held, it only shows or hides the image strip, so
                // further images come from the shutter.
                if (imagePaths.size() < 1) {
                    if (!PermissionUtils.checkPermission(this, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                        ArrayList<String> list2 = new ArrayList<>();
                        list2.add("存储权限用于获取图片及存储临时照片等，请同意授予权限!");
                        ArrayList<String> list3 = new ArrayList<>();
                        list3.add("android.permission.MANAGE_EXTERNAL_STORAGE");
                        Utils.goPermission(this, list2, list3);
                        return;
                    }
                    openPicker();
                    return;
                }
                if (mRecyclerView.getVisibility() == View.VISIBLE) {
                    mRecyclerView.setVisibility(View.GONE);
                } else
                    mRecyclerView.setVisibility(View.VISIBLE);
                break;
            case R.id.light_button:
                if (VisitorLoginManager.getInstance().tryVisitorLogin(this))
                    return;
                // The flag and icon flip before the camera is touched. If reading or setting the
                // parameters throws, including when camera is null, only the toast follows and the
                // flag stays flipped.
                flashOn = !flashOn;
                mLightIv.setImageResource(flashOn ? R.drawable.bd_ocr_light_on : R.drawable.bd_ocr_light_off);
                try {
                    Camera.Parameters parameter = camera.getParameters();
                    parameter.setFlashMode(flashOn ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
                    camera.setParameters(parameter);
                } catch (Exception e) {
                    Toast.makeText(this, "该设备不支持闪光灯", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ok_tv:
                // The checks run in order: session, membership, then a non-empty image list. Only
                // after all three does the quota request go out.
                if (!UserInfo.getInstance().isSessionValid()) {
                    Utils.showTip(this, "您尚未登录，请先登录!", "取消", "登录", new ItemsCallback() {
                        @Override
                        public void onItemsClick(int position) {
                            if (position == 1) {
                                //请先登陆
                                Utils.goLogin(CameraActivity3.this);
                            }
                        }
                    });
                    return;
                }

                // vip 检测
                if (!VipManager.getInstance(this).isVip()) {
                    showToast("你还不是会员，请开通会员再使用！");
                    startActivity(new Intent(CameraActivity3.this, ChargeActivity.class));
                    return;
                }
                if (!imagePaths.isEmpty()) {
                    showLoadingDialog("保存中...");
                    // On success, recognition starts at image 0 in a TaskExecutor task, and the
                    // loading dialog stays up until recognizeImage closes it. On failure the
                    // dialog closes here: code 5 also opens the charge screen, code 3 only shows a
                    // toast, and other codes show nothing.
                    Utils.writeRequestHelp(this, 1, new StatusCallback() {
                        @Override
                        public void onSuccess(int id) {
                            TaskExecutor.getInstance().execute(new Runnable() {
                                @Override
                                public void run() {
                                    recognizeImage(0);
                                }
                            });
                        }

                        @Override
                        public void onFailed(int code) {
                            dismissLoadingDialog();
                            if (code == 5) {
                                showToastRes(R.string.trial_procedure);

                                startActivity(new Intent(CameraActivity3.this, ChargeActivity.class));
                            } else if (code == 3) {
                                showToastRes(R.string.today_trial_procedure);

                            }
                        }
                    });

                } else {
                    showToast("请添加图片");
                }
                break;
            case R.id.example_tv:
                // Only these two buttons show and hide the example panel, and whether it is
                // visible changes what the shutter does.
                mExampleCl.setVisibility(View.VISIBLE);
                break;
            case R.id.close_example_iv:
                mExampleCl.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * The list shrinks before notifyItemRemoved, so the adapter sees the new size. The position
     * must match the index in imagePaths.
     */
    private void removeImage(RecyclerView adapter, View view, int position) {
        imagePaths.remove(position);
        refreshImageState();
        imageAdapter.notifyItemRemoved(position);
    }

    /**
     * Receives the JPEG bytes from takePicture, which leaves the preview stopped. The bitmap is
     * decoded, shown on the album button and saved, and then the preview restarts. isCapturing is
     * cleared last so focusAt can work again.
     */
    private void onPictureTaken(byte[] data, Camera camera) {
        mTakePhotoIv.setClickable(false);
        this.camera.stopPreview();
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        mAlbumIv.setImageBitmap(bitmap);
        mOkTv.setVisibility(View.VISIBLE);
        mExampleTv.setVisibility(View.GONE);
        saveBitmap(bitmap);
        mTakePhotoIv.setClickable(true);
        this.camera.startPreview();
        isCapturing = false;
    }

    // 打开相机
    private void openCamera() {
        // Opens camera id 0 and adds the preview and then the focus overlay, so the overlay sits
        // on top. Message 100 sent after 1000 ms starts the first automatic focus. Any exception
        // is only printed.
        try {
            camera = Camera.open(0);
            if (camera == null) {
                showToast("无法打开相机，请稍后重试");
                return;
            }
            preview = new CameraPreview(this, camera);
            focusView = new OverCameraView(this);
            mPreviewLayout.addView(preview);
            mPreviewLayout.addView(focusView);
            handler.sendEmptyMessageDelayed(100, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 识别图片
    private StringBuilder resultBuilder = new StringBuilder();
    /**
     * Recognizes imagePaths[index], then calls itself with index + 1 from the result callback, so
     * images are handled one at a time in list order. With three images, indexes 0 and 1 set next
     * and recurse, and index 2 opens CompositionCorrectionActivity with the paths under "key" and
     * the joined text under "key_index", then finishes this screen. An "image size error" reply or
     * a JSON error stops the chain with a toast and no navigation.
     */
    private void recognizeImage(int index) {
        if (index == 0) {
            resultBuilder.delete(0, resultBuilder.length());
        }
        OcrHelper.recognize(this, imagePaths.get(index), new OcrHelper.ResultCallback() {
            @Override
            public void onResult(String result) {
                boolean next = false;
                try {
                    LogUtils.d(result);
                    // A reply containing this text counts as a size rejection and is not parsed.
                    if(result.contains("image size error")){
                        showToast("图片尺寸过大，请重新拍摄或者选择图片");
                    }else {
                        UmengUtil.event(CameraActivity3.this,"UseCameraRead");
                        JSONObject jsonObject = new JSONObject(result);
                        JSONArray jsonArray = jsonObject.getJSONArray("words_result");
                        // Each element's words value becomes one line of the result, ending in a
                        // newline.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject json = jsonArray.getJSONObject(i);
                            resultBuilder.append(json.getString("words"))
                                    .append("\n");
                        }
                        if (index + 1 < imagePaths.size()) {
                            next = true;
                            recognizeImage(index + 1);
                        } else {
                            // 跳转至批改页面
                            Intent intent = new Intent(CameraActivity3.this, CompositionCorrectionActivity.class);
                            intent.putStringArrayListExtra("key", imagePaths);
                            intent.putExtra("key_index", resultBuilder.toString());
                            startActivity(intent);
                            finish();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast("识别失败，请重试");
                } finally {
                    // The loading dialog closes only once no further image is started.
                    if (!next) {
                        dismissLoadingDialog();
                    }
                }
            }
        });
    }

    /**
     * Runs 3000 ms after a focusAt call that no autofocus callback or later focus cancelled. It
     * tells the user, then resets the focus state and overlay so the next focus can start.
     * focusView is checked because the timeout is posted even before openCamera has created the
     * overlay.
     */
    private void onFocusTimeout() {
        Toast.makeText(this, "自动聚焦超时,请调整合适的位置拍摄！", Toast.LENGTH_SHORT).show();
        isFocusing = false;
        if (focusView != null) {
            focusView.setFoucuing(false);
            focusView.clearFocusRect();
        }
    }

    /**
     * Request code 66 ties the result to onActivityResult. The picker is capped at three to match
     * the image limit, and onActivityResult still checks the count.
     */
    private void openPicker() {
        Intent intent = new Intent();
        intent.setClass(this, PickerActivity.class);
        intent.putExtra("select_mode", 100);
        intent.putExtra("max_select_count", 3);
        startActivityForResult(intent, 66);
    }

    @SuppressLint("NotifyDataSetChanged")
    private void saveBitmap(Bitmap bitmap) {
        long timeMillis = System.currentTimeMillis();
        String storePath = CommonConfig.getImagePath() + timeMillis / 1000 + "_Camera.png";
        try {
            BitmapSaver.save(BitmapSaver.compress(0, bitmap), storePath);
            new Compressor(this)
                    .setMaxWidth(640)
                    .setMaxHeight(480)
                    .setQuality(75)
                    .setCompressFormat(Bitmap.CompressFormat.PNG)
                    .setDestinationDirectoryPath(CommonConfig.getTmpPath2())
                    .compressToFile(new File(storePath));

            imagePaths.add(CommonConfig.getTmpPath2() + timeMillis / 1000 + "_Camera.png");
            refreshImageState();
            if (imageAdapter != null)
                imageAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            // On any failure no path is added, and the activity result is set to 1.
            setResult(1);
            e.printStackTrace();
        }
    }

    public void onActivityAttached(Activity activity) {

    }

    /**
     * Running openCamera through the handler after 500 ms lets onPause cancel an open that has not
     * happened yet.
     */
    private void scheduleOpenCamera() {
        handler.postDelayed(() -> openCamera(), 500);
    }
}
