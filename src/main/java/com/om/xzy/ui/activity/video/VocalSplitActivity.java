/*
 * Hosts the vocal separation screen: a three-page pager of link, audio and video input fragments
 * with a tab indicator, a list of example audios, and buttons for history, an intro dialog and
 * starting the split. The selected page index is kept in currentPage and passed on both as the
 * extractor's input type and as the result screen's "index" extra. Starting a split needs a valid
 * session, VIP status, and a false result from tryVisitorLogin, checked in that order. The
 * activity registers on RxBus in initPage for page-switch events; on destroy it unregisters,
 * releases the audio player and empties the shared VideoExtractor inputs.
 */
package com.om.xzy.ui.activity.video;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.om.app.R;
import com.om.xzy.callback.ActionCallback;
import com.om.xzy.binding.ActivityVocalSplitBinding;
import com.om.xzy.db.UserInfo;
import com.om.xzy.event.WorkDraft;
import com.app.manager.AudioPlayerManager;
import com.app.manager.DataManager;
import com.app.manager.VideoExtractor;
import com.app.manager.VipManager;
import com.app.manager.VisitorLoginManager;
import com.om.xzy.requests.bean.ExampleBean;
import com.om.xzy.ui.activity.BaseVBActivity;
import com.om.xzy.ui.activity.tools.SplitResultActivity;
import com.app.ui.adapter.ExampleAdapter;
import com.app.ui.adapter.ExtractCopyTitleAdapter;
import com.app.ui.adapter.PagerAdapter;
import com.app.ui.adapter.TitleNavigatorAdapter;
import com.om.xzy.ui.dialog.VocalIntroDialog;
import com.om.xzy.ui.fragment.VocalSplitAudioFragment;
import com.om.xzy.ui.fragment.VocalSplitLinkFragment;
import com.om.xzy.ui.fragment.VocalSplitVideoFragment;
import com.om.xzy.utils.Utils;
import com.om.xzy.widget.MyCommonNavigator;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import java.util.ArrayList;
import java.util.List;

public class VocalSplitActivity extends BaseVBActivity<ActivityVocalSplitBinding> implements View.OnClickListener {

    /**
     * Tab titles are in page order, so title i names the fragment at mFragments index i.
     */
    private String[] mTitles = {"链接提取", "音频提取", "视频提取"};
    ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Changed only by the page listener: 0 is link, 1 is audio, 2 is video, matching the fragment
     * order.
     */
    int currentPage = 0;
    ExampleAdapter listAdapter;
    List<ExampleBean> exampleList;


    @Override
    protected void initPage() {
        setupImmersionBarFor(getBinding().splitHeader.titleBar);
        getBinding().splitHeader.titleText.setText("人声分离");
        RxBus.get().register(this);

        // This add order fixes the page indexes used by currentPage, onRefresh and the result
        // screen.
        mFragments.add(new VocalSplitLinkFragment());
        mFragments.add(new VocalSplitAudioFragment());
        mFragments.add(new VocalSplitVideoFragment());
        PagerAdapter mAdapter = new PagerAdapter(getSupportFragmentManager());
        mAdapter.setFragments(mFragments);
        getBinding().viewPager.setAdapter(mAdapter);
        // 设置当前显示的页面,参数是页面的索引位置
        getBinding().viewPager.setCurrentItem(0);
        // 切换tab之间不销毁fragment
        getBinding().viewPager.setOffscreenPageLimit(mFragments.size());

        // Only onPageSelected is used; it fires on swipes, tab taps and setCurrentItem calls that
        // change the page, so currentPage stays in step with the page shown.
        getBinding().viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int i) {
                currentPage = i;
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        MyCommonNavigator commonNavigator = new MyCommonNavigator(this);
        commonNavigator.setSkimOver(true);
        TitleNavigatorAdapter mNavigatorAdapter = new ExtractCopyTitleAdapter();
        mNavigatorAdapter.setViewPager(getBinding().viewPager);
        mNavigatorAdapter.setTitles(mTitles);
        commonNavigator.setAdapter(mNavigatorAdapter);
        getBinding().magicIndicator.setNavigator(commonNavigator);
        // Highlights the first tab up front to match the pager's starting page 0.
        getBinding().magicIndicator.onPageSelected(0);
        // 关键代码，必须加上，否则指示器与viewPager不联动
        ViewPagerHelper.bind(getBinding().magicIndicator, getBinding().viewPager);

        // The example adapter is kept in a field because onStop stops its playback.
        exampleList = DataManager.getInstance().getExampleAudios();
        listAdapter = new ExampleAdapter(this);
        listAdapter.setExamples(exampleList);
        getBinding().exampleList.setAdapter(listAdapter);

        getBinding().historyText.setOnClickListener(this);
        getBinding().introText.setOnClickListener(this);
        getBinding().splitText.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.m_history_tv:
                startActivity(new Intent(this, SplitHistoryActivity.class));
                break;
            case R.id.m_intro_tv:
                new VocalIntroDialog(this).show();
                break;
            case R.id.m_split_tv:
                // Each failed gate tracks the click itself and returns early, so the shared
                // tracking call after the switch runs only once per click.
                if (!UserInfo.getInstance().isSessionValid()) {
                    Utils.goLogin(this);
                    GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
                    return;
                }
                if (!VipManager.getInstance(this).isVip()) {
                    showToast("当前功能需要开通会员使用");
                    Utils.goVipCenter(this, 0);
                    GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
                    return;
                }
                if (VisitorLoginManager.getInstance().tryVisitorLogin(this)) {
                    GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
                    return;
                }
                Utils.userTools(this, new ActionCallback() {
                    @Override
                    public void onConfirm() {
                        // The result screen opens only when the extractor accepts the input for
                        // the current page; otherwise nothing is started here.
                        if (VideoExtractor.getInstance().validateInput(currentPage)) {
                            Intent intent = new Intent();
                            intent.setClass(VocalSplitActivity.this, SplitResultActivity.class);
                            intent.putExtra("index", currentPage);
                            startActivity(intent);
                        }
                    }
                });

                break;
        }
        GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After super.onDestroy, the shared player and extractor state are reset so a later visit
        // starts with empty inputs.
        AudioPlayerManager.release();
        clearExtractorInputs();
        RxBus.get().unregister(this);
    }

    private void clearExtractorInputs() {
        VideoExtractor.getInstance().setInputLink("");
        VideoExtractor.getInstance().setAudioUrl("");
        VideoExtractor.getInstance().setPendingUrl("");
        VideoExtractor.getInstance().setVideoUrl("");
    }

    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(WorkDraft event) {
        // An update_audio event moves the pager to the page that matches its description: "audio"
        // selects page 1 and "video" selects page 2. Other descriptions and other types leave the
        // page unchanged. The description must not be null.
        switch (event.type) {
            case "update_audio":
                String source = event.getDescription();
                if (source.equals("audio")) {
                    getBinding().viewPager.setCurrentItem(1);
                } else if (source.equals("video")) {
                    getBinding().viewPager.setCurrentItem(2);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops any example audio still playing when the screen leaves view; initPage must have
        // run first so that listAdapter is set.
        listAdapter.stopPlaying();
    }

}
