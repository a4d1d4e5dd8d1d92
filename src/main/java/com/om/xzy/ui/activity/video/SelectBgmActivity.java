/*
 * Shows the background-music settings screen: an on/off indicator, a volume slider stored in
 * CommonSetting, an OnlineMusicFragment for picking tracks, and a button that opens
 * AddMediaActivity for audio. A chosen track comes back as a "refresh" bus event of type
 * "update_audio". When its description is "audio", the file is uploaded through OssUploader. On
 * success, its name, path and remote URL are saved, a "music" refresh is posted and the screen
 * closes. The bus registration made in initContent is undone in onDestroy. The upload dialog is
 * shared by showUploadProgress, the progress callback and dismissLoadingDialog.
 */
package com.om.xzy.ui.activity.video;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.om.app.R;
import com.om.xzy.event.WorkDraft;
import com.om.xzy.requests.bean.Mp3Info;
import com.om.xzy.oss.OssUploader;
import com.om.xzy.oss.UploadCallback;
import com.om.xzy.ui.BaseActivity;
import com.om.xzy.ui.activity.home.AddMediaActivity;
import com.app.ui.adapter.PagerAdapter;
import com.om.xzy.ui.dialog.LoadingDialog;
import com.om.xzy.ui.fragment.OnlineMusicFragment;
import com.om.xzy.utils.CommonSetting;
import com.om.xzy.utils.PermissionUtils;
import com.om.xzy.utils.Utils;

import java.util.ArrayList;

import media.audio.util.AudioFileHelper;

public class SelectBgmActivity extends BaseActivity {
    /**
     * Boolean extra read in initContent; when it is absent it defaults to true, so launches
     * through startWithKey keep the volume row visible.
     */
    public static final String EXTRA_IS_VOLUME = "isVolume";
    @BindView(R.id.titleView)
    View mRootLl;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.sb_speed)
    SeekBar mSpeedSb;
    @BindView(R.id.tv_speed)
    TextView mSpeedTv;
    @BindView(R.id.btnDiyMusic)
    Button btnDiyMusic;
    @BindView(R.id.tvBgmCloseTip)
    TextView tvBgmCloseTip;
    @BindView(R.id.m_bgm_iv)
    ImageView mBgmIv;

    @BindView(R.id.rlView)
    View rlView;

    private PagerAdapter pagerAdapter;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Holds the latest slider value set after the listener was attached; it is written to
     * CommonSetting only when a drag ends.
     */
    private int speedProgress;
    OnlineMusicFragment onlineMusicFragment;
    /**
     * Passed to OnlineMusicFragment.newInstance; it is 0 when the "key" extra is missing, as with
     * startWithVolume.
     */
    private int key;
    private boolean isBackgroundMusicOn = true;
    private boolean showVolume = true;

    /**
     * Sets only "key", so EXTRA_IS_VOLUME falls back to true and the volume row is shown.
     */
    public static void startWithKey(Context fromContext, int key) {
        Intent intent = new Intent(fromContext, SelectBgmActivity.class);
        intent.putExtra("key", key);
        fromContext.startActivity(intent);
    }

    public static void startWithVolume(Context fromContext, boolean showVolume) {
        Intent intent = new Intent(fromContext, SelectBgmActivity.class);
        intent.putExtra("isVolume", showVolume);
        fromContext.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_bgm;
    }

    @Override
    protected void initContent() {
        setBarForView(mRootLl);
        mTitleTv.setText("背景音乐");

        // Registered before the fragment is added so update_audio events reach onRefresh; paired
        // with the unregister in onDestroy.
        RxBus.get().register(this);

        Intent intent = getIntent();
        if (intent != null) {
            key = intent.getIntExtra("key", 0);
            showVolume = intent.getBooleanExtra(EXTRA_IS_VOLUME, true);
        }

        if (showVolume) {
            rlView.setVisibility(View.VISIBLE);
        } else {
            rlView.setVisibility(View.GONE);
        }

        // Read only here, to choose the switch icon and the tip text.
        isBackgroundMusicOn = CommonSetting.instance().getIsBackgroundMusic();
        mBgmIv.setImageResource(isBackgroundMusicOn ? R.mipmap.switch_on : R.mipmap.switch_off);
        tvBgmCloseTip.setText(isBackgroundMusicOn ? "打开背景音乐" : "关闭背景音乐");

        // The stored volume is applied before the listener is attached, so this call does not go
        // through onProgressChanged or change speedProgress.
        mSpeedSb.setProgress(CommonSetting.instance().getBackgroundMusicVolume());
        mSpeedTv.setText("" + CommonSetting.instance().getBackgroundMusicVolume());
        mSpeedSb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                speedProgress = progress;
                mSpeedTv.setText("" + speedProgress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Saving on release writes once per drag instead of once per progress step.
                CommonSetting.instance().setBackgroundMusicVolume(speedProgress);
                GravityEngineAutoTrackHelper.trackViewOnClick(seekBar, "");
            }
        });

        FragmentManager fm = getSupportFragmentManager();

        // After a configuration change the fragment manager restores the fragment under this tag;
        // reusing it and adding only when isAdded is false keeps a single copy in content_fl.
        onlineMusicFragment =
                (OnlineMusicFragment) fm.findFragmentByTag("OnlineMusicFragment");

        if (onlineMusicFragment == null)
            onlineMusicFragment = OnlineMusicFragment.newInstance(key);

        FragmentTransaction ts = fm.beginTransaction();

        if (!onlineMusicFragment.isAdded())
            ts.add(R.id.content_fl, onlineMusicFragment, "OnlineMusicFragment");
        ts.commit();
    }

    @Override
    public void dismissLoadingDialog() {
        super.dismissLoadingDialog();
        // The upload dialog is hidden only if, after the base class has dismissed its own dialog,
        // isLoadingShowing reports false.
        if (!isLoadingShowing()) {
            if (loadingDialog8 != null)
                loadingDialog8.hideDialog();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        RxBus.get().unregister(this);
    }

    /**
     * Handles "refresh" bus events; event.type must be non-null. "music" closes this screen.
     * "update_audio" carries the chosen Mp3Info, and only a description of "audio" starts an
     * upload before saving.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("refresh")})
    public void onRefresh(WorkDraft event) {
        String tag = event.type;


        if (tag.equals("music")) {
            finish();
        }

        if (tag.equals("update_audio")) {
            selectedMusic = event.getMp3Info();

            // Only this description starts an upload; any other update_audio event just notifies
            // AudioFileHelper, without saving settings or closing the screen.
            if (event.getDescription().equals("audio")) {
                // The upload name is "tw_bgm_" plus the current time in milliseconds, e.g.
                // "tw_bgm_1234" at time 1234.
                uploadMusic(selectedMusic.getUrl(), "tw_bgm_" + System.currentTimeMillis());
            }

            // Runs for every update_audio event, right after uploadMusic returns, whatever the
            // description.
            AudioFileHelper.onAudioSelected(selectedMusic.getUrl());
        }
    }

    /**
     * Read again when the upload result arrives, so a later update_audio event replaces the track
     * whose details get saved.
     */
    private Mp3Info selectedMusic;
    private LoadingDialog loadingDialog8;

    /**
     * Creates the dialog once and reuses it, resetting its text to 0% for each upload.
     */
    private void showUploadProgress() {
        if (loadingDialog8 == null) {
            loadingDialog8 = new LoadingDialog(this);
        }
        loadingDialog8.showDialogWithText("上传中:0%");
    }

    private void openDiyMusicPicker() {
        // Without MANAGE_EXTERNAL_STORAGE the user is sent to the permission flow with one
        // rationale message and the picker stays closed; tapping again after granting opens it.
        if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> msgList = new ArrayList<>();
            msgList.add("存储权限用于获取SD卡中的文件,视频等!");
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(this, msgList, permissions);
            return;
        }
        Intent intent = new Intent(this, AddMediaActivity.class);
        intent.putExtra("type", "audio");
        startActivity(intent);
    }

    private void uploadMusic(String url, String fileName) {
        showUploadProgress();
        OssUploader.getInstance(this).upload(url, fileName, "", new UploadCallback() {
            @Override
            public void onResult(boolean success, String url1, String url2) {
                dismissLoadingDialog();
                if (!success) {
                    showToast("上传失败，请重试");
                    return;
                }
                // A null selectedMusic leaves the settings untouched and the screen open, even
                // after a successful upload.
                if (selectedMusic != null) {
                    CommonSetting.instance().setBackgroundMusicName(selectedMusic.getFileName());
                    // Stored as "name;url", e.g. "a.mp3;/sdcard/a.mp3" for file name "a.mp3" and
                    // url "/sdcard/a.mp3".
                    CommonSetting.instance().setBackgroundMusicPath(selectedMusic.getFileName() + ";" + url);
                    CommonSetting.instance().setBackgroundMusicUrl(url2);
                    CommonSetting.instance().setIsBackgroundMusic(true);
                    // Subscribers, including this activity's own onRefresh, receive the "music"
                    // type.
                    RxBus.get().post("refresh", new WorkDraft("music"));
                    finish();
                }
            }

            @Override
            public void onProgress(float progress) {
                // Dialog text is changed on the UI thread through runOnUiThread.
                runOnUiThread(new Runnable() {
                    @SuppressLint("DefaultLocale")
                    @Override
                    public void run() {
                        // Skips the update once the activity is finishing, or before the dialog
                        // exists.
                        if (!isFinishing() && loadingDialog8 != null) {
                            // Progress is scaled by 100 and truncated to an int, e.g. 0.427 shows
                            // 42 and 0.999 shows 99.
                            loadingDialog8.showDialogWithText("上传中:" + (int) (progress * 100) + "%");
                        }
                    }
                });
            }
        });
    }

    @OnClick({R.id.btnCancel, R.id.m_back_iv, R.id.btnDiyMusic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnDiyMusic:
                openDiyMusicPicker();
                break;
            case R.id.btnCancel:
                // Clears only the stored name and the on flag; the path, URL and volume keep their
                // values.
                CommonSetting.instance().setBackgroundMusicName("");
                CommonSetting.instance().setIsBackgroundMusic(false);
                RxBus.get().post("refresh", new WorkDraft("music"));
                finish();
                break;
            default:
                break;
        }
    }
}
