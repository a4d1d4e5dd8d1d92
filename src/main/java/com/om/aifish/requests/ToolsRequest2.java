package com.om.aifish.requests;

/**
 * Helpers of the tools requests.
 */
public class ToolsRequest2 {
    private static final ToolsRequest2 INSTANCE = new ToolsRequest2();

    public static ToolsRequest2 getInstance() {
        return INSTANCE;
    }

    /** The value of key in a request URL ("...c=1&v=9.1&t=123"), or "" when absent. */
    public String extractParamFromUrl(String url, String key) {
        for (String part : url.split("[?&/]")) {
            if (part.startsWith(key + "=")) {
                return part.substring(key.length() + 1);
            }
        }
        return "";
    }
}
