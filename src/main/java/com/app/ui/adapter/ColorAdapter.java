/*
 * Shows a row of colour swatches in a RecyclerView from an array of colour strings, and marks one
 * as selected by showing a background image behind it. Tapping a swatch first reports its position
 * to the item listener, then moves the selection there and rebinds every row, so the old highlight
 * disappears and the new one appears.
 */
package com.app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.om.app.R;
import com.om.xzy.callback.OnItemClickListener;

public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ColorViewHolder> {

    String[] colors;
    Context context;
    /**
     * Index of the highlighted swatch, starting at the first; setSelectedPosition changes it
     * without rebinding any row.
     */
    int selectedPosition = 0;
    OnItemClickListener itemClickListener;

    public ColorAdapter(Context context) {
        this.context = context;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getItemCount() {
        return colors == null ? 0 : colors.length;
    }


    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(ColorViewHolder holder, int positio) {
        final int position=positio;
        if (selectedPosition == position) {
            holder.backgroundView.setVisibility(View.VISIBLE);
        } else {
            holder.backgroundView.setVisibility(View.GONE);
        }
        // Each entry must be a string that Color.parseColor accepts, such as "#RRGGBB"; any other
        // value throws while the row is bound.
        holder.colorView.setBackgroundColor(Color.parseColor(colors[position]));
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // itemClickListener is called without a null check, so it has to be set before any
                // swatch can be clicked.
                itemClickListener.onItemsClick(position);
                selectedPosition = position;
                // Every row is rebound because the previously selected row must also hide its
                // background.
                notifyDataSetChanged();
                GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
            }
        });

    }

    public void setColors(String[] colors) {
        this.colors = colors;
    }

    @Override
    public ColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ColorViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_color, parent, false));
    }

    class ColorViewHolder extends RecyclerView.ViewHolder {
        ImageView colorView, backgroundView;
        FrameLayout container;

        public ColorViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.layout);
            colorView = itemView.findViewById(R.id.m_color_iv);
            backgroundView = itemView.findViewById(R.id.m_bg_iv);
        }
    }

}
