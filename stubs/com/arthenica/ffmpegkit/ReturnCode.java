// Stand-in for FFmpegKit's ReturnCode: ffmpeg's exit status.
package com.arthenica.ffmpegkit;

/**
 * Has no CANCEL constant or isCancel checks, unlike FFmpegKit's ReturnCode.
 */
public class ReturnCode {

    private final int value;

    public ReturnCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static boolean isSuccess(ReturnCode returnCode) {
        return returnCode != null && returnCode.value == 0;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
