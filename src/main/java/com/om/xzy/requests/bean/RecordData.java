/*
 * Holds one recording entry as a serializable bean, filled through the full constructor or the
 * setters: its transcript text, title, status, timing, audio and file locations, task id and fee.
 * Equality and hashing use only id, so two instances with different content but the same id count
 * as the same record in sets and maps.
 */
package com.om.xzy.requests.bean;

import java.io.Serializable;
import java.util.Objects;

public class RecordData implements Serializable {
    /**
     * Fixed so that serialized instances keep matching this class; changing it makes data
     * serialized under the old value fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 7469021523456982348L;

    private Long   id;            //录音条目id
    private String text;          //文本内容
    /**
     * Stored as given and never derived from text, so it stays unchanged when setText is called.
     */
    private int    textLength;    //文本长度
    private String title;         //标题
    private String status;        //状态
    private String creatTime;     //创建时间
    private long   duration;      //音频时长
    private String ossUrl;        //音频OSS路径
    private String downloadUrl;   //下载地址
    private String taskId;        //任务id
    private String audioName;     //音频名
    private String txtFileName;   //txt文件名
    private int    fee;           //录音费用
    private boolean isPaid;       //是否被收费

    public RecordData() {

    }

    /**
     * Assigns every field straight from its argument with no checks, so duration, textLength and
     * fee can be any value, including negative.
     */
    public RecordData(Long id, String text, int textLength, String title, String status, String creatTime, long duration, String ossUrl, String downloadUrl, String taskId, String audioName, String txtFileName, int fee, boolean isPaid) {
        this.id = id;
        this.text = text;
        this.textLength = textLength;
        this.title = title;
        this.status = status;
        this.creatTime = creatTime;
        this.duration = duration;
        this.ossUrl = ossUrl;
        this.downloadUrl = downloadUrl;
        this.taskId = taskId;
        this.audioName = audioName;
        this.txtFileName = txtFileName;
        this.fee = fee;
        this.isPaid = isPaid;
    }

    public String getAudioName() {
        return audioName;
    }

    public String getCreatTime() {
        return creatTime;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public long getDuration() {
        return duration;
    }

    public int getFee() {
        return fee;
    }

    public Long getId() {
        return id;
    }

    /**
     * Returns the same field as isPaid(), so either getter name gives the paid flag.
     */
    public boolean getIsPaid() {
        return isPaid;
    }

    public String getOssUrl() {
        return ossUrl;
    }

    public String getStatus() {
        return status;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getText() {
        return text;
    }

    public int getTextLength() {
        return textLength;
    }

    public String getTitle() {
        return title;
    }

    public String getTxtFileName() {
        return txtFileName;
    }

    public boolean isPaid() {
        return isPaid;
    }

    /**
     * Compares only id through Objects.equals, so two records whose id is null are equal, and a
     * record with id 5 equals any other with id 5 whatever its text or fee.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RecordData that = (RecordData) o;
        return Objects.equals(id, that.id);
    }

    @Override
    public int hashCode() {
        // Hashes the single field that equals compares, so equal records always share a hash code;
        // a null id hashes to a fixed value.
        return Objects.hash(id);
    }

    public void setAudioName(String audioName) {
        this.audioName = audioName;
    }

    public void setCreatTime(String creatTime) {
        this.creatTime = creatTime;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setFee(int fee) {
        this.fee = fee;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Writes the same field as setPaid, so either setter changes what getIsPaid and isPaid return.
     */
    public void setIsPaid(boolean idPaid) {
        this.isPaid = idPaid;
    }

    public void setOssUrl(String ossUrl) {
        this.ossUrl = ossUrl;
    }

    public void setPaid(boolean paid) {
        isPaid = paid;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextLength(int textLength) {
        this.textLength = textLength;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTxtFileName(String txtFileName) {
        this.txtFileName = txtFileName;
    }

    @Override
    public String toString() {
        // Builds a debug string of every field in declaration order; text is printed in full, so a
        // long transcript gives long output.
        return "RecordInfo{" +
                "id=" + id +
                ", text='" + text + '\'' +
                ", textLength=" + textLength +
                ", title='" + title + '\'' +
                ", status='" + status + '\'' +
                ", creatTime='" + creatTime + '\'' +
                ", duration=" + duration +
                ", ossUrl='" + ossUrl + '\'' +
                ", downloadUrl='" + downloadUrl + '\'' +
                ", taskId='" + taskId + '\'' +
                ", audioName='" + audioName + '\'' +
                ", txtFileName='" + txtFileName + '\'' +
                ", fee=" + fee +
                ", isPaid=" + isPaid +
                '\'' + '}';
    }
}
