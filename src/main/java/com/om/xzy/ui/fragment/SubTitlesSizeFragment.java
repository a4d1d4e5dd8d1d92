/*
 * Lets the user pick the subtitle font size with a seek bar. ButterKnife binds the views in
 * initView. lazyLoad then sets the bar and the label from the stored size and only afterwards
 * attaches the listener. Dragging updates the label on every change; releasing saves the value to
 * VideoAddSubtitlesSetting and, 100 ms later, posts a "refresh" event that asks for a new preview
 * image.
 */
package com.om.xzy.ui.fragment;

import android.os.Handler;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.hwangjr.rxbus.RxBus;
import com.om.app.R;
import com.om.xzy.binding.SubtitlesSizeFragmentBinding;
import com.om.xzy.event.WorkDraft;
import com.om.xzy.utils.VideoAddSubtitlesSetting;

public class SubTitlesSizeFragment extends BaseLazyFragment<SubtitlesSizeFragmentBinding> {

    @BindView(R.id.subtitles_seek_bar)
    SeekBar subtitlesSeekBar;
    @BindView(R.id.subtitles_text)
    TextView subtitlesText;


    private void refreshPreview() {
        // The Handler uses the calling thread's looper; this is called from onStopTrackingTouch on
        // the UI thread, so the post also runs there after 100 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxBus.get().post("refresh", new WorkDraft("CREATE_PREVIEW_IMAGE"));
            }
        }, 100);
    }

    @Override
    public void initView(@NonNull View rootView) {
        ButterKnife.bind(this, rootView);
    }

    @Override
    public void lazyLoad() {
        int videoAddSubtitlesFontSize = VideoAddSubtitlesSetting.instance().getVideoAddSubtitlesFontSize();
        // Set before the listener is attached, so this initial value fires no callback.
        subtitlesSeekBar.setProgress(videoAddSubtitlesFontSize);
        subtitlesText.setText(String.valueOf(videoAddSubtitlesFontSize));
        subtitlesSeekBar.setOnSeekBarChangeListener(seekBarListener);

    }

    private final SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener(){
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            // Only the label changes here; saving and the preview rebuild wait for
            // onStopTrackingTouch, so they do not repeat on every move.
            subtitlesText.setText(String.valueOf(progress));
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            int progress = seekBar.getProgress();
            VideoAddSubtitlesSetting.instance().setVideoAddSubtitlesFontSize(progress);
            refreshPreview();
            GravityEngineAutoTrackHelper.trackViewOnClick(seekBar,"");
        }
    };
}
