/*
 * Shows work types as text chips whose color and background follow each bean's selected flag, with
 * an adapter-wide switch between full-width and wrap-content chips.
 */
package com.om.xzy.ui.adapter.recyclerview;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.om.app.R;
import com.om.xzy.requests.bean.TextBean;

/**
 * <pre>
 *     desc   : 作品类型列表
 * </pre>
 */
public class WorkVideoTypeAdapter extends BaseQuickAdapter<TextBean, BaseViewHolder> {

    public WorkVideoTypeAdapter() {
        super(R.layout.item_work_video_type);
    }

    /**
     * Applies to every row at once, not per bean.
     */
    private boolean matchParent = false;

    public void setMatchParent(boolean matchParent) {
        this.matchParent = matchParent;
        // Rebinds all rows so the new width reaches holders already on screen.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, TextBean bindBean) {
        holder.setText(R.id.tv_work_type, bindBean.title);
        if (bindBean.selected) {
            holder.setTextColor(R.id.tv_work_type
                    , getContext().getResources().getColor(R.color.white));
            holder.setBackgroundResource(
                    R.id.cl
                    , R.drawable.rect_type_video_select);
        } else {
            holder.setTextColor(
                    R.id.tv_work_type
                    , getContext().getResources().getColor(R.color.title_color));
            holder.setBackgroundResource(
                    R.id.cl
                    , R.drawable.rect_white_15);
        }

        // Width is set on every bind because recycled holders keep the last layout params; rows
        // whose cl view has no params yet are left as inflated.
        ViewGroup.LayoutParams layoutParams = holder.getView(R.id.cl).getLayoutParams();
        if (layoutParams != null) {
            layoutParams.width = matchParent ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
            holder.getView(R.id.cl).setLayoutParams(layoutParams);
        }
    }
}
