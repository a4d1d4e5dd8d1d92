package com.cyranor.media.recorder;

/** Recording speed, by the level of RecordSpeedLevelBar (0 very slow .. 4 very fast). */
public enum RecordSpeed {
    VERY_SLOW(1 / 3f), SLOW(0.5f), NORMAL(1f), FAST(2f), VERY_FAST(3f);

    public final float speed;

    RecordSpeed(float speed) {
        this.speed = speed;
    }

    public static RecordSpeed fromLevel(int level) {
        return level >= 0 && level < values().length ? values()[level] : NORMAL;
    }
}
