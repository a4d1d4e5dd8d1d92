/*
 * Wraps one subtitle line so it can move between Android components in a Parcel. It holds a single
 * mutable text field.
 */
package com.om.xzy.requests.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 一行字幕文字
 */
public class SubTitlesText implements Parcelable {
    private String text;

    /**
     * The no-argument constructor leaves text null until setText is called.
     */
    public SubTitlesText() {
    }

    /**
     * Reads the one string that writeToParcel writes, so a null text survives the round trip as
     * null.
     */
    protected SubTitlesText(Parcel in) {
        text = in.readString();
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SubTitlesText> CREATOR = new Creator<SubTitlesText>() {
        @Override
        public SubTitlesText createFromParcel(Parcel in) {
            return new SubTitlesText(in);
        }

        @Override
        public SubTitlesText[] newArray(int size) {
            return new SubTitlesText[size];
        }
    };
}
