/*
 * Holds one bills answer as a status, a message and a list of HistoryBean rows. The outer status
 * and descinfo have setters but no getters, so only history can be read back from this class.
 * Every row field is a string, the snake_case names carry over into the accessor names, and only
 * some row fields have setters.
 */
package com.om.xzy.requests.bean;

import java.util.List;

/**
 * A bills answer: status, message and the bill rows.
 */
public class Bills {
    private String status;
    private String descinfo;
    /**
     * Null until it is set; setHistory stores the reference it is given.
     */
    private List<HistoryBean> history;

    public List<HistoryBean> getHistory() {
        return history;
    }

    public void setHistory(List<HistoryBean> history) {
        this.history = history;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setDescinfo(String descinfo) {
        this.descinfo = descinfo;
    }

    /** One bill (order, invoice state and invoice header) or one invited user. */
    public static class HistoryBean {
        /**
         * name, time, type, tradeno, bill_id and state have setters here. userid, state_msg, fee,
         * lvl and the fields from header_type onward have getters only.
         */
        private String name;
        private String time;
        private String userid;
        private String type;
        private String tradeno;
        private String bill_id;
        private String state;
        private String state_msg;
        /**
         * fee is kept as text and nothing here parses it, so any arithmetic needs a conversion
         * that handles null or malformed values itself.
         */
        private String fee;
        private String lvl;
        /**
         * header_type through enterprise_phone hold the invoice header details. Each getter
         * returns its field unchanged, so a missing value comes back as null rather than an empty
         * string.
         */
        private String header_type;
        private String header_title;
        private String tax_id;
        private String bank_account;
        private String open_bank;
        private String enterprise_address;
        private String enterprise_phone;
        private String phone;
        private String email;
        private String id_card;

        public String getName() {
            return name;
        }

        public String getTime() {
            return time;
        }

        public String getUserid() {
            return userid;
        }

        public String getType() {
            return type;
        }

        public String getTradeno() {
            return tradeno;
        }

        public String getBill_id() {
            return bill_id;
        }

        public String getState() {
            return state;
        }

        public String getState_msg() {
            return state_msg;
        }

        public String getFee() {
            return fee;
        }

        public String getLvl() {
            return lvl;
        }

        public String getHeader_type() {
            return header_type;
        }

        public String getHeader_title() {
            return header_title;
        }

        public String getTax_id() {
            return tax_id;
        }

        public String getBank_account() {
            return bank_account;
        }

        public String getOpen_bank() {
            return open_bank;
        }

        public String getEnterprise_address() {
            return enterprise_address;
        }

        public String getEnterprise_phone() {
            return enterprise_phone;
        }

        public String getPhone() {
            return phone;
        }

        public String getEmail() {
            return email;
        }

        public String getId_card() {
            return id_card;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setTradeno(String tradeno) {
            this.tradeno = tradeno;
        }

        public void setBill_id(String bill_id) {
            this.bill_id = bill_id;
        }

        public void setState(String state) {
            this.state = state;
        }
    }
}
