/*
 * Read-only record of a video template: id, name, prompt, category ids, child type, video URL and
 * cover URL.
 */
package com.om.xzy.requests.bean;

/**
 * A video template from 1255.
 */
public class VideoResourceBean {
    private int id;
    private String name;
    private String prompt;
    private String typeids;
    private String childtypeid;
    private String videourl;
    private String coverurl;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrompt() {
        return prompt;
    }

    public String getTypeids() {
        // Returns an empty string instead of null when no type ids were set, so callers can match
        // or split the value without a null check.
        return typeids == null ? "" : typeids;
    }

    public String getChildtypeid() {
        return childtypeid;
    }

    public String getVideourl() {
        return videourl;
    }

    public String getCoverurl() {
        return coverurl;
    }
}
