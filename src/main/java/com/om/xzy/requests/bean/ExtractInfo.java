/*
 * Holds Result and AudioDuration strings; Response and Data nest further ExtractInfo levels.
 */
package com.om.xzy.requests.bean;

public class ExtractInfo {
    public String Result;
    public String AudioDuration;
    public ExtractInfo Response;
    public ExtractInfo Data;
}
