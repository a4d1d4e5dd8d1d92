/*
 * Wraps a scoring response: a code, a message, and a DataDTO holding the total score, an
 * evaluation, a suggestion and per-item scores.
 */
package com.om.xzy.requests.bean;

import java.util.List;

public class ScoreResult {

    private String code;
    private String msg;
    private DataDTO data;

    public String getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    /**
     * The accessor names differ from the field: getMessage and setMessage read and write msg.
     */
    public String getMessage() {
        return msg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setMessage(String msg) {
        this.msg = msg;
    }

    public static class DataDTO {

        private int totalScore;
        private String evaluate;
        private String suggest;
        private List<ScoreBean> scoreInfo;

        public String getEvaluate() {
            return evaluate;
        }

        public List<ScoreBean> getScoreInfo() {
            return scoreInfo;
        }

        public String getSuggest() {
            return suggest;
        }

        public int getTotalScore() {
            return totalScore;
        }

        /**
         * Sorts totalScore into four bands, checked from the top: 75 and above gives 1, 50 to 74
         * gives 2, 25 to 49 gives 3, and anything lower, including negative values, gives 4; for
         * example 60 fails the first test and returns 2.
         */
        public int getTotalScoreType() {
            if (75 <= totalScore)
                return 1;
            if (50 <= totalScore)
                return 2;
            if (25 <= totalScore)
                return 3;

            return 4;
        }

        public void setEvaluate(String evaluate) {
            this.evaluate = evaluate;
        }

        public void setScoreInfo(List<ScoreBean> scoreInfo) {
            this.scoreInfo = scoreInfo;
        }

        public void setSuggest(String suggest) {
            this.suggest = suggest;
        }

        public void setTotalScore(int totalScore) {
            this.totalScore = totalScore;
        }

    }
}
