// Stand-in for Tencent AAI's AudioRecognizeConfiguration and its Builder: the options are taken and dropped.
package com.tencent.aai.model;

public class AudioRecognizeConfiguration {

    public static class Builder {
        public Builder setSilentDetectTimeOut(boolean v) { return this; }
        public Builder audioFlowSilenceTimeOut(int millis) { return this; }
        public Builder minVolumeCallbackTime(int millis) { return this; }

        public AudioRecognizeConfiguration build() {
            return new AudioRecognizeConfiguration();
        }
    }
}
