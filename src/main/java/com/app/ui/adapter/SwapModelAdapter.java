package com.app.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.om.app.R;
import com.om.xzy.requests.bean.TextBean;

/** The face-swap models (icon, name, description); the selected row is ticked. */
public class SwapModelAdapter extends BaseQuickAdapter<TextBean, BaseViewHolder> {
    private int selectedPosition = 0;

    public SwapModelAdapter() {
        super(R.layout.layout_item_select_model);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, TextBean item) {
        holder.setText(R.id.tvtext, item.title);
        holder.setText(R.id.tvtext1, item.text);
        holder.setImageResource(R.id.ivicon, item.imgId);
        holder.setImageResource(R.id.ivselect, getItemPosition(item) == selectedPosition ? R.mipmap.icon_res_selected : R.mipmap.icon_res_unselected);
    }
}
