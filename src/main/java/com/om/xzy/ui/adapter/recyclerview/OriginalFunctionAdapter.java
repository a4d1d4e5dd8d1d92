/*
 * Binds each OriginalExtraInfo to one button labelled with the item's extra text, with colors set
 * by the item's own selected flag. Selection therefore lives in the data and not in the adapter.
 * To move the highlight, a caller updates the flags and then notifies the adapter so the rows
 * rebind.
 */
package com.om.xzy.ui.adapter.recyclerview;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.om.app.R;
import com.om.xzy.requests.bean.OriginalExtraInfo;

import androidx.annotation.NonNull;

public class OriginalFunctionAdapter extends BaseQuickAdapter<OriginalExtraInfo, OriginalFunctionAdapter.ViewHolder> {

    public OriginalFunctionAdapter() {
        super(R.layout.adapter_original_extra_function);
    }

    @Override
    protected void convert(@NonNull ViewHolder holder, OriginalExtraInfo item) {
        TextView originalFunctionBtn = holder.getView(R.id.original_function_btn);
        originalFunctionBtn.setText(item.getExtraText());
        // Both branches set the text color and the background, because a recycled row may still
        // carry the other state.
        if(item.isSelect()){
            originalFunctionBtn.setTextColor(getContext().getResources().getColor(R.color.white));
            originalFunctionBtn.setBackgroundResource(R.drawable.rect_5490ff_r5);
        }else{
            originalFunctionBtn.setTextColor(getContext().getResources().getColor(R.color.second_color));
            originalFunctionBtn.setBackgroundResource(R.drawable.rect_cdfeaff_r5);
        }
    }


    static class ViewHolder extends BaseViewHolder {


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
