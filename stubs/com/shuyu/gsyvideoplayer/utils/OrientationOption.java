// Stand-in for GSYVideoPlayer: options for OrientationUtils.
package com.shuyu.gsyvideoplayer.utils;

public class OrientationOption {
}
