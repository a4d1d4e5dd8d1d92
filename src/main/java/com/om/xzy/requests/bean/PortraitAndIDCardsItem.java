package com.om.xzy.requests.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A template: its cover, its id and the sample cases under it. */
public class PortraitAndIDCardsItem implements Serializable {
    private String name, cove_url, template_id;
    private List<PortraitAndIDCardsItemChild> list = new ArrayList<>();

    public String getName() {
        return name;
    }

    public String getCove_url() {
        return cove_url;
    }

    public String getTemplate_id() {
        return template_id;
    }

    public List<PortraitAndIDCardsItemChild> getList() {
        return list;
    }
}
