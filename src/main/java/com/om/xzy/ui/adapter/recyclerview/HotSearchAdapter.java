/*
 * Renders hot-search strings as ranked rows, with the rank taken from the row position, in a
 * layout that callers may swap through the second constructor.
 */
package com.om.xzy.ui.adapter.recyclerview;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.om.app.R;

//热搜列表适配器
public class HotSearchAdapter extends SimpleListAdapter<String> {
    private int layoutId = R.layout.item_rv_hot_search;

    public HotSearchAdapter(Context context) {
        super(context);
    }

    public HotSearchAdapter(Context context, int layoutId) {
        super(context);
        this.layoutId = layoutId;
    }

    @NonNull
    @Override
    public AdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HotSearchViewHolder();
    }

    private class HotSearchViewHolder extends AdapterViewHolder {
        private TextView numberView, textView;

        private HotSearchViewHolder() {
            super(HotSearchAdapter.this.layoutId);
            // Each view is looked up once per holder, after the layout id has been passed to the
            // super constructor.
            this.numberView = findViewById(R.id.tv_num);
            this.textView = findViewById(R.id.tv_text);
        }

        @Override
        public void bind(int position) {
            // Java evaluates this left to right, so the sum comes first: position 2 gives 3 and
            // then "3", not "21".
            this.numberView.setText(position + 1 + "");
            this.textView.setText(getItem(position));
        }
    }
}
