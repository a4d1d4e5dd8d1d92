package com.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.om.app.R;

/**
 * Grid of icon-and-title shortcuts; titles and icons are parallel arrays.
 */
public class OptionAdapter extends BaseAdapter {
    private final Context context;
    private String[] titles = new String[0];
    private int[] icons = new int[0];
    private int columnCount;
    private int itemHeight;
    private int textSize;

    public OptionAdapter(Context context) {
        this.context = context;
    }

    /** The most items shown. */
    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }

    /** Each item's height in dp. */
    public void setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
    }

    /** The title's text size in sp. */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setTitles(String[] titles) {
        this.titles = titles;
        notifyDataSetChanged();
    }

    public void setIcons(int[] icons) {
        this.icons = icons;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return columnCount > 0 ? Math.min(columnCount, titles.length) : titles.length;
    }

    @Override
    public Object getItem(int position) {
        return titles[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_option, parent, false);
        }
        TextView name = convertView.findViewById(R.id.m_name_tv);
        name.setText(titles[position]);
        if (textSize > 0) {
            name.setTextSize(textSize);
        }
        if (itemHeight > 0) {
            convertView.setMinimumHeight((int) (itemHeight * context.getResources().getDisplayMetrics().density));
        }
        if (position < icons.length) {
            ((ImageView) convertView.findViewById(R.id.m_pic_iv)).setImageResource(icons[position]);
        }
        return convertView;
    }
}
