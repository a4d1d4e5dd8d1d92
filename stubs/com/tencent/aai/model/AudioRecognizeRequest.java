// Stand-in for Tencent AAI's AudioRecognizeRequest and its Builder: the options are taken and dropped.
package com.tencent.aai.model;

import com.tencent.aai.audio.data.PcmAudioDataSource;

public class AudioRecognizeRequest {

    /**
     * Setters ignore their arguments; the real builder stores them in the request.
     */
    public static class Builder {
        public Builder pcmAudioDataSource(PcmAudioDataSource source) { return this; }
        public Builder setEngineModelType(String type) { return this; }
        public Builder setFilterDirty(int v) { return this; }
        public Builder setFilterModal(int v) { return this; }
        public Builder setFilterPunc(int v) { return this; }
        public Builder setConvert_num_mode(int v) { return this; }
        public Builder setVadSilenceTime(int v) { return this; }
        public Builder setNeedvad(int v) { return this; }
        public Builder setWordInfo(int v) { return this; }

        public AudioRecognizeRequest build() {
            return new AudioRecognizeRequest();
        }
    }
}
