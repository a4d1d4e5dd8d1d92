/*
 * Fills record rows with a description, a formatted time and a quantity whose sign depends on the
 * record type.
 */
package com.om.xzy.ui.adapter.recyclerview;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.om.app.R;
import com.om.xzy.requests.bean.Record;

import androidx.annotation.NonNull;

public class RecordAdapter extends BaseQuickAdapter<Record, RecordAdapter.ViewHolder> {

    private String filter;

    public RecordAdapter() {
        super(R.layout.item_expend_records);
    }

    public String getFilter() {
        return filter;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(@NonNull ViewHolder holder, Record item) {
        // The description goes to titleTv and the formatted time to desTv. The signed amount goes
        // to timeTv below.
        holder.titleTv.setText(item.getDesc());
        holder.desTv.setText(item.getTimeformat());
        // Type 201 always gets a leading minus, so quantity 5 shows "-5". Type 104 keeps a
        // negative quantity's own sign ("-5") and puts "+" before any other value ("+5"). Every
        // other type shows "+" before the quantity.
        if(item.getRecordtype() == 201) {
            holder.timeTv.setText("-" + item.getQuantity());
        }else if(item.getRecordtype() == 104){
            if(item.getQuantity()<0){
                holder.timeTv.setText(""+item.getQuantity());
            }else{
                holder.timeTv.setText("+" + item.getQuantity());
            }
        }else{
            holder.timeTv.setText("+"+item.getQuantity());
        }

    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    static class ViewHolder extends BaseViewHolder {

        private final TextView titleTv;
        private final TextView timeTv;
        private final TextView desTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            titleTv = findView(R.id.title_tv);
            timeTv = findView(R.id.time_tv);
            desTv = findView(R.id.des_tv);
        }
    }
}
