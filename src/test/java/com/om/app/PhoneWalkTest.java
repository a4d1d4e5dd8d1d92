package com.om.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.om.xzy.ui.activity.HomeActivity;
import com.om.xzy.ui.activity.WritingJobs;
import com.om.xzy.ui.activity.mine.TestLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The walk from the start on a phone of 360 by 740 dp: Splash, agree, each tab of HomeActivity by a tap, every screen
 * or dialog that a tap on a tab's page opens, and those that a tap on such a screen opens. Each control there (a view that takes clicks, or a list row) has
 * a size, lies whole on the screen once its list or page is scrolled to it, and takes a finger's touch at its middle
 * (an overlay that the code shows over it, such as a guide, takes it instead).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class PhoneWalkTest {
    /** Taps from a tab's page: its screens, and the screens and dialogs those open. */
    private static final int DEPTH = 2;
    private final List<String> faults = new ArrayList<>();
    private final Set<String> seen = new HashSet<>();

    @Test
    public void everyControlOnTheWayInIsShownWholeAndTakesATouch() throws Exception {
        HomeActivity home = WritingJobs.start();
        ViewGroup tabs = home.findViewById(R.id.home_tabs);
        for (int t = 0; t < tabs.getChildCount(); t++) {
            View tab = tabs.getChildAt(t);
            String name = "tab " + TestLogin.texts(tab);
            checkControls(name, tab);
            TestLogin.tap(tab);
            walk(home, home.findViewById(R.id.home_content), name, 1);
        }
        assertEquals(String.join("\n", faults), 0, faults.size());
    }

    /** Checks the controls under root, then taps each and checks the screen or dialog it opens, to the given depth of taps. */
    private void walk(Activity activity, View root, String name, int depth) throws Exception {
        checkControls(name, root);
        Set<String> tapped = new HashSet<>();
        for (View control = next(root, tapped); control != null && !activity.isFinishing(); control = next(root, tapped)) {
            tapped.add(key(control));
            Dialog before = ShadowDialog.getLatestDialog();
            shadowOf(activity).clearNextStartedActivities();
            TestLogin.tap(control);
            Intent started = shadowOf(activity).getNextStartedActivity();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (started != null && started.getComponent() != null) {
                Activity screen = Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup().get();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                String title = name + " > " + screen.getClass().getSimpleName();
                if (depth < DEPTH && seen.add(screen.getClass().getName())) walk(screen, screen.getWindow().getDecorView(), title, depth + 1);
                else checkControls(title, screen.getWindow().getDecorView());
            } else if (dialog != null && dialog != before && dialog.isShowing()) {
                checkControls(name + " > " + dialog.getClass().getSimpleName(), dialog.getWindow().getDecorView());
                dialog.dismiss();
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The next control on the page not yet tapped, last in the tree first (a pager's page before its titles). */
    private static View next(View page, Set<String> tapped) {
        List<View> controls = controls(page);
        for (int i = controls.size() - 1; i >= 0; i--) {
            if (!tapped.contains(key(controls.get(i))) && !inHiddenPage(controls.get(i))) return controls.get(i);
        }
        return null;
    }

    /** A control by what it shows, so that a list drawn anew after a tap is not tapped again. */
    private static String key(View v) {
        return v.getClass().getName() + v.getId() + TestLogin.texts(v);
    }

    private static List<View> controls(View root) {
        List<View> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<View> out) {
        if (v.getVisibility() != View.VISIBLE || v instanceof EditText) return;
        if (v.hasOnClickListeners() || v.getParent() instanceof AbsListView) out.add(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** In a pager's page that is not the one shown: reached by the pager's titles, not by scrolling. */
    private static boolean inHiddenPage(View v) {
        for (View p = v; p.getParent() instanceof View; p = (View) p.getParent()) {
            if (p.getParent() instanceof ViewPager && p.getLeft() != ((ViewPager) p.getParent()).getScrollX()) return true;
        }
        return false;
    }

    private void checkControls(String screen, View root) {
        for (View control : controls(root)) {
            if (inHiddenPage(control) || !control.isShown()) continue;
            String name = screen + ": " + describe(control) + TestLogin.texts(control);
            if (control.getWidth() == 0 || control.getHeight() == 0) {
                faults.add(name + " is 0 px");
                continue;
            }
            control.requestRectangleOnScreen(new Rect(0, 0, control.getWidth(), control.getHeight()), true);
            View window = control.getRootView();
            window.draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
            shadowOf(Looper.getMainLooper()).idle();
            Rect shown = new Rect();
            boolean visible = control.getGlobalVisibleRect(shown);
            View list = scroller(control);
            boolean taller = list != null && (control.getHeight() > list.getHeight() || control.getWidth() > list.getWidth());
            if (!visible || (!taller && (shown.width() < control.getWidth() || shown.height() < control.getHeight()))) {
                faults.add(name + " is off the screen, shown " + shown.toShortString());
                continue;
            }
            if (layer(topmost(window, shown.centerX(), shown.centerY())) != layer(control)) {
                continue; // an overlay that the code puts over the screen (a guide, a loading box) takes the touch
            }
            View reached = touched(window, shown.centerX(), shown.centerY());
            if (reached == null && control.isEnabled()) {
                faults.add(name + " takes no touch");
            } else if (reached != null && !within(reached, control) && !within(control, reached)) {
                faults.add(name + " is covered by " + describe(reached));
            }
        }
    }

    private static String describe(View v) {
        return v.getClass().getSimpleName() + (v.getId() > 0 ? "#" + v.getResources().getResourceEntryName(v.getId()) : "");
    }

    /** Puts a finger down at (x, y) and lifts it off by a cancel; returns the view the touch pressed, or null. */
    private static View touched(View window, int x, int y) {
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        View pressed = pressed(window);
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 250, MotionEvent.ACTION_CANCEL, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        return pressed;
    }

    /** The nearest view around v that scrolls, or null. */
    private static View scroller(View v) {
        for (View p = v; p.getParent() instanceof View; p = (View) p.getParent()) {
            View parent = (View) p.getParent();
            if (parent.canScrollVertically(1) || parent.canScrollVertically(-1) || parent.canScrollHorizontally(1) || parent.canScrollHorizontally(-1)) return parent;
        }
        return null;
    }

    /** The deepest shown view at (x, y), the last drawn first, as a touch would meet it. */
    private static View topmost(View v, int x, int y) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        if (v.getVisibility() != View.VISIBLE || x < at[0] || y < at[1] || x >= at[0] + v.getWidth() || y >= at[1] + v.getHeight()) return null;
        for (int i = v instanceof ViewGroup ? ((ViewGroup) v).getChildCount() - 1 : -1; i >= 0; i--) {
            View hit = topmost(((ViewGroup) v).getChildAt(i), x, y);
            if (hit != null) return hit;
        }
        return v;
    }

    /** The view of the window's content that holds v: the screen's layout, or an overlay added over it; null outside the content. */
    private static View layer(View v) {
        for (View p = v; p != null && p.getParent() instanceof View; p = (View) p.getParent()) {
            if (((View) p.getParent()).getId() == android.R.id.content) return p;
        }
        return null;
    }

    private static View pressed(View v) {
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View p = pressed(((ViewGroup) v).getChildAt(i));
            if (p != null) return p;
        }
        return v.isPressed() ? v : null;
    }

    private static boolean within(View v, View ancestor) {
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p == ancestor) return true;
        }
        return false;
    }
}
