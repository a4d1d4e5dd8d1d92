/*
 * Lists example texts, one row each from item_creater_examples. convert shows the item's title
 * field in content_tv; the plain BaseViewHolder is enough because no views are cached.
 */
package com.om.xzy.ui.adapter.recyclerview;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.om.app.R;
import com.om.xzy.requests.bean.TextBean;

public class TextExampleAdapter2 extends BaseQuickAdapter<TextBean, BaseViewHolder> {

    public TextExampleAdapter2() {
        super(R.layout.item_creater_examples);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, TextBean item) {
        TextView tvTextName = holder.getView(R.id.content_tv);
        tvTextName.setText(item.title);
    }

}
