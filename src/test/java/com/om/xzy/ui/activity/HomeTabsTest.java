/*
 * Checks the home activity on a 411x891dp window. The fragments are found by their tab titles used
 * as tags. Taps go through TestLogin.tap, and each started screen is read once through the opened
 * helper, which removes the intent it reads. One test switches to the mine tab with a new intent.
 * Another taps the four words on the home images. A third walks the five tile tabs of 首页, checking
 * every tile is fully on screen with its favourite mark hidden, and tapping the last tile. The
 * fourth switches to 创作 and taps each video and drawing label in turn.
 */
package com.om.xzy.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.om.xzy.ui.activity.mine.TestLogin.tap;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.om.app.R;
import com.om.xzy.ui.activity.create.YearEndTopicActivity;
import com.om.xzy.ui.activity.draw.AIDrawActivity;
import com.om.xzy.ui.activity.draw.AIDrawPlayActivity;
import com.om.xzy.ui.activity.draw.AIHeadImageActivity;
import com.om.xzy.ui.activity.draw.AIIDCardsActivity;
import com.om.xzy.ui.activity.draw.AIPosterDesignActivity;
import com.om.xzy.ui.activity.draw.AIWallpaperActivity;
import com.om.xzy.ui.activity.draw.PortraitAndIDCardsActivity;
import com.om.xzy.ui.activity.home.AICreateActivity;
import com.om.xzy.ui.activity.tools.PPTToOtherActivity;
import com.om.xzy.ui.activity.video.CartoonTweetActivity;
import com.om.xzy.ui.activity.video.DancingPhotosActivity;
import com.om.xzy.ui.activity.video.GalleryFilmActivity2;
import com.om.xzy.ui.activity.video.ImageToVideoActivity;
import com.om.xzy.ui.activity.video.MontageTweetActivity2;
import com.om.xzy.ui.activity.video.PhotoSingingActivity;
import com.om.xzy.ui.activity.video.VideoSecondCreationActivity;
import com.om.xzy.ui.activity.video.VocalSplitActivity;
import com.om.xzy.ui.fragment.HomeFragment;
import com.om.xzy.ui.fragment.HomeSortFragment;
import com.om.xzy.ui.fragment.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** HomeActivity shows the home tab, and the "index" extra opens the mine tab; the tiles of 首页 and 创作 are shown and open their screens; the images AI玩图, AI视频, 智能写作 and 年终专题 show their words and open their screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class HomeTabsTest {

    /**
     * Tabs are kept as fragments tagged with their titles, such as 首页 and 我的.
     */
    private static Fragment shown(HomeActivity activity, String tag) {
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * True only when the view has a height and its visible rect covers its whole width and height,
     * so a clipped tile fails.
     */
    private static boolean wholeOnScreen(View view) {
        Rect r = new Rect();
        return view.getHeight() > 0 && view.getGlobalVisibleRect(r) && r.height() == view.getHeight() && r.width() == view.getWidth();
    }

    /**
     * Removes and returns the next started screen's class name, or null when nothing was started,
     * so each tap is checked on its own.
     */
    private static String opened(HomeActivity home) {
        Intent next = shadowOf(home).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private static HomeActivity home() throws Exception {
        WritingJobs.begin();
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @Test
    public void homeThenMine() throws Exception {
        HomeActivity activity = home();
        Fragment home = shown(activity, "首页");
        assertTrue(home instanceof HomeFragment && home.isVisible());

        // onNewIntent is called straight on the activity; index 4 selects the mine tab.
        activity.onNewIntent(new Intent(activity, HomeActivity.class).putExtra("index", 4));
        Fragment mine = shown(activity, "我的");
        assertTrue(mine instanceof MineFragment && mine.isVisible());
        // The home tab stays attached but hidden, so switching back need not rebuild it.
        assertTrue(home.isHidden());
    }

    @Test
    public void homeImagesShowTheirWordsAndOpenTheirScreens() throws Exception {
        HomeActivity activity = home();
        View page = shown(activity, "首页").requireView();
        String[] words = {"AI玩图", "AI视频", "智能写作", "年终专题"};
        // The arrays are parallel: the word at index i must open the screen at index i.
        Class<?>[] screens = {AIDrawPlayActivity.class, ImageToVideoActivity.class, AICreateActivity.class, YearEndTopicActivity.class};
        for (int i = 0; i < words.length; i++) {
            tap(WritingJobs.findText(page, words[i])); // a finger on the word reaches the image under it
            // The word is the assert message, so a failure names the image that opened the wrong
            // screen.
            assertEquals(words[i], screens[i].getName(), opened(activity));
        }
    }

    @Test
    public void everyHomeTileIsShownAndItsLastOneOpensItsScreen() throws Exception {
        HomeActivity activity = home();
        Fragment home = shown(activity, "首页");
        String[] tabs = {"热门创作", "社交媒体", "校园必备", "职场创意", "格式转换"};
        // This array is parallel to the tab titles; the last two tabs both end with a tile opening
        // PPTToOtherActivity.
        Class<?>[] lastTile = {ImageToVideoActivity.class, VocalSplitActivity.class, PCActivity.class, PPTToOtherActivity.class, PPTToOtherActivity.class};
        for (int i = 0; i < tabs.length; i++) {
            // The user scrolls up to the tab titles.
            home.requireView().scrollTo(0, 0);
            tap(WritingJobs.findText(home.requireView().findViewById(R.id.m_slide_tab), tabs[i]));
            RecyclerView tiles = null;
            // The tab's page is the HomeSortFragment whose index argument equals i; if none
            // matches, tiles stays null and the next check fails.
            for (Fragment page : home.getChildFragmentManager().getFragments()) {
                if (page instanceof HomeSortFragment && page.requireArguments().getInt("index") == i) tiles = page.requireView().findViewById(R.id.recycler_view);
            }
            // The child count must equal the item count, so every tile of the tab is laid out at
            // once.
            assertTrue(tabs[i], tiles.getChildCount() > 0 && tiles.getChildCount() == tiles.getAdapter().getItemCount());
            for (int j = 0; j < tiles.getChildCount(); j++) {
                View tile = tiles.getChildAt(j);
                // With immediate set to true, the scroll happens without animation, so the tile is
                // in place for the next check.
                tile.requestRectangleOnScreen(new Rect(0, 0, tile.getWidth(), tile.getHeight()), true); // scrolled to, as a user would
                assertTrue(tabs[i] + " " + j, wholeOnScreen(tile));
                // collect_iv is hidden on every tile, and so is its word 收藏.
                View word = WritingJobs.findText(tile, "收藏");
                // The word 收藏 may be missing from the tile, but if it is there it must not be
                // visible.
                assertTrue(tabs[i] + " " + j, tile.findViewById(R.id.collect_iv).getVisibility() == View.GONE && (word == null || !word.getGlobalVisibleRect(new Rect())));
            }
            // Only the last tile is tapped, and its screen is compared with lastTile[i].
            tap(tiles.getChildAt(tiles.getChildCount() - 1));
            assertEquals(lastTile[i].getName(), opened(activity));
        }
    }

    @Test
    public void createTilesAreLabelledAndOpenTheirScreens() throws Exception {
        HomeActivity activity = home();
        View window = activity.getWindow().getDecorView();
        // The tap on 创作 is searched for inside home_tabs only, so it hits the bottom tab and not
        // another view with the same text.
        tap(WritingJobs.findText(activity.findViewById(R.id.home_tabs), "创作"));
        String[] video = {"照片跳舞", "照片对口型", "图生视频", "漫画推文", "混剪推文", "小说推文", "视频去重"};
        Class<?>[] videoScreens = {DancingPhotosActivity.class, PhotoSingingActivity.class, ImageToVideoActivity.class, CartoonTweetActivity.class,
                MontageTweetActivity2.class, GalleryFilmActivity2.class, VideoSecondCreationActivity.class};
        for (int i = 0; i < video.length; i++) {
            tap(WritingJobs.findText(window, video[i]));
            assertEquals(video[i], videoScreens[i].getName(), opened(activity));
        }
        // Tapping AI绘图 switches the create page to its drawing features before their labels are
        // searched.
        tap(WritingJobs.findText(window, "AI绘图"));
        String[] draw = {"AI生图", "AI玩图", "海报设计", "AI证件照", "AI写真", "AI头像", "AI壁纸"};
        Class<?>[] drawScreens = {AIDrawActivity.class, AIDrawPlayActivity.class, AIPosterDesignActivity.class, AIIDCardsActivity.class,
                PortraitAndIDCardsActivity.class, AIHeadImageActivity.class, AIWallpaperActivity.class};
        for (int i = 0; i < draw.length; i++) {
            tap(WritingJobs.findText(window, draw[i]));
            assertEquals(draw[i], drawScreens[i].getName(), opened(activity));
        }
    }
}
