/*
 * Response wrapper holding a code, a message and a list of subscription entries.
 */
package com.om.xzy.requests.bean;

import java.util.List;

public class SubscribeData {
    public List<SubscribeBean> data;
    public String code;
    public String msg;
}
