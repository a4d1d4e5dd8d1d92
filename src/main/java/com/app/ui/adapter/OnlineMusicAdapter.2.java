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

import com.om.app.OmiApplication;
import com.om.app.R;
import com.om.xzy.db.UserInfo;
import com.om.xzy.download.DownloadManager;
import com.om.xzy.download.DownloadTask;
import com.om.xzy.audio.MediaPlayerController;
import com.om.xzy.requests.bean.BgMusicItem;
import com.om.xzy.requests.bean.BgMusicItems;
import com.om.xzy.ui.dialog.LoadingDialog;
import com.om.xzy.ui.fragment.OnlineMusicFragment;
import com.om.xzy.utils.CommonConfig;
import com.om.xzy.utils.LogUtils;
import com.om.xzy.utils.ProgressWheel;
import com.om.xzy.utils.SPUtils;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.Utils;


/**
 * List adapter for online background music. It plays one item at a time through its own
 * MediaPlayerController and mirrors download state on each row's button.
 */
public class OnlineMusicAdapter extends BaseAdapter implements MediaPlayerController.PlayerListener, DownloadManager.DownloadListener {
    private BgMusicItems musicItems;
    private Context       context;

    private LoadingDialog loadingDialog;

    private MediaPlayerController player;

    private int      tabType = 0;
    private boolean  started = false;
    private int      playingPosition = -1;

    OnItemActionListener listener;
    public  int                  selectedPosition = -1;
    int                          mode;
    private int                  pendingPosition = -1;

    public void setMode(int mode) {
        this.mode = mode;
    }
    /**
     * true: download background with theme-coloured text. false: downloaded background with white
     * text.
     */
    private static void styleDownloadButton(TextView button, boolean downloadable) {
        if (downloadable) {
            button.setBackgroundResource(R.drawable.music_download_bg);
            button.setTextColor(OmiApplication.getInstance().getResources().getColor(R.color.theme_color));
        } else {
            button.setBackgroundResource(R.drawable.music_downloaded_bg);
            button.setTextColor(Color.WHITE);
        }
    }


    private int columns;

    public interface OnItemActionListener {
        void onItemPlay(BgMusicItem item);
        void onItemStateChanged(BgMusicItem item, boolean isPlaying);
        void onItemSelected(int position);
        default void onDownloadClick(int position) {}
    }

    public OnlineMusicAdapter(BgMusicItems items, Context mContext, OnItemActionListener listener, int tabType) {
        this.musicItems = items;
        this.listener = listener;
        this.context = mContext;
        this.tabType = tabType;
        // Two columns when the screen width is above 960, otherwise one.
        this.columns = Utils.getScreenW(OmiApplication.getInstance()) > 960 ? 2 : 1 ;
        this.player = new MediaPlayerController();

        // From here on this adapter receives download callbacks, and it changes views only through
        // handler.
        DownloadManager.getInstance().addListener(this);
    }

    @Override
    public int getCount() {
        // musicItems may be null, but its item list must not be.
        return musicItems != null ? musicItems.item.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position as an Integer, not the BgMusicItem.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public MediaPlayerController getPlayer() {
        return this.player;
    }

    private static class ItemHolder {
        TextView nameText;
        TextView durationText;
        RelativeLayout playLayout;
        View clickArea;
        TextView downloadButton;
        ImageView playButton;
        View extraView;
        ProgressWheel progressWheel;
    }
    private ListView listView;
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The first parent is cached and must be a ListView, or the cast throws.
        if(listView==null)listView =(ListView)parent;

        ItemHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(OmiApplication.getInstance()).inflate(R.layout.online_music_tab_adapter, null);
            holder = new ItemHolder();
            holder.nameText = (TextView) convertView.findViewById(R.id.music_name);
            holder.durationText = (TextView) convertView.findViewById(R.id.music_time);
            holder.clickArea = convertView.findViewById(R.id.rlClick);
            holder.downloadButton = (TextView) convertView.findViewById(R.id.download_btn);
            holder.playLayout = (RelativeLayout) convertView.findViewById(R.id.play_layout);
            holder.playButton = (ImageView) convertView.findViewById(R.id.play_btn);
            holder.progressWheel = (ProgressWheel) convertView.findViewById(R.id.progress_wheel);

            holder.playLayout.setTag(holder);

            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }

        final BgMusicItem data = musicItems.item.get(position);

        holder.nameText.setText(data.name);

        // An item with no url is always shown as downloaded and is never matched to a download
        // task.
        if (StringUtil.isEmpty(data.url)) {
            styleDownloadButton(holder.downloadButton, false);
            holder.downloadButton.setText(context.getString(R.string.downloaded));
        } else {
            styleDownloadButton(holder.downloadButton, true);
            bindDownloadState(holder, data);
        }
        holder.downloadButton.setVisibility(View.VISIBLE);
        LogUtils.d("#################", "mPlaInt==" + playingPosition + " position==" + position);

        // Only playingPosition shows the pause icon. -1 means no row.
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

        holder.durationText.setText("来源：用户分享" + "   " + data.size + "MB");

        // Listeners are set again on every bind because rows are recycled. Each listener must
        // capture the position this call binds.
        holder.downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The download itself is left to the listener. With no listener the tap is only
                // tracked.
                if (OnlineMusicAdapter.this.listener != null) {
                    OnlineMusicAdapter.this.listener.onDownloadClick(position);
                }
                GravityEngineAutoTrackHelper.trackViewOnClick(v , "");
            }
        });

        holder.playLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Detaches the listener before stopping, so the previous track's callbacks cannot
                // hide the dialog or clear playingPosition for the new one. The old player is
                // stopped and released on every tap, even when the tap only turns playback off.
                player.setListener(null);
                player.stop();
                player.release();
                // Tapping the row that is already playing turns it off. Any other row becomes the
                // single playing row.
                if (playingPosition == position) {
                    playingPosition = -1;
                    notifyDataSetChanged();
                } else {
                    playingPosition = position;
                    // Starting a track from this list drops the stored "loop_index" preference.
                    SPUtils.remove("loop_index");

                    notifyDataSetChanged();

                    if (player != null) {
                        player.setListener(new MediaPlayerController.PlayerListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onStop() {

                            }

                            @Override
                            public void onPrepared() {
                                hideLoadingDialog();
                            }

                            @Override
                            public void onCompletion() {
                                // When the track ends no row is playing, and every icon returns to
                                // play.
                                playingPosition = -1;
                                notifyDataSetChanged();
                            }
                        });
                        // The dialog stays up until onPrepared hides it.
                        showLoadingDialog();
                        // An item without a url plays diamond.mp3 from the music folder instead.
                        if(StringUtil.isEmpty(data.url)) {
                            player.play(CommonConfig.getMusicPath()+"diamond.mp3");
                        }else {
                            player.play(data.url);
                        }
                    }
                }

                GravityEngineAutoTrackHelper.trackViewOnClick(v , "");
            }
        });

        return convertView;
    }

    /**
     * Stops only a playing player. It does not release it or clear playingPosition, so the pause
     * icon stays.
     */
    public void stopPlayback() {
        if (this.player != null && this.player.isPlaying()) {
            this.player.stop();
        }
    }

    public void showLoadingDialog() {
        // One dialog is created on first use and reused for every load.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context, "加载中...");
        }

        loadingDialog.showDialog();
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.hideDialog();
        }
    }

    /**
     * playingPosition and selectedPosition are kept and now index into the new list.
     */
    public void updateItems(BgMusicItems items) {
        this.musicItems = items;
        notifyDataSetChanged();
    }

    @Override
    public void onStart() {
        started = true;
        notifyDataSetChanged();
    }

    @Override
    public void onStop() {
        started = false;
    }

    public void release() {
        LogUtils.d("releasePlay");
        // Does nothing unless something is playing. In that case it stops, releases and resets the
        // row icons.
        if (this.player != null && this.player.isPlaying()) {
            this.player.stop();
            this.player.release();
            started = false;
            LogUtils.d("#############","releasePlay  ------");
            playingPosition = -1;
            notifyDataSetChanged();
        }
        LogUtils.d("releasePlay end");
    }

    @Override
    public void onCompletion() {
        started = false;
        notifyDataSetChanged();
    }

    public void setPendingPosition(int position) {
        pendingPosition = position;
    }


    // what 1: progress update, what 2: download state change
    final Handler handler = new Handler(Looper.getMainLooper()) {
        // Download callbacks are posted to this main-looper handler so the TextView updates run on
        // the main thread, whichever thread DownloadManager calls from.
        @SuppressLint("DefaultLocale")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    DownloadTask task = (DownloadTask) msg.obj;
                    // The button is found by task key through the fragment. When no view is
                    // returned the update is dropped, and the row shows the task state again on
                    // its next bind.
                    TextView textView = OnlineMusicFragment.getTextView(task.key);
                    if (textView != null) {
                        // Rounded to a whole percent: downloaded 3 of total 4 gives "75%". With
                        // total 0 the float division yields NaN or Infinity rather than throwing.
                        textView.setText(String.format("%.0f%%", (task.downloaded * 100.0f / task.total)));
                    }
                }
                break;
                case 2: {
                    DownloadTask task = (DownloadTask) msg.obj;
                    TextView textView = OnlineMusicFragment.getTextView(task.key);
                    if (textView != null) {
                        // Same styling and labels as bindDownloadState, so a row looks the same
                        // whether updated by message or by rebinding.
                        styleDownloadButton(textView, task.state != DownloadTask.DownloadState.Finished);
                        switch (task.state) {
                            case Downloading:
                                textView.setText(String.format("%.0f%%", (task.downloaded * 100.0f / task.total)));
                                break;
                            case Paused:
                                textView.setText(OmiApplication.getInstance().getString(R.string.pause));
                                break;
                            case Failed:
                                textView.setText(OmiApplication.getInstance().getString(R.string.fail));
                                break;
                            case Waiting:
                                textView.setText(OmiApplication.getInstance().getString(R.string.waiting));
                                break;
                            case Finished: {
                                textView.setText(OmiApplication.getInstance().getString(R.string.downloaded));
                            }
                            break;
                        }
                    }
                }
                break;
            }
        }
    };


    public void bindDownloadState(ItemHolder itemHolder, BgMusicItem bgMusicItem) {


        // Mode 0 shows every row that has a url as downloaded, whatever its task state.
        if(mode == 0) {
            styleDownloadButton(itemHolder.downloadButton, false);
            itemHolder.downloadButton.setText(context.getString(R.string.downloaded));
        }

        else {
            DownloadTask task = DownloadManager.getInstance().getTask(bgMusicItem);
            // No task yet: the button shows "paid" or "download" and keeps the download style
            // getView applied.
            if (task == null) {
                // Short-circuit: score is parsed only when the user has this music id, and a
                // non-numeric score then throws NumberFormatException. An owned item with score 0
                // still shows "download".
                if(UserInfo.getInstance().hasMusicId(bgMusicItem.id) && Integer.parseInt(bgMusicItem.score) > 0) {
                    itemHolder.downloadButton.setText(context.getString(R.string.paid));
                }else {
                    itemHolder.downloadButton.setText(context.getString(R.string.download));
                }
            } else {
                // Only a Finished task gets the downloaded style. Every other state keeps the
                // download style.
                styleDownloadButton(itemHolder.downloadButton, task.state != DownloadTask.DownloadState.Finished);
                switch (task.state) {
                    case Downloading:
                        itemHolder.downloadButton.setText(String.format("%.0f%%", (task.downloaded * 100.0f / task.total)));
                        break;
                    case Paused:
                        itemHolder.downloadButton.setText(context.getString(R.string.pause));
                        break;
                    case Failed:
                        itemHolder.downloadButton.setText(context.getString(R.string.fail));
                        break;
                    case Waiting:
                        itemHolder.downloadButton.setText(context.getString(R.string.waiting));
                        break;
                    case Finished: {
                        itemHolder.downloadButton.setText(context.getString(R.string.downloaded));
                    }
                    break;
                    default:
                        itemHolder.downloadButton.setText(context.getString(R.string.downloaded));
                }
            }
        }
    }


    @Override
    public void onProgress(DownloadTask task, float progress) {
        handleDownloading(task);
    }

    @Override
    public void onPrepared() {
    }

    @Override
    public void onTaskAdded(DownloadTask task) {

    }

    @Override
    public void onStateChanged(DownloadTask task) {
        // Only the task reference is posted, so the handler reads the task's state when the
        // message runs, not when it was sent.
        Message msg = handler.obtainMessage(2);
        msg.obj = task;
        msg.sendToTarget();
    }


    @Override
    public void onTaskRemoved(DownloadTask task) {

    }

    @Override
    public void onAllFinished() {

    }

    public void handleDownloading(DownloadTask task) {
        // Progress is forwarded only while Downloading. Other states reach the view through
        // onStateChanged.
        if (task.state == DownloadTask.DownloadState.Downloading) {
            Message msg = handler.obtainMessage(1);
            msg.obj = task;
            msg.sendToTarget();
        }
    }

    @Override
    public void onTaskFailed(DownloadTask task, int errorCode, String errorMessage, String attached) {

    }

}
