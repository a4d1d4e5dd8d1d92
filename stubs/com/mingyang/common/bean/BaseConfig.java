// Stand-in for com.mingyang.common's BaseConfig: the device/user fields the app sets, serialised by Gson.
package com.mingyang.common.bean;

public class BaseConfig {

    private String sha1;
    private String df;
    private String userid;
    private String sid;
    private String deviceid;
    private String osid;
    private String lg;
    private String version;
    private String ua;
    private String ap;
    private String appid;
    private String uag;
    private String imei;
    private String ip;
    private String idfa;
    private boolean debug;
    private String trackId;
    private String adUrl;
    private String androidid;
    private String androididmd5;
    private String oaid;

    public void setSha1(String sha1) { this.sha1 = sha1; }
    public void setDf(String df) { this.df = df; }
    public void setUserid(String userid) { this.userid = userid; }
    public void setSid(String sid) { this.sid = sid; }
    public void setDeviceid(String deviceid) { this.deviceid = deviceid; }
    public void setOsid(String osid) { this.osid = osid; }
    public void setLg(String lg) { this.lg = lg; }
    public void setVersion(String version) { this.version = version; }
    public void setUa(String ua) { this.ua = ua; }
    public void setAp(String ap) { this.ap = ap; }
    public void setAppid(String appid) { this.appid = appid; }
    public void setUag(String uag) { this.uag = uag; }
    public void setImei(String imei) { this.imei = imei; }
    public void setIp(String ip) { this.ip = ip; }
    public void setIdfa(String idfa) { this.idfa = idfa; }
    public void setDebug(boolean debug) { this.debug = debug; }
    public void setTrackId(String trackId) { this.trackId = trackId; }
    public void setAdUrl(String adUrl) { this.adUrl = adUrl; }
    public void setAndroidid(String androidid) { this.androidid = androidid; }
    public void setAndroididmd5(String androididmd5) { this.androididmd5 = androididmd5; }
    public void setOaid(String oaid) { this.oaid = oaid; }
    public String getOaid() { return oaid; }
}
