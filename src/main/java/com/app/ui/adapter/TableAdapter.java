/*
 * Shows string labels as tab-like rows, highlighting the row at selectedPosition and optionally
 * forcing each label's height. Callers set items, selectedPosition and itemHeight directly. None
 * of these refresh the list on their own, so notifyDataSetChanged is needed after changing them.
 */
package com.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.om.app.R;
import com.om.xzy.utils.Utils;

public class TableAdapter extends BaseAdapter {
    Context context;
    String[] items;
    /**
     * Starts at 0, so the first row is highlighted until this changes. A value outside the item
     * range highlights nothing.
     */
    public int selectedPosition = 0;
    /**
     * Height in dp. At 0 or less, the label keeps the height from the row layout.
     */
    public int itemHeight = 0;

    public TableAdapter(Context context){
        this.context = context;
    }

    public void setItems(String[] items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.length;
    }

    @Override
    public Object getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_table, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        if (itemHeight > 0){
            // Example: itemHeight 40 gives an 88 dp wide, 40 dp tall label, both converted to
            // pixels. These params assume the label sits in a LinearLayout.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(Utils.dip2px(context, 88.0F), Utils.dip2px(context, itemHeight));
            vh.mNameTv.setLayoutParams(lp);
        }
        // Both branches set the background and text color, so a recycled row drops an old
        // highlight.
        if (selectedPosition == position){
            vh.mNameTv.setBackgroundResource(R.drawable.rect_blue_6);
            vh.mNameTv.setTextColor(ContextCompat.getColor(context, R.color.white));
        }else{
            vh.mNameTv.setBackgroundResource(R.drawable.stroke_cf7f7f7_c6899ff_r6);
            vh.mNameTv.setTextColor(ContextCompat.getColor(context, R.color.title_color));
        }
        vh.mNameTv.setText(items[position]);

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.m_name_tv)
        TextView mNameTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public String[] getItems() {
        return items;
    }
}
