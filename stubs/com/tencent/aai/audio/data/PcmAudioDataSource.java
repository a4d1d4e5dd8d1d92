// Stand-in for Tencent AAI's PcmAudioDataSource: where a recognition request reads its PCM audio.
package com.tencent.aai.audio.data;

import com.tencent.aai.exception.ClientException;

public interface PcmAudioDataSource {
    void start() throws ClientException;

    void stop();

    int read(short[] audioPcmData, int length);
}
