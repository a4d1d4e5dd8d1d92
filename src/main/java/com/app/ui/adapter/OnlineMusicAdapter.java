package com.app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.om.xzy.audio.MediaPlayerController;
import com.om.app.OmiApplication;
import com.om.app.R;
import com.om.xzy.db.UserInfo;
import com.om.xzy.requests.bean.BgMusicItem;
import com.om.xzy.requests.bean.BgMusicItems;
import com.om.xzy.download.DownloadManager;
import com.om.xzy.download.DownloadTask;
import com.om.xzy.ui.dialog.LoadingDialog;
import com.om.xzy.ui.fragment.OnlineMusicFragment;
import com.om.xzy.utils.CommonConfig;
import com.om.xzy.utils.LogUtils;
import com.om.xzy.utils.ProgressWheel;
import com.om.xzy.utils.SPUtils;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.Utils;

/**
 * List adapter for background music rows. It plays a preview through one shared
 * MediaPlayerController and mirrors DownloadManager task state onto each row's download button. It
 * registers itself as a download listener when constructed.
 */
public class OnlineMusicAdapter extends BaseAdapter implements MediaPlayerController.MediaPlayerListener, DownloadManager.DownloadListener {
    private BgMusicItems musicItems;
    OnlineMusicAdapter.OnlineMusicCallback callback;
    private Context context;
    private MediaPlayerController player;
    private LoadingDialog loadingDialog;
    /**
     * 0 hides the download button and shows every row as downloaded; any other value binds the
     * live task state. It starts at 0, and only setDownloadMode changes it.
     */
    int downloadMode;
    private int columnCount;
    private int initialDownloadState = 0;
    private boolean isPlaying = false;
    /**
     * -1 means no row is playing. The row matching this value shows the pause icon.
     */
    private int playingPosition = -1;

    public void setDownloadMode(int mode) {
        this.downloadMode = mode;
    }

    public MediaPlayerController getPlayer() {
        return player;
    }

    public interface OnlineMusicCallback {
        public void onItemPlay(BgMusicItem item);

        public void onAnchorChanged(int position);

        public void onItemDownload(final BgMusicItem item, boolean reload);
    }

    public OnlineMusicAdapter(BgMusicItems musicItems, final Context context, final OnlineMusicAdapter.OnlineMusicCallback callback, int downloadMode) {
        this.musicItems = musicItems;
        this.callback = callback;
        this.context = context;
        this.initialDownloadState = downloadMode;
        if (Utils.getScreenW(OmiApplication.getInstance()) > 960) {
            columnCount = 2;
        } else {
            columnCount = 1;
        }
        player = new MediaPlayerController();
        DownloadManager.getInstance().addListener(this);
    }

    // what 1: progress of a running download, what 2: download state change
    final Handler handler = new Handler(Looper.getMainLooper()) {
        @SuppressLint("DefaultLocale")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    DownloadTask task = (DownloadTask) msg.obj;
                    // Null when the row for this music id is not on screen. The update is then
                    // dropped, and getView rebinds from the task state when the row returns.
                    TextView textView = OnlineMusicFragment.getTextView(task.musicId);
                    if (textView != null) {
                        textView.setText(String.format("%.0f%%", task.progress * 100.0f / task.total));
                    }
                    break;
                case 2:
                    task = (DownloadTask) msg.obj;
                    textView = OnlineMusicFragment.getTextView(task.musicId);
                    if (textView != null) {
                        setDownloadStyle(textView, task.state != DownloadTask.DownloadState.Finished);
                        switch (task.state) {
                            case Waiting:
                                textView.setText(OmiApplication.getInstance().getString(R.string.waiting));
                                break;
                            case Finished:
                                textView.setText(OmiApplication.getInstance().getString(R.string.downloaded));
                                break;
                            case Paused:
                                textView.setText(OmiApplication.getInstance().getString(R.string.pause));
                                break;
                            case Failed:
                                textView.setText(OmiApplication.getInstance().getString(R.string.fail));
                                break;
                            case Downloading:
                                textView.setText(String.format("%.0f%%", task.progress * 100.0f / task.total));
                                break;
                        }
                    }
                    break;
            }
        }
    };

    /**
     * true gives the download background with theme-colored text, used for unfinished tasks. false
     * gives the downloaded background with white text, used for finished ones.
     */
    private static void setDownloadStyle(TextView textView, boolean added) {
        if (added) {
            textView.setBackgroundResource(R.drawable.music_download_bg);
            textView.setTextColor(OmiApplication.getInstance().getResources().getColor(R.color.theme_color));
        } else {
            textView.setBackgroundResource(R.drawable.music_downloaded_bg);
            textView.setTextColor(Color.WHITE);
        }
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.hideDialog();
        }
    }

    /**
     * Precedence: download mode 0 always shows downloaded. Otherwise an existing task decides.
     * With no task, an owned id with a positive score shows paid, and anything else shows
     * download.
     */
    public void bindDownloadState(OnlineMusicViewHolder holder, BgMusicItem musicItem) {
        if (this.downloadMode == 0) {
            setDownloadStyle(holder.downloadButton, false);
            holder.downloadButton.setText(context.getString(R.string.downloaded));
        } else {
            DownloadTask task = DownloadManager.getInstance().getTask(musicItem);
            if (task != null) {
                setDownloadStyle(holder.downloadButton, task.state != DownloadTask.DownloadState.Finished);
                switch (task.state) {
                    case Waiting:
                        holder.downloadButton.setText(context.getString(R.string.waiting));
                        break;
                    case Finished:
                        holder.downloadButton.setText(context.getString(R.string.downloaded));
                        break;
                    case Paused:
                        holder.downloadButton.setText(context.getString(R.string.pause));
                        break;
                    case Failed:
                        holder.downloadButton.setText(context.getString(R.string.fail));
                        break;
                    case Downloading:
                        holder.downloadButton.setText(String.format("%.0f%%", task.progress * 100.0f / task.total));
                        break;
                    // Any task state not listed above falls back to the downloaded label.
                    default:
                        holder.downloadButton.setText(context.getString(R.string.downloaded));
                }
            } else {
                // score is parsed only for owned ids, because && short-circuits. A non-numeric
                // score there throws NumberFormatException.
                if (UserInfo.getInstance().hasMusicId(musicItem.id) && Integer.parseInt(musicItem.score) > 0) {
                    holder.downloadButton.setText(context.getString(R.string.paid));
                } else {
                    holder.downloadButton.setText(context.getString(R.string.download));
                }
            }
        }
    }

    @Override
    public void onDownloadStarted(DownloadTask task) {

    }

    @Override
    public void onDownloadStateChanged(DownloadTask task) {
        // Every state change is posted. Progress, by contrast, is posted only while the task is
        // downloading.
        Message msg = handler.obtainMessage(2);
        msg.obj = task;
        msg.sendToTarget();
    }

    @Override
    public void onDownloadError(DownloadTask task, int errorCode, String errorMsg, String extra) {

    }

    @Override
    public void onDownloadProgress(DownloadTask task, float progress) {
        // The progress argument is not used. The percentage is recomputed from the task's own
        // fields on the main thread.
        updateDownloadProgress(task);
    }

    @Override
    public void onPrepared() {

    }

    @Override
    public void onDownloadPaused() {

    }

    @Override
    public void onDownloadFinished(DownloadTask task) {

    }

    @Override
    public int getCount() {
        return musicItems != null ? musicItems.item.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not the BgMusicItem.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private ListView listView;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        OnlineMusicViewHolder holder;
        // Cached from the first parent. The cast throws ClassCastException if the adapter backs
        // anything other than a ListView.
        if (listView == null) {
            listView = (ListView) parent;
        }
        if (convertView == null) {
            convertView = LayoutInflater.from(OmiApplication.getInstance()).inflate(R.layout.online_music_tab_adapter, null);
            holder = new OnlineMusicViewHolder();
            holder.nameView = convertView.findViewById(R.id.music_name);
            holder.durationView = convertView.findViewById(R.id.music_time);
            holder.clickArea = convertView.findViewById(R.id.rlClick);
            holder.downloadButton = convertView.findViewById(R.id.download_btn);
            holder.playLayout = convertView.findViewById(R.id.play_layout);
            holder.playButton = convertView.findViewById(R.id.play_btn);
            holder.progressWheel = convertView.findViewById(R.id.progress_wheel);
            holder.playLayout.setTag(holder);
            convertView.setTag(holder);
        } else {
            holder = (OnlineMusicViewHolder) convertView.getTag();
        }

        final BgMusicItem item = musicItems.item.get(position);
        holder.nameView.setText(item.name);
        // Items without a url show as downloaded and play diamond.mp3 under the music path.
        // bindDownloadState may then override the style set here.
        if (!StringUtil.isEmpty(item.url)) {
            setDownloadStyle(holder.downloadButton, true);
            bindDownloadState(holder, item);
        } else {
            setDownloadStyle(holder.downloadButton, false);
            holder.downloadButton.setText(context.getString(R.string.downloaded));
        }

        // Applied after binding, so mode 0 hides the button whatever its label says.
        if (downloadMode == 0) {
            holder.downloadButton.setVisibility(View.GONE);
        } else {
            holder.downloadButton.setVisibility(View.VISIBLE);
        }
        LogUtils.d("#################", "mPlaInt==" + playingPosition + " position==" + position);
        // Both branches are set because recycled rows keep the previous row's icon and selection.
        if (playingPosition == position) {
            holder.playButton.setImageResource(R.mipmap.icon_pause);
        } else {
            holder.playButton.setImageResource(R.mipmap.icon_play_v2);
        }
        if (selectedPosition == position) {
            holder.clickArea.setSelected(true);
        } else {
            holder.clickArea.setSelected(false);
        }
        holder.durationView.setText("来源：用户分享   " + item.size + "MB");

        // A new listener is attached on every bind, so it captures this row's position and item
        // rather than those of the row the view was recycled from.
        holder.playLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The listener is cleared before stop and release, so the old track's callbacks
                // cannot change playingPosition after the new row is marked.
                player.setListener(null);
                player.stop();
                player.release();
                if (playingPosition == position) {               //  如果当前在播放则让它停下来
                    playingPosition = -1;
                    notifyDataSetChanged();
                } else {
                    // The row is marked before playback starts, so the list shows the pause icon
                    // while the track loads.
                    playingPosition = position;
                    SPUtils.remove("loop_index");
                    notifyDataSetChanged();
                    if (player != null) {
                        player.setListener(new MediaPlayerController.MediaPlayerListener() {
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
                            public void onCompletion() {
                                // Completion clears the mark so the row returns to the play icon.
                                playingPosition = -1;
                                notifyDataSetChanged();
                            }
                        });
                        // The loading dialog is hidden again by onPrepared.
                        showLoading();
                        if (StringUtil.isEmpty(item.url)) {
                            player.play(CommonConfig.getMusicPath() + "diamond.mp3");
                        } else {
                            player.play(item.url);
                        }
                    }
                }
                GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
            }
        });

        return convertView;
    }


    private static class OnlineMusicViewHolder {
        TextView nameView;
        ImageView playButton;
        RelativeLayout playLayout;
        View spacerView, clickArea;
        TextView durationView;
        TextView downloadButton;
        ProgressWheel progressWheel;
    }

    /**
     * Stops only a playing track and leaves playingPosition unchanged, unlike releasePlayback.
     */
    public void pausePlayback() {
        if (player != null && player.isPlaying()) {
            player.stop();
            player.release();
        }
    }

    /**
     * The dialog is created on first use and reused afterwards.
     */
    public void showLoading() {
        if (loadingDialog == null)
            loadingDialog = new LoadingDialog(context, "加载中...");
        loadingDialog.showDialog();
    }

    /**
     * Only tasks in the Downloading state post progress. Other states arrive through
     * onDownloadStateChanged.
     */
    public void updateDownloadProgress(DownloadTask task) {
        if (task.state == DownloadTask.DownloadState.Downloading) {
            Message msg = handler.obtainMessage(1);
            msg.obj = task;
            msg.sendToTarget();
        }
    }

    public void updateItems(BgMusicItems items) {
        this.musicItems = items;
        notifyDataSetChanged();
    }

    @Override
    public void onStart() {
        isPlaying = true;
        notifyDataSetChanged();
    }

    @Override
    public void onStop() {
        isPlaying = false;
    }

    /**
     * Does nothing unless a track is playing. Otherwise it stops the track, clears the playing row
     * and refreshes the list.
     */
    public void releasePlayback() {
        debugtools.log.core.DebugLog.log("releasePlay");
        if (player != null && player.isPlaying()) {
            player.stop();
            player.release();
            isPlaying = false;
            LogUtils.d("#############", "releasePlay  ------");
            playingPosition = -1;//消除状态
            notifyDataSetChanged();
        }
        debugtools.log.core.DebugLog.log("releasePlay end");
    }


    @Override
    public void onCompletion() {
        isPlaying = false;
        notifyDataSetChanged();
    }

    /**
     * -1 selects no row. A change appears only after the next notifyDataSetChanged.
     */
    public int selectedPosition = -1;
    private int anchorPosition = -1;

    public void setAnchorPosition(int anchorPosition) {
        this.anchorPosition = anchorPosition;
    }

}
