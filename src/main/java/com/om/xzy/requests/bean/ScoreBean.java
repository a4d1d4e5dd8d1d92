/*
 * Fields are set only by the constructor and have no setters.
 */
package com.om.xzy.requests.bean;

import java.io.Serializable;

/**
 * One scoring item of a composition correction: id, score got, name and full score.
 */
public class ScoreBean implements Serializable {
    private int id;
    private String score;
    private String name;
    private int fullScore;

    public ScoreBean(int id, String score, String name, int fullScore) {
        this.id = id;
        this.score = score;
        this.name = name;
        this.fullScore = fullScore;
    }

    public int getId() {
        return id;
    }

    public String getScore() {
        return score;
    }

    public String getName() {
        return name;
    }

    public int getFullScore() {
        return fullScore;
    }

    public String getScoreAndFullScore() {
        // Joins the values by string concatenation: score "18" with fullScore 20 gives "18/20",
        // and a null score gives "null/20".
        return score + "/" + fullScore;
    }
}
