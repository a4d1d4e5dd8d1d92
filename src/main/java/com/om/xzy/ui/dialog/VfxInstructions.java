/*
 * Builds a bottom dialog that previews video effects, with a horizontal list of effect types and a
 * player for the selected type's video. Setting the list for the first time creates the adapter,
 * selects the first item and starts its video; item clicks reselect and replay in the same player.
 * Entering fullscreen hides the dialog and records the player's key in currentKey, and leaving
 * fullscreen shows the dialog again and resets the key. Back presses and outside taps cannot
 * cancel it, so the close icon releases all players and dismisses.
 */
package com.om.xzy.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.om.xzy.requests.bean.VideoVfxTypeBeans;
import com.app.manager.VideoPlayerManager;
import com.om.app.R;
import com.om.xzy.listener.ToastHelper;
import com.om.xzy.ui.adapter.recyclerview.VideoVfxTypeAdapter;
import com.om.xzy.video.MultiSampleVideo;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.List;

public class VfxInstructions {
    private static final String TAG = "VfxInstructionsDialog";

    public final static class VfxInstructionsBuilder extends BaseDialog.Builder<VfxInstructionsBuilder> implements ToastHelper {
        RecyclerView vfxRecyclerView;
        VideoVfxTypeAdapter adapter;
        MultiSampleVideo videoPlayer;
        MultiSampleVideo secondVideoPlayer;
        List<VideoVfxTypeBeans.VideoVfxTypeBean> videoList;
        /**
         * Holds the fullscreen player's key, or the literal string "null" when no player is
         * fullscreen. getCurrentKey exposes it to callers.
         */
        private String currentKey = "null";

        public VfxInstructionsBuilder(Context context) {
            super(context);
            setContentView(R.layout.dialog_vfx_instruction);
            setGravity(Gravity.BOTTOM);
            setAnimation(R.style.BottomAnimStyle);
            // With both disabled, the dialog closes only through onCloseClicked or the fullscreen
            // handling in playVideo.
            setCanceledOnTouchOutside(false);
            setCancelable(false);
            videoPlayer = findViewById(R.id.video_player);
            secondVideoPlayer = findViewById(R.id.video_player2);
            vfxRecyclerView = findViewById(R.id.vfx_select_rv);
            findViewById(R.id.iv_close).setOnClickListener(this::onCloseClicked);
        }

        private void onCloseClicked(View view) {
            VideoPlayerManager.releaseAll();
            dismiss();
            GravityEngineAutoTrackHelper.trackViewOnClick(view);
        }

        @SuppressLint("NotifyDataSetChanged")
        public void setVideoList(List<VideoVfxTypeBeans.VideoVfxTypeBean> videoList) {
            this.videoList = videoList;
            if (adapter == null) {
                setupAdapter();
            } else {
                adapter.setNewInstance(videoList);
            }
        }

        private void setupAdapter() {
            adapter = new VideoVfxTypeAdapter();
            adapter.setSingleSelect(true);
            adapter.setNewInstance(videoList);
            // Item 0 is selected even for an empty list. Playback of it is guarded below.
            adapter.selectItem(0);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    VfxInstructionsBuilder.this.adapter.selectItem(position);
                    VideoVfxTypeBeans.VideoVfxTypeBean bean = VfxInstructionsBuilder.this.adapter.getItem(position);
                    // Every clicked item plays in the main player, with play position always 0.
                    playVideo(videoPlayer, 0, bean.getVideo());
                }
            });
            if (!(videoList == null || videoList.isEmpty())) {
                VideoVfxTypeBeans.VideoVfxTypeBean bean = adapter.getItem(0);
                playVideo(videoPlayer, 0, bean.getVideo());
            }
            vfxRecyclerView.setAdapter(adapter);
            vfxRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        }

        /**
         * Only moves the highlight. It does not play the item's video, and it does nothing until
         * setVideoList has built the adapter.
         */
        public void selectVfxPosition(int index) {
            if (adapter != null) {
                adapter.setSingleSelect(true);
                adapter.selectItem(index);
            }
        }

        /**
         * Prepares the player lazily for the given path and stops any current playback first. It
         * then hides the title and back button, wires the fullscreen button, uses the same path
         * for the cover image, and starts playing.
         */
        private void playVideo(MultiSampleVideo player, int position, String androidAssets) {
            player.setPlayTag(TAG);
            player.setPlayPosition(position);
            boolean isPlaying = player.getCurrentPlayer().isInPlayingState();
            com.om.xzy.utils.LogUtils.d("isPlaying::" + isPlaying);
            // Releasing a playing player first lets the same view switch to a new video on each
            // item click.
            if (isPlaying) {
                player.getCurrentPlayer().release();
            }
            player.setUpLazy(androidAssets, false, null, null, null);
            player.getTitleTextView().setVisibility(View.GONE);
            player.getBackButton().setVisibility(View.GONE);
            player.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    enterFullscreen(player);
                    GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
                }

            });
            player.setRotateViewAuto(true);
            player.setLockLand(true);
            player.setReleaseWhenLossAudio(false);
            player.setShowFullAnimation(false);
            player.setIsTouchWiget(true);
            player.setNeedLockFull(true);
            player.setNeedOrientationUtils(false);
            player.loadCoverImage(androidAssets, R.drawable.default_image);
            player.setVideoAllCallBack(new GSYSampleCallBack() {

                @Override
                public void onAutoComplete(String url, Object... objects) {
                    com.om.xzy.utils.LogUtils.d("onAutoComplete");
                    super.onAutoComplete(url, objects);
                }

                @Override
                public void onQuitFullscreen(String url, Object... objects) {
                    com.om.xzy.utils.LogUtils.d("onQuitFullscreen");
                    super.onQuitFullscreen(url, objects);
                    currentKey = "null";
                    // Re-shows the dialog that onEnterFullscreen hid.
                    show();
                }

                @Override
                public void onEnterFullscreen(String url, Object... objects) {
                    // Toggles the dialog: if it is showing when fullscreen opens, it is hidden so
                    // the fullscreen window is on top; otherwise it is shown. The fullscreen title
                    // comes from the first extra argument.
                    if (isShowing()) {
                        dismiss();
                    } else {
                        show();
                    }
                    com.om.xzy.utils.LogUtils.d("onEnterFullscreen");
                    super.onEnterFullscreen(url, objects);
                    player.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
                    currentKey = player.getKey();
                }
            });
            // A failed start is only logged and is not rethrown.
            try {
                player.startPlayLogic();
            } catch (Exception e) {
                com.om.xzy.utils.LogUtils.d(e.getMessage());
            }
        }

        private void enterFullscreen(StandardGSYVideoPlayer player) {
            com.om.xzy.utils.LogUtils.d("resolveFullBtn");
            //直接横屏
            player.startWindowFullscreen(getContext(), false, true);
        }

        public void setCurrentKey(String currentKey) {
            this.currentKey = currentKey;
        }

        public String getCurrentKey() {
            return currentKey;
        }
    }
}
