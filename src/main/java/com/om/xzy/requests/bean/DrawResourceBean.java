/*
 * Parcelable holder for a drawing resource: id, name, prompt, type ids, a result URL and a list of
 * cover URLs, with getters and setters. writeToParcel and the Parcel constructor must handle the
 * fields in the same order, and CREATOR rebuilds instances through that constructor.
 */
package com.om.xzy.requests.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.List;

public class DrawResourceBean implements Parcelable {
    private String id;
    private String name;
    private String prompt;
    private String typeid;
    private String belongtype;
    private String resulturl;
    private List<String> coverurl;


    public DrawResourceBean() {
    }

    public String getBelongtype() {
        return belongtype;
    }

    public List<String> getCoverurl() {
        return coverurl;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrompt() {
        return prompt;
    }

    public String getResulturl() {
        return resulturl;
    }

    public String getTypeid() {
        return typeid;
    }

    public void setBelongtype(String belongtype) {
        this.belongtype = belongtype;
    }

    public void setCoverurl(List<String> coverurl) {
        this.coverurl = coverurl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public void setResulturl(String resulturl) {
        this.resulturl = resulturl;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // Write order is id, name, resulturl, coverurl, prompt, typeid, belongtype. Reordering or
        // adding a field here needs the same change in the Parcel constructor, or values land in
        // the wrong fields.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.resulturl);
        dest.writeStringList(this.coverurl);
        dest.writeString(this.prompt);
        dest.writeString(this.typeid);
        dest.writeString(this.belongtype);
    }

    /**
     * Leaves id, typeid and belongtype null.
     */
    public DrawResourceBean(String name, String resulturl, List<String> coverurl, String prompt) {
        this.name = name;
        this.resulturl = resulturl;
        this.coverurl = coverurl;
        this.prompt = prompt;
    }

    /**
     * Leaves every other field null, including coverurl.
     */
    public DrawResourceBean(String name, String resulturl) {
        this.name = name;
        this.resulturl = resulturl;
    }

    protected DrawResourceBean(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.resulturl = in.readString();
        // createStringArrayList builds a new ArrayList, or returns null when a null list was
        // written.
        this.coverurl = in.createStringArrayList();
        // same order as writeToParcel
        this.prompt = in.readString();
        this.typeid = in.readString();
        this.belongtype = in.readString();
    }

    public static final Parcelable.Creator<DrawResourceBean> CREATOR = new Parcelable.Creator<DrawResourceBean>() {
        @Override
        public DrawResourceBean createFromParcel(Parcel source) {
            return new DrawResourceBean(source);
        }

        @Override
        public DrawResourceBean[] newArray(int size) {
            return new DrawResourceBean[size];
        }
    };
}
