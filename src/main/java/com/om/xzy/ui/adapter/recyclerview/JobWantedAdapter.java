/*
 * Shows job-wanted entries as title-and-description rows in the adapter_sort2 layout, using
 * BaseQuickAdapter's convert callback to fill each recycled holder from its bean.
 */
package com.om.xzy.ui.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.om.app.R;
import com.om.xzy.requests.bean.JobWantedBean;

public class JobWantedAdapter extends BaseQuickAdapter<JobWantedBean, JobWantedAdapter.JobWantedViewHolder> {

    public JobWantedAdapter() {
        super(R.layout.adapter_sort2);
    }

    @Override
    protected void convert(@NonNull JobWantedViewHolder holder, JobWantedBean item) {

        TextView titleTv = holder.getView(R.id.title_tv);
        TextView contentTv = holder.getView(R.id.content_tv);
        ImageView collectIv = holder.getView(R.id.collect_iv);

        titleTv.setText(item.getName());
        contentTv.setText(item.getDesc());
        // The shared row layout carries a collect icon; this list hides it on every bind.
        collectIv.setVisibility(View.GONE);

    }

    /**
     * Adds no state of its own; it only gives the adapter a concrete holder type.
     */
    static class JobWantedViewHolder extends BaseViewHolder{

        public JobWantedViewHolder(@NonNull View view) {
            super(view);
        }
    }
}
