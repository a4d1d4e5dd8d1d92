/*
 * Shows tool categories as rows with a title and an underline, keeping the selection as a flag on
 * each ToolsTypeBean. setSelectedPosition rewrites every flag and rebinds all rows. bind then
 * reads the flag to set the title's selected state and the line's visibility.
 */
package com.om.xzy.ui.adapter.recyclerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.om.app.R;
import com.om.xzy.requests.bean.ToolsTypeBean;

/**
 * The tool categories on the left of the tools page; the selected one shows its line.
 */
public class ToolCategoryAdapter extends SimpleListAdapter<ToolsTypeBean> {

    public ToolCategoryAdapter(@NonNull Context context) {
        super(context);
    }

    public void setSelectedPosition(int position) {
        // Exactly one bean ends up selected when position is in range. A negative or out-of-range
        // position clears them all.
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).selected = i == position;
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseRecyclerAdapter<?>.AdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CategoryViewHolder();
    }

    private final class CategoryViewHolder extends BaseRecyclerAdapter<BaseRecyclerAdapter<?>.AdapterViewHolder>.AdapterViewHolder {
        /**
         * Field initializers run after super(...) returns, so these lookups happen once the holder
         * has been given its layout.
         */
        private final TextView titleText = findViewById(R.id.title_tv);
        private final View lineView = findViewById(R.id.line_iv);

        private CategoryViewHolder() {
            super(R.layout.item_tools_left);
        }

        @Override
        public void bind(int position) {
            ToolsTypeBean bean = getItem(position);
            titleText.setText(bean.name);
            titleText.setSelected(bean.selected);
            // INVISIBLE rather than GONE keeps the line's space, so the row layout does not shift
            // when the selection moves.
            lineView.setVisibility(bean.selected ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
