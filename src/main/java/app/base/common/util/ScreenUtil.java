/*
 * Reads screen dimensions from the default display of the context's WindowManager and from the
 * context's resources. getRealSize supplies the physical size behind the long-screen test and the
 * real width and height, and the display-metrics getters report the resource-level size instead.
 * isLongScreen keeps its answer in two static volatile flags, so it measures the screen only on
 * its first call, and later calls return the stored result whatever context they pass.
 */
package app.base.common.util;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import java.lang.reflect.Method;

public class ScreenUtil {

    /**
     * Once this is set, isLongScreen returns longScreenCached straight away and never measures
     * again for the life of the process.
     */
    private static volatile boolean longScreenChecked = false;
    private static volatile boolean longScreenCached = false;


    public static boolean isLongScreen(Context context){
        if(longScreenChecked)
            return longScreenCached;
        // The flag is set before any measuring, so the early returns below (old API level, no
        // WindowManager) leave false cached for every later call.
        longScreenChecked = true;
        longScreenCached = false;
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
            return false;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            Display display = wm.getDefaultDisplay();
            Point screenSize = new Point();
            display.getRealSize(screenSize);
            //screenSize.x与screenSize.y没有大小顺序之分
            if (screenSize.x < screenSize.y) {
                // The longer side is divided by the shorter one and compared with 1.97, e.g.
                // 1080x2160 gives 2.0 and counts as long, while 1080x1920 gives about 1.78 and
                // does not.
                if (screenSize.y / (float) screenSize.x >= 1.97F)
                    longScreenCached = true;
            } else {
                if (screenSize.x / (float) screenSize.y >= 1.97F)
                    longScreenCached = true;
            }
        }
        return longScreenCached;
    }

    public static int getRealWidth(Context context) {
        WindowManager w = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (w == null) {
            // -1 means no WindowManager was available; callers must handle it before using the
            // width.
            return -1;
        }
        Display d = w.getDefaultDisplay();
        Point point = new Point();
        d.getRealSize(point);
        return point.x;
    }


    public static int getNavigationBarHeight(Context context) {
        // The height comes from the full real height minus the height visible to the app, e.g.
        // 2340 real minus 2200 visible gives 140. getRealMetrics is called by reflection, and any
        // failure is printed and leaves the result at 0.
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        int height = 0;
        try {
            Class<?> cls = Class.forName("android.view.Display");
            Method method = cls.getMethod("getRealMetrics", DisplayMetrics.class);
            method.invoke(display, dm);
            height = dm.heightPixels - display.getHeight();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return height;
    }

    public static int getRealHeight(Context context) {
        WindowManager w = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (w == null) {
            // -1 means no WindowManager was available, the same as in getRealWidth.
            return -1;
        }
        Display d = w.getDefaultDisplay();
        Point point = new Point();
        d.getRealSize(point);
        return point.y;
    }

    /**
     * 获取显示宽度
     */
    public static int getDisplayWidth(@NonNull Context context){
        // Reads the resource display metrics rather than the display's real size, so the value can
        // differ from getRealWidth.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 获取显示高度
     */
    public static int getDisplayHeight(@NonNull Context context){
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
