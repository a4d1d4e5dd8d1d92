/*
 * Int constants for picking an animation: ANIM_NONE and ANIM_DEFAULT are plain numbers (0 and -1),
 * and the rest are app or platform style resource ids.
 */
package com.om.xzy.listener;

import com.om.app.R;

public interface AnimStyles {
    // 无动画
    int ANIM_NONE = 0;

    int ANIM_DEFAULT = -1;
    int ANIM_SCALE = R.style.ScaleAnimStyle;

    // 吐司动画
    int ANIM_TOAST = android.R.style.Animation_Toast;

    int ANIM_IOS = R.style.IOSAnimStyle;
    int ANIM_TOP = R.style.TopAnimStyle;
    int ANIM_BOTTOM = R.style.BottomAnimStyle;
    int ANIM_LEFT = R.style.LeftAnimStyle;
    int ANIM_RIGHT = R.style.RightAnimStyle;

}
