/*
 * Adapter for a list-based view that holds a replaceable list of bill history beans and fills one
 * recycled row per bean. Each row shows the bean's fields as text, and invoiceState turns the
 * state code into a label.
 */
package com.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.om.app.R;
import com.om.xzy.requests.bean.Bills;

import java.util.ArrayList;
import java.util.List;

/**
 * The order list: product, amount, trade number, invoice state and time.
 */
public class BillAdapter extends BaseAdapter {
    private final Context context;
    private List<Bills.HistoryBean> bills = new ArrayList<>();

    public BillAdapter(Context context) {
        this.context = context;
    }

    public void setBills(List<Bills.HistoryBean> bills) {
        // A null list becomes an empty one, so getCount and getView never see null. The list is
        // kept as passed, and no notifyDataSetChanged call is made here.
        this.bills = bills == null ? new ArrayList<>() : bills;
    }

    @Override
    public int getCount() {
        return bills.size();
    }

    @Override
    public Object getItem(int position) {
        return bills.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are inflated only when there is no recycled view, and every field is set again
        // below, so reused rows show no stale text.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_bill, parent, false);
        }
        // A null fee shows as empty text; otherwise the unit is appended, so a fee of 9.9 shows as
        // 9.9元.
        Bills.HistoryBean bean = bills.get(position);
        ((TextView) convertView.findViewById(R.id.desc)).setText(bean.getName());
        ((TextView) convertView.findViewById(R.id.coins)).setText(bean.getFee() == null ? "" : bean.getFee() + "元");
        ((TextView) convertView.findViewById(R.id.trade)).setText(bean.getTradeno());
        ((TextView) convertView.findViewById(R.id.type_tv)).setText(invoiceState(bean.getState()));
        ((TextView) convertView.findViewById(R.id.m_tip_tv)).setText(bean.getTime());
        return convertView;
    }

    /**
     * Only the codes "1", "2" and "3" have their own labels; any other value, including null,
     * gives the apply-for-invoice label, since "1".equals(null) is false.
     */
    private static String invoiceState(String state) {
        if ("1".equals(state)) return "开票审核中";
        if ("2".equals(state)) return "发票被驳回";
        if ("3".equals(state)) return "已开票";
        return "申请开票";
    }
}
