/*
 * Lists tone names from a string array in an AdapterView and paints each row as checked or
 * unchecked from a map of position to Boolean. The caller owns the selection: setCheckedStates
 * replaces the whole map, setItems replaces the names, and getView only reads them, reusing
 * recycled rows through a holder kept in the view's tag.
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

import com.om.app.R;

import java.util.HashMap;

public class ToneAdapter extends BaseAdapter {

    /**
     * Keys are row positions; a missing key and false both mean unchecked.
     */
    HashMap<Integer, Boolean> checkedStates = new HashMap<>();
    String[] items;
    Context context;
    int lastPosition;

    public ToneAdapter(Context context) {
        this.context = context;
    }

    public void setCheckedStates(HashMap<Integer, Boolean> checkedStates) {
        this.checkedStates = checkedStates;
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
        ToneViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_tone_select, null);
            viewHolder = new ToneViewHolder();
            viewHolder.text = convertView.findViewById(R.id.tv);
            viewHolder.container = convertView.findViewById(R.id.ll);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ToneViewHolder) convertView.getTag();
        }

        // The null check guards the unboxing: get returns null for a position with no entry, and
        // that row is drawn unchecked.
        if (null != checkedStates.get(position) && checkedStates.get(position)) {
            // Both branches set the background and the text colour, so a recycled row never keeps
            // the other state's look.
            viewHolder.container.setBackgroundResource(R.drawable.rect_dae3ff_4);
            viewHolder.text.setTextColor(ContextCompat.getColor(context,R.color.type_color));
        } else {
            viewHolder.container.setBackgroundResource(R.drawable.rect_f5f7fd_4);
            viewHolder.text.setTextColor(ContextCompat.getColor(context,R.color.title_color));
        }

        viewHolder.text.setText(items[position]);
        return convertView;
    }


    public void setItems(String[] items) {
        this.items = items;
    }


    private static class ToneViewHolder {
        TextView text;
        LinearLayout container;
    }
}
