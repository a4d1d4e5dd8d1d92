/*
 * Binds each Style to a row with its title, an image Glide loads into a RoundImageView, and a
 * check mark. The check mark is visible only when the item's getSelected() is true, so selection
 * is driven by the data items.
 */
package com.om.xzy.ui.adapter.recyclerview;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.om.baseutils.widget.RoundImageView;
import com.om.app.R;
import com.om.xzy.requests.bean.Style;

public class StyleAdapter extends BaseQuickAdapter<Style, BaseViewHolder> {


    public StyleAdapter() {
        super(R.layout.item_hb_style);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Style item) {
        holder.setText(R.id.tv_hb_style, item.getTitle());
        com.bumptech.glide.Glide.with(getContext()).load(item.getUrl()).into((RoundImageView) holder.getView(R.id.iv_hb_style));
        // Visibility is set in both branches because holders are reused across items.
        if (item.getSelected()) {
            holder.getView(R.id.select_iv).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.select_iv).setVisibility(View.GONE);
        }
    }
}
