/*
 * Shows a promotion screen for one of five platforms, chosen by an int index passed through
 * newInstance's arguments. onCreateView inflates the layout and binds the three TextView fields
 * through PlatformFragment2_ViewBinding. It then registers with RxBus and calls initContent, which
 * reads the index and writes the title, task and reward texts. onDestroyView unregisters from
 * RxBus, so each view creation and teardown forms one register/unregister pair. The other
 * lifecycle overrides call the superclass and then pass the event to FragmentTrackHelper.
 */
package com.om.xzy.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.gravity.android.aop.FragmentTrackHelper;

import com.hwangjr.rxbus.RxBus;
import com.om.app.R;

public class PlatformFragment2 extends Fragment {

    /**
     * Assigned by ButterKnife.bind in onCreateView; null before that and after the binding is
     * unbound.
     */
    @BindView(R.id.activity_title_tv)
    TextView activityTitleTv;
    @BindView(R.id.activity_play_tv)
    TextView activityPlayTv;
    @BindView(R.id.bonus_content)
    TextView bonusContent;

    /**
     * Set from the arguments in initContent; it stays 0 when no arguments exist, so the first
     * branch is shown.
     */
    int index;

    /**
     * The index goes into the arguments Bundle rather than a field, so it is still there when the
     * framework recreates the fragment.
     */
    public static PlatformFragment2 newInstance(int index) {
        PlatformFragment2 fragment = new PlatformFragment2();
        Bundle bundle  = new Bundle();
        bundle.putInt("index",index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_platform2, null);
        // Must run before initContent, which writes to the bound TextViews; otherwise those fields
        // are still null.
        ButterKnife.bind(this, view);
        // Matched by the unregister in onDestroyView, so the fragment does not stay registered
        // after its view is gone.
        RxBus.get().register(this);
        initContent();
        return view;
    }

    // Fills the task and reward texts for the platform selected by index
    private void initContent() {
        if (getArguments() != null) {
            index = getArguments().getInt("index");
        }
        // Default reward text that each branch for index 0 to 4 replaces. It stays only for an
        // index outside that range, and then the title and task views keep their layout text.
        bonusContent.setText("2、携带话题任意选择两个以上话题) :#AI写作，#AI智能，#人工智能，#写论文，#AI写作神器#写作机器人，#AI对话，#伪原创，#AI机器人，#文章生成器，#文案生成器，#办公，#职场，#AI文案，#AI写文案，#自媒体，#写作，#公文写作，#AI");


        // The reward texts differ only in the first line's wording and the like count in the third
        // line: 500 for index 0 and 2, 200 for index 1, 3 and 4.
        if (index == 0) {
            activityTitleTv.setText("抖音：");
            activityPlayTv.setText("1、抖音制作一段含有妙笔熊使用教程或妙笔熊详细介绍的视频，视频时长30秒以上。\n" +
                    "2、携带话题任意选择两个以上话题) :#AI写作，#AI智能，#人工智能，#写论文，#AI写作神器#写作机器人，#AI对话，#伪原创，#AI机器人，#文章生成器，#文案生成器，#办公，#职场，#AI文案，#AI写文案，#自媒体，#写作，#公文写作，#AI");
            bonusContent.setText("1.发视频即送 3 天无限次数会员;\n" +"2.每获得1个点赞，额外增加 1天;\n" +"3.累积 500 个点赞，就送永久无限次会员;");
        }else if (index ==1){
            activityTitleTv.setText("小红书：");
            activityPlayTv.setText("1、小红书发文，配图3张以上（其中放一张妙笔熊小程序截图）+推荐内容30字以上，推荐内容需含妙笔熊字样。\n" +
                    "2、携带话题任意选择两个以上话题) :#AI写作，#AI智能，#人工智能，#写论文，#AI写作神器#写作机器人，#AI对话，#伪原创，#AI机器人，#文章生成器，#文案生成器，#办公，#职场，#AI文案，#AI写文案，#自媒体，#写作，#公文写作，#AI");
            bonusContent.setText("1.发文即送 3 天无限次数会员;\n" +"2.每获得1个点赞，额外增加 1天;\n" +"3.累积 200 个点赞，就送永久无限次会员;");
        }else if (index ==2){
            activityTitleTv.setText("哔哩哔哩：");
            activityPlayTv.setText("1、哔哩哔哩制作一段含有妙笔熊使用教程或妙笔熊详细介绍的视频，视频时长30秒以上。\n" +
                    "2、携带话题任意选择两个以上话题) :#AI写作，#AI智能，#人工智能，#写论文，#AI写作神器#写作机器人，#AI对话，#伪原创，#AI机器人，#文章生成器，#文案生成器，#办公，#职场，#AI文案，#AI写文案，#自媒体，#写作，#公文写作，#AI");
            bonusContent.setText("1.发视频即送 3 天无限次数会员;\n" +"2.每获得1个点赞，额外增加 1天;\n" +"3.累积 500 个点赞，就送永久无限次会员;");
        }else if (index ==3){
            activityTitleTv.setText("微博：");
            activityPlayTv.setText("1、微博制作一段含有妙笔熊使用教程或妙笔熊详细介绍的视频，视频时长30秒以上。\n" +
                    "2、携带话题任意选择两个以上话题) :#AI写作，#AI智能，#人工智能，#写论文，#AI写作神器#写作机器人，#AI对话，#伪原创，#AI机器人，#文章生成器，#文案生成器，#办公，#职场，#AI文案，#AI写文案，#自媒体，#写作，#公文写作，#AI");
            bonusContent.setText("1.发视频即送 3 天无限次数会员;\n" +"2.每获得1个点赞，额外增加 1天;\n" +"3.累积 200 个点赞，就送永久无限次会员;");
        }else if (index ==4){
            activityTitleTv.setText("头条：");
            activityPlayTv.setText("1、发布一篇有关于妙笔熊使用教程的内容（图文教程3张以上，视频30秒以上）。\n" +
                    "2、携带话题任意选择两个以上话题) :#AI写作，#AI智能，#人工智能，#写论文，#AI写作神器#写作机器人，#AI对话，#伪原创，#AI机器人，#文章生成器，#文案生成器，#办公，#职场，#AI文案，#AI写文案，#自媒体，#写作，#公文写作，#AI");
            bonusContent.setText("1.发视频即送 3 天无限次数会员;\n" +"2.每获得1个点赞，额外增加 1天;\n" +"3.累积 200 个点赞，就送永久无限次会员;");
        }
    }

    @Override
    public void onDestroyView() {
        // Runs on each view teardown; the fragment may outlive its view on the back stack, and
        // onCreateView then registers it again.
        RxBus.get().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated( View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reports view creation to the tracking helper; the overrides below do the same for hide,
        // resume, pause and visibility-hint events.
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
        // 页面切换记录
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
        // 页面切换记录
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A pager may set this flag before onCreateView, so the tracking call can run while the
        // view is not yet created.
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
