/*
 * Lists items as cover thumbnails with a generated caption and outlines the selected one.
 * selectedPosition is the shared state: convert reads it to draw the outline, getSelectedItem
 * reads it to pick an item, and setSelectedPosition changes it before rebinding the affected rows.
 */
package com.app.ui.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mingyang.common.widget.GradientView;
import com.om.app.R;
import com.om.xzy.requests.bean.IDCardReplacementBean;

/**
 * 换装
 */

public class IdCardReplacementAdapter extends BaseQuickAdapter<IDCardReplacementBean.Item, BaseViewHolder> {

    private int selectedPosition = 0;

    public IdCardReplacementAdapter() {
        super(R.layout.item_id_card_replacement);
    }

    /**
     * Null when selectedPosition lies outside the current data, such as on an empty list.
     */
    public IDCardReplacementBean.Item getSelectedItem() {
        if (selectedPosition >= 0  && selectedPosition<getItemCount()){
            return getItem(selectedPosition);
        }
        return null;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(@NonNull BaseViewHolder holder, IDCardReplacementBean.Item item) {
        int position = getItemPosition(item);
        GradientView mTitleTV = holder.getView(R.id.m_title_tv);
        // A keyword found in the cover URL, checked in order, picks a caption prefix followed by
        // the one-based position, so position 2 shows the prefix with 3. An empty URL, or one with
        // no keyword, uses a fixed prefix with the item name instead.
        if (!TextUtils.isEmpty(item.getCove_url())){
            if (item.getCove_url().contains("man")){
                mTitleTV.setText("男装" + (position + 1));
            }else if (item.getCove_url().contains("female")){
                mTitleTV.setText("女装" + (position + 1));
            }else if (item.getCove_url().contains("child")){
                mTitleTV.setText("童装" + (position + 1));
            }else {
                mTitleTV.setText("童装" + (item.getName()));
            }
        }else {
            mTitleTV.setText("童装" + (item.getName()));
        }
        ImageView picIV = holder.getView(R.id.m_pic_iv);
        Glide.with(getContext()).load(item.getCove_url()).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false)
                .placeholder(R.mipmap.icon_paint_style_default).into(picIV);
        FrameLayout frameLayout = holder.getView(R.id.m_pic_fl);
        if (position == selectedPosition){
            frameLayout.setBackgroundResource(R.drawable.stoke_theme_r7);
        }else {
            // Resource 0 clears the outline, so a recycled row does not keep an earlier
            // selection's frame.
            frameLayout.setBackgroundResource(0);
        }
    }


    public void setSelectedPosition(int position){
        if (position < 0 || position > getItemCount()){
            return;
        }

        // The previous position is kept so its row is rebound too and loses its outline, but only
        // while it still falls inside the data.
        int upPosition = this.selectedPosition;
        this.selectedPosition = position;
        notifyItemChanged(position);
        if (upPosition >= 0 && upPosition < getItemCount())
            notifyItemChanged(upPosition);
    }

}
