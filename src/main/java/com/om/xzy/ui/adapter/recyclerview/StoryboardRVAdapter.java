/*
 * Binds storyboard entries with editable screen words, a picture and a choice icon, and keeps one
 * selected row index that the move and remove methods update. Child clicks on the delete, image
 * and choice views go to BaseQuickAdapter's child-click listener. Text edits are written into the
 * item through a watcher stored in the EditText's tag. Each structural change notifies only the
 * rows it touches.
 */
package com.om.xzy.ui.adapter.recyclerview;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.om.app.R;
import com.om.xzy.requests.bean.StoryboardBean;

import java.util.Collections;

/**
 * 分镜脚本：每条可改文案、换图、删图，选中一条后可上移、下移、删除
 */
public class StoryboardRVAdapter extends BaseQuickAdapter<StoryboardBean, BaseViewHolder> {
    /**
     * -1 means no row is selected.
     */
    private int selectedPosition = -1;

    public StoryboardRVAdapter() {
        super(R.layout.item_storyboard);
        addChildClickViewIds(R.id.del_iv, R.id.image_iv, R.id.iv);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, StoryboardBean item) {
        holder.setImageResource(R.id.iv, holder.getLayoutPosition() == selectedPosition ? R.mipmap.icon_choice_blue : R.mipmap.icon_unchoose);
        EditText words = holder.getView(R.id.screen_words_et);
        // Removes the previous item's watcher before setText; otherwise recycling would copy this
        // item's text into that item.
        Object old = words.getTag();
        if (old instanceof TextWatcher) {
            words.removeTextChangedListener((TextWatcher) old);
        }
        words.setText(item.getScreenWords());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                item.setScreenWords(s.toString());
            }
        };
        words.addTextChangedListener(watcher);
        words.setTag(watcher);
        ImageView image = holder.getView(R.id.image_iv);
        // A null or empty URL shows the placeholder and hides the delete button.
        boolean hasPic = item.getPicUrl() != null && !item.getPicUrl().isEmpty();
        if (hasPic) {
            Glide.with(getContext()).load(item.getPicUrl()).into(image);
        } else {
            image.setImageResource(R.drawable.ph_image);
        }
        holder.getView(R.id.del_iv).setVisibility(hasPic ? View.VISIBLE : View.GONE);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int position) {
        // Only the previously and the newly selected rows are redrawn, and -1 on either side is
        // skipped.
        int old = selectedPosition;
        selectedPosition = position;
        if (old >= 0) {
            notifyItemChanged(old);
        }
        if (position >= 0) {
            notifyItemChanged(position);
        }
    }

    public void moveUp(int position) {
        if (position > 0 && position < getData().size()) {
            // Swaps with the row above and moves the selection with it: position 3 swaps with 2,
            // the selection becomes 2, and rows 2 and 3 rebind.
            Collections.swap(getData(), position, position - 1);
            selectedPosition = position - 1;
            notifyItemRangeChanged(position - 1, 2);
        }
    }

    public void moveDown(int position) {
        // The last row can't move down; position 1 swaps with 2, the selection becomes 2, and rows
        // 1 and 2 rebind.
        if (position >= 0 && position < getData().size() - 1) {
            Collections.swap(getData(), position, position + 1);
            selectedPosition = position + 1;
            notifyItemRangeChanged(position, 2);
        }
    }

    public void removeItem(int position) {
        if (position >= 0 && position < getData().size()) {
            // Keeps the selection on the same item: removing the selected row clears it, and with
            // selection 4, removing row 1 makes it 3.
            if (position == selectedPosition) {
                selectedPosition = -1;
            } else if (position < selectedPosition) {
                selectedPosition--;
            }
            // removeAt updates the data and notifies the RecyclerView.
            removeAt(position);
        }
    }
}
