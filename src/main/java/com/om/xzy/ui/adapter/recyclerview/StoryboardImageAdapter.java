/*
 * Shows storyboard frames as images with a selection mark and a 分镜 number. The selection lives in
 * each bean's selected flag. setSelectedPosition clears every set flag and marks one item, and
 * findSelectedIndex scans for the first marked item. convert reads the flag to show or hide the
 * mark.
 */
package com.om.xzy.ui.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.om.app.R;
import com.om.xzy.requests.bean.StoryboardBean;

public class StoryboardImageAdapter extends BaseQuickAdapter<StoryboardBean, StoryboardImageAdapter.StoryboardViewHolder> {
    public StoryboardImageAdapter() {
        super(R.layout.item_video_editor_image);
    }

    // 获取选中的位置
    public int findSelectedIndex() {
        // Returns the first selected index, even if more than one flag is set.
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).selected) {
                return i;
            }
        }
        return -1; // 没有选中的
    }

    @Override
    protected void convert(@NonNull StoryboardViewHolder holder, StoryboardBean item) {
        int position = getItemPosition(item);
        // Caching every version on disk lets frames reappear on scroll-back without a refetch; a
        // failed load shows a plain gray colour.
        Glide.with(getContext())
                .load(item.getPicUrl())
                .error(android.R.color.darker_gray)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                .into(holder.image);
        if (item.selected) {
            holder.selectedIcon.setVisibility(View.VISIBLE);
        } else {
            holder.selectedIcon.setVisibility(View.GONE);
        }
        // Labels count from one: position 0 shows 分镜1.
        holder.indexText.setText("分镜" + (position + 1));
    }

    public void setSelectedPosition(int newPosition) {
        // An out-of-range position returns before any flag changes, so the current selection
        // stays.
        if (newPosition < 0 || newPosition >= getItemCount()) return;
        // Each set flag is cleared and its row rebound; if newPosition was already selected, its
        // flag is cleared here and set again below, rebinding that row twice.
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).selected) {
                getData().get(i).selected = false;
                notifyItemChanged(i);
            }
        }
        getData().get(newPosition).selected = true;
        notifyItemChanged(newPosition);
    }

    public StoryboardImageAdapter(int layoutResId) {
        super(layoutResId);
    }

    static class StoryboardViewHolder extends BaseViewHolder {
        private final ImageView image;
        private final TextView indexText;
        private final ImageView selectedIcon;

        public StoryboardViewHolder(@NonNull View view) {
            super(view);
            image = findView(R.id.iv);
            indexText = findView(R.id.tv);
            selectedIcon = findView(R.id.selected_iv);
        }
    }
}
