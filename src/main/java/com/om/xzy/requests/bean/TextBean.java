/*
 * List item holding text, a title, ids, image fields, a selection flag and an optional nested
 * TextBean, built through many constructor overloads. It is passed between Android components as a
 * Parcelable, but only some fields cross a Parcel, and writeToParcel and the Parcel constructor
 * must keep the same field order.
 */
package com.om.xzy.requests.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TextBean implements Parcelable {
    public String text;
    public String firstContent;//首次输入后继续输出
    public String firstAsk;//用于返回到首次输入界面的询问
    public String contentKey;//输入key
    public String title;
    public int type;
    public int id;
    public int styleId;
    public int imgId;
    public int imgId2;
    public String imgIdKey;
    public String imgUrl;
    public boolean selected = false;
    public float radio;
    public String resolution;
    public String drawStyleId;
    public TextBean mTextBean;
    public String imageUrl;


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Flips selected in place, so calling it twice restores the original value.
     */
    public void toggleSelected() {
        selected = !selected;
    }

    /**
     * Reads fourteen fields in the order writeToParcel writes them; imgId2, imgUrl, mTextBean and
     * imageUrl are not read, so a rebuilt bean has 0 or null there.
     */
    protected TextBean(Parcel in) {
        text = in.readString();
        firstContent = in.readString();
        firstAsk = in.readString();
        contentKey = in.readString();
        title = in.readString();
        type = in.readInt();
        id = in.readInt();
        styleId = in.readInt();
        imgId = in.readInt();
        imgIdKey = in.readString();
        // selected travels as one byte, 1 for true and 0 for false, and any non-zero byte reads
        // back as true.
        selected = in.readByte() != 0;
        radio = in.readFloat();
        resolution = in.readString();
        drawStyleId = in.readString();
    }


    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(text);
        parcel.writeString(firstContent);
        parcel.writeString(firstAsk);
        parcel.writeString(contentKey);
        parcel.writeString(title);
        parcel.writeInt(type);
        parcel.writeInt(id);
        parcel.writeInt(styleId);
        parcel.writeInt(imgId);
        parcel.writeString(imgIdKey);
        parcel.writeByte((byte) (selected ? 1 : 0));
        parcel.writeFloat(radio);
        parcel.writeString(resolution);
        parcel.writeString(drawStyleId);
    }

    public static final Creator<TextBean> CREATOR = new Creator<TextBean>() {
        @Override
        public TextBean createFromParcel(Parcel in) {
            return new TextBean(in);
        }

        @Override
        public TextBean[] newArray(int size) {
            return new TextBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public TextBean() {
    }





    /**
     * The two-string overloads take arguments in different orders: this one takes text then title,
     * while the three-argument String form takes title then text, so swapped arguments compile
     * without error.
     */
    public TextBean(String text, String title) {
        this.text = text;
        this.title = title;
    }

    public TextBean(String title, String text, int imgId) {
        this.title = title;
        this.text = text;
        this.imgId = imgId;
    }
    public TextBean(String title, String text, int id,int imgId) {
        this.text = text;
        this.title = title;
        this.id = id;
        this.imgId = imgId;
    }

    /**
     * Several overloads start with id then title and differ in the third argument, a String text
     * here and an int imgId elsewhere, so the argument's type picks the constructor.
     */
    public TextBean(int id, String title, String text) {
        this.text = text;
        this.title = title;
        this.id = id;
    }
    public TextBean(int id, String title, String text,int imgId) {
        this.id = id;
        this.title = title;
        this.text = text;
        this.imgId = imgId;
    }
    /**
     * Sets radio and resolution together with id, title and imgId; text stays null.
     */
    public TextBean(int id, String title, int imgId,float radio,String resolution) {
        this.id = id;
        this.title = title;
        this.imgId = imgId;
        this.radio = radio;
        this.resolution = resolution;
    }
    public TextBean(int id, String title) {
        this.title = title;
        this.id = id;
    }

    /**
     * The int-first two-argument overload with the arguments reversed; both set only title and id.
     */
    public TextBean(String title, int id) {
        this.title = title;
        this.id = id;
    }
    public TextBean(String title, int id, boolean selected) {
        this.title = title;
        this.id = id;
        this.selected = selected;
    }
    public TextBean(int id, String title, int imgId) {
        this.id = id;
        this.title = title;
        this.imgId = imgId;
    }

    public TextBean(int id, String title, int imgId, int imgId2) {
        this.id = id;
        this.title = title;
        this.imgId = imgId;
        this.imgId2 = imgId2;
    }
    /**
     * Stores the given bean by reference as mTextBean, which is not written to the Parcel.
     */
    public TextBean(int id, String title,  int imgId, TextBean _textBean) {
        this.id = id;
        this.title = title;
        this.imgId = imgId;
        this.mTextBean = _textBean;
    }


    public TextBean(int id, String title, int imgId, boolean selected, TextBean _textBean) {
        this.id = id;
        this.title = title;
        this.imgId = imgId;
        this.selected = selected;
        this.mTextBean = _textBean;
    }



}
