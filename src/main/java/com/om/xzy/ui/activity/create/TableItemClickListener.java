/*
 * Handles taps on a table row's grid: it marks the tapped cell as selected and writes the chosen
 * value into the owning Create2Activity's store, which is contentMap when the row has a key and
 * contents at promptIndex otherwise. A cell whose text is "自定义" instead reveals the row's custom
 * area and stores whatever is typed there.
 */
package com.om.xzy.ui.activity.create;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.om.xzy.requests.bean.CreaterInfo;
import com.app.ui.adapter.TableAdapter;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.widget.ChineseNumberEditText;

import com.om.xzy.utils.LogUtils;

/**
 * Each table row gets its own instance, holding that row's adapter, creator and views.
 */
class  TableItemClickListener implements AdapterView.OnItemClickListener {
    final Create2Activity activity;
    final TableAdapter adapter;
    final CreaterInfo info;
    final ConstraintLayout layout;
    final ChineseNumberEditText text;
    final TextView countView;


    TableItemClickListener(Create2Activity activity, TableAdapter adapter, CreaterInfo info, ConstraintLayout layout, ChineseNumberEditText text, TextView mTv) {
        this.activity = activity;
        this.adapter = adapter;
        this.info = info;
        this.layout = layout;
        this.text = text;
        this.countView = mTv;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The grid is redrawn only when the selection actually changes.
        if (adapter.selectedPosition != position) {
            adapter.selectedPosition = position;
            adapter.notifyDataSetChanged();
        }
        String subShow = info.infos[position];
        // Each tap on this cell sets a new edit listener in place of any earlier one. Typed text
        // is stored on every length change, and the counter shows a fixed 20-character maximum. An
        // empty box stores "" right away, so the previously chosen cell's value is replaced.
        if ("自定义".equals(subShow)) {
            layout.setVisibility(View.VISIBLE);
            text.setOnEditListener(new ChineseNumberEditText.OnEditListener() {
                @Override
                public void onTextLengthChanged(int length) {
                    LogUtils.d("onLength === " + length);
                    countView.setText(length + "/20");
                    if(info.key != null){
                        activity.contentMap.put(info.key,text.getText().toString());
                    }else{
                        activity.contents.set(info.promptIndex,text.getText().toString());
                    }
                }
            });
            if(StringUtil.isEmpty(text.getText().toString())){
                if(info.key != null){
                    activity.contentMap.put(info.key,"");
                }else{
                    activity.contents.set(info.promptIndex,"");
                }
            }

        } else {
            layout.setVisibility(View.GONE);
            // Cell text is stored only when isvaild is empty.
            if(StringUtil.isEmpty(info.isvaild)){
                if(info.key != null){
                    activity.contentMap.put(info.key,subShow);
                }else{
                    activity.contents.set(info.promptIndex,subShow);
                }
            }

        }
        // The click is reported to the auto-track helper after the store has been updated.
        GravityEngineAutoTrackHelper.trackListView(parent,view,position);
    }

}
