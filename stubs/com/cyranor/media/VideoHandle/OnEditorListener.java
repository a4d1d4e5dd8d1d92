// Stand-in for EpMedia's OnEditorListener (package VideoHandle): the result of one ffmpeg edit.
package com.cyranor.media.VideoHandle;

public interface OnEditorListener {
    void onSuccess();

    void onFailure();

    void onProgress(float progress);
}
