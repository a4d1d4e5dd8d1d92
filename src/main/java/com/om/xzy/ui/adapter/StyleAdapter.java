/*
 * Lists drawing styles from TextBean items and keeps the selection in each bean's selected flag.
 * selectItem changes the flags and redraws all rows, and getSelectedItem scans for the first
 * flagged bean. StyleHolder binds the name, loads the picture with Glide and sets the selected
 * state on the cl view.
 */
package com.om.xzy.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.om.app.R;
import com.om.xzy.requests.bean.TextBean;
import com.om.xzy.ui.adapter.recyclerview.BaseRecyclerAdapter;
import com.om.xzy.ui.adapter.recyclerview.SimpleListAdapter;

/** Drawing styles (picture and name); the selected one is outlined. */
public class StyleAdapter extends SimpleListAdapter<TextBean> {

    public StyleAdapter(@NonNull Context context) {
        super(context);
    }

    /** With max 1 the item becomes the only selected one; otherwise it toggles. */
    public void selectItem(int position, int max) {
        if (getData() == null) return;
        // Single choice: every flag is cleared first, so picking 2 after 0 deselects 0.
        if (max == 1) {
            for (TextBean bean : getData()) bean.selected = false;
            getItem(position).selected = true;
        } else {
            getItem(position).toggleSelected();
        }
        notifyDataSetChanged();
    }

    public TextBean getSelectedItem() {
        // Returns null when there is no data or nothing is selected; when several are selected,
        // only the first in list order is returned.
        if (getData() == null) return null;
        for (TextBean bean : getData()) {
            if (bean.selected) return bean;
        }
        return null;
    }

    @NonNull
    @Override
    public BaseRecyclerAdapter<?>.AdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StyleHolder();
    }

    private final class StyleHolder extends BaseRecyclerAdapter<BaseRecyclerAdapter<?>.AdapterViewHolder>.AdapterViewHolder {
        /**
         * Field initializers run after the super constructor has inflated the layout, so
         * findViewById already sees itemView.
         */
        private final TextView nameView = findViewById(R.id.content_tv);
        private final ImageView imageView = findViewById(R.id.iv);

        private StyleHolder() {
            super(R.layout.item_ai_draw_style);
        }

        @Override
        public void bind(int position) {
            TextBean item = getItem(position);
            nameView.setText(item.title);
            Glide.with(getContext()).load(item.imgUrl).into(imageView);
            itemView.findViewById(R.id.cl).setSelected(item.selected);
        }
    }
}
