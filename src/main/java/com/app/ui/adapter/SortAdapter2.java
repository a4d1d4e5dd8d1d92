/*
 * Feeds a ListView of sort entries with title, description and favorite toggle, narrows the rows
 * by a title search, and ties favorites to a valid user session. setData keeps the full list in
 * allList and shows filteredList, which filter rebuilds from allList. Favorites are a JSON array
 * under COLLECT_DATA. getView shows the checked icon only for a valid session whose stored list
 * holds the entry. collect either sends a signed-out user to login or toggles the entry, saves it,
 * redraws the rows and posts a refresh event.
 */
package com.app.ui.adapter;

import android.app.Activity;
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
import com.om.xzy.db.UserInfo;
import com.om.xzy.event.WorkDraft;
import com.om.xzy.requests.bean.SortInfo;
import com.om.xzy.utils.GsonUtils;
import com.om.xzy.utils.SPUtils;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class SortAdapter2 extends BaseAdapter {

    Context context;
    List<SortInfo> allList = new ArrayList<>();
    /**
     * This is the caller's own list from setData, not a copy, so filter clears and refills that
     * list in place. It is null until setData, and getCount then reports zero rows.
     */
    List<SortInfo> filteredList;

    public SortAdapter2(Context context){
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
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_sort2, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        SortInfo sortInfo = filteredList.get(position);
        // Set on every bind so a recycled row toggles the entry it now shows, captured here as
        // sortInfo.
        vh.collectIv.setOnClickListener(v -> {
            collect(sortInfo, v);
        });
        String json = (String) SPUtils.get("COLLECT_DATA", "[]");
        List<SortInfo> list = GsonUtils.jsonToList(json, SortInfo.class);
        UserInfo sessionManager = UserInfo.getInstance();
        // Without a valid session every row shows unchecked, even if COLLECT_DATA still holds the
        // entry.
        if (sessionManager != null && sessionManager.isSessionValid()) {
            if (list.contains(sortInfo)){
                vh.collectIv.setImageResource(R.mipmap.ic_collect_checked);
            }else {
                vh.collectIv.setImageResource(R.mipmap.ic_collect_unchecked);
            }
        }else{
            vh.collectIv.setImageResource(R.mipmap.ic_collect_unchecked);
        }
        vh.titleTv.setText(sortInfo.title);
        vh.contentTv.setText(sortInfo.content);

        return convertView;
    }

    private void collect(SortInfo sortInfo, View view) {
        UserInfo sessionManager = UserInfo.getInstance();
        // The context must be an Activity or this cast fails. The click is still tracked before
        // returning, and stored favorites stay untouched.
        if (sessionManager == null || !sessionManager.isSessionValid()){
            Utils.goLogin((Activity) context);
            GravityEngineAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        String json = (String) SPUtils.get("COLLECT_DATA", "[]");
        List<SortInfo> list = GsonUtils.jsonToList(json, SortInfo.class);
        if (list.contains(sortInfo)){
            list.remove(sortInfo);
        }else {
            list.add(sortInfo);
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
     * Requires setData first, since filteredList is null until then. Backslashes are stripped and
     * the rest is searched anywhere in each title. An invalid expression is quoted and matched
     * literally, and an empty constraint keeps every title.
     */
    public void filter(String constraint) {
        filteredList.clear();
        Pattern pattern;
        if (!StringUtil.isEmpty(constraint)){
            // Example: a\.b becomes a.b, whose dot matches any character. An unbalanced (x fails
            // to compile and then matches only the literal text (x.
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
            Matcher matcher = pattern.matcher(allList.get(i).title);
            if (matcher.find()){
                filteredList.add(allList.get(i));
            }
        }
        notifyDataSetChanged();
    }

    static class ViewHolder {
        @BindView(R.id.pic_iv)
        ImageView picIv;
        @BindView(R.id.collect_iv)
        ImageView collectIv;
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.content_tv)
        TextView contentTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
