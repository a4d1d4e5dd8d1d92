/*
 * Shows video backdrop choices as image tiles with a name, drawing a border around the selected
 * tile and an add icon on the upload entry. Items are identified by uniqueNo. findPosition looks
 * one up and selects it, and the overridden getItemPosition gives convert each tile's index for
 * the selected check. setSelectedIndex redraws only the old and new tiles.
 */
package com.app.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.om.app.R;
import com.om.xzy.requests.bean.VideoBackdropBean;
import com.om.xzy.utils.DisplayUtil;
import com.om.xzy.widget.CircleImageView;

import com.om.xzy.utils.LogUtils;

public class VideoBackdropAdapter extends BaseQuickAdapter<VideoBackdropBean, VideoBackdropAdapter.Holder> {
    private int selectedIndex = 0;
    /**
     * ConstraintLayout dimension ratio for each tile, as width to height. It is read at bind time,
     * so a change shows only on tiles bound afterwards.
     */
    public String aspectRatio="9:16";//比例
    /**
     * Linear scan comparing uniqueNo. The first match becomes the selection and its index is
     * returned. No match yields -1, and so does any exception during the scan, which is logged,
     * such as a listed item with a null uniqueNo.
     */
    public int findPosition(String uniqueNo){
        try{
            for (int i=0; i<getItemCount(); i++){
                VideoBackdropBean data = getItem(i);
                if (data.getUniqueNo().equals(uniqueNo)){
                    setSelectedIndex(i);
                    return i;
                }
            }
        }catch (Exception e){
            LogUtils.e(e.getMessage());
        }
        return -1;
    }
    @Override
    public int getItemPosition(VideoBackdropBean item){
        try{
            for (int i=0; i<getItemCount(); i++){
                VideoBackdropBean data = getItem(i);
                if (item.getUniqueNo().equals(data.getUniqueNo())){
                    return i;
                }
            }
        }catch (Exception e){
            LogUtils.e(e.getMessage());
        }
        return -1;
    }

    public VideoBackdropAdapter() {
        super(R.layout.item_video_backdrop_set);
    }

    @Override
    protected void convert(@NonNull VideoBackdropAdapter.Holder holder, VideoBackdropBean item) {
        // Found by scanning the list on each bind, so the cost of binding grows with the item
        // count.
        int position = getItemPosition(item);
        holder.nameTv.setText(item.getNameNoExtension());
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) holder.imageView.getLayoutParams();
        params.dimensionRatio = aspectRatio;
        holder.imageView.setLayoutParams(params);
        if (position == selectedIndex) {
            // The selected tile gets a 2 dp border and the others 0, which also clears a border
            // left on a recycled holder.
            holder.imageView.setBorderWidth(DisplayUtil.dp2px(2.0F));
        } else {
            holder.imageView.setBorderWidth(DisplayUtil.dp2px(0.0F));
        }
        if (TextUtils.equals("上传背景",item.getName())){
            holder.addIcon.setVisibility(View.VISIBLE);
        }else{
            holder.addIcon.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(item.getUrl())){
            // Clearing first cancels any Glide load still pending for a recycled holder, so it
            // cannot overwrite the plain color.
            Glide.with(getContext()).clear(holder.imageView);
            holder.imageView.setImageResource(R.color.c333333);
        }else{
            Glide.with(getContext())
                    .load(item.getUrl())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(false)
                    .placeholder(R.drawable.default_image)
                    .into(holder.imageView);
        }
    }

    public void setSelectedIndex(int index) {
        // Out-of-range indices are ignored. Example: moving from 2 to 5 rebinds only tiles 2 and
        // 5, and setting the current index rebinds that tile twice.
        if (index >= 0 && index < getItemCount()) {
            int oldSelected = selectedIndex;
            selectedIndex = index;
            if (oldSelected >= 0 && oldSelected < getItemCount()) {
                notifyItemChanged(oldSelected);
            }
            notifyItemChanged(selectedIndex);
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public VideoBackdropBean getSelectedItem() {
        // Falls back to the first item when the index is out of range, for instance after the list
        // shrank. Returns null when the list is empty.
        if (selectedIndex >= 0 && selectedIndex < getItemCount()) {
            return getItem(selectedIndex);
        } else if (getItemCount() > 0) {
            return getItem(0);
        }
        return null;
    }

    public static class Holder extends BaseViewHolder{

        private final TextView nameTv;
        private final CircleImageView imageView;
        private final ImageView addIcon;

        public Holder(@NonNull View view) {
            super(view);
            nameTv = findView(R.id.tvName);
            imageView = findView(R.id.ivPic);
            addIcon = findView(R.id.ivAdd);
        }
    }
}
