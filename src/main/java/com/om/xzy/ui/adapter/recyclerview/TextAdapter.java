/*
 * Shows a list of strings, each in the content_tv TextView of a layout that defaults to item_text
 * and can be replaced through the second constructor.
 */
package com.om.xzy.ui.adapter.recyclerview;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.om.app.R;

import androidx.annotation.NonNull;

public class TextAdapter extends SimpleListAdapter<String> {

    private int layoutId = R.layout.item_text;

    public TextAdapter(Context context) {
        super(context);
    }


    @NonNull @Override
    public AdapterViewHolder onCreateViewHolder(
            @NonNull ViewGroup viewGroup, int viewType) {
        // Every row uses the same holder type, whatever viewType is.
        return new TextViewHolder();
    }

    public TextAdapter(Context context, int layoutId) {
        super(context);
        this.layoutId = layoutId;
    }

    private final class TextViewHolder extends AdapterViewHolder {

        /**
         * Java runs field initializers after the super constructor, so the layout has already been
         * inflated by super(layoutId) when this lookup runs.
         */
        private final TextView contentTv = findViewById(R.id.content_tv);

        private TextViewHolder() {
            super(layoutId);
        }

        @Override
        public void bind(int position) {
            contentTv.setText(getItem(position));
        }
    }
}
