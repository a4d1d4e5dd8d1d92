package com.om.xzy.requests.bean;

import java.util.ArrayList;

/**
 * The online music answer (request 1018): status and the categories.
 */
public class BgmMusicResult {
    public String status;
    public ArrayList<BgMusicItems> items;
}
