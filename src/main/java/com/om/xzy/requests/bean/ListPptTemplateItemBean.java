/*
 * Holds one template's ids, names, links and status as strings, and derives from them a full cover
 * URL and a file name without its extension.
 */
package com.om.xzy.requests.bean;

import com.om.xzy.utils.SPUtils;

/** A PPT template; its cover lives under the file host kept in SP "PPT_LINK". */
public class ListPptTemplateItemBean {
    private String id, cover, coverLink, fileName, fileLink, status;

    public String getId() {
        return id;
    }

    public String getCover() {
        return cover;
    }

    public String getCoverLink() {
        return coverLink;
    }

    public String getCoverLinkAll() {
        // Null and anything starting with "http" (so "https" too) pass unchanged; a relative
        // "a/b.png" gets the "PPT_LINK" value prepended.
        return coverLink == null || coverLink.startsWith("http") ? coverLink : SPUtils.get("PPT_LINK", "") + coverLink;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileNameNotExt() {
        // Cuts at the last dot, so "deck.v2.pptx" gives "deck.v2"; null or dotless names pass
        // unchanged.
        return fileName == null || !fileName.contains(".") ? fileName : fileName.substring(0, fileName.lastIndexOf('.'));
    }

    public String getFileLink() {
        return fileLink;
    }

    public String getStatus() {
        return status;
    }
}
