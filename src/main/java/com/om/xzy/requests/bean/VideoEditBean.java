/*
 * Carries a finished video's storyboard list and composition settings through an Android Parcel.
 * The constructor and writeToParcel share one fixed field order.
 */
package com.om.xzy.requests.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * 成片的分镜与合成设置（1073 返回），二次编辑时原样带回 13019
 */
public class VideoEditBean implements Parcelable {
    private ArrayList<StoryboardBean> list;
    private boolean enableSrt;
    private Object fontParam;
    private String ratio;
    private String appendBgId;
    private String appendBgUrl;
    private String voicePath;
    private String workPath;

    protected VideoEditBean(Parcel in) {
        // The typed list read here pairs with writeTypedList below, and both rely on
        // StoryboardBean.CREATOR.
        list = in.createTypedArrayList(StoryboardBean.CREATOR);
        // A boolean travels as one byte: 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        enableSrt = in.readByte() != 0;
        // fontParam is an arbitrary Object, so it crosses the Parcel as Gson JSON text. Reading it
        // back as Object.class gives Gson's generic maps, lists, strings and doubles, so an int 24
        // returns as 24.0. A null fontParam is written as "null" and read back as null.
        fontParam = new Gson().fromJson(in.readString(), Object.class);
        ratio = in.readString();
        appendBgId = in.readString();
        appendBgUrl = in.readString();
        voicePath = in.readString();
        workPath = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(list);
        dest.writeByte((byte) (enableSrt ? 1 : 0));
        dest.writeString(new Gson().toJson(fontParam));
        dest.writeString(ratio);
        dest.writeString(appendBgId);
        dest.writeString(appendBgUrl);
        dest.writeString(voicePath);
        dest.writeString(workPath);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VideoEditBean> CREATOR = new Creator<VideoEditBean>() {
        @Override
        public VideoEditBean createFromParcel(Parcel in) {
            return new VideoEditBean(in);
        }

        @Override
        public VideoEditBean[] newArray(int size) {
            return new VideoEditBean[size];
        }
    };

    public ArrayList<StoryboardBean> getList() {
        return list;
    }

    public boolean isEnableSrt() {
        return enableSrt;
    }

    public Object getFontParam() {
        return fontParam;
    }

    public String getRatio() {
        return ratio;
    }

    public String getAppendBgId() {
        return appendBgId;
    }

    public String getAppendBgUrl() {
        return appendBgUrl;
    }

    public String getVoicePath() {
        return voicePath;
    }

    public String getWorkPath() {
        return workPath;
    }
}
