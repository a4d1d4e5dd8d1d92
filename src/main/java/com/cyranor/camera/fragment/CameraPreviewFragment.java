/*
 * Runs a camera preview screen with a float window, a record button and bottom panels. It places a
 * CameraTextureView in the preview container and passes surface, tap and setting events to a
 * CameraPresenter. The record button runs a cycle: a 5-second countdown, then recording with an
 * elapsed timer, then pause. The presenter reports back through the public post methods, which
 * move progress, segment list, FPS, dialog and toast updates onto a main-looper handler. Views are
 * bound only once camera permission is held, and the shouldHandlePause flag decides whether
 * onPause tears down the presenter, timers, float window, loader and dialogs.
 */
package com.cyranor.camera.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.RecyclerView;

import cn.gravity.android.aop.FragmentTrackHelper;
import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cyranor.album.AlbumPicker;
import com.cyranor.album.loader.AlbumLoader;
import com.cyranor.camera.utils.CommonExtKt;
import com.cyranor.camera.utils.DialogHelper;
import com.cyranor.camera.utils.MemberFeatureManager;
import com.cyranor.camera.utils.VipStatusManager;
import com.cyranor.camera.widget.AspectMeasureListener;
import com.cyranor.camera.widget.CameraFloatWindowView;
import com.cyranor.camera.widget.CameraMeasureFrameLayout;
import com.cyranor.camera.widget.CameraPreviewTopbar;
import com.cyranor.camera.widget.CameraTextureView;
import com.cyranor.camera.widget.CountDownTextView;
import com.cyranor.camera.widget.RecordButton;
import com.cyranor.camera.widget.RecordCountDownView;
import com.cyranor.camera.widget.RecordProgressView;
import com.cyranor.camera.widget.RecordSpeedLevelBar;
import com.cyranor.cameralibrary.R;
import app.kit.camera.controller.CaptureConfig;
import evmera.data.local.db.DialogDatabaseHelper;
import com.cyranor.camera.data.DialogEntity;
import com.cyranor.capture.image.loader.ImageLoader;
import app.kit.camera.mode.CaptureMode;
import com.cyranor.capture.presenter.CameraPresenter;
import com.cyranor.common.dialog.DialogBuilder;
import com.cyranor.common.utils.BrightnessUtils;
import com.cyranor.common.utils.PermissionUtils;
import com.cyranor.common.view.RoundOutlineProvider;
import com.cyranor.filter.model.color.data.FilterData;
import com.cyranor.filter.model.effect.data.EffectItem;
import com.cyranor.filter.model.resource.data.ResourceItem;
import com.cyranor.picker.model.AlbumData;
import com.cyranor.uitls.bean.MusicData;
import com.cyranor.uitls.fragment.MusicPickerFragment;
import com.cyranor.uitls.fragment.PermissionErrorDialogFragment;
import com.cyranor.widget.CameraTabView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnBindView;

import java.util.List;
import java.util.Locale;

import kotlin.Unit;

/**
 * 相机预览页面
 */
public class CameraPreviewFragment extends Fragment
        implements View.OnClickListener,
                    LoaderManager.LoaderCallbacks<Cursor>{

    private static final String TAG = "CameraPreviewFragment";

    /**
     * One tag is shared by every bottom panel child fragment. handleBackPressed and
     * removeCurrentFragment find whichever panel is current by this tag alone.
     */
    private static final String FRAGMENT_TAG = "FRAGMENT_TAG";
    /**
     * Tag under which the permission error dialogs are shown in the child fragment manager.
     */
    private static final String DIALOG_TAG = "dialog";

    //--------------------------权限请求码定义--------------------------
    private static final int REQUEST_CAMERA_PERMISSION = 1;

    private static final boolean IS_ENABLED = true;

    /**
     * Read from the host intent's "id" extra, which defaults to -1 when the extra is absent. It
     * stays 0 when the intent itself is null. initFloatWindow uses it to look up the float
     * window's content in the dialog database.
     */
    private long recordId;

    /**
     * Bound and configured in initFloatWindow, which runs before any other view setup. onPause
     * destroys it only when the release is armed.
     */
    private CameraFloatWindowView floatWindowView;
    // UI 相关变量
    private FragmentActivity activity;  // 活动引用，用于 Fragment 操作
    private View rootView; // 根视图
    // 顶栏相关控件
    private View closeButton;        // 关闭按钮
    private View switchButton;       // 切换摄像头按钮
    private CameraPreviewTopbar topbar;  // 顶部工具栏组件
    /**
     * Bound to the main looper, so the public post methods can be called from presenter threads
     * and still touch views on the UI thread. An armed onPause clears every task still queued
     * here.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    // 预览区域控件
    private CameraMeasureFrameLayout previewContainer;  // 预览容器
    private CameraTextureView textureView;             // 相机预览纹理视图
    private TextView fpsTextView;                      // 帧率显示
    private RecordProgressView recordProgressView;     // 录制进度条
    private RecordCountDownView countDownView;         // 录制倒计时

    /**
     * Shows the 5-second pre-record countdown inside countDownLayout. When it finishes it calls
     * startRecordAfterCountdown, and both the pause branch and onPause cancel it.
     */
    private CountDownTextView countDownTextView;
    private View countDownLayout;

    // 底部控制区组件
    private ImageView recordButton;     // 录制按钮
    private FrameLayout bottomContainer; // 底部容器
    private View mediaLayout;           // 相册布局
    private ImageView mediaButton;      // 相册按钮

    // 录制控制组件
    private RecordSpeedLevelBar speedLevelBar;  // 录制速度调节栏
    private LinearLayout stickersButton;        // 贴纸按钮

    // 底部面板控件
    private Button gotoEditButton;            // 进入编辑按钮
    private LinearLayout deleteLayout;        // 删除按钮
    private Button recordDeleteButton;        // 录制删除按钮

    // 弹窗对话框
    private Dialog progressDialog;            // 进度对话框
    private Dialog deleteDialog;              // 删除确认对话框

    // 分段列表相关
    private ConstraintLayout completeLayout;  // 完成页面布局
    /**
     * Holds the segment rows. The adapter's positions must stay in step with the presenter's
     * segment list, because a row delete passes the same position to both.
     */
    RecyclerView recyclerView;                // 录制片段列表
    Button completeButton;                    // 完成按钮
    com.cyranor.camera.adapter.SegmentAdapter adapter;

    // 拍摄模式标签
    private CameraTabView tabLayout;          // 模式选择标签
    private View tabIndicator;                // 标签指示器

    // 状态标志
    private boolean isShowMusic;              // 速度条初始显示状态

    /**
     * Flipped at the end of every record button click, except when the free-time check sends the
     * user to the charge page. It turns true as soon as the countdown starts, before the presenter
     * actually records.
     */
    private boolean isRecording = false;

    // 底部面板控制
    private boolean isAnimating = false;      // 动画状态标志
    private PreviewResourceFragment resourceFragment; // 资源面板
    private PreviewEffectFragment effectFragment;     // 特效面板
    private PreviewSettingFragment settingFragment;   // 设置面板
    /**
     * The lifecycle methods call it in this order: attach, init, start/resume, pause/stop, detach.
     * onDetach nulls it, so nothing may call into it after detach.
     */
    private CameraPresenter presenter = new CameraPresenter(this); // Presenter 层，负责相机控制和录制逻辑
    /**
     * Shared configuration object. The settings listener writes its flags, and the tap handler,
     * takePicture, applyBrightness and updateFpsText read them back.
     */
    private CaptureConfig recordConfig = CaptureConfig.getInstance(); // 录制配置

    /**
     * Set only when storage permission is already held in onActivityCreated. The field is cleared
     * after the first load result or by an armed onPause.
     */
    private LoaderManager cursorLoader;

    /** 全局 Toast 引用，用于防止重复显示 */
    private Toast toast;

    /** 是否处于第一次录制 */
    private boolean isFirstRecord = true;
    /** 视频比例 w:h */
    private float ratioWidth = 9.f;
    private float ratioHeight = 16.f;
    /**
     * The fields form the "w:h" text that is matched against the ratio dialog items. The defaults
     * 9.f and 16.f become "9:16" through the int casts.
     */
    private String ratio = (int) ratioWidth + ":" + (int)ratioHeight;

    // 为 true 时在 onPause 中释放相机及相关资源
    private boolean shouldHandlePause = false;

    /**
     * 滑动手势监听。
     */
    private CameraTextureView.OnSwipeListener swipeListener = new CameraTextureView.OnSwipeListener() {

        // Left and right swipes are ignored, and up and down swipes only log.
        @Override
        public void swipeFrontal() {
        }

        @Override
        public void swipeBack() {
        }

        @Override
        public void swipeDown(boolean isLeft, float delta) {
            Log.d(TAG, "swipeDown, startInLeft ? " + isLeft + ", distance = " + delta);
        }

        @Override
        public void swipeUpper(boolean isLeft, float delta) {
            Log.d(TAG, "swipeUpper, startInLeft ? " + isLeft + ", distance = " + delta);
        }

    };

    /**
     * 触摸手势监听，处理拍照和切换摄像头。
     */
    private CameraTextureView.OnTapListener touchListener = new CameraTextureView.OnTapListener() {

        @Override
        public void onDoubleTap(float x, float y) {
            // startRecording checks camera permission and then asks the presenter to switch
            // cameras, so a double tap flips the camera.
            startRecording();
        }

        @Override
        public void onSingleTap(float x, float y) {
            // handleBackPressed always arms the onPause release. The value is saved before the
            // call and put back after it, so closing a panel or cancelling a countdown by tapping
            // leaves the pause behaviour as it was.
            boolean handlePause = shouldHandlePause;
            boolean consumed = handleBackPressed();
            shouldHandlePause = handlePause;
            // A tap that closed a panel or cancelled the picture countdown does nothing else.
            if (consumed) {
                return;
            }
            // A tap captures only while the HDR flag is set. takePicture then also needs storage
            // permission and PICTURE mode.
            if (recordConfig.isHdrEnabled) {
                takePicture();
            }
        }
    };

    /**
     * 纹理监听，分发 Surface 状态到 Presenter 层。
     */
    private TextureView.SurfaceTextureListener surfaceListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            // The surface and its first size both go to the presenter. Later size changes update
            // only the size.
            presenter.setSurfaceTexture(surface);
            presenter.setPreviewSize(width, height);
            Log.d(TAG, "onSurfaceTextureAvailable: ");
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            presenter.setPreviewSize(width, height);
            Log.d(TAG, "onSurfaceTextureSizeChanged: ");
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            presenter.releaseSurface();
            Log.d(TAG, "onSurfaceTextureDestroyed: ");
            // Returning true lets the TextureView release the SurfaceTexture itself once this
            // callback returns.
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {

        }
    };

    /**
     * 录制设置回调，负责拍摄参数联动。
     */
    private PreviewSettingFragment.SettingListener settingListener = new PreviewSettingFragment.SettingListener() {

        @Override
        public void onMirrorChanged(boolean isMirror) {
            presenter.setMirror(isMirror);
        }

        @Override
        public void onHdrChanged(boolean isOpen) {
            // Read by the single-tap handler to decide whether a tap takes a picture.
            recordConfig.isHdrEnabled = isOpen;
        }

        @Override
        public void onNightModeChanged(boolean enabled) {
            // Read by takePicture, where it routes the capture through countDownView instead of
            // capturing at once.
            recordConfig.isNightMode = enabled;
        }

        @Override
        public void onStabilizationChanged(boolean enabled) {
            recordConfig.isStabilizationEnabled = enabled;
            // Brightness is reapplied at once so the new flag takes effect without waiting for
            // onResume.
            applyBrightness();
        }

        @Override
        public void onTorchChanged(boolean isEnabled) {
            presenter.setTorch(isEnabled);
        }

        @Override
        public void onFlipCamera() {
            presenter.flipCamera();
        }
    };

    /**
     * 录制计时相关
     */
    private long recordedTime = 0;
    private long recordStartTime = 0;
    private boolean isTiming = false;
    /**
     * Created without a looper argument, so it uses the looper of the thread that builds the
     * fragment. The runnable still moves its text update onto the UI thread.
     */
    private final Handler timerHandler = new Handler();
    private final Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            // Each tick adds the live span to the banked time and reposts itself after 200 ms
            // until isTiming turns false. Example: recordedTime 4000 plus a run started 1500 ms
            // ago gives 5500, shown as "00:05".
            if (isTiming) {
                long now = System.currentTimeMillis();
                long total = (now - recordStartTime) + recordedTime;
                // requireActivity throws once the fragment is detached. An armed onPause removes
                // pending ticks and clears isTiming before that can happen.
                requireActivity().runOnUiThread(() -> updateTime(total));
                timerHandler.postDelayed(this, 200L); // 每 200ms 更新一次
            }
        }

        private void updateTime(long millis) {
            timeTextView.setText(formatTime(millis));
        }
    };

    /**
     * 录制按钮状态回调。
     */
    private RecordButton.RecordStateListener recordStateListener = new RecordButton.RecordStateListener() {
        @Override
        public void onRecordStop() {
            presenter.pauseRecording();
        }

        @Override
        public void onRecordStart() {
            presenter.startRecording();
        }

        @Override
        public void onProgressChanged(float progress) {
        }
    };

    /**
     * Keyed by "camera_window". It is consulted only for non-VIP users when a recording is about
     * to start.
     */
    private MemberFeatureManager freeTimeChecker = new MemberFeatureManager("camera_window");

    /**
     * Hidden when recording actually begins after the countdown.
     */
    private Group recordGroup;
    private TextView timeTextView;

    /**
     * Splits the text on ":" into width and height, rebuilds the ratio label and applies the
     * aspect to the texture view. Example: "3:4" gives 3.0 and 4.0, the label "3:4", and
     * setAspectRatio(3, 4). Both parts must be integer text, because Integer.parseInt rejects
     * "1.5", and input without a colon fails on data[1].
     */
    private void parseRatio(String dataString) {
        String[] data = dataString.split(":");
        ratioWidth = Float.parseFloat(data[0]);
        ratioHeight = Float.parseFloat(data[1]);
        ratio = (int) ratioWidth + ":" + (int)ratioHeight;
        textureView.setAspectRatio(Integer.parseInt(data[0]),Integer.parseInt(data[1]));
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // An Activity context is cast to FragmentActivity. Any other context falls back to
        // getActivity().
        if (context instanceof Activity) {
            activity = (FragmentActivity) context;
        } else {
            activity = getActivity();
        }
        // Attaching here means the presenter already has the activity when onCreate calls init.
        presenter.attach(activity);
        Log.d(TAG, "onAttach: ");
    }

    @Override
    public @Nullable View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only inflation happens here. Views are looked up later in initCamera, which waits for
        // camera permission.
        rootView = inflater.inflate(R.layout.fragment_camera_preview, container, false);
        return rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.init();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without permission no views are bound yet. initCamera then runs from
        // onRequestPermissionsResult if the user grants access.
        if (hasCameraPermission()) {
            initCamera(rootView);
        } else {
            PermissionUtils.requestCameraPermission(this);
        }

        if (PermissionUtils.hasPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            // Loader id 1 must match the id used in cancelCursorLoader. The album thumbnail is
            // loaded only if storage permission is already held.
            cursorLoader = LoaderManager.getInstance(this);
            cursorLoader.initLoader(1, null, this);
        }
    }

    /**
     * 初始化相机。
     * @param rootView 根视图。
     */
    private void initCamera(final View rootView) {
        // Runs first because it reads the intent and binds the float window and countdown views.
        // The later steps bind the preview, the top buttons and the rest of the layout.
        initFloatWindow();
        // 初始化预览组件
        initCameraPreview();
        // 初始化顶栏按钮
        initTopButtons();
        // 初始化其他视图
        initViews(rootView);
        // Sets the capture mode and a duration of 3600, given in seconds like the 60 and 15 that
        // the 60S and 15S modes pass.
        recordConfig.captureMode = CaptureMode.VIDEO_MAX_S;
        presenter.setRecordDuration(3600);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Screen brightness is set from the config on every resume, before the presenter resumes.
        applyBrightness();
        presenter.resume();
        Log.d(TAG, "onResume: ");
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();

        // The release work runs only when shouldHandlePause is true. It is set true by
        // handleBackPressed (but not kept after a single tap on the preview), exitPage and the complete
        // button, and set false before routing to the charge page and when the float window
        // resets.
        if (shouldHandlePause) {
            presenter.pause();
            // 取消倒计时，防止计时器继续执行
            if (countDownView != null) {
                countDownView.cancel();
                // Nulled so the null check in handleBackPressed skips it from now on.
                countDownView = null;
            }
            if (countDownTextView != null){
                countDownTextView.cancel();
            }
            // Drops pending timer ticks and clears the flag, so no tick calls requireActivity
            // after the screen is gone.
            timerHandler.removeCallbacksAndMessages(null);
            isTiming = false;

            rootView = null;

            // 取消正在进行的录制
            releaseCameraIfNeeded();
            // Torn down only in the armed path. A disarmed pause, such as routing to the charge
            // page, keeps the float window alive.
            floatWindowView.destroy();

            // 取消光标加载器
            cancelCursorLoader();
            // 关闭 Camera
            presenter.closeCamera();
            // 关闭删除片段对话框
            dismissDeleteDialog();
            // 移除 Handler 中的任务
            mainHandler.removeCallbacksAndMessages(null);}
        Log.d(TAG, "onPause: ");
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Called on every stop, whether or not the onPause release ran.
        presenter.stop();
        Log.d(TAG, "onStop: ");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy: ");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.d(TAG, "onDestroyView: ");
    }

    @Override
    public void onDetach() {
        // The presenter is detached before being nulled, and the activity reference is dropped as
        // well.
        presenter.detach();
        presenter = null;
        activity = null;
        super.onDetach();
        Log.d(TAG, "onDetach: ");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Request code 1 drives camera setup. A grant runs initCamera late, and a denial shows the
        // permission error dialog.
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            // Each request expects exactly one result. Any other shape counts as denied.
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initCamera(rootView);
            } else {
                PermissionErrorDialogFragment.newInstance(getString(com.cyranor.utilslibrary.R.string.request_camera_permission),
                        REQUEST_CAMERA_PERMISSION, true).show(getChildFragmentManager(), DIALOG_TAG);
            }
        } else if (requestCode == 2) {
            if (grantResults.length != 1 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                PermissionErrorDialogFragment.create(getString(com.cyranor.utilslibrary.R.string.request_storage_permission),
                        2).show(getChildFragmentManager(), DIALOG_TAG);
            }
        } else if (requestCode == 3) {
            if (grantResults.length != 1 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                PermissionErrorDialogFragment.create(getString(com.cyranor.utilslibrary.R.string.request_sound_permission),
                        3).show(getChildFragmentManager(), DIALOG_TAG);
            }
        } else {
            // Unrecognised request codes go to the default handling.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Dispatches by view id. initViews registers this fragment on the media, record, delete,
        // goto-edit and complete buttons.
        if (id == R.id.btn_stickers) {
            showStickers();
        } else if (id == R.id.btn_media) {
            // The album is opened from a posted task instead of directly inside the click.
            postOpenAlbum();
        } else if (id == R.id.btn_record) {
            //开始录制
            if (isRecording){
                //暂停录制
                countDownTextView.cancel();
                countDownLayout.setVisibility(View.GONE);
                pauseRecordTimer();
                // 更新 UI 状态
                recordButton.setImageResource(R.drawable.icon_camera_start);
                // 停止录制
                presenter.pauseRecording();
                // While paused, the camera switch button is shown, the close button is hidden, and
                // the float window scrolls on its own again.
                switchButton.setVisibility(View.VISIBLE);
                closeButton.setVisibility(View.GONE);
                floatWindowView.startAutoScroll();
                //更新时间
                floatWindowView.notVipStop();
            }else {
                // Non-VIP users are checked against the free-time limit before every start. When
                // time is used up, a toast shows and the charge page opens. The onPause release is
                // disarmed so the preview survives leaving, and the method returns without
                // toggling isRecording.
                if (!VipStatusManager.getInstance().isVip()){
                    if (freeTimeChecker.isTimeExceeded()) {
                        CommonExtKt.showSystemToast("提词器今日免费时长已用完，开通会员无限制使用");
                        ARouter.getInstance()
                                .build("/app/ChargeActivity")
                                .navigation();
                        shouldHandlePause = false;
                        GravityEngineAutoTrackHelper.trackViewOnClick(v,"");
                        return;
                    } else {
                        // When time remains, the float window starts its non-VIP timer, and
                        // onFreeTimeExhausted runs once the limit is reached.
                        floatWindowView.notVipStart(this::onFreeTimeExhausted);
                    }
                }
                countDownLayout.setVisibility(View.VISIBLE);
                // 开始录制
                if (isFirstRecord){
                    floatWindowView.startAutoScroll();
                    floatWindowView.startReading();
                    isFirstRecord = false;
                }
                // Recording begins only after the 5000 ms countdown ends.
                countDownTextView.startCountdown(5000L,this::startRecordAfterCountdown);
            }
            isRecording=!isRecording;
        } else if (id == R.id.btn_record_delete) {
            showDeleteDialog();
        } else if (id == R.id.btn_goto_edit) {
            goToEdit();
        } else if (id == R.id.btComplete) {
            // Only the complete button arms the onPause release before finishing. The goto-edit
            // button calls goToEdit without it.
            shouldHandlePause = true;
            goToEdit();
        }
        GravityEngineAutoTrackHelper.trackViewOnClick(v,"");
    }

    /**
     * Runs from the float window's non-VIP timer. It pauses the presenter, restores the start icon
     * and banks the timer, but leaves isRecording true, so the next record click takes the pause
     * branch. null is returned in place of a Unit value.
     */
    private Unit onFreeTimeExhausted() {
        presenter.pauseRecording();
        floatWindowView.startAutoScroll();
        recordButton.setImageResource(R.drawable.icon_camera_start);
        pauseRecordTimer();
        CommonExtKt.showSystemToast("今日免费时长已用完");
        return null;
    }

    /**
     * Runs when the countdown ends. It hides the countdown and segment panel, starts the elapsed
     * timer, shows the time text and pause icon, starts presenter recording and stops the float
     * window's auto scroll.
     */
    private Unit startRecordAfterCountdown() {
        countDownLayout.setVisibility(View.GONE);
        completeLayout.setVisibility(View.GONE);
        startTimer();
        recordGroup.setVisibility(View.GONE);
        timeTextView.setVisibility(View.VISIBLE);
        recordButton.setImageResource(R.drawable.icon_camera_pause);
        presenter.startRecording();
        floatWindowView.stopAutoScroll();
        return null;
    }

    /**
     * 处理返回按钮点击事件。
     */
    public boolean handleBackPressed() {
        // Every call arms the onPause release, even when nothing is consumed. A single tap on the
        // preview restores the previous value afterwards.
        shouldHandlePause = true;
        // An open bottom panel is slid down and removed once the animation ends. Otherwise a
        // running picture countdown is cancelled. In either case the event counts as consumed.
        if (getChildFragmentManager().findFragmentByTag(FRAGMENT_TAG) != null) {
            slideDownBottomContainer();
            return true;
        } else if (countDownView != null && countDownView.isCounting()) {
            countDownView.cancel();
            return true;
        }
        return false;
    }

    private void onSpeedChanged(RecordSpeedLevelBar.SpeedLevel speedLevel) {
        // The speed bar's integer level is mapped to a recorder speed through
        // RecordSpeed.fromLevel.
        presenter.setRecordSpeed(com.cyranor.media.recorder.RecordSpeed.fromLevel(speedLevel.getLevel()));
    }


    private void slideUpBottomContainer(boolean isShowing) {
        // Any slide requested while another animation runs is dropped. isAnimating is cleared only
        // in onAnimationEnd.
        if (isAnimating) {
            return;
        }
        isAnimating = true;
        bottomContainer.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(activity, com.om.app.R.anim.preview_slide_up);
        bottomContainer.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation) {
                isAnimating = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        });
    }

    /**
     * The panel fragment is removed only after the slide-down animation ends, so it stays visible
     * while it moves.
     */
    private void slideDownBottomContainer() {
        if (isAnimating) {
            return;
        }
        isAnimating = true;
        Animation animation = AnimationUtils.loadAnimation(activity, com.om.app.R.anim.preivew_slide_down);
        bottomContainer.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation) {
                removeCurrentFragment();
                isAnimating = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        });
    }

    private void removeCurrentFragment() {
        Fragment fragment = getChildFragmentManager().findFragmentByTag(FRAGMENT_TAG);
        if (fragment != null) {
            // The removal goes through a normal commit, so it is applied asynchronously.
            getChildFragmentManager().beginTransaction().remove(fragment).commit();
        }
    }

    private void showBottomPanel() {
        slideUpBottomContainer(true);
    }

    private void toggleEffectEnabled(boolean isEnabled) {
        presenter.setEffectEnabled(isEnabled);
    }

    private void applyEffect(FilterData effectData) {
        presenter.setFilter(effectData);
    }

    private void onResourceSelected(ResourceItem resourceItem) {
        presenter.applyResource(resourceItem);
    }

    public void pauseRecordTimer() {
        // Banks the time since the last startTimer into recordedTime so the next run continues
        // from it. Nothing is banked when the timer is not running.
        if (isTiming) {
            // Example: a run started at 10000 and paused at 13500 adds 3500 to recordedTime.
            recordedTime += System.currentTimeMillis() - recordStartTime;
        }
        isTiming = false;
    }

    /**
     * Integer division drops the milliseconds, and minutes are not capped at 59. Example: 125000
     * ms gives 125 s, shown as "02:05", and 3600000 ms gives "60:00".
     */
    private String formatTime(long millis) {
        long seconds = millis / 1000;
        long minutes = seconds / 60;
        long remainingSeconds = seconds % 60;
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, remainingSeconds);
    }

    /**
     * 启动计时器（可从指定已录时间继续）
     */
    public void startTimer() {
        // Resets the run start to now but keeps the banked recordedTime, so the display continues
        // from the earlier total. The first tick is posted at once.
        recordStartTime = System.currentTimeMillis();
        isTiming = true;
        timerHandler.post(timerRunnable);
    }

    
    // ==================== 私有方法 - UI 更新 ====================

    /**
     * UI 初始化，包括顶部按钮等设置。
     */
    private void initTopButtons() {
        closeButton = rootView.findViewById(R.id.btn_close_v2);
        closeButton.setOnClickListener(this::onCloseClick);

        switchButton = rootView.findViewById(R.id.btn_switch_v2);
        switchButton.setOnClickListener(this::onSwitchCameraClick);

        rootView.findViewById(R.id.btn_filter).setOnClickListener(this::onFilterClick);

        rootView.findViewById(R.id.btn_ratio).setOnClickListener(this::onRatioClick);

        topbar = rootView.findViewById(R.id.camera_preview_topbar);
        // Close runs exitPage, the switch action runs startRecording, which flips the camera, and
        // the other actions go to onTopbarAction.
        topbar.setOnCloseListener(() -> exitPage())
                .setOnSwitchListener(() -> startRecording())
                .setOnActionListener(this::onTopbarAction);
    }

    private void exitPage() {
        // Arms the release before finishing, so the following onPause tears everything down. It
        // then plays the slide-down exit animation instead of the default transition.
        shouldHandlePause = true;
        requireActivity().finish();
        requireActivity().overridePendingTransition(0, com.cyranor.utilslibrary.R.anim.anim_slide_down);
    }

    private void onCloseClick(View v) {
        exitPage();
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onSwitchCameraClick(View v) {
        startRecording();
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 切换前后摄像头。
     */
    private void startRecording() {
        // Without camera permission, the method requests it and does not switch cameras.
        if (!hasCameraPermission()) {
            PermissionUtils.requestCameraPermission(this);
            return;
        }
        presenter.switchCamera();
    }

    private void onRatioClick(View v) {
        showRatioDialog();
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onFilterClick(View v) {
        showEffectPanel();
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onTopbarAction(int actionId) {
        // Action 0 opens the music picker, 1 toggles the speed bar against its current visibility,
        // 2 opens the effect panel and 3 opens the settings panel. Any other id is ignored.
        switch (actionId) {
            case 0:
                showMusicPicker();
                break;
            case 1:
                setSpeedBarVisible(speedLevelBar.getVisibility() != View.VISIBLE);
                break;
            case 2:
                showEffectPanel();
                break;
            case 3:
                showSettingPanel();
                break;
            default:
                break;
        }
    }

    private void showSettingPanel() {
        if (isAnimating) {
            return;
        }
        // One settings instance is reused. The listener and mirror state are pushed on every open.
        // The first open adds it with a back stack entry, and later opens only show it.
        if (settingFragment == null) {
            settingFragment = new PreviewSettingFragment();
        }
        settingFragment.setListener(settingListener);
        settingFragment.setMirror(recordConfig.isMirrored);
        if (settingFragment.isAdded()) {
            getChildFragmentManager().beginTransaction()
                    .show(settingFragment)
                    .commit();
        } else {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.fragment_bottom_container, settingFragment, FRAGMENT_TAG)
                    .addToBackStack(FRAGMENT_TAG)
                    .commit();
        }
        showBottomPanel();
    }

    private void showRatioDialog() {
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.dialog_video_ratio) {

            @Override
            public void onBind(CustomDialog dialog, View v) {
                v.findViewById(R.id.ivClose).setOnClickListener((view) -> {
                    dialog.dismiss();
                    GravityEngineAutoTrackHelper.trackViewOnClick(view);
                });

                LinearLayout llRatio = v.findViewById(R.id.llRatio);
                // Every child of llRatio must be a TextView whose text has the "w:h" form and
                // which has a top compound drawable. Index 1 is the top drawable, and the item
                // matching the current ratio is tinted red.
                for (int i=0;i< llRatio.getChildCount();i++){
                    TextView tv = (TextView) llRatio.getChildAt(i);
                    if (ratio.equals(tv.getText().toString())){
                        tv.getCompoundDrawables()[1].setColorFilter(0xffff0000, PorterDuff.Mode.SRC_IN);
                    }
                    tv.setOnClickListener((view)->{
                        onRatioItemClick(tv,dialog,view);
                    });
                }
            }

            private void onRatioItemClick(TextView tv,CustomDialog dialog,View view){
                // The tapped item's text becomes the new ratio and texture aspect before the
                // dialog closes.
                String currentRatio = tv.getText().toString();
                parseRatio(currentRatio);
                dialog.dismiss();
                GravityEngineAutoTrackHelper.trackViewOnClick(view);
            }
        })
        .setAlign(CustomDialog.ALIGN.BOTTOM);
    }

    private void showEffectPanel() {
        if (isAnimating) {
            return;
        }
        // The effect panel reuses one instance and is preselected with the presenter's current
        // effect. Unlike the settings panel, it is added without a back stack entry.
        if (effectFragment == null) {
            effectFragment = new PreviewEffectFragment();
        }
        effectFragment.setEffectEnabledListener(this::toggleEffectEnabled);
        effectFragment.setFilterListener(this::applyEffect);
        effectFragment.setEffectListener(this::onFilterSelected);
        // 设置当前特效
        effectFragment.setCurrentEffect(presenter.getCurrentEffect());
        if (effectFragment.isAdded()) {
            getChildFragmentManager().beginTransaction()
                    .show(effectFragment)
                    .commit();
        } else {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.fragment_bottom_container, effectFragment, FRAGMENT_TAG)
                    .commit();
        }
        showBottomPanel();
    }

    private void updateFpsText(float fps) {
        // The FPS text shows only while recordConfig.isFlashEnabled is true, and each update hides
        // it otherwise.
        if (recordConfig.isFlashEnabled) {
            fpsTextView.setText("fps = " + fps);
            fpsTextView.setVisibility(View.VISIBLE);
        } else {
            fpsTextView.setVisibility(View.GONE);
        }
    }

    /**
     * 相机预览初始化，包括相机预览视图、焦点视图等设置。
     */
    private void initCameraPreview() {
        fpsTextView = rootView.findViewById(R.id.tv_fps);
        previewContainer = rootView.findViewById(R.id.layout_camera_preview);
        textureView = new CameraTextureView(activity);
        textureView.setOnSwipeListener(swipeListener);
        textureView.setOnTapListener(touchListener);
        textureView.setSurfaceTextureListener(surfaceListener);
        previewContainer.addView(textureView);
        // addView gave the texture view the container's default params, which are cast to
        // FrameLayout.LayoutParams so it can be centered.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) textureView.getLayoutParams();
        layoutParams.gravity = Gravity.CENTER;
        textureView.setLayoutParams(layoutParams);
        // Rounded corners with a dp7 radius need outline clipping, which exists only from Lollipop
        // on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            textureView.setOutlineProvider(new RoundOutlineProvider(
                    getResources().getDimension(com.cyranor.utilslibrary.R.dimen.dp7)));
            textureView.setClipToOutline(true);
        }
        previewContainer.setOnMeasureListener(new AspectMeasureListener(previewContainer));
        recordProgressView = rootView.findViewById(R.id.record_progress);
        countDownView = rootView.findViewById(R.id.count_down_view);
    }

    /**
     * 初始化其他视图控件。
     */
    private void initViews(@NonNull View rootView) {
        // 初始化录制快慢调整控件
        recordGroup = (Group) rootView.findViewById(R.id.groupRecoding);
        timeTextView = rootView.findViewById(R.id.tvTime);
        bottomContainer = rootView.findViewById(R.id.fragment_bottom_container);
        speedLevelBar = rootView.findViewById(R.id.record_speed_bar);
        speedLevelBar.setOnSpeedChangedListener(this::onSpeedChanged);
        // 初始化贴纸选择按钮
        stickersButton = rootView.findViewById(R.id.btn_stickers);
        // 初始化页面底部的相机按钮和编辑按钮
        mediaLayout = rootView.findViewById(R.id.layout_media);
        mediaButton = rootView.findViewById(R.id.btn_media);

        mediaButton.setOnClickListener(this);
        recordButton = rootView.findViewById(R.id.btn_record);
        recordButton.setOnClickListener(this);
        deleteLayout = rootView.findViewById(R.id.layout_delete);
        recordDeleteButton = rootView.findViewById(R.id.btn_record_delete);
        recordDeleteButton.setOnClickListener(this);
        gotoEditButton = rootView.findViewById(R.id.btn_goto_edit);
        gotoEditButton.setOnClickListener(this);
        // 初始化片段列表
        completeLayout = rootView.findViewById(R.id.m_complete_cl);
        recyclerView = rootView.findViewById(R.id.rvList);
        completeButton = rootView.findViewById(R.id.btComplete);
        completeButton.setOnClickListener(this);

        setSpeedBarVisible(isShowMusic);

        // The adapter starts empty and is filled from presenter.getSegments() whenever a segment
        // is added or the last one is deleted.
        adapter = new com.cyranor.camera.adapter.SegmentAdapter();
        recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(this::onSegmentItemClick);
    }

    private void setSpeedBarVisible(boolean visible) {
    }

    private void onSegmentItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
        // Only the row's delete icon reacts. The OK button deletes the position captured when the
        // icon was clicked.
        if (view.getId() == R.id.ivVideoDel) {
            DialogHelper.Confirm.show("提示", "确认删除录制片段?",
                    "确定", "取消").setOkButton((baseDialog, v) -> onDeleteConfirm(position, baseDialog, v));
        }
    }

    private boolean onDeleteConfirm(int position, MessageDialog baseDialog, View v) {
        // 从管理器和适配器中移除片段
        presenter.deleteSegment(position);
        adapter.removeAt(position);
        if (adapter.getData().isEmpty()) {
            completeLayout.setVisibility(View.GONE);
        }
        return false;
    }

    private void goToEdit() {
        // Passes the current ratio as floats, for example 9 and 16 by default, to the presenter to
        // finish recording.
        presenter.completeRecording(ratioWidth, ratioHeight);
    }

    private void showToast(String message) {
        // The previous toast is cancelled first, so quick messages replace each other instead of
        // queuing.
        if (this.toast != null) {
            this.toast.cancel();
        }
        this.toast = Toast.makeText(activity, message, Toast.LENGTH_SHORT);
        this.toast.show();
    }

    /**
     * 初始化拍摄模式标签。
     */
    private void initTabs() {
        tabIndicator = rootView.findViewById(R.id.iv_tab_indicator);
        tabLayout = rootView.findViewById(R.id.tl_camera_tab);
        tabLayout.addTab(tabLayout.newTab().setText(R.string.tab_picture));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.tab_video_60s));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.tab_video_15s), true);
        tabLayout.addTab(tabLayout.newTab().setText(R.string.tab_video_picture));
        tabLayout.setIndicateCenter(true);
        tabLayout.setScrollAutoSelected(true);
        tabLayout.setOnTabSelectedListener(new CameraTabView.OnTabSelectedListener() {
            @Override
            public void onTabSelected(CameraTabView.Tab tab) {
                int tabIndex = tab.getPosition();
                if (tabIndex == 0) {
                    // 拍照
                    recordConfig.captureMode = CaptureMode.PICTURE;
                    if (!hasStoragePermission()) {
                        PermissionUtils.requestPermission(CameraPreviewFragment.this);
                    }
                } else if (tabIndex == 1) {
                    // 拍视频
                    recordConfig.captureMode = CaptureMode.VIDEO_60S;
                    if (!hasAudioPermission()) {
                        PermissionUtils.requestPermission(CameraPreviewFragment.this);
                    }
                    presenter.setRecordDuration(60);
                } else if (tabIndex == 2) {
                    recordConfig.captureMode = CaptureMode.VIDEO_15S;
                    if (!hasAudioPermission()) {
                        PermissionUtils.requestPermission(CameraPreviewFragment.this);
                    }
                    presenter.setRecordDuration(15);
                }else if (tabIndex == 3) {
                    onVideoPictureTabSelected();
                }
            }

            @Override
            public void onTabUnselected(CameraTabView.Tab tab) {

            }

            @Override
            public void onTabReselected(CameraTabView.Tab tab) {

            }
        });
        presenter.setRecordDuration(3600);
    }

    private void onVideoPictureTabSelected() {
    }

    /**
     * 拍照。
     */
    private void takePicture() {
        // Capture needs storage permission and PICTURE mode. In night mode the picture is taken
        // only when countDownView ends, and a cancelled countdown takes nothing.
        if (hasStoragePermission()) {
            if (recordConfig.captureMode == CaptureMode.PICTURE) {
                if (recordConfig.isNightMode) {
                    countDownView.setCountDownListener(new RecordCountDownView.OnCountDownListener() {
                        @Override
                        public void onCountDownCancel() {
                        }

                        @Override
                        public void onCountDownEnd() {
                            presenter.takePicture();
                        }
                    });
                    countDownView.start();
                    onPictureCountdownStart();
                } else {
                    presenter.takePicture();
                }
            }
        } else {
            PermissionUtils.requestStoragePermission(this);
        }
    }

    private void onPictureCountdownStart() {
    }

    /**
     * 停止录制
     */
    private void stopRecording() {
        presenter.stopRecording();
    }

    /**
     * 在主线程打开相册
     */
    private void postOpenAlbum() {
        mainHandler.post(this::openAlbum);
    }

    /**
     * 打开相册
     */
    private void openAlbum() {
        // The picker shows both images and videos and reports to an AlbumPickCallback.
        AlbumPicker.with(this)
                .showImages(true)
                .showVideos(true)
                .setCallback(new AlbumPickCallback())
                .start();
    }

    /**
     * 切换展示贴纸布局。
     */
    private void showStickers() {
        if (isAnimating) {
            return;
        }
        // The sticker panel reuses one instance, added without a back stack entry, and passes
        // selections to the presenter as resources.
        if (resourceFragment == null) {
            resourceFragment = new PreviewResourceFragment();
        }
        resourceFragment.setListener(this::onResourceSelected);
        if (resourceFragment.isAdded()) {
            getChildFragmentManager().beginTransaction()
                    .show(resourceFragment)
                    .commit();
        } else {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.fragment_bottom_container, resourceFragment, FRAGMENT_TAG)
                    .commit();
        }
        slideUpBottomContainer(false);
    }

    /**
     * 关闭删除录制视频确认框。
     */
    private void dismissDeleteDialog() {
        // The reference is cleared after dismissal, so repeated calls do nothing.
        if (deleteDialog != null) {
            deleteDialog.dismiss();
            deleteDialog = null;
        }
    }

    private void showDeleteDialog() {
        // Any open delete dialog is closed first, so at most one is tracked. Both buttons dismiss
        // it, and OK also runs onDeleteConfirmClick.
        dismissDeleteDialog();
        deleteDialog = DialogBuilder.create(activity, com.cyranor.utilslibrary.R.layout.dialog_two_button)
                .setText(com.cyranor.utilslibrary.R.id.tv_dialog_title, R.string.delete_last_video_tips)
                .setText(com.cyranor.utilslibrary.R.id.btn_dialog_cancel, com.cyranor.utilslibrary.R.string.btn_dialog_cancel)
                .setDismissOnClick(com.cyranor.utilslibrary.R.id.btn_dialog_cancel, true)
                .setText(com.cyranor.utilslibrary.R.id.btn_dialog_ok, R.string.btn_delete)
                .setDismissOnClick(com.cyranor.utilslibrary.R.id.btn_dialog_ok, true)
                .setClickListener(com.cyranor.utilslibrary.R.id.btn_dialog_ok, this::onDeleteConfirmClick)
                .show();
    }

    /**
     * 确认删除最后一个录制片段。
     */
    private void onDeleteConfirmClick(View view) {
        // The last segment is removed through the presenter, then the segment adapter is refilled
        // from the presenter's list.
        presenter.deleteLastSegment();
        adapter.setNewData(presenter.getSegments());
        adapter.notifyDataSetChanged();
        // The complete panel hides once the refilled list is empty.
        if (adapter.getData().isEmpty()) {
            completeLayout.setVisibility(View.GONE);
        }
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void showMergingDialog() {
        // The reference is kept so dismissProgressDialog can close it later.
        progressDialog = ProgressDialog.show(activity, "正在合成", "正在合成");
    }

    /**
     * 隐藏顶栏及底部控件。
     */
    private void hideAllControls() {
        if (topbar != null) {
            topbar.hideAllViews();
        }
        if (speedLevelBar != null) {
            speedLevelBar.setVisibility(View.GONE);
        }
        if (stickersButton != null) {
            stickersButton.setVisibility(View.GONE);
        }
        if (recordButton != null) {
            recordButton.setVisibility(View.GONE);
        }
        if (mediaLayout != null) {
            mediaLayout.setVisibility(View.GONE);
        }
        if (deleteLayout != null) {
            deleteLayout.setVisibility(View.GONE);
        }
        if (tabLayout != null) {
            tabLayout.setVisibility(View.GONE);
        }
        if (tabIndicator != null) {
            tabIndicator.setVisibility(View.GONE);
        }
    }

    private void postHideAllControls() {
        mainHandler.post(this::hideAllControls);
    }

    /**
     * 隐藏录制时不需要的控件。
     */
    private void hideRecordingControls() {
        // Each view is null-checked, so views not yet bound are skipped. The recording delete
        // button is hidden here as well.
        if (topbar != null) {
            topbar.hideViews();
        }
        if (speedLevelBar != null) {
            speedLevelBar.setVisibility(View.GONE);
        }
        if (stickersButton != null) {
            stickersButton.setVisibility(View.GONE);
        }
        if (mediaLayout != null) {
            mediaLayout.setVisibility(View.GONE);
        }
        if (tabLayout != null) {
            tabLayout.setVisibility(View.GONE);
        }
        if (tabIndicator != null) {
            tabIndicator.setVisibility(View.GONE);
        }
        if (recordDeleteButton != null) {
            recordDeleteButton.setVisibility(View.GONE);
        }
    }

    public void postHideRecordingControls() {
        // Public entry point for the presenter. The hiding runs later on the main thread.
        mainHandler.post(this::hideRecordingControls);
    }

    

    // ==================== 私有方法 - 回调实现 ====================

    @Override
    @NonNull
    public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
        // The id and args are ignored, because only loader 1 is ever started.
        return AlbumLoader.create(activity);
    }

    /**
     * 资源加载回调。
     */
    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
        // Only the first row is read to set the album button image. The cursor is then closed and
        // the loader destroyed, so the load happens once per screen.
        if (data != null && !data.isClosed()) {
            data.moveToFirst();
            AlbumData albumData = AlbumData.fromCursor(data);
            if (mediaButton != null) {
                new ImageLoader().load(activity, mediaButton, albumData.getPath(), R.drawable.ic_camera_thumbnail_placeholder,
                        (int)(getResources().getDimension(com.cyranor.utilslibrary.R.dimen.dp4)));
            }
            // 关闭游标并销毁加载器
            data.close();
            cancelCursorLoader();
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
    }

    /**
     * 特效选择回调。
     */
    private void onFilterSelected(EffectItem effectItem) {
        presenter.setEffect(effectItem);
    }

    private Unit onTimeLimitDismissed() {
        // Runs when the float window resets, and disarms the onPause release.
        shouldHandlePause = false;
        return null;
    }

    private Unit hideFloatWindow() {
        // The close control only hides the float window. It is still destroyed in an armed
        // onPause.
        floatWindowView.setVisibility(View.GONE);
        return null;
    }

    private void initFloatWindow() {
        Intent intent = requireActivity().getIntent();
        if (intent != null) {
            recordId = intent.getLongExtra("id", -1L);
        }
        floatWindowView = rootView.findViewById(R.id.procedureView);
        countDownTextView = rootView.findViewById(R.id.tvCountDownTime);
        countDownLayout = rootView.findViewById(R.id.flCountDownTime);
        floatWindowView.initDefaultLayout();
        floatWindowView.showView(1);
        floatWindowView.getCloseView(this::hideFloatWindow);
        floatWindowView.setResetListener(this::onTimeLimitDismissed);
        // The stored content is set only when a record matches recordId.
        DialogEntity dialogEntity = DialogDatabaseHelper.Companion.getInstance().getDialogById(recordId);
        if (dialogEntity != null) {
            floatWindowView.setContent(recordId, dialogEntity.getContent());
        }
    }

    /**
     * 正在录制时取消录制。
     */
    public void releaseCameraIfNeeded() {
        // Only a recording that is in progress is cancelled, and it is called from the armed
        // onPause.
        if (presenter.isRecording()) {
            presenter.cancelRecording();
        }
    }

    private void applyBrightness() {
        // A set stabilization flag forces brightness 255. Otherwise the exposure compensation
        // value is used.
        BrightnessUtils.setBrightness(activity, recordConfig.isStabilizationEnabled ?
                255 :
                recordConfig.exposureCompensation);
    }

    /**
     * 检查音频权限。
     *
     * @return 是否有权限。
     */
    private boolean hasAudioPermission() {
        return PermissionUtils.hasPermission(activity, Manifest.permission.RECORD_AUDIO);
    }

    /**
     * 检查存储权限。
     *
     * @return 是否有权限。
     */
    private boolean hasStoragePermission() {
        return PermissionUtils.hasPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
    }


    /**
     * 检查相机权限。
     *
     * @return 是否有权限。
     */
    private boolean hasCameraPermission() {
        // Gates initCamera and every camera switch.
        return PermissionUtils.hasPermission(activity, Manifest.permission.CAMERA);
    }

    /**
     * 录制完成后结束进度并停止录制
     */
    public void postFinishRecordProgress() {
        // Called from the presenter. On the main thread it fills the progress bar and then stops
        // recording.
        mainHandler.post(this::finishRecordProgress);
    }

    private void finishRecordProgress() {
        recordProgressView.finishProgress();
        stopRecording();
    }

    private void setRecordProgress(float pos) {
        recordProgressView.setProgress(pos);
    }

    /**
     * 添加录制片段
     *
     * @param pos
     */
    public void postAddProgressSegment(float pos) {
        mainHandler.post(() -> {
            addProgressSegment(pos);
        });
    }

    /**
     * The segment list is refreshed first, which shows the complete panel, and then a segment mark
     * is added at pos.
     */
    private void addProgressSegment(float pos) {
        Log.e(TAG, "addProgressSegment: ");
        refreshSegmentList();
        recordProgressView.addSegment(pos);
    }

    private void refreshSegmentList() {
        // The adapter's data is replaced wholesale with the presenter's segment list.
        completeLayout.setVisibility(View.VISIBLE);
        //添加到adapter中
        List<com.cyranor.media.recorder.MediaSegment> mediaSegmentList = presenter.getSegments();
        adapter.setNewData(mediaSegmentList);
        adapter.notifyDataSetChanged();
    }

    /**
     * 更新录制进度
     *
     * @param pos
     */
    public void updateRecordProgress(float pos, long recordedTime) {
        // Only the progress value is posted. recordedTime is logged on the caller's thread.
        mainHandler.post(() -> setRecordProgress(pos));
        Log.e(TAG, "updateRecordProgress: " + recordedTime);
    }

    /**
     * 更新 FPS 显示
     *
     * @param fps
     */
    public void postUpdateFps(float fps) {
        mainHandler.post(() -> updateFpsText(fps));
    }

    public void postShowProgressDialog() {
        mainHandler.post(this::showMergingDialog);
    }

    public void postDismissProgressDialog() {
        // Posted so the dialog is dismissed on the main thread.
        mainHandler.post(this::dismissProgressDialog);
    }

    private void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    public void postShowToast(String content) {
        mainHandler.post(() -> {
            showToast(content);
        });
    }

    /**
     * 取消光标加载
     */
    private void cancelCursorLoader() {
        // Destroys loader 1 and clears the field, so a second call from onLoadFinished or onPause
        // does nothing.
        if (cursorLoader != null) {
            cursorLoader.destroyLoader(1);
            cursorLoader = null;
        }
    }

    /**
     * 添加音乐
     */
    public void showMusicPicker() {
        // Each call adds a new picker without a container under the tag "MusicPickerFragment".
        // onClose removes it by that tag, and a selection sets the presenter's music and the top
        // bar's label.
        MusicPickerFragment musicPickerFragment = new MusicPickerFragment();
        musicPickerFragment.setListener(new MusicPickerFragment.OnMusicPickListener() {
            @Override
            public void onClose() {
                final Fragment musicPickerFragment = getChildFragmentManager().findFragmentByTag("MusicPickerFragment");
                if (musicPickerFragment != null) {
                    getChildFragmentManager().beginTransaction().remove(musicPickerFragment).commitAllowingStateLoss();
                }
            }

            @Override
            public void onMusicSelected(MusicData musicData) {
                presenter.setMusic(musicData.getPath());
                topbar.setSelectedMusic(musicData.getName());
            }
        });
        getChildFragmentManager().beginTransaction().add(musicPickerFragment, "MusicPickerFragment").commit();
    }

    public void onPreviewReady() {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The lifecycle hooks only forward events to the fragment tracking helper.
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

}
