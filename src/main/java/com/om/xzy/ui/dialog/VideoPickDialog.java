/*
 * Bottom dialog for picking the video ratio. The grid opens at the stored position, and a tap only
 * moves the adapter's selection. Save writes the selection to CommonSetting, posts a "refresh"
 * event with WorkDraft("srt") and closes. The close icon dismisses without writing, so the stored
 * position is kept.
 */
package com.om.xzy.ui.dialog;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.hwangjr.rxbus.RxBus;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.app.manager.DataManager;
import com.om.app.R;
import com.om.xzy.binding.DialogVideoRatioSettingBinding;
import com.om.xzy.event.WorkDraft;
import com.om.xzy.ui.adapter.recyclerview.RatioSelectAdapter;
import com.om.xzy.utils.CommonSetting;

/**
 * 视频比例选择：保存到 CommonSetting，并以 "srt" 通知页面刷新
 */
public class VideoPickDialog {
    /**
     * Shared instance with no fields. Each show() builds a new dialog and adapter.
     */
    public static final VideoPickDialog instance = new VideoPickDialog();

    public void show() {
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.dialog_video_ratio_setting) {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                DialogVideoRatioSettingBinding binding = DialogVideoRatioSettingBinding.bind(v);
                RatioSelectAdapter adapter = new RatioSelectAdapter();
                adapter.setList(DataManager.getInstance().getRatioOptions());
                // The stored value is a position in the getRatioOptions list. It points at the
                // same option only while that list keeps its order.
                adapter.setSelectedPosition(CommonSetting.instance().getVideoRadioPosition());
                adapter.setOnItemClickListener((a, view, position) -> adapter.setSelectedPosition(position));
                // Four columns, so for example eight ratio options fill two rows.
                binding.rvRadio.setLayoutManager(new GridLayoutManager(v.getContext(), 4));
                binding.rvRadio.setAdapter(adapter);
                binding.ivClose.setOnClickListener(view -> dialog.dismiss());
                binding.tvSave.setOnClickListener(view -> {
                    // The setting is written before the event is posted, so a handler that reads
                    // CommonSetting on "refresh" sees the new position.
                    CommonSetting.instance().setVideoRadioPosition(adapter.getSelectedPosition());
                    RxBus.get().post("refresh", new WorkDraft("srt"));
                    dialog.dismiss();
                });
            }
        }).setAlign(CustomDialog.ALIGN.BOTTOM);
    }
}
