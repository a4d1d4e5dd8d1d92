package com.om.xzy.requests.bean;

/** The answer to an image edit: the new picture and its tag. */
public class EditImgCreateRsp {
    private String code, msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String picUrl, ctag;

        public String getPicUrl() {
            return picUrl;
        }

        public String getCtag() {
            return ctag;
        }
    }
}
