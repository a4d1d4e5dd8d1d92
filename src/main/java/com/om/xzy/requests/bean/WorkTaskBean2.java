package com.om.xzy.requests.bean;

/** The request 1028 answer when its code comes as text. */
public class WorkTaskBean2 {
    private String code, message;
    private WorkTaskBean.Data data;

    public WorkTaskBean toWorkTaskBean() {
        return new WorkTaskBean(Integer.parseInt(code), message, data);
    }
}
