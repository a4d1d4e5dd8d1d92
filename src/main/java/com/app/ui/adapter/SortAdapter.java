/*
 * Feeds a ListView of sort entries, each row with an icon, title, description and favorite toggle,
 * and narrows the rows by a title search. setData keeps a full copy in allList, while filteredList
 * is what the list shows, and filter rebuilds filteredList from allList. Favorites are a JSON
 * array stored under COLLECT_DATA. getView reads it to choose the toggle icon, and collect
 * rewrites it, redraws the rows and posts a refresh event on the event bus.
 */
package com.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.hwangjr.rxbus.RxBus;
import com.om.app.R;
import com.om.xzy.event.WorkDraft;
import com.om.xzy.requests.bean.SortInfo;
import com.om.xzy.utils.GsonUtils;
import com.om.xzy.utils.SPUtils;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.UmengUtil;
import com.om.xzy.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

@Deprecated
public class SortAdapter extends BaseAdapter {

    Context context;
    List<SortInfo> allList = new ArrayList<>();
    /**
     * This is the same object the caller gave setData, not a copy. filter clears and refills it in
     * place, so the caller's list changes too. It is null before setData, which getCount reports
     * as zero rows.
     */
    List<SortInfo> filteredList;

    public SortAdapter(Context context){
        this.context = context;
    }

    @Override
    public int getCount() {
        return filteredList == null ? 0 : filteredList.size();
    }

    @Override
    public Object getItem(int position) {
        return filteredList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_sort, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        SortInfo sortInfo = filteredList.get(position);
        Integer integer = Utils.getSortMap().get(sortInfo.title);
        if (integer == null || integer.intValue() == -1){
            integer = R.mipmap.create_xz;
        }
        // The listener is set again on every call, not just on inflate, so a recycled row toggles
        // the item it now shows. The lambda captures this position's sortInfo.
        vh.mCollectIv.setOnClickListener(v -> {
            collect(sortInfo, v);
        });
        String json = (String) SPUtils.get("COLLECT_DATA", "[]");
        List<SortInfo> list = GsonUtils.jsonToList(json, SortInfo.class);
        // Membership uses SortInfo equality through List.contains. Both branches set an icon, so a
        // recycled row never keeps the last item's state.
        if (list.contains(sortInfo)){
            vh.mCollectIv.setImageResource(R.mipmap.ic_collect_checked);
        }else {
            vh.mCollectIv.setImageResource(R.mipmap.ic_collect_unchecked);
        }
        vh.mPicIv.setImageResource(integer);
        vh.mSortTv.setText(sortInfo.title);
        vh.mTipTv.setText(sortInfo.content);

        return convertView;
    }

    /**
     * Toggles sortInfo in the stored favorites: a present entry is removed, and an absent one is
     * added and reported to analytics with its title. The whole list is read, changed and written
     * back, then the rows redraw and other listeners are told through a refresh event.
     */
    private void collect(SortInfo sortInfo, View view) {
        String json = (String) SPUtils.get("COLLECT_DATA", "[]");
        List<SortInfo> list = GsonUtils.jsonToList(json, SortInfo.class);
        if (list.contains(sortInfo)){
            list.remove(sortInfo);
        }else {
            list.add(sortInfo);
            UmengUtil.exportEvent("收藏", sortInfo.title);
        }
        notifyDataSetChanged();
        SPUtils.put("COLLECT_DATA", GsonUtils.beanToJson(list));
        RxBus.get().post("refresh", new WorkDraft("COLLECT_DATA"));
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    public void setData(List<SortInfo> list){
        this.filteredList = list;
        allList.clear();
        allList.addAll(list);
    }

    /**
     * Call setData first. The constraint is a regular expression found anywhere in each title,
     * with all backslashes removed first. A constraint that is not a valid expression is matched
     * as plain text. An empty constraint matches every title, so every item comes back.
     */
    public void filter(String constraint) {
        filteredList.clear();
        Pattern pattern;
        if (!StringUtil.isEmpty(constraint)){
            // Example: a\.b becomes a.b, where the dot then matches any character. An unbalanced
            // (x fails to compile and is quoted, so it matches the literal text (x.
            String regex = constraint.replaceAll("\\\\", "");
            try {
                pattern = Pattern.compile(regex);
            } catch (PatternSyntaxException e) {
                pattern = Pattern.compile(Pattern.quote(regex));
            }
        }else{
            pattern = Pattern.compile(constraint);
        }
        for (int i = 0; i < allList.size(); i++) {
            // Titles must be non-null, since matcher rejects null. find accepts a match anywhere,
            // so ab keeps the title cab.
            Matcher matcher = pattern.matcher(allList.get(i).title);
            if (matcher.find()){
                filteredList.add(allList.get(i));
            }
        }
        notifyDataSetChanged();
    }

    static class ViewHolder {
        @BindView(R.id.m_pic_iv)
        ImageView mPicIv;
        @BindView(R.id.collect_iv)
        ImageView mCollectIv;
        @BindView(R.id.m_sort_tv)
        TextView mSortTv;
        @BindView(R.id.m_tip_tv)
        TextView mTipTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
