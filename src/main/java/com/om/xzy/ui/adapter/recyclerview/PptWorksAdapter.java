/*
 * Binds PPT work items into rows with a name, a time and a rounded cover, overlaying a status
 * label while a work is still being made or has failed.
 */
package com.om.xzy.ui.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.om.app.R;
import com.om.xzy.requests.bean.PPTWorkItemBean;
import com.om.baseutils.image.ImageLoader;

/**
 * ppt 作品列表
 */

public class PptWorksAdapter extends BaseQuickAdapter<PPTWorkItemBean, PptWorksAdapter.ViewHolder> {

    public PptWorksAdapter() {
        super(R.layout.item_ppt_works_management);
        // Taps on the more icon are routed to the child-click listener.
        addChildClickViewIds(R.id.more_iv);
    }

    @Override
    protected void convert(@NonNull ViewHolder holder, PPTWorkItemBean bean) {
        holder.titleView.setText(bean.getPptName());
        holder.timeView.setText(bean.getTime());

        // The cover is loaded from the full cover link through the shared image loader with
        // rounded options.
        ImageLoader.with(getContext())
                .options(R.mipmap.ic_def_ppt, R.mipmap.ic_def_ppt, "round", 7)
                .load(bean.getCoverLinkAll())
                .into(holder.headView);
        // 0 生成中，2 生成失败
        if (bean.getStatus() == 0) {
            holder.headStateView.setText("制作中...");
            holder.headStateView.setVisibility(View.VISIBLE);
        } else if (bean.getStatus() == 2) {
            holder.headStateView.setText("制作失败");
            holder.headStateView.setVisibility(View.VISIBLE);
        } else {
            // Any other status hides the label; without this a recycled row would keep the label
            // of the previous work.
            holder.headStateView.setVisibility(View.GONE);
        }

    }

    static class ViewHolder extends BaseViewHolder {
        private final TextView titleView;
        private final TextView timeView;
        private final ImageView headView;
        private final TextView headStateView;

        /**
         * The views are looked up once here and reused on every bind.
         */
        public ViewHolder(@NonNull View view) {
            super(view);
            titleView = findView(R.id.title_tv);
            timeView = findView(R.id.time_tv);
            headView = findView(R.id.head_iv);
            headStateView = findView(R.id.head_state_tv);
        }
    }
}
