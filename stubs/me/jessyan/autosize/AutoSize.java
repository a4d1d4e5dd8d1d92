// Stand-in for AutoSize: scales the display density so the screen is a set number of dp wide (or high).
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;

public class AutoSize {
    private static float systemDensity, systemScaledDensity;
    private static int designWidthInDp = 360;
    private static boolean initialized;

    public static boolean checkInit() {
        return initialized;
    }

    public static void checkAndInit(Application application) {
        if (initialized) return;
        initialized = true;
        try {
            Bundle meta = application.getPackageManager().getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // Only the design width is read here, while the library also reads design_height_in_dp
            // for height-based scaling.
            if (meta != null) designWidthInDp = meta.getInt("design_width_in_dp", designWidthInDp);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
    }

    public static void autoConvertDensity(Activity activity, float sizeInDp, boolean isBaseOnWidth) {
        convert(activity.getResources().getDisplayMetrics(), sizeInDp, isBaseOnWidth);
        convert(activity.getApplication().getResources().getDisplayMetrics(), sizeInDp, isBaseOnWidth);
    }

    public static void autoConvertDensityOfGlobal(Activity activity) {
        autoConvertDensity(activity, designWidthInDp, true);
    }

    static void convert(DisplayMetrics dm, float sizeInDp, boolean isBaseOnWidth) {
        if (systemDensity == 0) {
            systemDensity = dm.density;
            systemScaledDensity = dm.scaledDensity;
        }
        int side = isBaseOnWidth ? dm.widthPixels : dm.heightPixels;
        float density = side / sizeInDp;
        dm.density = density;
        dm.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
        dm.scaledDensity = density * (systemScaledDensity / systemDensity);
    }
}
