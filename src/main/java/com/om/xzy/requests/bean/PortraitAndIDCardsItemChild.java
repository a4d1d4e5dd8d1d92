/*
 * Holds one sample case's cover URL and template id; it is Serializable, like the item that lists
 * it.
 */
package com.om.xzy.requests.bean;

import java.io.Serializable;

public class PortraitAndIDCardsItemChild implements Serializable {
    private String cove_url, template_id;

    public String getCove_url() {
        return cove_url;
    }

    public String getTemplate_id() {
        return template_id;
    }
}
