// Stand-in for Tencent AAI's AudioRecognizeResult: one recognised piece of text.
package com.tencent.aai.model;

public class AudioRecognizeResult {

    private String text;
    private String voiceId;
    private long startTime;
    private long endTime;
    private String resultJson;

    public String getText() { return text; }
    public String getVoiceId() { return voiceId; }
    public long getStartTime() { return startTime; }
    public long getEndTime() { return endTime; }
    public String getResultJson() { return resultJson; }
}
