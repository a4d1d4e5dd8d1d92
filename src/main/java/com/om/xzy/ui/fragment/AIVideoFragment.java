/*
 * Builds the video home screen: tiles that each open a video-making activity, and a tabbed pager
 * of video resource lists whose tabs come from a server request. onCreateView inflates the layout
 * and calls initViews, which finds the views, sends the type request and binds the tile listeners.
 * On a successful response the callback resets typeList, typeNames and fragments, keeps every type
 * name but one as a tab title, and calls setupPager. setupPager creates one VideoResourceFragment
 * per title, the ViewPager adapter and the MagicIndicator tab strip. Type ids are found by name
 * through findTypeId.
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
import com.om.xzy.ui.activity.video.CartoonTweetActivity;
import com.om.xzy.ui.activity.video.DancingPhotosActivity;
import com.om.xzy.ui.activity.video.GalleryFilmActivity2;
import com.om.xzy.ui.activity.video.ImageToVideoActivity;
import com.om.xzy.ui.activity.video.MontageTweetActivity2;
import com.om.xzy.ui.activity.video.PhotoSingingActivity;
import com.om.xzy.ui.activity.video.VideoSecondCreationActivity;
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

public class AIVideoFragment extends BaseFragment {

    MagicIndicator magicIndicator;
    ViewPager viewPager;
    PagerAdapter pagerAdapter;

    /**
     * fragments is emptied in loadVideoTypes, not in setupPager, which only appends to it.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    List<String> typeNames = new ArrayList<>();
    /**
     * typeList keeps every type from the response, while typeNames may hold fewer entries because
     * one name is filtered out.
     */
    List<VideoResourceTypeBean> typeList = new ArrayList<>();

    /**
     * Each tile handler opens its activity and then reports the click to the GravityEngine
     * auto-track helper.
     */
    private void onMontageClick(View view) {
        Intent intent = new Intent(requireActivity(), MontageTweetActivity2.class);
        startActivity(intent);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onDancingClick(View view) {
        Intent intent = new Intent(requireActivity(), DancingPhotosActivity.class);
        startActivity(intent);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onVideoSecondClick(View view) {
        Intent intent = new Intent(requireActivity(), VideoSecondCreationActivity.class);
        startActivity(intent);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void initViews(View view) {
        imageToVideoImageView = view.findViewById(R.id.image_to_video_iv);
        danceImageView = view.findViewById(R.id.image_dance_iv);
        singImageView = view.findViewById(R.id.image_sing_iv);
        novelLayout = view.findViewById(R.id.novel_tweet_ll);
        mangaLayout = view.findViewById(R.id.manga_tweet_ll);
        deduplicationLayout = view.findViewById(R.id.video_deduplication_ll);
        mashupLayout = view.findViewById(R.id.mashup_video_ll);
        magicIndicator = view.findViewById(R.id.magic_indicator);
        viewPager = view.findViewById(R.id.viewpager);

        // The pager appears only after this request succeeds. The tiles are bound right after it
        // is sent.
        loadVideoTypes();
        bindClickListeners();
    }

    /**
     * Walks all of typeList, so for a repeated name the last match's id is returned. An unknown
     * name gives an empty string.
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

    private void onSingingClick(View view) {
        Intent intent = new Intent(requireActivity(), PhotoSingingActivity.class);
        startActivity(intent);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Tile views found by initViews. They are null until onCreateView runs.
     */
    ImageView imageToVideoImageView;

    private void bindClickListeners() {
        // Tile names don't match their screens: novelLayout opens GalleryFilmActivity2,
        // mangaLayout CartoonTweetActivity, mashupLayout MontageTweetActivity2 and
        // deduplicationLayout VideoSecondCreationActivity.
        mangaLayout.setOnClickListener(v -> onCartoonClick(v));
        imageToVideoImageView.setOnClickListener(v -> onImageToVideoClick(v));
        danceImageView.setOnClickListener(v -> onDancingClick(v));
        singImageView.setOnClickListener(v -> onSingingClick(v));
        novelLayout.setOnClickListener(v -> onGalleryClick(v));
        mashupLayout.setOnClickListener(v -> onMontageClick(v));
        deduplicationLayout.setOnClickListener(v -> onVideoSecondClick(v));
    }

    private void onImageToVideoClick(View view) {
        Intent intent = new Intent(requireActivity(), ImageToVideoActivity.class);
        startActivity(intent);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onGalleryClick(View view) {
        Intent intent = new Intent(requireActivity(), GalleryFilmActivity2.class);
        startActivity(intent);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onCartoonClick(View view) {
        Intent intent = new Intent(requireActivity(), CartoonTweetActivity.class);
        startActivity(intent);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    ImageView danceImageView;


    ImageView singImageView;


    LinearLayout novelLayout;


    LinearLayout mangaLayout;


    LinearLayout deduplicationLayout;


    LinearLayout mashupLayout;


    private void loadVideoTypes() {
        Map<String, String> params = new HashMap<>();
        String transBodyStr = GsonUtils.beanToJson(params);
        // Sends an empty JSON object as the body. Only the success path is handled in this
        // callback.
        ApiRequests.sendTransRequest(requireActivity(), "1254", transBodyStr, new RequestCallback() {
            @Override
            public void onSuccess(String response) {
                NetBean3<VideoResourceTypeBean> itemList = GsonUtils.buildGson().fromJson(response, new TypeToken<NetBean3<VideoResourceTypeBean>>() {
                }.getType());
                // A non-zero code, a null list or an empty list keeps the pager as it was.
                if (itemList.getCode() == 0 && itemList.getTypes() != null && !itemList.getTypes().isEmpty()) {
                    typeList.clear();
                    typeNames.clear();
                    // This clear must stay before setupPager, which only appends. Without it, a
                    // second response would add a second set of pages after the first.
                    fragments.clear();
                    typeList.addAll(itemList.getTypes());
                    for (VideoResourceTypeBean item : itemList.getTypes()) {
                        // The type with this one name gets no tab, but it stays in typeList, so it
                        // is hidden from the pager rather than removed from the data.
                        if(!"数字人".equals(item.getName())){
                            typeNames.add(item.getName());
                        }
                    }
                    setupPager();

                }
            }
        });
    }

    private void setupPager() {
        for (String name : typeNames) {
            // 需要根据name找到对应的typeId
            String typeId = findTypeId(name);
            // An empty id ends setup before the adapter or indicator is touched, so this call
            // shows no tabs. Pages already appended stay in fragments until the next clear in
            // loadVideoTypes.
            if(typeId.isEmpty()){
                return;
            }
            // Pages get only the type id. The tab title reaches the navigator through typeNames.
            fragments.add(VideoResourceFragment.newInstance(typeId));
        }
        pagerAdapter = new PagerAdapter(getChildFragmentManager());
        pagerAdapter.setFragments(fragments);

        viewPager.setAdapter(pagerAdapter);
        // Keeps every tab's page in memory once it is created. For example, 4 titles give a limit
        // of 4, so swiping never rebuilds a list.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setCurrentItem(0);

        MyCommonNavigator myCommonNavigator = new MyCommonNavigator(requireContext());
        myCommonNavigator.setSkimOver(true);
        myCommonNavigator.setEnablePivotScroll(true);
        myCommonNavigator.setAdjustMode(false);
        CommonNavigatorAdapter commonNavigatorAdapter = new VideoResourceTitleAdapter();
        commonNavigatorAdapter.setViewPager(viewPager);
        // The titles are the filtered typeNames, the same list the pages were made from, so the
        // excluded type never shows and tab i lines up with page i.
        commonNavigatorAdapter.setTitles(typeNames);

        myCommonNavigator.setAdapter(commonNavigatorAdapter);
        magicIndicator.setNavigator(myCommonNavigator);

        // Links the indicator to the pager so the selected tab follows swipes and taps.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_ai_video, container, false);
        // Must run before the root view is returned, so the view lookups, the type request and the
        // listeners are all set up inside onCreateView.
        initViews(rootView);
        return rootView;
    }

}
