/*
 * Keeps the current user's profile, login credentials and session identifiers in memory, and
 * persists them as DES-encrypted JSON in a file named after the device. getInstance builds the
 * single instance, whose constructor loads that file or first moves it over from the older config
 * location. save serializes the persisted fields under the same keys loadFromFile reads, and
 * replaces the file through a temporary copy. guestId, userId, sessionId and userCode are static,
 * so they are shared by all code and keep their values when isSessionValid drops the cached
 * instance. clear and setNetCoins end by calling save, while the music-id helpers change memory
 * only.
 */
package com.om.xzy.db;

import android.app.Activity;
import android.content.Context;

import com.alibaba.fastjson.JSONException;
import com.mingyang.common.CommonManager;
import com.om.baseutils.text.Md5Utils;
import com.om.app.OmiApplication;
import com.om.xzy.utils.CommonConfig;
import com.om.xzy.utils.CommonSetting;
import com.om.xzy.utils.DESEncrypter;
import com.om.xzy.utils.FileUtil;
import com.om.xzy.utils.SPUtils;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class UserInfo {
    public String name = "";
    /**
     * 2 is the value kept when the file has no "sex" key, and the value clear restores.
     */
    public int sex = 2;
    public String qq = "";//QQ
    public String telephone = "";//电话
    public String weixin = "";//微信
    public String email = "";//邮箱
    public String photo = "";//头像
    public int netCoins = 0;//金币数量
    public String authType = "";//登录类型
    public String authName = "";//登录名称
    public String authPassword = "";
    public String authUnionid = "";
    public String province = "";//省份
    public String city = "";//城市
    public String area = "";//地区
    /**
     * Stored under the key "serverupdateindexinclient"; it starts as "0", but clear sets it to an
     * empty string.
     */
    public String serverUpdateIndex = "0";
    public boolean active = false;
    private Context context;

    /**
     * Static, so loadFromFile and clear change the value seen everywhere, and the values outlive a
     * discarded instance until a later load overwrites the keys the file contains.
     */
    public static String guestId = "";
    public static String userId = "" ;
    public static String sessionId = "";
    public static String userCode = "";
    /**
     * Persisted as one pipe-joined string under "musicids"; getMusicIds and setMusicIds convert
     * between the two forms.
     */
    public ArrayList<String> musicIds = new ArrayList<String>();
    public String deviceId = "";
    public String channel = "";

    private static UserInfo instance;

    /**
     * The same key bytes decrypt in loadFromFile and encrypt in save, so changing it means files
     * written under the old key no longer decrypt to the stored JSON.
     */
    private static final String desKey = "tts%2016";

    private UserInfo(Context context) {

        this.context = context;

        String path = getFilePath();

        File file = new File(path);

        // When this file is missing and no old file exists either, nothing is loaded and the field
        // defaults stand.
        if (file.exists()) {

            loadFromFile(file);

        } else {

            // move the file from the old config location, if there is one
            String oldPath = getConfigFilePath();

            File oldFile = new File(oldPath);

            if (oldFile.exists()) {
                try {
                    // The copy comes first and the old file is deleted only after it succeeds; if
                    // copying throws, the old file is kept and the fields keep their defaults.
                    FileUtil.copyFile(oldFile, file);

                    oldFile.delete();

                    loadFromFile(file);

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Synchronized so that two threads calling at once cannot both construct the instance and load
     * the file. After isSessionValid sets instance to null, the next call builds a fresh instance
     * and rereads the file.
     */
    public static synchronized UserInfo getInstance() {

        if (instance == null) {
            instance = new UserInfo(OmiApplication.getInstance());
        }

        return instance;
    }

    /**
     * Reads the file, decrypts it and parses it as a JSON object, then overwrites each field only
     * when its key is present, so a file lacking a key keeps the default for that field. Any
     * failure along the way is printed and swallowed, and the fields assigned before the failure
     * stay in place.
     */
    private void loadFromFile(File file) {

        FileInputStream reader = null;

        try {
            reader = new FileInputStream(file);

            byte[] btbuffer = new byte[reader.available()];

            reader.read(btbuffer);

            btbuffer = DESEncrypter.desDecrypt(btbuffer, desKey.getBytes());

            String sbuffer = new String(btbuffer);
            com.alibaba.fastjson.JSONObject curNode = com.alibaba.fastjson.JSON.parseObject(sbuffer);

            if (curNode.containsKey("name"))
                name = curNode.getString("name");
            if (curNode.containsKey("sex"))
                sex = curNode.getIntValue("sex");
            if (curNode.containsKey("qq"))
                qq = curNode.getString("qq");
            if (curNode.containsKey("telephone"))
                telephone = curNode.getString("telephone");
            if (curNode.containsKey("weixin"))
                weixin = curNode.getString("weixin");
            if (curNode.containsKey("email"))
                email = curNode.getString("email");
            if (curNode.containsKey("photo"))
                photo = curNode.getString("photo");
            if (curNode.containsKey("netCoins"))
                netCoins = curNode.getIntValue("netCoins");
            if (curNode.containsKey("authType"))
                authType = curNode.getString("authType");
            if (curNode.containsKey("authName"))
                authName = curNode.getString("authName");
            if (curNode.containsKey("authPassword"))
                authPassword = curNode.getString("authPassword");
            if (curNode.containsKey("province"))
                province = curNode.getString("province");
            if (curNode.containsKey("city"))
                city = curNode.getString("city");
            if (curNode.containsKey("area"))
                area = curNode.getString("area");
            // Several keys differ from the field names (serverupdateindexinclient, userid,
            // usercode, guestid, sid, musicids), and they must match the keys save writes.
            if (curNode.containsKey("serverupdateindexinclient"))
                serverUpdateIndex = curNode.getString("serverupdateindexinclient");
            if (curNode.containsKey("userid"))
                userId = curNode.getString("userid");
            if (curNode.containsKey("usercode"))
                userCode = curNode.getString("usercode");
            if (curNode.containsKey("guestid"))
                guestId = curNode.getString("guestid");
            if (curNode.containsKey("deviceId"))
                deviceId= curNode.getString("deviceId");
            if (curNode.containsKey("sid"))
                sessionId = curNode.getString("sid");
            if (curNode.containsKey("authUnionid"))
                authUnionid = curNode.getString("authUnionid");
            // An empty value leaves the current list untouched, and a value without separators
            // becomes a one-element list (see setMusicIds).
            if (curNode.containsKey("musicids"))
                setMusicIds(curNode.getString("musicids"));


            reader.close();
        } catch (Exception e) {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception ea) {
                    ea.printStackTrace();

                }
            }

            e.printStackTrace();
        }
    }

    /**
     * Appends the name directly to the absolute path of the files directory; no separator is added
     * here.
     */
    private static String getFilePath() {

        String filePath = OmiApplication.getInstance().getFilesDir()
                .getAbsolutePath()
                + getFileName();

        return filePath;
    }

    /**
     * The older location the constructor migrates from; both paths end in the same device-derived
     * name.
     */
    private static String getConfigFilePath() {

        String filePath = CommonConfig.getConfPath() + getFileName();

        return filePath;
    }

    /**
     * An empty device id gives "default"; otherwise the name is the MD5 of the id followed by
     * "userinfo", so a different device id reads and writes a different file.
     */
    public static String getFileName() {
        String devId = Utils.getDeviceId(OmiApplication.getInstance());
        if(StringUtil.isEmpty(devId))
            return "default";
        else
            return Md5Utils.md5(devId+"userinfo");
    }

    /**
     * Before writing, this also pushes userId and sessionId into the CommonManager user session,
     * so that session follows every save, including the one at the end of clear. The fields active
     * and channel are not written.
     */
    public void save() {

        com.alibaba.fastjson.JSONObject curNode = new com.alibaba.fastjson.JSONObject();

        curNode.put("name", name);
        curNode.put("sex", sex);
        curNode.put("qq", qq);
        curNode.put("telephone", telephone);
        curNode.put("weixin", weixin);
        curNode.put("email", email);
        curNode.put("photo", photo);
        curNode.put("netCoins", netCoins);
        curNode.put("authType", authType);
        curNode.put("authName", authName);
        curNode.put("authPassword", authPassword);
        curNode.put("authUnionid",authUnionid);
        curNode.put("province", province);
        curNode.put("city", city);
        curNode.put("area", area);
        curNode.put("serverupdateindexinclient", serverUpdateIndex);
        curNode.put("userid", userId);
        curNode.put("usercode", userCode);
        curNode.put("guestid", guestId);
        curNode.put("sid", sessionId);
        curNode.put("musicids", getMusicIds());
        curNode.put("deviceId",deviceId);
        try {
            CommonManager.getInstance().getUserSession().setUserid(userId);
            CommonManager.getInstance().getUserSession().setSid(sessionId);
            String retStr = curNode.toString();
            File file = new File(getFilePath());
            File tmpFile = new File(getFilePath() + ".tmp");

            byte[] btbuffer = retStr.getBytes();

            btbuffer = DESEncrypter.desEncrypt(btbuffer, desKey.getBytes());

            // 先写入临时文件
            FileOutputStream writer = new FileOutputStream(tmpFile);
            try {
                writer.write(btbuffer);
            } finally {
                writer.close();
            }

            // The encrypted bytes are fully written to the temporary file and closed before the
            // real file is deleted and replaced by renaming, so a failed write leaves the previous
            // file intact.
            if (file.exists()) {

                file.delete();
            }
            // A failed rename surfaces as an IOException that the catch below prints, and the
            // temporary file then stays behind.
            if (!tmpFile.renameTo(file)) {
                throw new IOException("rename failed");
            }
        }catch (JSONException e){
            e.printStackTrace();
        }catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets the profile and session fields, sets the VIP status to "-1" with an empty end time,
     * signs the analytics profile off and removes the stored "guestid" preference. It then saves,
     * so the file holds the cleared state. authType, authUnionid and deviceId keep their values.
     */
    public void clear(Context context) {
        name = "";
        email = "";
        sex = 2;
        qq = "";
        telephone = "";
        weixin = "";
        photo = "";
        netCoins = 0;
        authName = "";
        authPassword = "";
        province = "";
        city = "";
        area = "";
        serverUpdateIndex = "";
        authPassword = "";
        userId = "";
        guestId = "";
        userCode = "";
        sessionId = "";
        musicIds = new ArrayList<String>();
        serverUpdateIndex = "";
        CommonSetting.instance().setVipEndTime("");
        CommonSetting.instance().setVipStatus("-1");
        MobclickAgent.onProfileSignOff();
        SPUtils.remove("guestid");
        save();
    }

    /**
     * Saves immediately, so each coin update rewrites the whole encrypted file.
     */
    public void setNetCoins(int coins){
        netCoins = coins;
        save();
    }
    public int getNetCoins(){
        return netCoins;
    }

    /**
     * Joins the ids with "|", adding the separator only once text exists: ["a", "b", "c"] gives
     * "a|b|c", and an empty list gives "".
     */
    public String getMusicIds() {
        String ids = "";
        for (int i = 0; i < musicIds.size(); i++) {
            String musicId = musicIds.get(i);

            if (ids.length() != 0)
                ids += "|";

            ids += musicId;
        }
        return ids;
    }

    public boolean hasMusicId(String id) {
        for (int i = 0; i < musicIds.size(); i++) {
            String musicId = musicIds.get(i);

            if (musicId.equals(id))
                return true;
        }
        return false;
    }

    /**
     * Needs both sessionId and guestId to be longer than one character, so a guestId of "7" gives
     * false even though it is not empty.
     */
    public boolean hasSession(){
        return StringUtil.isNotEmpty(sessionId)
                && StringUtil.isNotEmpty(guestId)
                && sessionId.length()>1
                && guestId.length()>1;
    }

    /**
     * Splits on a literal pipe, escaped because split takes a regex, and replaces the whole list:
     * "a|b" gives [a, b]. split drops trailing empty strings, so "a|" gives [a].
     */
    public void setMusicIds(String ids) {
        // An empty string returns at once, keeping the current list instead of clearing it.
        if (ids.length() == 0)
            return;

        String[] retVal = ids.split("\\|");

        musicIds = new ArrayList<String>();
        for (int i = 0; i < retVal.length; i++) {

            musicIds.add(retVal[i]);
        }
    }

    /**
     * Prefers userCode and falls back to userId when userCode is empty; getUserKey below returns
     * the same value.
     */
    public String getLoginId() {
        if (StringUtil.isEmpty(userCode))
            return userId;
        return userCode;
    }

    public String getUserKey() {
        if (!StringUtil.isEmpty(userCode))
            return userCode;
        return userId;
    }

    /**
     * Appends only when the scan ends without a match, which is when i reaches the list size, so
     * an id already present is not added twice. Nothing is saved here.
     */
    public void addMusicId(String id) {
        int i = 0;
        for (i = 0; i < musicIds.size(); i++) {
            String musicId = musicIds.get(i);

            if (musicId.equals(id))
                break;
        }
        if (i == musicIds.size())
            musicIds.add(id);
    }

    /**
     * Valid when either userId or guestId is longer than one character; for example, userId ""
     * with guestId "12" is valid.
     */
    public boolean isSessionValid() {

        if (StringUtil.isNotEmpty(userId) || StringUtil.isNotEmpty(guestId)) {
            // Ids that are set but only one character long give false without dropping the
            // instance.
            if (userId.length() > 1 || guestId.length() > 1)
                return true;
            else
                return false;
        } else {
            // no user at all: drop the cached instance so it is reloaded next time
            instance = null;
            return false;
        }
    }

    /** True (and the login screen opens) when nobody is signed in. */
    public boolean isIntercepted(Activity activity) {
        if (isSessionValid()) {
            return false;
        }
        // The login screen is opened before true is returned, so a caller that gets true should
        // not go on with the guarded action.
        Utils.goLogin(activity);
        return true;
    }
}
