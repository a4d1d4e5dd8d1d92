package com.cyranor.camera.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyranor.cameralibrary.R;
import com.cyranor.media.recorder.MediaSegment;

import java.util.Locale;

/** The recorded segments: length and a delete icon each. */
public class SegmentAdapter extends BaseQuickAdapter<MediaSegment, BaseViewHolder> {

    public SegmentAdapter() {
        super(R.layout.item_camera_video);
        addChildClickViewIds(R.id.ivVideoDel);
    }

    @Override
    protected void convert(BaseViewHolder holder, MediaSegment item) {
        holder.setText(R.id.tvVideoTime, String.format(Locale.getDefault(), "%.1fs", item.getDuration() / 1000f));
    }
}
