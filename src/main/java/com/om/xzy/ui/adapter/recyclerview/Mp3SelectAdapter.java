/*
 * Lists audio files with a single-choice marker and keeps the chosen row index in the adapter
 * itself. setSelectedPosition changes that index and rebinds only the rows that changed. convert
 * compares each row's position with the index to choose the marker icon.
 */
package com.om.xzy.ui.adapter.recyclerview;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.om.app.R;
import com.om.xzy.requests.bean.Mp3Info;

public class Mp3SelectAdapter extends BaseQuickAdapter<Mp3Info, BaseViewHolder> {
    public Mp3SelectAdapter() {
        super(R.layout.item_txt_word);
    }

    public Mp3SelectAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * 当前选中位置
     */
    private int selectedPosition = RecyclerView.NO_POSITION;

    public Mp3Info getSelectedItem() {
        // Returns null both when nothing is selected and when a stored index is past the end, for
        // example index 4 after the list shrinks to 3 items.
        return selectedPosition >= 0 && selectedPosition < getItemCount()
                ? getItem(selectedPosition)
                : null;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Mp3Info item) {
        ImageView mChoiceIv = holder.findView(R.id.m_choice_iv);
        TextView mNameTv = holder.findView(R.id.m_name_tv);
        TextView mAmtTv = holder.findView(R.id.m_size_tv);

        // The row index is looked up from the item because convert is not given a position.
        int index = getItemPosition(item);
        if (selectedPosition == index) {
            mChoiceIv.setImageResource(R.mipmap.icon_choice_blue);
        } else {
            mChoiceIv.setImageResource(R.mipmap.icon_unchoose);
        }
        mNameTv.setText(item.getFileName());
        mAmtTv.setText(item.getFileSize());


    }

    /**
     * 设置选中位置，并刷新 UI（只刷新两项）
     */
    public void setSelectedPosition(int newPosition) {
        // Choosing the current row again returns early, so nothing is redrawn.
        if (newPosition == selectedPosition) return;

        int oldPosition = selectedPosition;
        selectedPosition = newPosition;

        // Only the two affected rows are notified: moving from 2 to 5 rebinds rows 2 and 5, while
        // passing -1 clears the choice and rebinds only the old row.
        if (oldPosition >= 0 && oldPosition < getItemCount())
            notifyItemChanged(oldPosition);
        if (selectedPosition >= 0 && selectedPosition < getItemCount())
            notifyItemChanged(selectedPosition);
    }

    /**
     * 获取当前选中的位置
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }
}
