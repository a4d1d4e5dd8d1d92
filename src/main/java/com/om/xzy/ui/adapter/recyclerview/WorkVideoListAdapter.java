/*
 * Binds subtitle-removal works: name, creation time, status text and an error label. Only status 3
 * adds a download button and the remote cover; any other status shows a placeholder image.
 */
package com.om.xzy.ui.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.om.app.R;
import com.om.xzy.requests.bean.WorkVideoRemoveSubtitlesBean;

/**
 * 去字幕作品列表：名称、时间、状态、封面，完成的可下载
 */
public class WorkVideoListAdapter extends BaseQuickAdapter<WorkVideoRemoveSubtitlesBean, BaseViewHolder> {

    public WorkVideoListAdapter() {
        super(R.layout.item_work_list);
        // Registers these views for the adapter's child-click callback, so the host tells the
        // more-menu and download taps apart by view id.
        addChildClickViewIds(R.id.iv_more, R.id.tvWorkDownLoad);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, WorkVideoRemoveSubtitlesBean item) {
        holder.setText(R.id.tv_name, item.getTaskName());
        holder.setText(R.id.tv_desc, item.getCreateTime());
        // The error check comes first, then isNotGenerating. An item that is neither reads as
        // finished.
        holder.setText(R.id.tv_status, item.isError() ? "生成失败" : item.isNotGenerating() ? "生成中..." : "已完成");
        holder.setGone(R.id.err_tv, !item.isError());
        holder.getView(R.id.tvWorkDownLoad).setVisibility(item.getStatus() == 3 ? View.VISIBLE : View.GONE);
        ImageView cover = holder.getView(R.id.iv);
        if (item.getStatus() == 3) {
            // Falls back to the result URL when no cover URL is set.
            Glide.with(getContext()).load(item.getCoverUrl() != null ? item.getCoverUrl() : item.getResultUrl()).into(cover);
        } else {
            cover.setImageResource(R.mipmap.ic_work_df);
        }
    }
}
