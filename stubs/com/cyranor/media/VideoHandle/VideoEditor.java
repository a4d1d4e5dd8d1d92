// Stand-in for EpMedia's EpVideo (package VideoHandle): the input video and the crop to apply.
package com.cyranor.media.VideoHandle;

public class VideoEditor {
    final String videoPath;
    String cropFilter;

    public VideoEditor(String videoPath) {
        this.videoPath = videoPath;
    }

    public VideoEditor setCropRect(int width, int height, int x, int y) {
        cropFilter = "crop=" + width + ":" + height + ":" + x + ":" + y;
        return this;
    }
}
