/*
 * Shows portrait covers loaded by Glide and, when the mode is MODE_NAMED, the item's name under
 * each cover. The mode is fixed at construction and compared against constants of
 * AIPortraitResultActivity. selectedPosition starts at 0. setSelectedPosition stores a new index
 * and rebinds the newly chosen row and the previous one.
 */
package com.om.xzy.ui.adapter.recyclerview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.om.baseutils.widget.RoundImageView;
import com.om.app.R;
import com.om.xzy.requests.bean.PortraitAndIDCardsItem;
import com.om.xzy.ui.activity.draw.AIPortraitResultActivity;

public class PortraitAdapter extends BaseQuickAdapter<PortraitAndIDCardsItem, PortraitAdapter.PortraitViewHolder> {
    private int selectedPosition = 0;
    private int mode;

    public PortraitAdapter(int layoutResId, int mode) {
        super(layoutResId);
        this.mode = mode;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    protected void convert(@NonNull PortraitViewHolder holder, PortraitAndIDCardsItem item) {
        // skipMemoryCache(false) keeps Glide's memory cache in use, and default_portrait_image
        // shows until the cover arrives.
        com.bumptech.glide.Glide.with(getContext())
                .load(item.getCove_url())
                .skipMemoryCache(false)
                .placeholder(R.mipmap.default_portrait_image)
                .into(holder.imageView)
        ;
        // Only MODE_NAMED writes the name; the MODE_UNNAMED branch changes nothing on the row.
        if (mode == AIPortraitResultActivity.MODE_NAMED) {
            holder.nameView.setText(item.getName());
        } else if (mode == AIPortraitResultActivity.MODE_UNNAMED) {

        }
    }

    public void setSelectedPosition(int selectedPosition) {
        // Negative indexes and indexes above getItemCount are ignored. With 5 items, 6 is
        // rejected, but 5 passes because the test is "greater than".
        if (selectedPosition < 0 || selectedPosition > getItemCount()) {
            return ;
        }
        int oldPosition = this.selectedPosition;
        this.selectedPosition = selectedPosition;
        notifyItemChanged(selectedPosition);
        // The old row is rebound only if it still lies inside the list, which covers a list that
        // shrank since it was selected.
        if (oldPosition >= 0 && oldPosition < getItemCount()) {
            notifyItemChanged(oldPosition);
        }
    }

    static class PortraitViewHolder extends BaseViewHolder {
        private final RoundImageView imageView;
        private final TextView nameView;
        public PortraitViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = findView(R.id.iv);
            nameView = findView(R.id.tv);
        }
    }
}
