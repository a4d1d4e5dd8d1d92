/*
 * Shows online background-music categories as tabs in a ViewPager, with one child fragment per
 * category. When the view is created it shows a loading layout and runs loadMusicList on a
 * TaskExecutor. The repository callback stores the list and posts message 0 (loaded) or 1 (failed)
 * to the UI handler. On success the handler builds the pager adapter and binds the tab strip; on
 * failure it shows the fail tip. A static category-to-TextView map is shared by every instance and
 * is emptied when the view is destroyed.
 */
package com.om.xzy.ui.fragment;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.gravity.android.aop.FragmentTrackHelper;
import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.SlidingTabLayout;
import com.om.app.R;
import com.om.xzy.download.DownloadManager;
import com.app.manager.TaskExecutor;
import com.om.xzy.requests.bean.BgMusicItems;
import com.om.aifish.requests.MusicRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OnlineMusicFragment extends Fragment implements View.OnClickListener, ViewPager.OnPageChangeListener {
    private ViewPager viewPager;
    SlidingTabLayout tabLayout;
    private MyPagerAdapter pagerAdapter;
    /**
     * Static, so every instance shares it. putTextView creates it on first use, and onDestroyView
     * clears it and sets it to null, so getTextView returns null until something is put again.
     */
    public static Map<String, TextView> textViewMap;
    MusicRepository musicRequester;
    List<BgMusicItems> musicItems;
    private int selectedPage = 0;
    /**
     * Holds the page that was showing before a change, so onPageSelected can reach the outgoing
     * page before overwriting it.
     */
    private int currentPage = 0;
    MediaPlayer mediaPlayer;

    LinearLayout loadingLayout;
    private TextView failTip;
    int tabType;

    public OnlineMusicFragment() {

    }
    public static void putTextView(String category,TextView view){
        if(textViewMap == null){
            textViewMap = new HashMap<>();
        }
        textViewMap.put(category,view);
    }
    /**
     * Stores the tab type under "type"; initViews reads it back with a default of 0 when the
     * argument is missing.
     */
    public static OnlineMusicFragment newInstance(int type){
        OnlineMusicFragment onlineMusicFragment = new OnlineMusicFragment();
        Bundle args = new Bundle();
        args.putInt("type",type);
        onlineMusicFragment.setArguments(args);
        return onlineMusicFragment;
    }

    private void loadMusicList(){
        if (musicRequester == null)
            musicRequester = new MusicRepository();

            // The callback copies the handler field to a local before checking it, because
            // onDestroyView can null the field. If the view is already gone, the result is
            // dropped.
            musicRequester.loadBackgroundMusic(false,new MusicRepository.MusicCallback(){
                @Override
                public void onLoadFailed() {
                    Handler h = handler;
                    if(h!=null)
                        h.sendEmptyMessage(1);
                }

                @Override
                public void onMusicLoaded(ArrayList<BgMusicItems> backgroundMusic) {
                    // The list is assigned before message 0 is sent, so the handler has the items
                    // when it builds the adapter and reads their count.
                    musicItems = backgroundMusic;
                    Handler h = handler;
                    if(h!=null)
                        h.sendEmptyMessage(0);
                }
            },getContext());
    }

    /**
     * Returns null both when nothing was ever stored and after onDestroyView has cleared the map.
     */
    public static TextView getTextView(String category){
        if(textViewMap != null){
            return textViewMap.get(category);
        }
        return null;
    }

    @Override
    public void onClick(View view) {
        GravityEngineAutoTrackHelper.trackViewOnClick(view, "");
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup groupSession,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_online_music,null);
        failTip = view.findViewById(R.id.fail_tip);
        viewPager = view.findViewById(R.id.vp);
        viewPager.addOnPageChangeListener(this);
        tabLayout = view.findViewById(R.id.tl_1);
        loadingLayout = view.findViewById(R.id.loading_layout);
        // Re-arms the handler on every view creation, because onDestroyView sets it to null;
        // without this a recreated view would never receive load results.
        handler = uiHandler;
        initViews();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mediaPlayer!=null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(pagerAdapter!=null)
            pagerAdapter = null;
        if(textViewMap!=null) {
            textViewMap.clear();
            textViewMap = null;
        }
        if (handler!=null){
            // Drops pending 0/1 messages so that handleMessage never touches views that belong to
            // a destroyed layout.
            handler.removeCallbacksAndMessages(null);
            handler=null;
        }
        DownloadManager.getInstance().setDownloadListener(null);
    }

    @Override
    public void onPageSelected(int position) {
        // instantiateItem returns the fragment already attached for the previous page. For
        // example, moving from tab 0 to tab 2 clears or stops tab 0's fragment, and only then is
        // currentPage set to 2.
        Object f = pagerAdapter.instantiateItem(viewPager, currentPage);
        if (f instanceof  OnlineTabFragmentV2){
            ((OnlineTabFragmentV2) f).clearAdapter();
        }
        if (f instanceof OnlineTabFragment){
            ((OnlineTabFragment) f).stopPlayback();
        }
        currentPage = position;
        selectedPage = position;
        // The fragment's own player is released only while it is playing; a paused player is kept.
        if (mediaPlayer!=null&&mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    void initViews(){
        if(getArguments()!=null){
            tabType = getArguments().getInt("type",0);
        }
        loadingLayout.setVisibility(View.VISIBLE);
        // Loading runs off the main thread, and results return only through the handler, which
        // touches the views on the main looper.
        TaskExecutor.getInstance().execute(() -> loadMusicList());
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

            }

            @Override
            public void onTabReselect(int position) {

            }

        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    @SuppressLint("HandlerLeak")
    private final Handler uiHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Message 0 means the list loaded and 1 means the load failed; any other code is
            // ignored.
            switch (msg.what){
                case 0://success
                    loadingLayout.setVisibility(View.GONE);
                    failTip.setVisibility(View.GONE);
                    // With this behaviour only the page being shown reaches the resumed state, and
                    // neighbouring pages stay started.
                    pagerAdapter = new MyPagerAdapter(getChildFragmentManager(),FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
                    viewPager.setAdapter(pagerAdapter);
                    tabLayout.setViewPager(viewPager);
                    viewPager.setCurrentItem(0);
                    // Setting the limit to the category count keeps every created page alive. With
                    // 5 categories the limit is 5, so switching tabs never destroys a page's
                    // fragment.
                    viewPager.setOffscreenPageLimit(musicItems.size());
                    break;
                case 1://failed
                    loadingLayout.setVisibility(View.GONE);
                    failTip.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };
    /**
     * Kept separate from the final uiHandler so that it can be set to null on destroy while
     * callbacks still check it.
     */
    Handler handler = uiHandler;


    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }
        public MyPagerAdapter(FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @Override
        public int getCount() {
            // The adapter is built only after a successful load, so musicItems is already set when
            // the count is read here.
            return musicItems.size();
        }

        @Override
        public Fragment getItem(int position) {
            // A tab type of 1 selects OnlineTabFragmentV2, and every other value (including the
            // default 0) selects OnlineTabFragment.
            if (tabType==1) {
                return OnlineTabFragmentV2.newInstance(musicItems.get(position),tabType);
            }
            return OnlineTabFragment.newInstance(musicItems.get(position),tabType);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The tab strip reads each tab's label from the category's typename at the same
            // position.
            return musicItems.get(position).typename;
        }

    }

}
