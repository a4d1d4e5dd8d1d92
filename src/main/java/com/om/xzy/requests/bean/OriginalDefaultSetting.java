/*
 * Holds one rewrite example as seven strings. It implements Serializable, so any field added here
 * must also be a serializable type.
 */
package com.om.xzy.requests.bean;

import java.io.Serializable;

/** A rewrite example: its text and the settings it comes with. */
public class OriginalDefaultSetting implements Serializable {
    /**
     * All seven settings are strings, including rewriteIntensity, whereas ParamsInfos carries
     * intensity as an Integer, so moving the value across takes a conversion.
     */
    private String copyWriting, scenarios, copyWritingType, audience, changeStyle, originalExtras, rewriteIntensity;

    public String getCopyWriting() {
        return copyWriting;
    }

    /**
     * Setters store values as given, with no checks, so null and empty strings are kept as they
     * are.
     */
    public void setCopyWriting(String copyWriting) {
        this.copyWriting = copyWriting;
    }

    public String getScenarios() {
        return scenarios;
    }

    public void setScenarios(String scenarios) {
        this.scenarios = scenarios;
    }

    public String getCopyWritingType() {
        return copyWritingType;
    }

    public void setCopyWritingType(String copyWritingType) {
        this.copyWritingType = copyWritingType;
    }

    public String getAudience() {
        return audience;
    }

    public void setAudience(String audience) {
        this.audience = audience;
    }

    public String getChangeStyle() {
        return changeStyle;
    }

    public void setChangeStyle(String changeStyle) {
        this.changeStyle = changeStyle;
    }

    public void setOriginalExtras(String originalExtras) {
        this.originalExtras = originalExtras;
    }

    public String getRewriteIntensity() {
        return rewriteIntensity;
    }

    public void setRewriteIntensity(String rewriteIntensity) {
        this.rewriteIntensity = rewriteIntensity;
    }
}
