/*
 * Shows the user's works as a two-page pager, with videos on page 0 and photos on page 1, under a
 * tab indicator, and lets callers open it on a chosen tab through intent extras. The base class's
 * onCreate calls initPage, which registers on RxBus, sets up the title bar, builds the pages in
 * setupTabs and then applies the extras in handleIntent. When CLEAR_TOP/SINGLE_TOP reuses an
 * existing instance, onNewIntent reruns handleIntent. setupTabs must run first, because
 * handleIntent checks the tab index against titles, which is empty until then.
 */
package com.om.xzy.ui.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.hwangjr.rxbus.RxBus;
import com.om.xzy.binding.ActivityAllWorkBinding;
import com.om.xzy.event.WorkDraft;
import com.app.ui.adapter.TitleNavigatorAdapter;
import com.app.ui.adapter.CommonNavigatorAdapter;
import com.app.ui.adapter.PagerAdapter;
import com.om.xzy.ui.fragment.PhotoWorkFragmentV2;
import com.om.xzy.ui.fragment.VideoWorkFragment;
import com.om.xzy.widget.MyCommonNavigator;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import java.util.ArrayList;
import java.util.List;

public class AllWorkActivity extends BaseVBActivity<ActivityAllWorkBinding> {
    /**
     * List order sets the page positions, so it must match the order of titles: index 0 is video
     * and index 1 is photo.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    PagerAdapter pagerAdapter;
    private VideoWorkFragment videoFragment = new VideoWorkFragment();
    private PhotoWorkFragmentV2 photoFragment = new PhotoWorkFragmentV2();


    private List<String> titles = new ArrayList<>();

    public static void start(Context context, int tabIndex) {
        Intent intent = new Intent(context, AllWorkActivity.class);
        intent.putExtra("tabIndex", tabIndex);
        context.startActivity(intent);
    }


    private void setupTabs() {
        titles.add("视频");
        titles.add("图片");
        fragments.add(videoFragment);
        fragments.add(photoFragment);

        pagerAdapter = new PagerAdapter(getSupportFragmentManager(), 1);
        pagerAdapter.setFragments(fragments);

        binding.viewPager.setAdapter(pagerAdapter);
        // The limit equals the page count of 2, so both fragments stay loaded while the user
        // switches tabs.
        binding.viewPager.setOffscreenPageLimit(fragments.size());

        // 使用自定义的 Navigator
        MyCommonNavigator commonNavigator = new MyCommonNavigator(this);
        commonNavigator.setSkimOver(true);

        // 创建标题 Adapter
        CommonNavigatorAdapter navigatorAdapter = new TitleNavigatorAdapter();
        navigatorAdapter.setViewPager(binding.viewPager);
        // 传入 Adapter 需要的标题
        navigatorAdapter.setTitles(titles);

        commonNavigator.setAdapter(navigatorAdapter);
        binding.magicIndicator.setNavigator(commonNavigator);
        // Binding keeps the indicator in step with swipes, and tab clicks reach the pager through
        // the adapter set up above.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);

        // Starts on page 0; handleIntent may then move to the requested tab.
        binding.magicIndicator.onPageSelected(0);
        binding.viewPager.setCurrentItem(0);
    }
    /**
     * 启动 Activity，使用 CLEAR_TOP | SINGLE_TOP，已存在时复用实例并触发 onNewIntent()
     * @param context 上下文
     * @param tabIndex 要切换到的 Tab 索引（0: 视频, 1: 图片）
     */
    public static void startNewTask(Context context, int tabIndex) {
        Intent intent = new Intent(context, AllWorkActivity.class);
        intent.putExtra("tabIndex", tabIndex);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * 启动 Activity 并传递刷新标记
     * @param context 上下文
     * @param tabIndex 要切换到的 Tab 索引
     * @param refreshTabIndex 要刷新数据的索引
     */
    public static void startWithRefresh(Context context, int tabIndex, int refreshTabIndex) {
        Intent intent = new Intent(context, AllWorkActivity.class);
        intent.putExtra("tabIndex", tabIndex);
        intent.putExtra("refreshIndex", refreshTabIndex);
        context.startActivity(intent);
    }

    /**
     * Without extras, handleIntent falls back to tab 0 and sends no refresh.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AllWorkActivity.class);
        context.startActivity(intent);
    }

    /**
     * 处理 Intent 参数
     * tabIndex: 要切换到的 Tab（0: 视频, 1: 图片）
     * refreshIndex: 要刷新的索引，仅在切到第一个 Tab 时通过事件下发
     */
    private void handleIntent() {
        if (getIntent() == null) return;

        Intent intent = getIntent();
        int tabIndex = intent.getIntExtra("tabIndex", 0);

        // 校验范围
        if (tabIndex < 0 || tabIndex >= titles.size()) tabIndex = 0;

        binding.magicIndicator.onPageSelected(tabIndex);
        binding.viewPager.setCurrentItem(tabIndex);


        // 处理刷新逻辑
        int refreshIndex = getIntent().getIntExtra("refreshIndex", -1);
        if (refreshIndex != -1) {
            if (tabIndex == 0) {
                // 延迟发送，确保 Fragment 已经被创建和添加到 ViewPager
                postDelayed(() -> {
                    // 使用事件通知，让对应的 Fragment 接收刷新信号
                    WorkDraft event = new WorkDraft("REFRESH_WORK_LIST");
                    // The status field carries refreshIndex, so the subscriber knows which item to
                    // refresh.
                    event.setStatus(refreshIndex);
                    RxBus.get().post("refresh", event);
                }, 300L);
            }
        }
    }

    @Override
    protected void initPage() {
        // Paired with the unregister in onDestroy, so the bus holds no reference after this
        // activity is destroyed.
        RxBus.get().register(this);
        setupImmersionBar(binding.titleBar.titleBar, true, false);
        setMarqueeTitle("我的作品");



        setupTabs();

        // 处理传入的 Intent 参数
        handleIntent();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // 更新 Intent，这样可以正常获取新的参数
        setIntent(intent);
        // 当 Activity 已存在时，处理新的 Intent 参数
        handleIntent();
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, while the base class still holds binding.
        RxBus.get().unregister(this);
        super.onDestroy();
    }
}
