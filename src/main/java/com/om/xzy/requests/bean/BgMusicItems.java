/*
 * item starts as an empty ArrayList, not null; status and typename start as null.
 */
package com.om.xzy.requests.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 在线背景音乐列表
 */
public class BgMusicItems {
    public String status;
    public String typename;
    public List<BgMusicItem> item = new ArrayList<>();
}
