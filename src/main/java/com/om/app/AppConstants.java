package com.om.app;

public class AppConstants {
    /** Market channel the build was published to, e.g. "oppo", "huawei". */
    public static String channel = "";
    /** True until the first logged-in request has been reported. */
    public static boolean firstLaunch = true;
    /** Cached track id of the install. */
    public static String lastSelectedFile = "";
    public static String currentFileName = "";
    public static final int pickRequestCode = 1001;
}
