package com.om.xzy.requests.bean;

import android.os.Parcel;

/**
 * The opening question and reply handed to ChatActivity as the "TEXT" extra.
 */
public class ChatTextBean extends TextBean {

    public ChatTextBean() {
    }

    protected ChatTextBean(Parcel in) {
        super(in);
    }

    public static final Creator<ChatTextBean> CREATOR = new Creator<ChatTextBean>() {
        @Override
        public ChatTextBean createFromParcel(Parcel in) {
            return new ChatTextBean(in);
        }

        @Override
        public ChatTextBean[] newArray(int size) {
            return new ChatTextBean[size];
        }
    };
}
