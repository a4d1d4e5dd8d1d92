/*
 * Portrait output sizes, width before height, each taller than wide.
 */
package com.om.xzy.video

/** 竖屏目标分辨率 */
enum class VideoResolution(val width: Int, val height: Int) {
    P1080(1080, 1920),
    P720(720, 1280),
    P480(480, 854)
}
