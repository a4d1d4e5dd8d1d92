/*
 * A read-only answer with a nested Data. Every getter returns its field unchanged, null included,
 * so check code before reading data.
 */
package com.om.xzy.requests.bean;

import java.util.List;

/** A document conversion answer: code "0" with the converted files' links, or an error code and msg. */
public class ConversionResultBean {
    private String code, msg;
    private Data data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }

    /**
     * Holds single links (pdfurl, downloadurl, fileurl) and link lists (imageurls, downloadurls);
     * any link that is not set stays null.
     */
    public static class Data {
        private String pdfurl, downloadurl, fileurl;
        private List<String> imageurls, downloadurls;

        public String getPdfurl() {
            return pdfurl;
        }

        public String getDownloadurl() {
            return downloadurl;
        }

        public String getFileurl() {
            return fileurl;
        }

        public List<String> getImageurls() {
            return imageurls;
        }

        public List<String> getDownloadurls() {
            return downloadurls;
        }
    }
}
