package com.cyranor.camera.widget;

/** The record button's states, as the camera screen listens to them. */
public class RecordButton {

    public interface RecordStateListener {
        void onRecordStop();

        void onRecordStart();

        void onProgressChanged(float progress);
    }
}
