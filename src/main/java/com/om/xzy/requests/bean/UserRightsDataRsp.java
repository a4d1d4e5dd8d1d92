/*
 * Wraps a reply whose data holds a list of Numberdetail quotas; only data has a getter.
 */
package com.om.xzy.requests.bean;

import java.util.List;

public class UserRightsDataRsp {
    private String code;
    private String msg;
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<Numberdetail> numberdetail;

        public List<Numberdetail> getNumberdetail() {
            return numberdetail;
        }
    }
}
