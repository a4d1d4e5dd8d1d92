/*
 * One class serves both as the request envelope, with cmd and the nested base and param, and as
 * the contents of base and param. Every field therefore exists at every level, and the caller
 * decides which level it fills.
 */
package com.om.xzy.requests.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 请求参数（base 与 param 共用）
 */
public class ParamsInfos implements Serializable {
    public ParamsInfos base;
    public ParamsInfos param;
    public String cmd;

    public String ap;
    public String apiVersion;
    public String appId;
    public String deviceid;
    public String df;
    public String installfrom;
    public String lg;
    /**
     * Boolean and Integer fields are boxed, so an unset value stays null rather than defaulting to
     * false or 0.
     */
    public Boolean newFormat;
    public String osid;
    public String pid;
    public String sha1;
    public String sid;
    public String thirduid;
    public String timestamp;
    public String ua;
    public String userid;
    public String version;
    public String guestid;
    public String usercode;
    public String isfirstlogin;

    public String authtype;
    public String authname;
    public String authpassword;
    public String authunionid;
    public String openid;
    public String name;
    public String sex;
    public String qq;
    public String weixin;
    public String telephone;
    public String email;
    public String photo;

    public String content;
    public String plateform;
    public String changeType;
    public Integer intensity;
    public Integer promptId;
    /**
     * The class stays serializable only if the runtime List and Map put here are serializable
     * themselves, as ArrayList and HashMap are.
     */
    public List<String> conditions;
    public Map<String, String> conditionsMap;
    public Boolean isSecProduce;
    public String templateId;
    public String outlineId;
    public String coverLink;
}
