/*
 * Same layout as the object-based chat reply, except that Gson reads the answer as a plain string,
 * so getChatInfo returns that string directly, or "" when it is missing.
 */
package com.om.xzy.requests.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StreamChatStrInfo {

    /**
     * Either JSON key, answer or data, fills this string.
     */
    @SerializedName(alternate = {"data"}, value = "answer")
    public String answer;

    public String code, msg, message, id;

    //用于显示模块
    private boolean selected = false;

    //原始问题
    public String question;
    public StreamChatStrInfo chatInfo;
    public String plateform;
    public List<String> results;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Never returns null: a missing answer becomes "".
     */
    public String getChatInfo(){
        return answer!=null ? answer : "";
    }

    /**
     * Keeps the same fields as the nested reply object of the object-based variant: result,
     * sentence id, ban round and two flags, with plain setters and getters.
     */
    static public class Data{
        private String banRound, result, sentenceId;

        //是否结束
        private boolean  isEnd, needClearHistory;

        public void setSentenceId(String sentenceId) {
            this.sentenceId = sentenceId;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public void setNeedClearHistory(boolean needClearHistory) {
            this.needClearHistory = needClearHistory;
        }

        public void setIsEnd(boolean end) {
            this.isEnd = end;
        }

        public void setBanRound(String banRound) {
            this.banRound = banRound;
        }

        public boolean isIsEnd() {
            return isEnd;
        }

        public boolean isNeedClearHistory() {
            return needClearHistory;
        }

        public String getResult() {
            return result;
        }

        public String getSentenceId() {
            return sentenceId;
        }

        public String getBanRound() {
            return banRound;
        }

    }
}
