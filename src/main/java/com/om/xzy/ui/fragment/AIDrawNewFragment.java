/*
 * Builds the drawing home screen: a set of tiles that each open a drawing activity, and a tabbed
 * pager of resource lists whose tabs come from a server request. onCreateView inflates the layout
 * and calls initViews, which looks up every view, sends the type request and binds the tile
 * listeners. On a successful response the callback refills typeList and typeNames and calls
 * setupPager. setupPager builds one DrawResourceFragment per name, the ViewPager adapter and the
 * MagicIndicator tab strip. findTypeId maps each tab name back to its type id through typeList.
 */
package com.om.xzy.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.google.common.reflect.TypeToken;
import com.om.app.R;
import com.om.xzy.callback.RequestCallback;
import com.om.aifish.requests.ApiRequests;
import com.om.xzy.requests.bean.NetBean3;
import com.om.xzy.requests.bean.VideoResourceTypeBean;
import com.om.xzy.ui.BaseFragment;
import com.om.xzy.ui.activity.draw.AIDrawActivity;
import com.om.xzy.ui.activity.draw.AIDrawPlayActivity;
import com.om.xzy.ui.activity.draw.AIHeadImageActivity;
import com.om.xzy.ui.activity.draw.AIIDCardsActivity;
import com.om.xzy.ui.activity.draw.AIPosterDesignActivity;
import com.om.xzy.ui.activity.draw.AIWallpaperActivity;
import com.om.xzy.ui.activity.draw.PortraitAndIDCardsActivity;
import com.app.ui.adapter.CommonNavigatorAdapter;
import com.app.ui.adapter.PagerAdapter;
import com.app.ui.adapter.VideoResourceTitleAdapter;
import com.om.xzy.utils.GsonUtils;
import com.om.xzy.widget.MyCommonNavigator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class AIDrawNewFragment extends BaseFragment {

    MagicIndicator magicIndicator;
    ViewPager viewPager;
    PagerAdapter pagerAdapter;

    /**
     * The pages built by setupPager, in the same order as typeNames.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * typeNames holds the tab titles in server order and typeList the matching beans. setupPager
     * pairs them by name through findTypeId.
     */
    List<String> typeNames = new ArrayList<>();
    List<VideoResourceTypeBean> typeList = new ArrayList<>();

    /**
     * Each tile handler opens its activity from requireActivity() and then reports the click to
     * the GravityEngine auto-track helper.
     */
    private void onPosterClick(View view) {
        Intent intent = new Intent(requireActivity(), AIPosterDesignActivity.class);
        startActivity(intent);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onPortraitClick(View view) {
        Intent intent = new Intent(requireActivity(), PortraitAndIDCardsActivity.class);
        startActivity(intent);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onHeadImageClick(View view) {
        Intent intent = new Intent(requireActivity(), com.om.xzy.ui.activity.draw.AIHeadImageActivity.class);
        startActivity(intent);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void initViews(View view) {
        aiDrawImageView = view.findViewById(R.id.ai_draw_img_iv);
        aiPlayImageView = view.findViewById(R.id.ai_play_img_iv);
        posterImageView = view.findViewById(R.id.poster_design_iv);
        idCardLayout = view.findViewById(R.id.ai_id_card_ll);
        portraitLayout = view.findViewById(R.id.ai_portrait_ll);
        headImgLayout = view.findViewById(R.id.ai_head_img_ll);
        wallpaperLayout = view.findViewById(R.id.ai_wallpaper_ll);

        magicIndicator = view.findViewById(R.id.magic_indicator);
        viewPager = view.findViewById(R.id.viewpager);

        // The tab pager is built in this request's success callback, not here. Only the tile
        // listeners are bound directly.
        loadVideoTypes();
        bindClickListeners();
    }

    /**
     * Scans all of typeList without stopping, so with duplicate names the id of the last match
     * wins. A name with no match gives an empty string.
     */
    private String findTypeId(String name) {
        String result = "";
        for (VideoResourceTypeBean type : typeList) {
            if (name.equals(type.getName())) {
                result =  type.getTypeid();
            }
        }
        return result;
    }

    private void onIdCardClick(View view) {
        Intent intent = new Intent(requireActivity(), com.om.xzy.ui.activity.draw.AIIDCardsActivity.class);
        startActivity(intent);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void bindClickListeners() {
        // Each tile is wired to its own handler. wallpaperLayout goes through
        // onCartoonClickWallpaper to the wallpaper screen.
        wallpaperLayout.setOnClickListener(v -> onCartoonClickWallpaper(v));
        aiPlayImageView.setOnClickListener(v -> onAiPlayClick(v));
        portraitLayout.setOnClickListener(v -> onPortraitClick(v));
        idCardLayout.setOnClickListener(v -> onIdCardClick(v));
        aiDrawImageView.setOnClickListener(v -> onAiDrawClick(v));
        posterImageView.setOnClickListener(v -> onPosterClick(v));
        headImgLayout.setOnClickListener(v -> onHeadImageClick(v));
    }

    private void onAiPlayClick(View view) {
        Intent intent = new Intent(requireActivity(), AIDrawPlayActivity.class);
        startActivity(intent);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onAiDrawClick(View view) {
        Intent intent = new Intent(requireActivity(), AIDrawActivity.class);
        startActivity(intent);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onCartoonClickWallpaper(View view) {
        Intent intent = new Intent(requireActivity(), AIWallpaperActivity.class);
        startActivity(intent);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Tile views set by initViews from the inflated layout. They are null until onCreateView has
     * run.
     */
    ImageView aiDrawImageView;


    ImageView aiPlayImageView;


    ImageView posterImageView;


    LinearLayout idCardLayout;


    LinearLayout portraitLayout;


    LinearLayout headImgLayout;


    LinearLayout wallpaperLayout;


    private void loadVideoTypes() {
        Map<String, String> params = new HashMap<>();
        // The body is an empty JSON object. Only onSuccess is overridden in this callback.
        String transBodyStr = GsonUtils.beanToJson(params);
        ApiRequests.sendTransRequest(requireActivity(), "1258", transBodyStr, new RequestCallback() {
            @Override
            public void onSuccess(String response) {
                // The TypeToken keeps the generic element type of NetBean3 as
                // VideoResourceTypeBean. Without it Gson would build maps instead of beans.
                NetBean3<VideoResourceTypeBean> itemList = GsonUtils.buildGson().fromJson(response, new TypeToken<NetBean3<VideoResourceTypeBean>>() {
                }.getType());
                // A non-zero code or an empty type list leaves the current tabs as they are.
                if (itemList.getCode() == 0 && itemList.getTypes() != null && !itemList.getTypes().isEmpty()) {
                    // typeList and typeNames are replaced with this response's types, so they keep
                    // nothing from earlier responses.
                    typeList.clear();
                    typeNames.clear();
                    typeList.addAll(itemList.getTypes());
                    for (VideoResourceTypeBean item : itemList.getTypes()) {
                        typeNames.add(item.getName());
                    }
                    setupPager();

                }
            }
        });
    }

    private void setupPager() {
        // Clearing first makes a second successful response rebuild the pages instead of adding to
        // the old ones.
        fragments.clear();
        for (String name : typeNames) {
            // 需要根据name找到对应的typeId
            String typeId = findTypeId(name);
            // An empty id ends the whole setup before any adapter is set, so this call shows no
            // tabs, even for names already added to fragments.
            if(typeId.isEmpty()){
                return;
            }
            // Each page gets both the tab name and its type id.
            fragments.add(DrawResourceFragment.newInstance(name,typeId));
        }
        pagerAdapter = new PagerAdapter(getChildFragmentManager());
        pagerAdapter.setFragments(fragments);

        viewPager.setAdapter(pagerAdapter);
        // A limit equal to the tab count keeps every page alive once it is created, so switching
        // tabs never rebuilds a list. With 5 tabs, all 5 stay.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setCurrentItem(0);

        MyCommonNavigator myCommonNavigator = new MyCommonNavigator(requireContext());
        myCommonNavigator.setSkimOver(true);
        myCommonNavigator.setEnablePivotScroll(true);
        myCommonNavigator.setAdjustMode(false);
        CommonNavigatorAdapter commonNavigatorAdapter = new VideoResourceTitleAdapter();
        commonNavigatorAdapter.setViewPager(viewPager);
        // Titles come from typeNames, the same list the pages were built from, so tab i matches
        // page i.
        commonNavigatorAdapter.setTitles(typeNames);

        myCommonNavigator.setAdapter(commonNavigatorAdapter);
        magicIndicator.setNavigator(myCommonNavigator);

        // Forwards the pager's scroll and page-selected events to the indicator, so the
        // highlighted tab follows swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_ai_draw_new, container, false);
        // Runs before the root view is returned, so the view lookups, the type request and the
        // listeners are all set up inside onCreateView.
        initViews(rootView);
        return rootView;
    }

}
