package com.om.xzy.ui.activity.personal;

public class PrivacyUtil {
    /** Set once the user has agreed to the privacy policy in this run. */
    public static boolean isAgreePrivacy = false;
}
