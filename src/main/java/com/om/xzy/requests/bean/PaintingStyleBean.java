/*
 * Carries a painting style between Android components through a Parcel. It holds two groups of
 * fields: styleId, title, url and styleType, and then id, styleName, icon and resolution.
 */
package com.om.xzy.requests.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PaintingStyleBean implements Parcelable {
    private String styleId, title, url, styleType;

    public String getStyleType() {
        return styleType;
    }

    public void setStyleType(String styleType) {
        this.styleType = styleType;
    }

    public String getStyleId() {
        return styleId;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    private int id;
    private String styleName, icon, resolution;

    public int getId() {
        return id;
    }

    public String getStyleName() {
        return styleName;
    }

    public String getIcon() {
        return icon;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding, removing or
     * reordering a field in one method without the other shifts every later value.
     */
    protected PaintingStyleBean(Parcel in) {
        styleId = in.readString();
        title = in.readString();
        url = in.readString();
        styleType = in.readString();
        id = in.readInt();
        styleName = in.readString();
        icon = in.readString();
        resolution = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(styleId);
        dest.writeString(title);
        dest.writeString(url);
        dest.writeString(styleType);
        dest.writeInt(id);
        dest.writeString(styleName);
        dest.writeString(icon);
        dest.writeString(resolution);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    /**
     * Android looks up this static CREATOR by name to rebuild instances; newArray returns an array
     * of nulls of the given size.
     */
    public static final Creator<PaintingStyleBean> CREATOR = new Creator<PaintingStyleBean>() {
        @Override
        public PaintingStyleBean createFromParcel(Parcel in) {
            return new PaintingStyleBean(in);
        }

        @Override
        public PaintingStyleBean[] newArray(int size) {
            return new PaintingStyleBean[size];
        }
    };
}
