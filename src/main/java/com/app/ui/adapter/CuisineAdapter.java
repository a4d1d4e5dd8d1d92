/*
 * Grid adapter that shows an array of cuisine names, one recycled text row per entry. It marks the
 * row whose index equals the public selectedPosition field as selected.
 */
package com.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.om.app.R;

/**
 * Grid adapter for cuisine names; the row at selectedPosition is shown as picked.
 */
public class CuisineAdapter extends BaseAdapter {
    /**
     * Defaults to 0, so the first name shows as picked. Changing the field does not refresh the
     * grid by itself.
     */
    public int selectedPosition;
    private final Context context;
    /**
     * Null until setData is called.
     */
    private String[] items;

    public CuisineAdapter(Context context) {
        this.context = context;
    }

    public void setData(String[] items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null array counts as 0 rows, so getView is not reached before data arrives.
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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_cuisine, parent, false);
        }
        TextView name = convertView.findViewById(R.id.m_name_tv);
        name.setText(items[position]);
        // Setting selected on every bind clears the mark on recycled rows that were picked before.
        name.setSelected(position == selectedPosition);
        return convertView;
    }
}
