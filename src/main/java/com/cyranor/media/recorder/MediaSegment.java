package com.cyranor.media.recorder;

/** One recorded piece of the take: its file and length. */
public class MediaSegment {
    private final String path;
    private final long duration;

    public MediaSegment(String path, long duration) {
        this.path = path;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public long getDuration() {
        return duration;
    }
}
