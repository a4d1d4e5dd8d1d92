/*
 * Shows background music rows, each with a play toggle and a download button, and mirrors
 * DownloadManager task states into the row labels. One child-click handler drives both buttons:
 * play stops the shared MediaPlayerController and starts the tapped row's URL, while download
 * creates or re-queues a DownloadTask. The download callbacks write a label into the item's
 * progress field and post a payload refresh, which the payload convert uses to restyle only the
 * download button. playingPosition and downloadingMap are state that both the click handler and
 * the callbacks read and write.
 */
package com.om.xzy.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.om.app.OmiApplication;
import com.om.app.R;
import com.om.xzy.download.DownloadManager;
import com.om.xzy.download.DownloadTask;
import com.om.xzy.audio.MediaPlayerController;
import com.om.xzy.requests.bean.BgMusicItem;
import com.om.xzy.ui.dialog.LoadingDialog;
import com.om.xzy.utils.CommonConfig;
import com.om.xzy.utils.HandlerUtils;
import com.om.xzy.utils.PermissionUtils;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.om.xzy.utils.LogUtils;

/**
 * Adapter for background music rows with a play and a download button. The constructor registers
 * it with the DownloadManager singleton, so call release() to stop playback and unregister.
 */
public class SessionSync extends BaseQuickAdapter<BgMusicItem, BaseViewHolder> implements DownloadManager.DownloadListener {

    /**
     * Receives the item when its download button is tapped while its task is already Finished;
     * when null, that tap does nothing.
     */
    private OnDownloadedListener listener;
    private LoadingDialog loadingDialog;
    private MediaPlayerController player = new MediaPlayerController();

    /**
     * Holds item id to true when a download is started or re-queued. It is set to false when the
     * download ends, finished or failed. The count of true values caps concurrent downloads.
     */
    private Map<String, Boolean> downloadingMap = new HashMap<>();
    /**
     * Adapter position of the row shown with the pause icon, or -1 when none is playing; convert
     * compares it with getItemPosition.
     */
    private int playingPosition = -1;
    /**
     * Guards addListener and removeListener so the adapter is added to the DownloadManager at most
     * once and removed only if it was added.
     */
    private boolean registered = false;

    @SuppressLint("NotifyDataSetChanged")
    public SessionSync() {
        super(R.layout.online_music_tab_adapter_v3);
        addChildClickViewIds(R.id.download_btn, R.id.play_btn);
        setOnItemChildClickListener((adapter, view, position) -> {

            BgMusicItem item = getItem(position);
            if (view.getId() == R.id.play_btn) {

                // Playback is torn down before either branch of the toggle, and the listener is
                // cleared first, detaching the callbacks that would reset playingPosition or
                // dismiss the dialog.
                player.setListener(null);
                player.stop();
                player.release();

                // Tapping the row already playing only clears the mark, e.g. playingPosition 2 and
                // a tap on row 2 gives -1 with no new playback; any other row becomes the playing
                // one and starts loading.
                if (playingPosition == position) {
                    playingPosition = -1;
                    notifyDataSetChanged();
                } else {
                    playingPosition = position;
                    notifyDataSetChanged();
                    if (player != null) {
                        player.setListener(new MediaPlayerController.PlayerListener() {

                            @Override
                            public void onPrepared() {
                                dismissLoading();
                            }

                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onStop() {

                            }

                            @Override
                            public void onComplete() {
                                playingPosition = -1;
                                notifyDataSetChanged();
                            }

                        });
                        // The loading dialog stays up until onPrepared dismisses it; an item with
                        // an empty url plays diamond.mp3 from the music folder instead.
                        showLoading();
                        if (StringUtil.isEmpty(item.url)) {
                            player.play(CommonConfig.getMusicPath() + "diamond.mp3");
                        } else {
                            player.play(item.url);
                        }

                    }
                }

            }
            if (view.getId() == R.id.download_btn) {


                // Without the storage permission the user is sent to the permission flow with one
                // explanatory tip, and no download starts.
                if (!PermissionUtils.checkPermission(getContext(), android.Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                    ArrayList<String> tips = new ArrayList<>();
                    tips.add("存储权限用于保存下载的音乐，请同意授予权限!");
                    ArrayList<String> permissions = new ArrayList<>();
                    permissions.add(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                    Utils.goPermission(getContext(), tips, permissions);
                    return;
                }

                // A tap within 1000 ms of the previous one is answered with a toast instead of
                // starting or re-queuing a task.
                if (!Utils.isFastDoubleClick(1000)) {

                    DownloadTask downloadTask = DownloadManager.getInstance().findTask(item);
                    if (downloadTask == null) {

                        // Counts entries still marked true; with three marked, a fourth new task
                        // is refused with a toast.
                        long activeCount = downloadingMap.values().stream().filter(Boolean.TRUE::equals).count();

                        if (activeCount >= 3) {
                            ToastUtils.show("最多同时下载3个背景音乐");
                            return;
                        }
                        // A name that resolves outside the music folder gives null, and the tap
                        // ends with a failure toast before any task or map entry is created.
                        String musicPath = resolveMusicPath(item.getName());
                        if (musicPath == null) {
                            LogUtils.e("下载路径无效:" + item.getId() + " " + item.getName());
                            ToastUtils.show("下载失败");
                            return;
                        }
                        DownloadTask downloadTask1 = new DownloadTask();
                        downloadTask1.id = item.getId();
                        // The score string goes through Integer.parseInt, so a non-numeric score
                        // throws NumberFormatException here.
                        downloadTask1.score = Integer.parseInt(item.getScore());
                        downloadTask1.path = musicPath;
                        downloadTask1.url = item.url;
                        downloadTask1.name = item.getName();
                        downloadTask1.size = item.getSize();
                        // The slot is marked before the task is handed to the manager;
                        // onDownloadFinished with a Finished state or onDownloadError sets it back
                        // to false.
                        downloadingMap.put(item.getId(), true);
                        LogUtils.d("开始下载任务:" + item.getId() + " " + item.getName());
                        DownloadManager.getInstance().addTask(downloadTask1);
                    } else {

                        LogUtils.d("任务已存在:" + item.getId() + " 状态:" + downloadTask.state);
                        // Waiting, Paused and Failed tasks are reset to Waiting and queued again
                        // with their slot marked; a Finished task goes to the listener, and a
                        // Downloading one only shows a toast.
                        switch (downloadTask.state) {
                            case Waiting:
                            case Paused:
                            case Failed:
                                downloadingMap.put(item.getId(), true);
                                downloadTask.state = DownloadTask.DownloadState.Waiting;
                                DownloadManager.getInstance().addTask(downloadTask);
                                break;
                            case Finished:
                                if (listener != null) {
                                    listener.onDownloaded(item);
                                }
                                break;
                            case Downloading:
                                ToastUtils.show("正在下载中...");
                                break;
                        }
                    }
                } else {
                    ToastUtils.show("请不要快速点击");
                }

            }
        });

        registerDownloadListener();
    }


    /**
     * Returns the music folder plus the item name only if its canonical form stays inside the
     * folder's canonical form. Example: base /music/ with a.mp3 gives /music/a.mp3, while ../a.mp3
     * canonicalizes to /a.mp3, fails the prefix test and yields null. An empty base is checked
     * against the current directory, and an IOException during canonicalization also yields null.
     */
    private static String resolveMusicPath(String name) {
        String base = CommonConfig.getMusicPath();
        String path = base + name;
        try {
            File baseDir = new File(TextUtils.isEmpty(base) ? "." : base).getCanonicalFile();
            File target = new File(path).getCanonicalFile();
            // The separator is appended so a sibling such as /music2 cannot pass a prefix test
            // against /music.
            String basePrefix = baseDir.getPath().endsWith(File.separator)
                    ? baseDir.getPath() : baseDir.getPath() + File.separator;
            if (!target.getPath().startsWith(basePrefix)) {
                return null;
            }
        } catch (IOException e) {
            return null;
        }
        return path;
    }

    /**
     * Linear search by id over the current data; -1 means the task's item is not in this list, and
     * the download callbacks then skip the update.
     */
    private int indexOfId(String id) {
        List<BgMusicItem> adapterData = getData();
        for (int i = 0; i < adapterData.size(); i++) {
            BgMusicItem item = adapterData.get(i);
            if (TextUtils.equals(item.id, id)) {
                return i;
            }
        }
        return -1;
    }

    private void unregisterDownloadListener() {
        if (registered) {
            DownloadManager.getInstance().removeListener(this);
            registered = false;
        }
    }

    /**
     * true selects the not-yet-downloaded background with theme-colored text, false the downloaded
     * background with white text.
     */
    private static void updateDownloadButton(TextView download_btn, boolean startDownload) {
        if (startDownload) {
            download_btn.setBackgroundResource(R.drawable.music_download_bg);
            download_btn.setTextColor(OmiApplication.getInstance().getResources().getColor(R.color.theme_color));
        } else {
            download_btn.setBackgroundResource(R.drawable.music_downloaded_bg);
            download_btn.setTextColor(Color.WHITE);
        }
    }

    private void registerDownloadListener() {
        if (!registered) {
            DownloadManager.getInstance().addListener(this);
            registered = true;
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, BgMusicItem item) {
        // The label is recomputed from the manager on every full bind, so the button reflects the
        // task state even for rows that got no callback.
        updateProgressText(item);
        baseViewHolder.setText(R.id.music_name, item.name);
        baseViewHolder.setText(R.id.music_time, "来源：用户分享" + "  " + item.size + "MB");


        TextView download_btn = baseViewHolder.getView(R.id.download_btn);
        // The style is chosen by comparing the label with the same literal the payload convert
        // uses.
        boolean startDownload = TextUtils.equals("下载", item.progress);
        updateDownloadButton(download_btn, startDownload);
        baseViewHolder.setText(R.id.download_btn, item.progress);

        // getItemPosition looks up the item's current index, so the pause icon follows
        // playingPosition after each notifyDataSetChanged.
        if (playingPosition == getItemPosition(item)) {
            baseViewHolder.setImageResource(R.id.play_btn, R.mipmap.icon_pause);

        } else {
            baseViewHolder.setImageResource(R.id.play_btn, R.mipmap.icon_play_v3);

        }

    }

    public int getPlayingPosition() {
        return playingPosition;
    }

    /**
     * Maps the manager's task for this item to a string-resource label; no task gives the download
     * label, states without a case fall through default to downloaded, and a Downloading task with
     * no known total shows waiting.
     */
    public void updateProgressText(BgMusicItem item) {
        Context context = getContext();
        DownloadTask downloadTask = DownloadManager.getInstance().findTask(item);
        if (downloadTask == null) {
            item.progress = context.getString(R.string.download);
        } else {
            switch (downloadTask.state) {
                default:
                case Finished:
                    item.progress = context.getString(R.string.downloaded);
                    break;
                case Paused:
                    item.progress = context.getString(R.string.pause);
                    break;
                case Failed:
                    item.progress = context.getString(R.string.fail);
                    break;
                case Waiting:
                    item.progress = context.getString(R.string.waiting);
                    break;
                case Downloading:
                    if (downloadTask.total > 0) {
                        // The percent is rounded to a whole number: downloaded 512 of total 2048
                        // gives 25.0 and the label 25%.
                        float percent = downloadTask.downloaded * 100.0F / downloadTask.total;
                        item.progress = String.format("%.0f%%", percent);
                    } else {
                        item.progress = context.getString(R.string.waiting);
                    }
                    break;
            }
        }
    }


    @Override
    public void onDownloadFinished(DownloadTask downloadTask) {
        // Callbacks for tasks whose item is not in this list are ignored.
        final int index = indexOfId(downloadTask.id);
        if (index >= 0) {
            BgMusicItem item = getData().get(index);
            // Only a Finished state frees the slot in downloadingMap here; a failure frees it in
            // onDownloadError. Any other state shows a retry label.
            if (downloadTask.state == DownloadTask.DownloadState.Finished) {
                LogUtils.d("下载完成:" + downloadTask.id + " " + downloadTask.name);
                downloadingMap.put(downloadTask.id, false);
                item.progress = "使用";

            } else {
                LogUtils.e("下载异常:" + downloadTask.id + " 状态:" + downloadTask.state);
                item.progress = "重新下载";
            }

            // The refresh carries the progress payload, so the payload convert updates only the
            // download button instead of rebinding the whole row.
            HandlerUtils.post(new Runnable() {
                @Override
                public void run() {
                    notifyItemChanged(index, "progress");
                }
            });
        }
    }

    @Override
    public void onDownloadProgress(DownloadTask downloadTask, float speed) {
        final int index = indexOfId(downloadTask.id);
        if (index >= 0) {
            BgMusicItem item = getData().get(index);

            // When total is not yet known this path writes a literal waiting label, not the string
            // resource used in updateProgressText.
            if (downloadTask.total > 0) {
                float percent = downloadTask.downloaded * 100.0F / downloadTask.total;
                item.progress = String.format("%.0f%%", percent);
            } else {
                item.progress = "等待中";
            }
            HandlerUtils.post(new Runnable() {
                @Override
                public void run() {
                    notifyItemChanged(index, "progress");
                }
            });
        }
    }

    /**
     * Pause and waiting callbacks change nothing here; the next full bind picks up those states
     * through updateProgressText.
     */
    @Override
    public void onDownloadPaused(DownloadTask downloadTask) {

    }

    @Override
    public void onDownloadWaiting(DownloadTask downloadTask) {

    }

    @Override
    public void onDownloadError(DownloadTask downloadTask, int statusCode, String errorInfo, String downloadPath) {
        // Any reported error frees this id's slot in the concurrency count; the row label is left
        // as it was.
        downloadingMap.put(downloadTask.id, false);
    }

    /**
     * The dialog is created once and reused for later plays.
     */
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext(), "加载中...");
        }
        loadingDialog.showDialog();
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.hideDialog();
        }
    }

    public void onPlayerStopped() {

    }

    /**
     * Sets the highlighted row without notifying the adapter; the icon changes on the next bind.
     */
    public void setPlayingPosition(int playingPosition) {
        this.playingPosition = playingPosition;
    }

    /**
     * The player field is kept after release, and the registered flag makes a repeated call skip
     * removeListener.
     */
    public void release() {
        if (player != null) {
            player.stop();
            player.release();
        }

        unregisterDownloadListener();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, BgMusicItem item, @NonNull List<?> payloads) {

        // A non-empty payload list comes from notifyItemChanged with the progress payload and
        // restyles only the download button; an empty list falls back to the full bind.
        if (!payloads.isEmpty()) {
            TextView download_btn = helper.getView(R.id.download_btn);
            boolean startDownload = TextUtils.equals("下载", item.progress);
            updateDownloadButton(download_btn, startDownload);
            helper.setText(R.id.download_btn, item.progress);

        } else {
            super.convert(helper, item, payloads);
        }
    }

    public void setListener(OnDownloadedListener listener) {
        this.listener = listener;
    }


    public interface OnDownloadedListener {
        void onDownloaded(BgMusicItem item);
    }

    /**
     * Replaces the player used by the play button without stopping the previous one; release()
     * tears down whichever instance is set last.
     */
    public void setPlayer(MediaPlayerController player) {
        this.player = player;
    }
}
