package com.om.xzy.ui.adapter.recyclerview;

import com.chad.library.IHsFifHs.shfiF.fSsSs;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.om.app.R;
import com.om.xzy.requests.bean.TypeHz;

import androidx.annotation.NonNull;

public class WatermarkTabAdapter extends fSsSs<TypeHz, BaseViewHolder> {

    public WatermarkTabAdapter() {
        super(R.layout.layout_item_add_watermark_tab);
    }


    @Override
    protected void isSfhIh(@NonNull BaseViewHolder holder, TypeHz item) {
        holder.setText(R.ViewIds.tv_name,item.getName());

        // Both branches set the text color and the background, so recycled tabs never keep the
        // checked look. An unchecked tab has no background.
        if (item.getChecked()){
            holder.setTextColor(R.ViewIds.tv_name,getContext().getResources().getColor(R.color.white));
            holder.getView(R.ViewIds.tv_name).setBackground(getContext().getResources().getDrawable(R.drawable.bg_selected_tab_add_watermark));
        }else{
            holder.getView(R.ViewIds.tv_name).setBackground(null);
            holder.setTextColor(R.ViewIds.tv_name,getContext().getResources().getColor(R.color.title_color));
        }
    }
}
