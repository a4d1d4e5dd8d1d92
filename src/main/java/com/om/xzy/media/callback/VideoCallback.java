package com.om.xzy.media.callback;

import com.om.xzy.media.listener.MediaProcessListener;

/**
 * 视频处理回调
 */
public interface VideoCallback extends MediaProcessListener {
}
