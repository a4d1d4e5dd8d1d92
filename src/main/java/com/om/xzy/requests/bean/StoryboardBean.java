/*
 * Holds one storyboard frame (picture URL, role descriptions, size, lines and prompt) and can be
 * passed between Android components as a Parcelable. writeToParcel and the Parcel constructor must
 * handle the six fields in the same order. copy gives a new instance, so one frame's strings can
 * be edited without touching the original.
 */
package com.om.xzy.requests.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class StoryboardBean implements Parcelable {

    private String picUrl;           //生成分镜图片的url
    private String roleDesc;         //分镜图片角色默认描述
    private List<String> roleDesclist;  //分镜角色描述词列表
    private String size;             //分镜图数量
    private String screenWords;      //分镜台词
    private String screenPrompt;       //分镜描述词

    /**
     * A UI flag only: neither the Parcel round trip nor copy carries it, so both produce a bean
     * with selected set to false.
     */
    public boolean selected = false;

    /**
     * Starts screenWords as "" so it is non-null before any setter runs.
     */
    public StoryboardBean() {
        screenWords = "";
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; reordering either side
     * shifts every later value into the wrong field.
     */
    protected StoryboardBean(Parcel in) {
        screenPrompt = in.readString();
        roleDesc = in.readString();
        screenWords = in.readString();
        roleDesclist = in.createStringArrayList();
        picUrl = in.readString();
        size = in.readString();

    }

    public StoryboardBean copy(){
        StoryboardBean copy = new StoryboardBean();

        copy.setScreenPrompt(this.screenPrompt);
        copy.setRoleDesc(this.roleDesc);
        copy.setScreenWords(this.screenWords);
        // Passes the same list reference, so the copy and the original share roleDesclist, and a
        // change to its contents shows in both.
        copy.setRoleDesclist(this.roleDesclist);
        copy.setPicUrl(this.picUrl);
        copy.setSize(this.size);

        return copy;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getRoleDesc() {
        return roleDesc;
    }

    public List<String> getRoleDesclist() {
        return roleDesclist;
    }

    public String getScreenPrompt() {
        return screenPrompt;
    }

    public String getScreenWords() {
        return screenWords;
    }

    public String getSize() {
        return size;
    }


    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }


    public void setRoleDesc(String roleDesc) {
        this.roleDesc = roleDesc;
    }

    public void setRoleDesclist(List<String> roleDesclist) {
        this.roleDesclist = roleDesclist;
    }

    public void setScreenPrompt(String screenPrompt) {
        this.screenPrompt = screenPrompt;
    }

    public void setScreenWords(String screenWords) {
        // Turns null into "" so getScreenWords stays non-null after this setter.
        if (screenWords == null) this.screenWords = "";
        else this.screenWords = screenWords;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public static final Creator<StoryboardBean> CREATOR = new Creator<StoryboardBean>() {
        @Override
        public StoryboardBean createFromParcel(Parcel in) {
            return new StoryboardBean(in);
        }

        @Override
        public StoryboardBean[] newArray(int size) {
            return new StoryboardBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(screenPrompt);
        parcel.writeString(roleDesc);
        parcel.writeString(screenWords);
        parcel.writeStringList(roleDesclist);
        parcel.writeString(picUrl);
        parcel.writeString(size);
    }


}
