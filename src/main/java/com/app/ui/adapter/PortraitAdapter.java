/*
 * A BaseQuickAdapter whose items are image source strings. Each item is loaded with Glide into a
 * RoundImageView, with corners rounded by 1dp converted to pixels. The same default picture is
 * shown while loading and if loading fails. The second constructor allows another layout, which
 * must still contain m_result_iv.
 */
package com.app.ui.adapter;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mingyang.common.widget.RoundImageView;
import com.om.app.R;
import com.om.xzy.utils.Utils;

public class PortraitAdapter extends BaseQuickAdapter<String , BaseViewHolder> {

    public PortraitAdapter() {
        super(R.layout.item_portrait_result);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String value) {
        RoundImageView roundImageView = holder.getView(R.id.m_result_iv);
        // Glide is bound to the view itself, so the request ends with that view's lifecycle.
        Glide.with(roundImageView)
                .load(value)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(Utils.dip2px(getContext() , 1.0F))))
                .placeholder(R.mipmap.icon_default_draw_pic)
                .error(R.mipmap.icon_default_draw_pic)
                .into(roundImageView);
    }

    public PortraitAdapter(int layoutResId) {
        super(layoutResId);
    }
}
