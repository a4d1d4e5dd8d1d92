/*
 * Binds a home tab's TextBean tiles: title, short text and an optional image resource, with the
 * collect icon always hidden.
 */
package com.om.xzy.ui.adapter.recyclerview;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.om.app.R;
import com.om.xzy.requests.bean.TextBean;

/**
 * The feature tiles of a home page tab: title, short text and icon.
 */
public class HomeSortAdapter extends BaseQuickAdapter<TextBean, BaseViewHolder> {

    public HomeSortAdapter() {
        super(R.layout.adapter_sort2);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, TextBean item) {
        holder.setText(R.id.title_tv, item.title);
        holder.setText(R.id.content_tv, item.text);
        // imgId 0 means no image, so pic_iv is left unchanged.
        if (item.imgId != 0) {
            holder.setImageResource(R.id.pic_iv, item.imgId);
        }
        holder.setGone(R.id.collect_iv, true);
    }
}
