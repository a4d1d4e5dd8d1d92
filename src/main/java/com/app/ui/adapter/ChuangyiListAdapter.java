/*
 * BaseQuickAdapter for creative template items. Each grid cell gets the item's name as text and
 * its result URL loaded into the image view through Glide.
 */
package com.app.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.om.app.R;
import com.om.xzy.requests.bean.WanCyBean;

/** Creative templates in a grid: the result picture and the name. */
public class ChuangyiListAdapter extends BaseQuickAdapter<WanCyBean.ItemChuangyiList, BaseViewHolder> {

    /**
     * Every cell is inflated from item_ai_draw_list_new.
     */
    public ChuangyiListAdapter() {
        super(R.layout.item_ai_draw_list_new);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, WanCyBean.ItemChuangyiList item) {
        holder.setText(R.id.tvName, item.getName());
        // Glide loads asynchronously, and into() on a reused ImageView replaces that view's
        // earlier request.
        Glide.with(getContext()).load(item.getResulturl()).into((ImageView) holder.getView(R.id.ivImg));
    }
}
