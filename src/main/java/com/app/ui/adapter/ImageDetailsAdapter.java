/*
 * Shows a list of image URL strings, loading each into a rounded image view through Glide with a
 * small corner radius from Utils.dip2px. One image is shown while loading and another if loading
 * fails.
 */
package com.app.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mingyang.common.widget.RoundImageView;
import com.om.app.R;
import com.om.xzy.utils.Utils;

public class ImageDetailsAdapter extends BaseQuickAdapter<String, ImageDetailsAdapter.ViewHolder> {

    public ImageDetailsAdapter() {
        super(R.layout.adapter_img_details);
    }

    public ImageDetailsAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Adds nothing to BaseViewHolder; it is the holder type the adapter is declared with, so
     * convert receives it.
     */
    static class ViewHolder extends BaseViewHolder{
        public ViewHolder(@NonNull View view) {
            super(view);
        }
    }

    @Override
    protected void convert(@NonNull ViewHolder helper, String item) {
        RoundImageView imageView = helper.getView(R.id.imageView);
        Glide.with(imageView).load(item).apply(RequestOptions.bitmapTransform(new RoundedCorners(Utils.dip2px(getContext(), 1.0F))))
                .error(R.mipmap.img_draw_defult_pic)
                .placeholder(R.mipmap.icon_defult_pic)
                .into(imageView);
    }

}
