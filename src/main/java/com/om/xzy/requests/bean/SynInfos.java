/*
 * Groups a task id, a frame count, server addresses, and the raw and object-storage URLs for a
 * video and its split audio.
 */
package com.om.xzy.requests.bean;

import java.util.List;

public class SynInfos {

    public String taskId;
    public int totalFrames;         //服务器帧数，图片数量

    public List<String> serverUri;  //服务器地址

    //源视频在服务器上的地址
    public String intactRawUrl;
    //上传到oss服务器的地址
    public String intactOssUrl;

    //分割的mp3地址
    public String rawMp3Url;
    //分割的mp3地址oss
    public String ossMp3Url;
}
