/*
 * Shows material beans as rows with a name, a note and an embedded cover video player that plays
 * the bean's template video. Each bind configures the row's player, wires its start and fullscreen
 * buttons, and releases the player when it leaves fullscreen. Selection is held in
 * selectedPosition, with -1 meaning none, and a change rebinds every row so the selected row's
 * layout gets the selected state.
 */
package com.om.xzy.ui.adapter.recyclerview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.om.app.R;
import com.om.xzy.requests.bean.MaterialBean;
import com.om.xzy.video.SampleCoverVideo;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import java.util.List;

public class MaterialListRVAdapter2 extends BaseQuickAdapter<MaterialBean, MaterialListRVAdapter2.ViewHolder> {
    private static final String LOG_TAG = "MaterialListRVAdapter";
    /**
     * Minus one means no row is selected; getSelectedItem then returns null.
     */
    private int selectedPosition = -1;

    public MaterialListRVAdapter2(@Nullable List<MaterialBean> data) {
        super(R.layout.item_material_list, data);
        // Taps on the player view are routed to the adapter's child-click listener.
        addChildClickViewIds(R.id.video_item_player);
    }

    public MaterialBean getSelectedItem() {
        if (selectedPosition >= 0 && selectedPosition < getItemCount()) {
            return getItem(selectedPosition);
        }
        return null;
    }

    @Override
    protected void convert(@NonNull ViewHolder holder, MaterialBean bean) {
        // Found by indexOf over the data, so two equal beans both resolve to the first one's
        // index.
        int position = getItemPosition(bean);
        holder.nameView.setText(bean.name);
        holder.descView.setText(bean.note);
        holder.itemLayout.setSelected(selectedPosition == position);

        holder.videoPlayer.loadCoverImage(bean.cover_url, android.R.color.darker_gray);
        // The template URL is handed over with caching enabled and the bean name as title.
        holder.videoPlayer.setUpLazy(bean.template_url, true, null, null, bean.name);
        holder.videoPlayer.getTitleTextView().setVisibility(View.GONE);
        holder.videoPlayer.getBackButton().setVisibility(View.GONE);
        holder.videoPlayer.getTotalTimeTextView().setVisibility(View.GONE);
        // The seek bar is made invisible rather than gone, so it still keeps its space in the row.
        holder.videoPlayer.getBottomSeekBar().setVisibility(View.INVISIBLE);

        // A new listener is set on each bind, replacing the one left from the recycled row's
        // previous bean.
        holder.videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.videoPlayer.startWindowFullscreen(getContext(), false, true);
                GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
            }
        });
        // In the initial state a tap first opens the window fullscreen and then toggles play, so
        // playback from the list starts in fullscreen; in any other state it only toggles play.
        holder.videoPlayer.getStartButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                com.om.xzy.utils.LogUtils.d("getCurrentState::" + holder.videoPlayer.getCurrentState());
                // 0: player is still in its initial (normal) state
                if (holder.videoPlayer.getCurrentState() == 0) {
                    holder.videoPlayer.startWindowFullscreen(getContext(), false, true);
                }
                holder.videoPlayer.togglePlay();
                GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
            }
        });
        // The tag and row position are stored on the player; the flags below turn off touch
        // gestures, automatic rotation and the fullscreen animation, and turn on full lock and
        // size-based auto fullscreen.
        holder.videoPlayer.setPlayTag(LOG_TAG);
        holder.videoPlayer.setPlayPosition(position);
        holder.videoPlayer.setReleaseWhenLossAudio(false);
        holder.videoPlayer.setShowFullAnimation(false);
        holder.videoPlayer.setIsTouchWiget(false);
        holder.videoPlayer.setAutoFullWithSize(true);
        holder.videoPlayer.setRotateViewAuto(false);
        holder.videoPlayer.setLockLand(false);
        holder.videoPlayer.setNeedLockFull(true);
        holder.videoPlayer.setIfCurrentIsFullscreen(true);
        holder.videoPlayer.setNeedOrientationUtils(false);
        holder.videoPlayer.setSeekRatio(1);
        // Only quitting fullscreen has behaviour: it releases the player, so a video started from
        // the list stops when the user leaves fullscreen; every other callback is empty.
        holder.videoPlayer.setVideoAllCallBack(new VideoAllCallBack() {
            @Override
            public void onQuitFullscreen(String s, Object... objects) {
                holder.videoPlayer.release();
            }
            @Override
            public void onStartPrepared(String s, Object... objects) {
            }
            @Override
            public void onClickStartIcon(String s, Object... objects) {
            }
            @Override
            public void onClickSeekbarFullscreen(String s, Object... objects) {
            }
            @Override
            public void onClickStartError(String s, Object... objects) {
            }
            @Override
            public void onTouchScreenSeekVolume(String s, Object... objects) {
            }
            @Override
            public void onClickStop(String s, Object... objects) {
            }
            @Override
            public void onClickSeekbar(String s, Object... objects) {
            }
            @Override
            public void onPlayError(String s, Object... objects) {
            }
            @Override
            public void onPrepared(String s, Object... objects) {
            }
            @Override
            public void onAutoComplete(String s, Object... objects) {
            }
            @Override
            public void onQuitSmallWidget(String s, Object... objects) {
            }
            @Override
            public void onClickStopFullscreen(String s, Object... objects) {
            }
            @Override
            public void onClickResume(String s, Object... objects) {
            }
            @Override
            public void onClickStartThumb(String s, Object... objects) {
            }
            @Override
            public void onClickResumeFullscreen(String s, Object... objects) {
            }
            @Override
            public void onTouchScreenSeekLight(String s, Object... objects) {
            }
            @Override
            public void onEnterSmallWidget(String s, Object... objects) {
            }
            @Override
            public void onEnterFullscreen(String s, Object... objects) {
            }
            @Override
            public void onComplete(String s, Object... objects) {
            }
            @Override
            public void onClickBlank(String s, Object... objects) {
            }
            @Override
            public void onClickBlankFullscreen(String s, Object... objects) {
            }
            @Override
            public void onTouchScreenSeekPosition(String s, Object... objects) {
            }
        });
    }

    /**
     * Calls notifyDataSetChanged rather than per-row notifications, so every visible row is
     * rebound and its player reconfigured.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Field initialisers run after the super constructor has stored itemView, so findView can
     * already resolve the views there.
     */
    public static class ViewHolder extends BaseViewHolder {
        public View itemLayout = findView(R.id.item_ll);
        TextView nameView = findView(R.id.tv_name);
        TextView descView = findView(R.id.tv_desc);
        public SampleCoverVideo videoPlayer = findView(R.id.video_item_player);

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Storing the holder as the item view's tag lets code that holds only the view get
            // back to its holder and player.
            itemView.setTag(this);
        }
    }
}
