/*
 * Holds one script built through a four-argument constructor. title, content and collected have
 * getters and setters, while time is set only by the constructor.
 */
package com.om.xzy.requests.bean;

/** One teleprompter script kept in SP "TCQ_DATA": title, text, time and whether it is in 台词本. */
public class TcqData {
    private String title;
    private String content;
    private String time;
    /**
     * collected is a primitive, so it is never null, and setCollected changes only this instance.
     */
    private boolean collected;

    public TcqData(String title, String content, String time, boolean collected) {
        this.title = title;
        this.content = content;
        this.time = time;
        this.collected = collected;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isCollected() {
        return collected;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }
}
