// Stand-in for zlw recorder's RecordSoundSizeListener: the sound level, 0..100.
package com.zlw.main.recorderlib.recorder.listener;

public interface RecordSoundSizeListener {
    void onSoundSize(int soundSize);
}
