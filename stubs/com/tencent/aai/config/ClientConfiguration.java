// Stand-in for Tencent AAI's ClientConfiguration: the timeouts are taken (nothing connects).
package com.tencent.aai.config;

public final class ClientConfiguration {

    private ClientConfiguration() {
    }

    public static void setAudioRecognizeConnectTimeout(int millis) {
    }

    public static void setAudioRecognizeWriteTimeout(int millis) {
    }
}
