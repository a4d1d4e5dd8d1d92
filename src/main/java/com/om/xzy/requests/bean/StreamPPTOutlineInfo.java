/*
 * Generic streamed message whose getChatInfo returns data only when it is a String, and ""
 * otherwise.
 */
package com.om.xzy.requests.bean;

public class StreamPPTOutlineInfo<T> {

    public T data = null;
    public String type, id, message;
    public int code;


    public String getChatInfo(){
        if(data!=null && data instanceof String ) return (String)data;
        else return "";
    }
}
