/*
 * Feeds a ListView of online background-music rows, each with a name, a size line, a play toggle
 * and a download button whose text and look follow that item's DownloadManager task. The two
 * constructors pick one of two row paths. When an OnItemActionListener is given, getView delegates
 * to getItemView and the download state follows mode; otherwise the OnlineMusicCallback path
 * follows downloadMode. One MediaPlayerController serves all rows, and playingPosition marks the
 * single row that shows a pause icon. Download events from the DownloadManager singleton become
 * Handler messages that relabel the matching button on the main thread.
 */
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
 * Either constructor registers the adapter as a DownloadListener. Its own PlayerListener methods
 * only change isPlaying and redraw.
 */
public class OnlineMusicAdapter extends BaseAdapter implements MediaPlayerController.PlayerListener, DownloadManager.DownloadListener {
    /**
     * getCount treats a null value as empty, so ListView never asks getView for a row while this
     * is null, even though getView reads musicItems.item directly.
     */
    private BgMusicItems musicItems;
    OnlineMusicAdapter.OnlineMusicCallback callback;
    private Context context;
    private MediaPlayerController player;
    private LoadingDialog loadingDialog;
    /**
     * Read by the callback path: 0 shows every item that has a URL as downloaded and hides the
     * button.
     */
    int downloadMode;
    /**
     * 2 when Utils.getScreenW reports more than 960, else 1; for example, 1080 gives 2. It is set
     * by the callback constructor, while the listener constructor sets columns the same way.
     */
    private int columnCount;
    private int initialDownloadState = 0;
    private boolean isPlaying = false;
    /**
     * Index of the row showing the pause icon, or -1 for none. It is changed by both play clicks,
     * the per-track completion listener and the release methods.
     */
    private int playingPosition = -1;

    /**
     * Stored only by the listener constructor.
     */
    private int      tabType = 0;

    OnItemActionListener listener;
    /**
     * Read by the listener path in bindDownloadState(ItemHolder): 0 forces the downloaded look and
     * text, and any other value consults the DownloadManager task.
     */
    int                          mode;
    private int                  pendingPosition = -1;

    public void setMode(int mode) {
        this.mode = mode;
    }
    /**
     * Same result as setDownloadStyle: true gives the download background with theme-color text,
     * false the downloaded background with white text. The listener path uses it.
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

    /**
     * Listener-path hooks. The two default methods let implementers skip selection and download
     * clicks, and onDownloadClick receives the row index, not the item.
     */
    public interface OnItemActionListener {
        void onItemPlay(BgMusicItem item);
        void onItemStateChanged(BgMusicItem item, boolean isPlaying);
        default void onItemSelected(int position) {}
        default void onDownloadClick(int position) {}
    }

    /**
     * Listener-path constructor: with listener non-null, every getView call goes to getItemView.
     */
    public OnlineMusicAdapter(BgMusicItems items, Context mContext, OnItemActionListener listener, int tabType) {
        this.musicItems = items;
        this.listener = listener;
        this.context = mContext;
        this.tabType = tabType;
        this.columns = Utils.getScreenW(OmiApplication.getInstance()) > 960 ? 2 : 1 ;
        this.player = new MediaPlayerController();

        // From here on, the DownloadManager singleton holds this adapter and calls its
        // DownloadListener methods.
        DownloadManager.getInstance().addListener(this);
    }

    public void setDownloadMode(int mode) {
        this.downloadMode = mode;
    }

    public MediaPlayerController getPlayer() {
        return player;
    }

    /**
     * Callback-path hooks; the download button calls onItemDownload with reload false.
     */
    public interface OnlineMusicCallback {
        public void onItemPlay(BgMusicItem item);

        default void onAnchorChanged(int position) {}

        public void onItemDownload(final BgMusicItem item, boolean reload);
    }

    /**
     * Callback-path constructor: listener stays null, so getView uses its own row code. It
     * registers with DownloadManager just as the other constructor does.
     */
    public OnlineMusicAdapter(BgMusicItems musicItems, final Context context, final OnlineMusicAdapter.OnlineMusicCallback callback, int downloadMode) {
        this.musicItems = musicItems;
        this.callback = callback;
        this.context = context;
        // The argument is kept in initialDownloadState. downloadMode, which the rows read, changes
        // only through setDownloadMode, so it stays 0 until that is called.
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
        // The handler is bound to the main looper, so download callbacks touch views only on the
        // UI thread, whichever thread they arrive on. The button is found through
        // OnlineMusicFragment.getTextView(task.id) rather than by rebinding rows, so only that one
        // view changes.
        @SuppressLint("DefaultLocale")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    DownloadTask task = (DownloadTask) msg.obj;
                    TextView textView = OnlineMusicFragment.getTextView(task.id);
                    if (textView != null) {
                        // Whole-number percent: 512 of 2048 gives 25%. A total of 0 yields a float
                        // NaN or Infinity, which is formatted as text rather than thrown.
                        textView.setText(String.format("%.0f%%", task.downloaded * 100.0f / task.total));
                    }
                    break;
                case 2:
                    task = (DownloadTask) msg.obj;
                    textView = OnlineMusicFragment.getTextView(task.id);
                    if (textView != null) {
                        // Every state except Finished keeps the download look; Finished switches
                        // to the downloaded look.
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
                                textView.setText(String.format("%.0f%%", task.downloaded * 100.0f / task.total));
                                break;
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Used by the callback path and the handler; true means the item can still be downloaded.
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

    /**
     * Does nothing when showLoading never created the dialog.
     */
    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.hideDialog();
        }
    }

    /**
     * Callback-path binding, checked in order: downloadMode 0, then an existing task's state, then
     * ownership. With no task, the style the caller set stays. The text is the paid label only
     * when UserInfo holds the id and score parses above 0. parseInt runs only after hasMusicId is
     * true, and it throws NumberFormatException on a non-numeric score.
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
                        holder.downloadButton.setText(String.format("%.0f%%", task.downloaded * 100.0f / task.total));
                        break;
                    // Reached only for task states outside the five listed cases.
                    default:
                        holder.downloadButton.setText(context.getString(R.string.downloaded));
                }
            } else {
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
        // Posts what 2 so that the handler restyles and relabels the button on the main thread.
        Message msg = handler.obtainMessage(2);
        msg.obj = task;
        msg.sendToTarget();
    }

    @Override
    public void onDownloadError(DownloadTask task, int errorCode, String errorMsg, String extra) {

    }

    @Override
    public void onDownloadProgress(DownloadTask task, float progress) {
        // Passed to updateDownloadProgress, which drops events whose task is not in the
        // Downloading state.
        updateDownloadProgress(task);
    }

    @Override
    public void onPrepared() {

    }

    @Override
    public void onDownloadPaused(DownloadTask task) {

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
        // Returns the boxed position, not the BgMusicItem; callers needing the item must index
        // musicItems themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Cached on the first getView call by casting parent, which requires the adapter to be
     * attached to a ListView.
     */
    private ListView listView;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Listener-path adapters return here; everything below serves the callback path.
        if (listener != null) return getItemView(position, convertView, parent);
        OnlineMusicViewHolder holder;
        if (listView == null) {
            listView = (ListView) parent;
        }
        if (convertView == null) {
            // Inflated with no parent, so the layout params on the XML root are not applied.
            convertView = LayoutInflater.from(OmiApplication.getInstance()).inflate(R.layout.online_music_tab_adapter, null);
            holder = new OnlineMusicViewHolder();
            holder.nameView = convertView.findViewById(R.id.music_name);
            holder.durationView = convertView.findViewById(R.id.music_time);
            holder.clickArea = convertView.findViewById(R.id.rlClick);
            holder.downloadButton = convertView.findViewById(R.id.download_btn);
            holder.playLayout = convertView.findViewById(R.id.play_layout);
            holder.playButton = convertView.findViewById(R.id.play_btn);
            holder.progressWheel = convertView.findViewById(R.id.progress_wheel);
            // The holder is also tagged on playLayout, so code holding only that view can reach
            // the row's views.
            holder.playLayout.setTag(holder);
            convertView.setTag(holder);
        } else {
            holder = (OnlineMusicViewHolder) convertView.getTag();
        }

        // No null check is needed here, because rows are requested only while getCount is
        // positive.
        final BgMusicItem item = musicItems.item.get(position);
        holder.nameView.setText(item.name);
        // An item with an empty URL always shows the downloaded look and text. Otherwise the
        // download look is set first and bindDownloadState may override it.
        if (!StringUtil.isEmpty(item.url)) {
            setDownloadStyle(holder.downloadButton, true);
            bindDownloadState(holder, item);
        } else {
            setDownloadStyle(holder.downloadButton, false);
            holder.downloadButton.setText(context.getString(R.string.downloaded));
        }

        // Mode 0 hides the button entirely, on top of the downloaded text set above.
        if (downloadMode == 0) {
            holder.downloadButton.setVisibility(View.GONE);
        } else {
            holder.downloadButton.setVisibility(View.VISIBLE);
        }
        LogUtils.d("#################", "mPlaInt==" + playingPosition + " position==" + position);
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
        // Shows a fixed source label followed by item.size in MB.
        holder.durationView.setText("来源：用户分享   " + item.size + "MB");

        // Click listeners are reassigned on every bind because recycled views would otherwise keep
        // the previous row's item and position.
        holder.downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onItemDownload(item, false);
                }
                GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
            }
        });

        holder.playLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The old track is detached before it is stopped and released. This keeps its
                // onComplete from clearing playingPosition for the row about to start.
                player.setListener(null);
                player.stop();
                player.release();
                if (playingPosition == position) {               //  如果当前在播放则让它停下来
                    playingPosition = -1;
                    notifyDataSetChanged();
                } else {
                    // The pause icon moves to this row at once, before preparation finishes, and
                    // the stored loop_index preference is cleared.
                    playingPosition = position;
                    SPUtils.remove("loop_index");
                    notifyDataSetChanged();
                    if (player != null) {
                        player.setListener(new MediaPlayerController.PlayerListener() {
                            @Override
                            public void onPrepared() {
                                // Hides the loading dialog shown below once the stream is
                                // prepared.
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
                                // A natural end puts the row back to the play icon.
                                playingPosition = -1;
                                notifyDataSetChanged();
                            }
                        });
                        // Shown before play so that the dialog covers the player's preparation.
                        showLoading();
                        // Items without a URL play diamond.mp3 from CommonConfig.getMusicPath()
                        // instead.
                        if (StringUtil.isEmpty(item.url)) {
                            player.play(CommonConfig.getMusicPath() + "diamond.mp3");
                        } else {
                            player.play(item.url);
                        }
                    }
                }
                // Reports the click to the Gravity Engine auto-track helper after the play state
                // is handled.
                GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
            }
        });

        return convertView;
    }


    /**
     * Callback-path row views, reached through the tags on the row and on playLayout.
     */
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
     * Stops and releases only if something is playing. playingPosition is left as is, so the row
     * keeps its pause icon until a later reset.
     */
    public void pausePlayback() {
        if (player != null && player.isPlaying()) {
            player.stop();
            player.release();
        }
    }

    /**
     * Creates the dialog once per adapter and reuses it on later calls.
     */
    public void showLoading() {
        if (loadingDialog == null)
            loadingDialog = new LoadingDialog(context, "加载中...");
        loadingDialog.showDialog();
    }

    /**
     * Passes only Downloading tasks on as what 1; tasks in other states get their label through
     * the what 2 path.
     */
    public void updateDownloadProgress(DownloadTask task) {
        if (task.state == DownloadTask.DownloadState.Downloading) {
            Message msg = handler.obtainMessage(1);
            msg.obj = task;
            msg.sendToTarget();
        }
    }

    /**
     * Replaces the list and redraws. playingPosition and selectedPosition are kept, so they now
     * point at indexes in the new list.
     */
    public void updateItems(BgMusicItems items) {
        this.musicItems = items;
        notifyDataSetChanged();
    }

    /**
     * Sets isPlaying and redraws. Row icons follow playingPosition, not this flag.
     */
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
     * Full reset, but only when the player reports playing: it stops, releases, clears
     * playingPosition and redraws. Otherwise it only logs.
     */
    public void releasePlayback() {
        LogUtils.d("releasePlay");
        if (player != null && player.isPlaying()) {
            player.stop();
            player.release();
            isPlaying = false;
            LogUtils.d("#############", "releasePlay  ------");
            playingPosition = -1;//消除状态
            notifyDataSetChanged();
        }
        LogUtils.d("releasePlay end");
    }


    /**
     * Clears isPlaying and redraws; playingPosition is left untouched.
     */
    @Override
    public void onComplete() {
        isPlaying = false;
        notifyDataSetChanged();
    }

    /**
     * Row whose click area is drawn selected, or -1 for none. The field is public, and a change
     * shows after notifyDataSetChanged.
     */
    public int selectedPosition = -1;
    private int anchorPosition = -1;

    public void setAnchorPosition(int anchorPosition) {
        this.anchorPosition = anchorPosition;
    }

    /**
     * Listener-path row views, looked up by the same ids as OnlineMusicViewHolder.
     */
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

    /**
     * Listener-path row binding, which differs from the callback path in three ways. The download
     * button is always visible, its click reports the position to listener.onDownloadClick, and
     * bindDownloadState(ItemHolder) reads mode instead of downloadMode. The play toggle works the
     * same way on the shared player.
     */
    private View getItemView(final int position, View convertView, ViewGroup parent) {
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

        // An empty URL gives the downloaded look and text; otherwise bindDownloadState decides.
        if (StringUtil.isEmpty(data.url)) {
            styleDownloadButton(holder.downloadButton, false);
            holder.downloadButton.setText(context.getString(R.string.downloaded));
        } else {
            styleDownloadButton(holder.downloadButton, true);
            bindDownloadState(holder, data);
        }
        holder.downloadButton.setVisibility(View.VISIBLE);
        LogUtils.d("#################", "mPlaInt==" + playingPosition + " position==" + position);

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

        // Only the position is passed on, so the listener looks up the item itself.
        holder.downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (OnlineMusicAdapter.this.listener != null) {
                    OnlineMusicAdapter.this.listener.onDownloadClick(position);
                }
                GravityEngineAutoTrackHelper.trackViewOnClick(v , "");
            }
        });

        holder.playLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As in getView, the previous track is detached, stopped and released before this
                // click decides whether to stop or start.
                player.setListener(null);
                player.stop();
                player.release();
                if (playingPosition == position) {
                    playingPosition = -1;
                    notifyDataSetChanged();
                } else {
                    playingPosition = position;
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
                                // Hides the dialog that showLoadingDialog opened once the player
                                // is prepared.
                                hideLoadingDialog();
                            }

                            @Override
                            public void onComplete() {
                                // Completion resets the row to the play icon.
                                playingPosition = -1;
                                notifyDataSetChanged();
                            }
                        });
                        // Same order as the callback path: the listener is attached, the dialog is
                        // shown, then play starts.
                        showLoadingDialog();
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
     * Stops without releasing and without touching playingPosition or isPlaying, so the row icon
     * stays unchanged.
     */
    public void stopPlayback() {
        if (this.player != null && this.player.isPlaying()) {
            this.player.stop();
        }
    }

    /**
     * Behaves like showLoading and shares the same loadingDialog instance.
     */
    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context, "加载中...");
        }

        loadingDialog.showDialog();
    }

    /**
     * Behaves like dismissLoading; it does nothing if no dialog was created.
     */
    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.hideDialog();
        }
    }

    /**
     * Same steps as releasePlayback: the reset happens only while the player reports playing.
     */
    public void release() {
        LogUtils.d("releasePlay");
        if (this.player != null && this.player.isPlaying()) {
            this.player.stop();
            this.player.release();
            isPlaying = false;
            LogUtils.d("#############","releasePlay  ------");
            playingPosition = -1;
            notifyDataSetChanged();
        }
        LogUtils.d("releasePlay end");
    }

    public void setPendingPosition(int position) {
        pendingPosition = position;
    }

    /**
     * Listener-path counterpart of the callback binding, with the same checks in the same order
     * but keyed on mode. With no task, the text becomes the paid or download label while the style
     * getItemView set stays.
     */
    public void bindDownloadState(ItemHolder itemHolder, BgMusicItem bgMusicItem) {


        if(mode == 0) {
            styleDownloadButton(itemHolder.downloadButton, false);
            itemHolder.downloadButton.setText(context.getString(R.string.downloaded));
        }

        else {
            DownloadTask task = DownloadManager.getInstance().getTask(bgMusicItem);
            if (task == null) {
                if(UserInfo.getInstance().hasMusicId(bgMusicItem.id) && Integer.parseInt(bgMusicItem.score) > 0) {
                    itemHolder.downloadButton.setText(context.getString(R.string.paid));
                }else {
                    itemHolder.downloadButton.setText(context.getString(R.string.download));
                }
            } else {
                // Finished gets the downloaded look; every other state keeps the download look.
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

    /**
     * Applies the same Downloading filter and posts the same what 1 message as
     * updateDownloadProgress.
     */
    public void handleDownloading(DownloadTask task) {
        if (task.state == DownloadTask.DownloadState.Downloading) {
            Message msg = handler.obtainMessage(1);
            msg.obj = task;
            msg.sendToTarget();
        }
    }
}
