/*
 * Lets the user drag subtitle text over a preview image and stores its vertical position as a
 * percentage from 0 to 100. The saved value is loaded first and the text is placed once layout is
 * done. Each touch recomputes the percentage and moves the text. Saving writes the setting and
 * asks "refresh" subscribers to rebuild the preview.
 */
package com.om.xzy.ui.activity.video;

import android.annotation.SuppressLint;
import android.view.MotionEvent;

import com.bumptech.glide.Glide;
import com.hwangjr.rxbus.RxBus;
import com.om.xzy.binding.ActivityVideoAddSubtitlesAdjustPositionBinding;
import com.om.xzy.event.WorkDraft;
import com.om.xzy.ui.activity.BaseVBActivity;
import com.om.xzy.utils.VideoAddSubtitlesSetting;

/**
 * 在视频画面上拖动字幕，位置按离顶部的百分比保存
 */
public class VideoAddSubtitlesAdjustPositionActivity extends BaseVBActivity<ActivityVideoAddSubtitlesAdjustPositionBinding> {
    private int position;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initPage() {
        getBinding().titleBar.titleText.setText("调整字幕位置");
        getBinding().titleBar.mBackIv.setOnClickListener(v -> finish());
        // "key" is the image to load and "key2" the subtitle text to show.
        Glide.with(this).load(getIntent().getStringExtra("key")).into(getBinding().contentImage);
        getBinding().contentText.setText(getIntent().getStringExtra("key2"));
        position = VideoAddSubtitlesSetting.instance().getVideoAddSubtitlesPosition();
        // Posted so the container already has its measured height; before layout the height is 0
        // and the text would sit at the top.
        getBinding().contentContainer.post(this::placeText);
        getBinding().contentContainer.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
                int h = v.getHeight();
                if (h > 0) {
                    // Percentage of the touch from the top, clamped: with height 800, y 200 gives
                    // 25, and dragging below the view gives 100.
                    position = Math.max(0, Math.min(100, (int) (event.getY() * 100 / h)));
                    placeText();
                }
            }
            // Returning true consumes ACTION_DOWN so the following MOVE events keep arriving.
            return true;
        });
        getBinding().saveSettingText.setOnClickListener(v -> {
            VideoAddSubtitlesSetting.instance().setVideoAddSubtitlesPosition(position);
            RxBus.get().post("refresh", new WorkDraft("CREATE_PREVIEW_IMAGE"));
            finish();
        });
    }

    private void placeText() {
        int h = getBinding().contentContainer.getHeight();
        // Centers the text on the chosen line: with height 800, position 25 and text height 40, Y
        // is 200 - 20 = 180.
        getBinding().contentText.setY(h * position / 100f - getBinding().contentText.getHeight() / 2f);
    }
}
