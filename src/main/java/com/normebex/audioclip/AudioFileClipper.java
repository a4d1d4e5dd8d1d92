/*
 * Cuts a time span out of audio data by treating its bytes as a linear timeline, with no parsing
 * of any audio format. The clip methods first load the whole input into memory with readFileBytes
 * or readStreamBytes. writeClipBytes then maps startTime and endTime, both measured against
 * maxTime, onto proportional byte offsets and writes that slice to the output file.
 */
package com.normebex.audioclip;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AudioFileClipper {

    /**
     * The number of equal slices the data is split into; offsets are whole multiples of length /
     * SAMPLE_SCALE, so the last length % SAMPLE_SCALE bytes are never reached.
     */
    public static int SAMPLE_SCALE = 1000;

    /**
     * 从流中读取字节转为文件
     */
    public static void clipStreamToFile(InputStream aInputStream, File aOutputFile, int startTime, int endTime, int maxTime) throws IOException {
        byte[] inputByteBuffer = readStreamBytes(aInputStream);
        writeClipBytes(inputByteBuffer, aOutputFile, startTime, endTime, maxTime);
    }

    /**
     * 从文件中读取字节
     */
    public static byte[] readFileBytes(File aInputFile) throws IOException {
        if (!aInputFile.exists()) {
            // A missing file yields null, so writeClipBytes returns early and no output file is
            // created.
            return null;
        }
        InputStream inputStream = new FileInputStream(aInputFile);
        return readStreamBytes(inputStream);
    }

    /**
     * 从流中读取字节
     */
    public static byte[] readStreamBytes(InputStream aInputStream) throws IOException {
        if (aInputStream == null) {
            return null;
        }
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] byteBuffer = new byte[8192];
        int readCount;
        while ((readCount = aInputStream.read(byteBuffer)) != -1) {
            outputStream.write(byteBuffer, 0, readCount);
        }
        // Closes the caller's stream, but only when reading completes without an exception.
        aInputStream.close();
        return outputStream.toByteArray();
    }

    /**
     * 将字节转为指定时间内的字节，并写入到文件中
     */
    public static void writeClipBytes(byte[] streamBytes, File aOutputFile, int startTime, int endTime, int maxTime) throws IOException {
        if (streamBytes == null) {
            return;
        }
        // Example: startTime 30, endTime 60, maxTime 120 and 10500 bytes give 250 and 500, a slice
        // size of 10, and a start of 2500. A maxTime of zero throws ArithmeticException.
        int startBufferSize = SAMPLE_SCALE * startTime / maxTime;
        int endBufferSize = SAMPLE_SCALE * endTime / maxTime;

        int length = streamBytes.length;
        int startIndex = startBufferSize * (length / SAMPLE_SCALE);
        // Holds the number of bytes to write, not an end offset; in the example 5000 - 2500 =
        // 2500.
        int endIndex = (endBufferSize * (length / SAMPLE_SCALE)) - startIndex;

        FileOutputStream fileOutputStream = new FileOutputStream(aOutputFile);
        fileOutputStream.write(streamBytes, startIndex, endIndex);
        fileOutputStream.close();
    }

    /**
     * 音频文件裁剪
     */
    public static void clipFileToFile(File aInputFile, File aOutputFile, int startTime, int endTime, int maxTime) throws IOException {
        byte[] inputByteBuffer = readFileBytes(aInputFile);
        writeClipBytes(inputByteBuffer, aOutputFile, startTime, endTime, maxTime);
    }

}
