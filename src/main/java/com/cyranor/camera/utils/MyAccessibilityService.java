/*
 * Accessibility service whose only state is whether it is bound. onServiceConnected puts the
 * running service in the static instance and onUnbind sets it back to null, so other code can test
 * instance for null. Events and interrupts are received, but no event type does anything.
 */
package com.cyranor.camera.utils;

import android.accessibilityservice.AccessibilityService;
import android.content.Intent;
import android.util.Log;
import android.view.accessibility.AccessibilityEvent;

public class MyAccessibilityService extends AccessibilityService {

    private static final String TAG = "MyAccessibilityService";
    /**
     * Non-null only between onServiceConnected and onUnbind.
     */
    public  static MyAccessibilityService instance;
    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        switch (event.getEventType()) {
            case AccessibilityEvent.TYPE_VIEW_CLICKED:
                break;
            case AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED:
                break;
            //下面省略其他事件类型
            default:
                break;
        }
    }

    @Override
    public void onInterrupt() {

    }

    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();
        instance = this;
        Log.e(TAG, "onServiceConnected: " );
    }

    @Override
    public boolean onUnbind(Intent intent) {
        instance = null;
        Log.e(TAG, "onUnbind: " );
        return super.onUnbind(intent);
    }
}
