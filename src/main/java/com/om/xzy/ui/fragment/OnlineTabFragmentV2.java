/*
 * Lists one page of background-music items and, when one is picked, saves it as the chosen
 * background music in CommonSetting. newInstance stores the page, onLazyLoad builds a SessionSync
 * adapter, and a tap goes through onItemSelected into onItemDownload with isPlay true. That path
 * prepares a DownloadTask, converting the file to .mp3 first when needed, then posts message 1000
 * to handler one second later. The handler writes name, path, URL and flag and posts a "refresh"
 * WorkDraft on RxBus. onItemPlay, the no-music button and a matching onDownloadFinished instead
 * set the choice or clear it and close the host activity.
 */
package com.om.xzy.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.om.xzy.utils.LogUtils;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.hwangjr.rxbus.RxBus;
import com.om.app.R;
import com.om.xzy.audio.AudioConverter;
import com.om.xzy.callback.ResultCallback;
import com.om.xzy.download.DownloadManager;
import com.om.xzy.download.DownloadTask;
import com.om.xzy.event.WorkDraft;
import com.om.xzy.requests.bean.BgMusicItem;
import com.om.xzy.requests.bean.BgMusicItems;
import com.om.xzy.ui.adapter.SessionSync;
import com.app.ui.adapter.OnlineMusicAdapter;
import com.om.xzy.ui.dialog.LoadingDialog;
import com.om.xzy.ui.dialog.MusicCutDialog;
import com.om.xzy.utils.CommonConfig;
import com.om.xzy.utils.CommonSetting;
import com.om.xzy.utils.FileUtil;
import com.om.xzy.utils.StringUtil;

import java.io.File;

public class OnlineTabFragmentV2 extends BaseVBFragment implements View.OnClickListener, DownloadManager.DownloadListener, OnlineMusicAdapter.OnlineMusicCallback {

    RecyclerView anchorsList;
    View rootView;
    MusicCutDialog dialog;
    TextView noMusicText;
    int index;
    LoadingDialog loadingDialog;
    /**
     * Static, so a single value is shared by every instance of this fragment; onItemDownload sets
     * it when isPlay is false, and onDownloadFinished compares its URL with the finished task's.
     */
    private static BgMusicItem pendingMusicItem;
    /**
     * Page of items handed in by newInstance; it must be set before onLazyLoad, which passes its
     * item list to the adapter.
     */
    BgMusicItems musicItems;
    /**
     * Created in setupList and set to null in onDestroyView, which is why every use checks for
     * null.
     */
    SessionSync adapter;

    /**
     * Every list tap counts as a play request and goes into the isPlay branch of onItemDownload.
     */
    private void onItemSelected(BgMusicItem bgMusicItem) {
        this.onItemDownload(bgMusicItem, true);
    }

    /**
     * Each call replaces any earlier adapter with a fresh one, and the listener lambda holds a
     * reference to this fragment.
     */
    private void setupList(BgMusicItems musicItems) {
        this.musicItems = musicItems;
        adapter = new SessionSync();
        anchorsList.setAdapter(adapter);
        adapter.setNewInstance(this.musicItems.item);
        adapter.setListener(item -> onItemSelected(item));
    }

    /**
     * Fields are set directly on the new instance; musicItems is what onLazyLoad later passes to
     * setupList.
     */
    public static OnlineTabFragmentV2 newInstance(BgMusicItems pageContent, int index) {
        OnlineTabFragmentV2 fragment = new OnlineTabFragmentV2();
        fragment.musicItems = pageContent;
        fragment.index = index;
        return fragment;
    }

    public void onPlayerStopped() {

    }

    /**
     * Marks the item as background music by name and flag only, leaving URL and path untouched,
     * then returns result code 1001 with an empty intent and closes the activity.
     */
    @Override
    public void onItemPlay(BgMusicItem bgMusicItem) {
        CommonSetting.instance().setBackgroundMusicName(bgMusicItem.name);
        CommonSetting.instance().setIsBackgroundMusic(true);
        Intent intent = new Intent();
        getActivity().setResult(1001, intent);
        getActivity().finish();
    }

    /**
     * With isPlay false the item is only parked in pendingMusicItem. With isPlay true the URL,
     * name and flag are saved at once, and message 1000 follows after one second, unless
     * conversion fails, in which case message 2000 is sent instead.
     */
    @Override
    public void onItemDownload(BgMusicItem bgMusicItem, boolean isPlay) {
        if (isPlay) {
            CommonSetting.instance().setBackgroundMusicUrl(bgMusicItem.url);
            CommonSetting.instance().setBackgroundMusicName(bgMusicItem.getName());
            CommonSetting.instance().setIsBackgroundMusic(true);
            // An empty URL takes the raw branch: the task points at a fixed diamond.mp3 in the
            // music folder and carries the empty URL along.
            if (StringUtil.isEmpty(bgMusicItem.url)) {
                DownloadTask task = new DownloadTask();
                task.id = bgMusicItem.getId();
                // getScore must hold a decimal integer; anything else, null included, makes
                // parseInt throw NumberFormatException here.
                task.score = Integer.parseInt(bgMusicItem.getScore());
                task.path = CommonConfig.getMusicPath() + "diamond" + ".mp3";
                task.url = bgMusicItem.url;
                task.name = bgMusicItem.getName();
                task.size = bgMusicItem.getSize();
                task.source = DownloadTask.Source.Raw;
                task.duration = 1000;
                Message msg = new Message();
                msg.what = 1000;
                msg.obj = task;
                // Same one-second delay as the other branches; onDestroyView removes the message
                // if the view goes away first.
                handler.sendMessageDelayed(msg, 1000);
            } else {
                DownloadTask task = DownloadManager.getInstance().createTask(bgMusicItem);
                // The shared temporary mp3 is deleted before any conversion starts.
                FileUtil.delFile(CommonConfig.getMp3TmpPath());
                task.path = CommonConfig.getMusicPath() + task.name;
                // The converted copy sits beside task.path with .mp3 appended, so a task named
                // song reads from the music folder plus song and writes song.mp3 there; the
                // handler later stores task.path without the suffix.
                File file = new File(task.path + ".mp3");
                if (!file.exists()) {
                    // Conversion runs only when that .mp3 is missing; an existing file goes
                    // straight to message 1000.
                    AudioConverter.convert(task.path, task.path + ".mp3", new ResultCallback() {
                        @Override
                        public void onFailed(String message) {
                            // This callback can arrive after onDestroyView. Code 2000 only
                            // hides the loading dialog.
                            if (handler != null) {
                                handler.sendEmptyMessage(2000);
                            }
                        }

                        @Override
                        public void onSuccess(String object) {
                            // The callback captured task, so message 1000 carries the same object
                            // whose path was set above.
                            Message msg = new Message();
                            msg.what = 1000;
                            msg.obj = task;
                            if (handler != null) {
                                handler.sendMessageDelayed(msg, 1000);
                            }
                        }
                    });
                } else {
                    Message msg = new Message();
                    msg.what = 1000;
                    msg.obj = task;
                    handler.sendMessageDelayed(msg, 1000);
                }
            }
        } else {
            // Only recorded; nothing downloads here, and onDownloadFinished acts on it once a
            // finished task's URL matches.
            pendingMusicItem = bgMusicItem;
        }
    }

    public void dismissLoadingDialog() {
    }

    @Override
    public void onDownloadPaused(DownloadTask task) {

    }

    @Override
    public void onDownloadProgress(DownloadTask task, float progress) {

    }

    @Override
    public void onDownloadFinished(DownloadTask task) {
        // Acts only when an item is pending and its URL equals the task's; task.url must be
        // non-null because equals is called on it.
        if (pendingMusicItem != null) {
            if (task.url.equals(pendingMusicItem.getUrl())) {
                CommonSetting.instance().setBackgroundMusicName(pendingMusicItem.getName());
                Intent intent = new Intent();
                getActivity().setResult(1001, intent);
                getActivity().finish();
            }
        }
    }

    @Override
    public void onDownloadWaiting(DownloadTask task) {

    }

    @Override
    public void onDownloadError(DownloadTask task, int errorCode, String errorMgs, String response) {

    }

    public void setDownloadMode(int mode) {

    }

    public void clearAdapter() {
        // Releases the adapter but keeps the reference, unlike onDestroyView.
        if (adapter != null) {
            adapter.release();
        }
    }

    @Override
    protected void onLazyLoad() {
        // Relies on anchorsList from onCreateView and musicItems from newInstance both being set
        // by the time BaseVBFragment calls this.
        super.onLazyLoad();
        this.setupList(this.musicItems);
    }

    @Override
    public void onClick(View v) {
        // Choosing no music clears the name and flag, but the stored URL and path stay as they
        // were.
        if (v.getId() == R.id.m_no_music_tv) {
            // 替换为无音乐
            CommonSetting.instance().setBackgroundMusicName("");
            CommonSetting.instance().setIsBackgroundMusic(false);
            RxBus.get().post("refresh", new WorkDraft("music"));
            // finish does not return early, so the tracking call below still runs for this click.
            requireActivity().finish();
        }
        GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // Inflated without a parent, so the root's layout parameters are not resolved against a
        // container here.
        rootView = layoutInflater.inflate(R.layout.fragment_online_tab_v2, null);
        anchorsList = rootView.findViewById(R.id.anchors_list);
        noMusicText = rootView.findViewById(R.id.m_no_music_tv);
        noMusicText.setOnClickListener(this);
        return rootView;
    }

    /**
     * Built on the thread that constructs the fragment, using that thread's Looper, so all message
     * handling runs there; message 1000 needs a DownloadTask in obj, while 2000 only hides
     * loadingDialog.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1000:
                    // Skipped once the fragment is detached, so a late message changes no
                    // settings.
                    if (getActivity() != null) {
                        if (loadingDialog != null)
                            loadingDialog.hideDialog();
                        DownloadTask task = (DownloadTask) msg.obj;
                        CommonSetting.instance().setBackgroundMusicName(task.name);
                        // Stored as name, a semicolon, then path; a task named a with path /m/a is
                        // saved as a;/m/a.
                        CommonSetting.instance().setBackgroundMusicPath(task.name + ";" + task.path);
                        CommonSetting.instance().setBackgroundMusicUrl(task.url);
                        CommonSetting.instance().setIsBackgroundMusic(true);
                        // Subscribers to the refresh tag receive this WorkDraft after all four
                        // settings are written.
                        RxBus.get().post("refresh", new WorkDraft("music"));
                    }
                    break;
                case 2000:
                    if (loadingDialog != null) loadingDialog.hideDialog();
                    break;
            }
        }
    };

    @Override
    public void onDestroyView() {
        // Pending delayed messages are dropped. handler is kept so a recreated view can use it.
        super.onDestroyView();
        if (dialog != null) {
            dialog.dismiss();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (adapter != null) {
            // Released and dropped, so later clearAdapter or onPause calls skip it.
            adapter.release();
            adapter = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.adapter != null) {
            // The playing position is reset to -1 and every row is redrawn before release.
            this.adapter.setPlayingPosition(-1);
            this.adapter.notifyDataSetChanged();
            this.adapter.release();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.d("onResume");
    }
}
