/*
 * A list adapter that shows string options as buttons and highlights one selected index, which
 * starts at 0. The constructor and setItems copy the given array into the adapter's own list.
 * setItems also refreshes the view, while a new selection set with setSelectedIndex shows on the
 * next getView pass.
 */
package com.app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.om.app.R;

import java.util.ArrayList;

public class FormatAdapter extends BaseAdapter {

	LayoutInflater inflater = null;
	ArrayList items;
	Context context;

	private int selectedIndex = 0;

	String[] originalItems ;

	public FormatAdapter(Context context, String[] items) {
		super();
		this.context = context;
		this.originalItems = items;
		this.items = new ArrayList<>();
		// The strings are copied into a separate list, so setItems can clear and refill it without
		// touching the caller's array.
		for (int i = 0; i < items.length; i++) {
			this.items.add(items[i]);
		}
	}

	public void setSelectedIndex(int index){
		this.selectedIndex = index;
	}

	public int getCount() {
		return ((this.items == null) ? 0 : this.items.size());
	}

	public Object getItem(int position) {
		return this.items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup viewGroup) {
		// There is no view holder, so findViewById runs on every bind.
		if (view == null)
		{
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(R.layout.adapter_format, null);
		}

		TextView contentTv = (TextView) view
				.findViewById(R.id.content_btn);

		contentTv.setText(this.items.get(position) + "");

		// The selected button is drawn blue with white text, and all others are drawn gray with
		// the title colour.
		if (position == selectedIndex) {
			contentTv.setBackgroundResource(R.drawable.rect_blue_6);
			contentTv.setTextColor(Color.WHITE);
		} else {
			contentTv.setBackgroundResource(R.drawable.rect_gray_6);
			contentTv.setTextColor(ContextCompat.getColor(context, R.color.title_color));
		}

		return view;
	}

	/**
	 * The list is cleared and refilled in place. selectedIndex is kept, so an index past the new
	 * size highlights nothing.
	 */
	public void setItems(String[] item) {
		this.items.clear();
		for (int i = 0; i < item.length; i++) {
			this.items.add(item[i]);
		}
		notifyDataSetChanged();
	}

	public int getSelectedIndex(){
		return this.selectedIndex;
	}
}
