/*
 * Mutable holder for an event call: a command string, device and account metadata in BaseInfo, and
 * a free-form parameter map. Each new instance starts with an empty command, an empty map and a
 * fresh BaseInfo. The application-derived BaseInfo values are therefore read when the request
 * object is created.
 */
package com.om.aifish.requests;

import com.om.app.OmiApplication;

import java.util.HashMap;

public class EventCallRequest {
    private String cmd = "";//事件类型
    private BaseInfo base = new BaseInfo();
    private HashMap<String,Object> param = new HashMap<>();



    public BaseInfo getBase() {
        return base;
    }

    public String getCmd() {
        return cmd;
    }

    /**
     * Returns the live map, so callers can add parameters to it directly; setParam swaps in a
     * different map.
     */
    public HashMap<String, Object> getParam() {
        return param;
    }

    public void setBase(BaseInfo base) {
        this.base = base;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setParam(HashMap<String, Object> param) {
        this.param = param;
    }

    /**
     * Every field except the two filled by the constructor starts as null and must be set by
     * whoever builds the request.
     */
    public static class BaseInfo{
        public String appid;
        public String sign;
        public String sid;
        public String userid;
        public String deviceid;

        public String apiVersion;
        public String version;

        public String ua;//user-agent
        public String unionid;
        public String lg;
        public String ap;
        public String pid;
        public String sha1;
        public String model;//设备型号
        public String osid;
        public String df;

        public String oaid;
        public String adtrackerid;

        public String thirduid;
        public String installfrom;// 包名

        /**
         * Reads the client id and installer package name through OmiApplication's static getters.
         * OmiApplication must therefore already be able to answer these calls when a BaseInfo is
         * created.
         */
        public BaseInfo(){
            OmiApplication.getInstance();
            thirduid = OmiApplication.getGravityClientId();
            OmiApplication.getInstance();
            installfrom = OmiApplication.getInstallerPackageName();
        }

    }
}
