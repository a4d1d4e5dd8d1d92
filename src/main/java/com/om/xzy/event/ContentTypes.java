/*
 * Three string constants; MUSIC has the same value as EventKeys.MUSIC.
 */
package com.om.xzy.event;

public class ContentTypes {
    public static final String RECORD = "record";
    public static final String MUSIC = "music";
    public static final String REFRESH = "refresh";
}
