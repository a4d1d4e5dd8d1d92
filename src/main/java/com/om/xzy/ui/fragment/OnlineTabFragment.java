/*
 * Lets the user pick a background-music track from one tab of online items and records the choice
 * in CommonSetting before closing or refreshing the host screen. A list click checks storage
 * permission, then finds or creates a DownloadTask in DownloadManager and starts, resumes or uses
 * it. Finished tasks are converted to an .mp3 copy off the list path, and the result returns
 * through a Handler. That Handler either opens a cut dialog (tabType 1) or writes the track
 * settings directly, then posts a "refresh" WorkDraft on RxBus. The static pendingItem links list
 * actions to later download callbacks, and the adapter is built lazily on the first resume.
 */
package com.om.xzy.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.hwangjr.rxbus.RxBus;
import com.om.app.R;
import com.om.xzy.callback.ProcessCallback;
import com.om.xzy.callback.ToggleListener;
import com.om.xzy.download.DownloadManager;
import com.om.xzy.download.DownloadTask;
import com.om.xzy.event.WorkDraft;
import com.om.xzy.audio.MediaPlayerController;
import com.om.xzy.audio.AudioFileProcessor;
import com.om.xzy.requests.bean.BgMusicItem;
import com.om.xzy.requests.bean.BgMusicItems;
import com.om.xzy.ui.BaseFragment;
import com.app.ui.adapter.OnlineMusicAdapter;
import com.om.xzy.ui.dialog.LoadingDialog;
import com.om.xzy.ui.dialog.MusicCutDialog;
import com.om.xzy.utils.CommonConfig;
import com.om.xzy.utils.CommonSetting;
import com.om.xzy.utils.FileUtil;
import com.om.xzy.utils.GsonUtils;
import com.om.xzy.utils.LogUtils;
import com.om.xzy.utils.PermissionUtils;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class OnlineTabFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener, DownloadManager.DownloadListener, OnlineMusicAdapter.OnItemActionListener {

    /**
     * Chooses the behaviour: 0 makes list clicks do nothing but tracking, 1 sends a ready track to
     * the cut dialog, and other values write the settings directly.
     */
    int tabType;
    BgMusicItems musicItems;
    View rootView;
    private View useButton;
    /**
     * Static, so it is shared by every instance of this fragment and outlives any one view;
     * download callbacks compare against it to find the item the user is waiting for.
     */
    private static BgMusicItem pendingItem;
    TextView noMusicText;
    ListView listView;
    OnlineMusicAdapter adapter;
    MusicCutDialog musicCutDialog;
    LoadingDialog loadingDialog;
    /**
     * Sets only fields, without arguments in a Bundle, so these values are lost if the system
     * recreates the fragment from saved state.
     */
    public static OnlineTabFragment newInstance(BgMusicItems musicItems, int tabType){
        OnlineTabFragment fragment = new OnlineTabFragment();
        fragment.musicItems = musicItems;
        fragment.tabType = tabType;
        return fragment;
    }
    /**
     * Called once from loadAdapterIfNeeded, so listView must already exist from onCreateView;
     * passes this fragment as the adapter's action listener and applies tabType as its mode.
     */
    private void setupAdapter(BgMusicItems items) {
        musicItems = items;
        adapter = new OnlineMusicAdapter(items, getContext(), this,0);
        adapter.setMode(tabType);
        listView.setAdapter(adapter);
    }

    @Override
    public void onItemPlay(BgMusicItem item) {
        CommonSetting.instance().setBackgroundMusicName(item.name);
        CommonSetting.instance().setIsBackgroundMusic(true);
        Intent newIntent = new Intent();
        getActivity().setResult(1001, newIntent);
        getActivity().finish();
    }

    @Override
    public void onDownloadClick(int position) {
        BgMusicItem item = musicItems.item.get(position);
        CommonSetting.instance().setBackgroundMusicName(item.name);
        CommonSetting.instance().setBackgroundMusicPath(item.name + ";;" + item.url);
        CommonSetting.instance().setBackgroundMusicUrl(item.url);
        CommonSetting.instance().setIsBackgroundMusic(true);
        RxBus.get().post("refresh", new WorkDraft("music"));
        requireActivity().finish();
    }

    @Override
    public void onItemStateChanged(BgMusicItem item, boolean b) {
        if(b){
            CommonSetting.instance().setBackgroundMusicUrl(item.url);
            CommonSetting.instance().setBackgroundMusicName(item.getName());
            CommonSetting.instance().setIsBackgroundMusic(true);
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(getActivity(), "解码中...");
            }
            loadingDialog.showDialog();
            // With no URL there is nothing to fetch, so a Raw task is built for the fixed
            // "diamond.mp3" file in the music folder and sent as ready after one second.
            if(StringUtil.isEmpty(item.url)){
                DownloadTask task = new DownloadTask();
                task.id = item.getId();
                // Integer.parseInt throws NumberFormatException if the score is null, empty or not
                // a whole number.
                task.score = Integer.parseInt(item.getScore());
                task.path = CommonConfig.getMusicPath() + "diamond.mp3";
                task.url = item.url;
                task.name = item.getName();
                task.size = item.getSize();
                task.source = DownloadTask.Source.Raw;
                task.duration = 1000;
                Message message = new Message();
                message.what = 1000;
                message.obj = task;
                handler.sendMessageDelayed(message, 1000);
            }else{
                // Expects DownloadManager to hold a task for this item; the path is rebuilt from
                // the music folder and the task name before use.
                DownloadTask task = DownloadManager.getInstance().findTask(item);
                // Deletes the temporary MP3 before a new conversion.
                FileUtil.delFile(CommonConfig.getMp3TmpPath());
                LogUtils.d("###########", "onDownloadBtnClick   task==" + GsonUtils.beanToJson(task));
                task.path = CommonConfig.getMusicPath() + task.name;
                // Stops early, with the failure code hiding the dialog, when the task name would
                // lead the path out of the music folder.
                if (!isInsideMusicFolder(task.path)) {
                    handler.sendEmptyMessage(2000);
                    return;
                }
                File file = new File(task.path + ".mp3");
                // Conversion runs only once per track: if "<path>.mp3" already exists it is reused
                // and the ready message is sent at once.
                if (!file.exists()) {
                    AudioFileProcessor.process(task.path, task.path + ".mp3",new ProcessCallback() {
                        @Override
                        public void onFailed(String message)
                        {
                            // The null checks matter because onDestroyView clears handler, so a
                            // conversion that ends after the view is gone is dropped.
                            if (handler != null)
                                handler.sendEmptyMessage(2000);
                        }

                        @Override
                        public void onSuccess(String result)
                        {
                            Message message = new Message();
                            message.what = 1000;
                            message.obj = task;
                            if (handler != null)
                                handler.sendMessageDelayed(message, 1000);
                        }
                    });
                } else {
                    Message message = new Message();
                    message.what = 1000;
                    message.obj = task;
                    handler.sendMessageDelayed(message, 1000);
                }
            }
        } else {
            pendingItem = item;
        }
    }

    // 1000: the music file is ready to use, 2000: decoding failed
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        // Runs on the thread whose Looper was current when the fragment was created, so UI work
        // here stays on that thread.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1000:
                    // A late message after the activity is gone is ignored.
                    if (getActivity() == null) {
                        return;
                    }
                    if (loadingDialog != null) {
                        loadingDialog.hideDialog();
                    }
                    DownloadTask task = (DownloadTask)msg.obj;
                    // In tabType 1 the preview is stopped so it does not play over the cut dialog;
                    // the dialog's toggle callback only turns background music on and posts the
                    // refresh.
                    if(tabType== 1 ){
                        adapter.stopPlayback();
                        musicCutDialog = new MusicCutDialog(getActivity());
                        musicCutDialog.setMusicInfo(task);
                        musicCutDialog.setResultCallback(new ToggleListener() {

                            @Override
                            public void onToggle(boolean isChecked)
                            {
                                CommonSetting.instance().setIsBackgroundMusic(true);
                                RxBus.get().post("refresh", new WorkDraft("music"));
                            }
                        });
                        musicCutDialog.show();

                    } else {
                        CommonSetting.instance().setBackgroundMusicName(task.name);
                        // stored as "name;path;url"
                        CommonSetting.instance().setBackgroundMusicPath(task.name+";"+task.path+";"+task.url);
                        CommonSetting.instance().setBackgroundMusicUrl(task.url);
                        CommonSetting.instance().setIsBackgroundMusic(true);
                        RxBus.get().post("refresh", new WorkDraft("music"));
                    }
                    break;
                    // Failure only hides the loading dialog; nothing is written to settings.
                    case 2000:
                        if(loadingDialog!=null){
                            loadingDialog.hideDialog();
                        }
                        break;
                    default:
                        break;
            }
        }
    };

    void loadAdapterIfNeeded() {
        // The flag is set before setup, so later onResume calls reuse the first adapter rather
        // than rebuilding it.
        if (dataLoaded) {
            return;
        }
        dataLoaded = true;
        setupAdapter(musicItems);
    }

    public void stopPlayback() {
        if (adapter != null)
            adapter.stopPlayback();
    }

    @Override
    public void onDownloadStarted(DownloadTask task) {

    }

    public void onDownloadStatusChanged(int status) {

    }

    @Override
    public void onDownloadProgress(DownloadTask task, final float progress) {
        // Download progress may arrive off the UI thread, so adapter updates are posted to it;
        // getActivity() returns null once the fragment is detached, and calling runOnUiThread then
        // would throw.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only progress for the item stored as pendingItem is shown, matched by id.
                if(pendingItem!=null&&!TextUtils.isEmpty(pendingItem.getId())&&pendingItem.getId().equals(task.id)){
                    adapter.handleDownloading(task);
                }
            }
        });
    }

    @Override
    public void onDownloadPaused(DownloadTask task) {

    }

    @Override
    public void onDownloadFinished(DownloadTask task) {
        // Matched by URL rather than id; a finished download of the pending item selects it by
        // name and closes with code 1001.
        if (pendingItem != null && task.url.equals(pendingItem.getUrl())) {
            CommonSetting.instance().setBackgroundMusicName(pendingItem.getName());
            Intent newIntent = new Intent();
            getActivity().setResult(1001, newIntent);
            getActivity().finish();
        }
    }

    @Override
    public void onDownloadError(DownloadTask task, int errorCode, String errorMsg, String errorDetail) {

    }

    public void onDownloadCancelled() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.m_no_music_tv:
                // Clearing the name and the flag turns background music off for the work being
                // edited.
                CommonSetting.instance().setBackgroundMusicName("");
                CommonSetting.instance().setIsBackgroundMusic(false);
                RxBus.get().post("refresh", new WorkDraft("music"));
                requireActivity().finish();
                break;
            case R.id.tv_use:
                int selectedIndex = adapter.selectedPosition;
                // A negative selectedPosition means no row is selected; the click is tracked here
                // because returning skips the tracking at the end.
                if (selectedIndex < 0) {
                    showCenterToast("请先选择");
                    GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
                    return;
                }
                // Writes the same settings as onDownloadClick, with an empty path field, so the
                // track is used by URL without waiting for a download.
                BgMusicItem item = musicItems.item.get(selectedIndex);
                CommonSetting.instance().setBackgroundMusicName(item.name);
                CommonSetting.instance().setBackgroundMusicPath(item.name + ";;" + item.url);
                CommonSetting.instance().setBackgroundMusicUrl(item.url);
                CommonSetting.instance().setIsBackgroundMusic(true);
                RxBus.get().post("refresh", new WorkDraft("music"));
                requireActivity().finish();
                break;
            default:
                break;
        }
        GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState)
    {
        // Inflated with a null parent, so layout parameters from the container are not applied to
        // the root view.
        rootView = inflater.inflate(R.layout.fragment_online_tab, null);
        listView = rootView.findViewById(R.id.anchors_list);
        noMusicText = (TextView)rootView.findViewById(R.id.m_no_music_tv);
        useButton = rootView.findViewById(R.id.tv_use);
        noMusicText.setOnClickListener(this);
        useButton.setOnClickListener(this);
        listView.setOnItemClickListener(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dialogs are closed here so they do not outlive the view they belong to.
        if (musicCutDialog != null) {
            musicCutDialog.dismiss();
        }
        if (loadingDialog != null) {
            loadingDialog.hideDialog();
        }
        // Removing queued messages and clearing the field stop delayed 1000 or 2000 messages from
        // acting on a destroyed view.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        // The adapter's player is released and the adapter is dropped.
        if (adapter != null) {
            MediaPlayerController player = adapter.getPlayer();
            if (player != null) {
                player.release();
            }

            adapter = null;
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
        BgMusicItem item = musicItems.item.get(position);
        LogUtils.d("###########", "onItemClick   item==" + GsonUtils.beanToJson(item));
        // Tab 0 does nothing on row click except tracking.
        if(tabType==0){
            GravityEngineAutoTrackHelper.trackListView(parent, view, position);
            return;
        }
        // Without the storage permission the user is sent to grant it and no download starts.
        if(!PermissionUtils.checkPermission(requireActivity(), "android.permission.MANAGE_EXTERNAL_STORAGE")){
            ArrayList<String> msg = new ArrayList<>();
            msg.add("存储权限用于保存下载的音乐，请同意授予权限!");
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add("android.permission.MANAGE_EXTERNAL_STORAGE");
            Utils.goPermission(requireActivity(), msg, permissions);
            GravityEngineAutoTrackHelper.trackListView(parent, view, position);
            return;
        } else {
            // Clicks within 1000 ms of the previous one only show a toast and start no task.
            if (!Utils.isFastDoubleClick(1000))
            {
                DownloadTask task = DownloadManager.getInstance().findTask(item);
                if (task == null)
                {
                    // The item with the literal name "免费音乐" skips downloading and goes straight to
                    // onItemStateChanged. Other new items get a task whose path is the music
                    // folder plus the item name; it is added only if that path stays inside the
                    // folder.
                    if(item.getName().equals("免费音乐")){
                        onItemStateChanged(item,true);
                    } else {
                        task = new DownloadTask();
                        task.id = item.getId();
                        task.score = Integer.parseInt(item.getScore());
                        task.path = CommonConfig.getMusicPath() + item.getName();
                        task.url = item.url;
                        task.name = item.getName();
                        task.size = item.getSize();
                        if (isInsideMusicFolder(task.path)) {
                            DownloadManager.getInstance().addTask(task);
                        }
                    }
                }
                else
                {
                    // A finished task is used at once; any other state, such as paused or failed,
                    // is resumed.
                    switch (task.state)
                    {
                        case Finished:
                            onItemStateChanged(item, true);
                            break;
                        default:
                            DownloadManager.getInstance().resumeTask(task);
                            break;
                    }
                }
            } else {
                showCenterToast("请不要快速点击");
            }

            // The row's download button is registered under the item id with OnlineMusicFragment,
            // so its text can be updated later.
            TextView downloadBtn = (TextView) view.findViewById(R.id.download_btn);
            if (downloadBtn != null)
            {
                OnlineMusicFragment.putTextView(item.getId(),downloadBtn);
            }
            adapter.notifyDataSetChanged();
        }
        GravityEngineAutoTrackHelper.trackListView(parent, view, position);
    }

    private static boolean isInsideMusicFolder(String path) {
        try {
            // Canonical paths resolve ".." and links before the prefix test. With base "/m" and
            // path "/m/../x", the target becomes "/x" and the method returns false.
            String base = new File(CommonConfig.getMusicPath()).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            // Appending the separator rejects the base folder itself and siblings such as "/m2".
            // Any IOException also yields false.
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Releases the adapter's playback resources whenever the fragment leaves the foreground.
        if (adapter != null) {
            adapter.release();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter is built on the first resume, not in onCreateView.
        loadAdapterIfNeeded();
    }
}
