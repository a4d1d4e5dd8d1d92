/*
 * Binds each DanceModel to a row with two text lines, a selected or unselected indicator icon, and
 * an image that Glide loads from the model's label image address. Selection is kept on the model
 * through isSelect, so a caller changes that flag and refreshes the row to move the check mark.
 */
package com.om.xzy.ui.adapter.recyclerview;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.om.app.R;
import com.om.xzy.requests.bean.DanceModel;

public class DanceModelAdapter extends BaseQuickAdapter<DanceModel, BaseViewHolder> {

    public DanceModelAdapter() {
        super(R.layout.layout_item_select_model);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, DanceModel item) {
        holder.setText(R.id.tvtext, item.getText());

        holder.setText(R.id.tvtext1, item.getText1());
        // Both branches set the icon, so a reused row never keeps the previous item's indicator.
        if (item.isSelect()) {
            holder.setImageResource(R.id.ivselect, R.mipmap.icon_res_selected);
        } else {
            holder.setImageResource(R.id.ivselect, R.mipmap.icon_res_unselected);
        }
        // default_image2 serves as the placeholder while the image loads and as the error image if
        // the load fails.
        com.bumptech.glide.Glide
                .with(
                            getContext())
                .load(
                            item.getLabeimage())
                .error(
                            R.mipmap.default_image2)
                .placeholder(
                            R.mipmap.default_image2)
                .into(
                            ((
                                    ImageView)
                                    holder.getView(
                                            R.id.ivicon)));


    }
}
