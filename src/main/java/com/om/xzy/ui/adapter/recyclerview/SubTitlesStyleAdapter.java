/*
 * Lists subtitle style preview icons loaded with Glide. The row whose layout position equals
 * selectPosition gets the selected background, and every other row gets the plain one.
 */
package com.om.xzy.ui.adapter.recyclerview;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.om.app.R;
import com.om.xzy.requests.bean.SubTitlesStyle;

/**
 * 字幕样式示意图，选中项显示底框
 */
public class SubTitlesStyleAdapter extends BaseQuickAdapter<SubTitlesStyle, BaseViewHolder> {
    /**
     * -1 matches no row, so nothing is highlighted until a position is set.
     */
    private int selectPosition = -1;

    public SubTitlesStyleAdapter() {
        super(R.layout.adapter_subtitles_style);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SubTitlesStyle item) {
        Glide.with(getContext()).load(item.getIcon()).into((android.widget.ImageView) holder.getView(R.id.ivIcon));
        holder.setBackgroundResource(R.id.viewBg, holder.getLayoutPosition() == selectPosition ? R.mipmap.icon_text_select_bg : R.mipmap.icon_text_bg);
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        // Only stores the index. Rows change on their next bind, so the caller refreshes both the
        // old and the new row.
        this.selectPosition = selectPosition;
    }
}
