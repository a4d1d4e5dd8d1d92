/*
 * Models a paged reply: a numeric code, a message, and a DataBean holding a total count and one
 * page of ItemChuangyiList entries. The reply and page levels are read-only. Each entry is
 * Serializable and fully settable, and carries a list of cover URLs next to its id, name, prompt,
 * result URL, owning type and type id.
 */
package com.om.xzy.requests.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WanCyBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int total;
        /**
         * Initialized to an empty list, so a DataBean whose list was never assigned returns an
         * empty list from getList, not null.
         */
        private List<ItemChuangyiList> list = new ArrayList<>();

        public int getTotal() {
            return total;
        }

        public List<ItemChuangyiList> getList() {
            return list;
        }
    }

    /**
     * Every field has a setter, so an item can be built or changed on the client as well as read
     * from a reply.
     */
    public static class ItemChuangyiList implements Serializable {
        private String id, name, prompt, resulturl, belongtype, typeid;
        /**
         * Also starts as an empty list. setCoverurl stores the caller's list itself rather than
         * copying it, so later changes to that list show through this item.
         */
        private List<String> coverurl = new ArrayList<>();

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPrompt() {
            return prompt;
        }

        public void setPrompt(String prompt) {
            this.prompt = prompt;
        }

        public String getResulturl() {
            return resulturl;
        }

        public void setResulturl(String resulturl) {
            this.resulturl = resulturl;
        }

        public String getBelongtype() {
            return belongtype;
        }

        public void setBelongtype(String belongtype) {
            this.belongtype = belongtype;
        }

        public String getTypeid() {
            return typeid;
        }

        public void setTypeid(String typeid) {
            this.typeid = typeid;
        }

        public List<String> getCoverurl() {
            return coverurl;
        }

        /**
         * Passing null here replaces the empty default, and getCoverurl then returns null.
         */
        public void setCoverurl(List<String> coverurl) {
            this.coverurl = coverurl;
        }
    }
}
