package com.om.xzy.requests.bean;

import java.util.List;

/**
 * The user's bought music (request 1019): status and the items.
 */
public class UserMusicItems {
    public String status;
    public List<BgMusicItem> item;
}
