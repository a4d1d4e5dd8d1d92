/*
 * Binds watermark type tabs, showing each TypeHz name and styling it by the item's checked flag.
 * The highlighted tab is therefore chosen by the data the caller supplies, not by the adapter.
 */
package com.om.xzy.ui.adapter.recyclerview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.om.app.R;
import com.om.xzy.requests.bean.TypeHz;

import androidx.annotation.NonNull;

public class WatermarkTabAdapter extends BaseQuickAdapter<TypeHz, BaseViewHolder> {

    public WatermarkTabAdapter() {
        super(R.layout.layout_item_add_watermark_tab);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder holder, TypeHz item) {
        holder.setText(R.id.tv_name,item.getName());

        if (item.getChecked()){
            holder.setTextColor(R.id.tv_name,getContext().getResources().getColor(R.color.white));
            holder.getView(R.id.tv_name).setBackground(getContext().getResources().getDrawable(R.drawable.bg_selected_tab_add_watermark));
        }else{
            // The background is cleared explicitly, because a recycled row may still show the
            // selected drawable.
            holder.getView(R.id.tv_name).setBackground(null);
            holder.setTextColor(R.id.tv_name,getContext().getResources().getColor(R.color.title_color));
        }
    }
}
