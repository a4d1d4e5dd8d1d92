/*
 * Keeps two API replies as files under CommonConfig.getMusicPath(): the user's music list and the
 * online background music list. loadBackgroundMusic serves the cached list unless it is told to
 * force, or the remote version from RemoteConfigManager is above the version saved in
 * CommonSetting. Otherwise it fetches code "1018", rewrites the cache and saves the new version.
 * loadUserMusic only reads its cache, while refreshUserMusic fetches code "1019" and rewrites that
 * cache. The files and the saved version are the only shared state; nothing is held in memory.
 */
package com.om.aifish.requests;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.om.xzy.callback.ApiCallback;
import com.app.manager.RemoteConfigManager;
import com.om.xzy.requests.bean.BgMusicItems;
import com.om.xzy.requests.bean.BgmMusicResult;
import com.om.xzy.requests.bean.UserMusicItems;
import com.om.xzy.utils.CommonConfig;
import com.om.xzy.utils.CommonSetting;
import com.om.xzy.utils.GsonUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MusicRepository {
    /**
     * File names are appended to the music path by plain string concatenation, for both reading
     * and writing.
     */
    static final String USER_MUSIC_FILE="usermusic.data";
    static final String ONLINE_MUSIC_FILE="onlinemusic.data";

    /**
     * Reads the whole file into memory in 1 MB chunks and decodes it as UTF-8. Returns null if the
     * file is missing or reading fails.
     */
    private String readFile(Context context,String fileName)
    {
        File file=new File(CommonConfig.getMusicPath()+fileName);
        if(file.exists())
        {
            try {
                FileInputStream fs=new FileInputStream(file);
                byte[] buffer=new byte[1024*1024];
                int len=0;
                ByteArrayOutputStream outputStream=new ByteArrayOutputStream();
                while ((len=fs.read(buffer))!=-1)
                {
                    outputStream.write(buffer,0,len);
                }
                outputStream.close();
                fs.close();
                return new String(outputStream.toByteArray(),"utf-8");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
    /**
     * Errors are printed or ignored and no result reaches the caller; only the cache file changes.
     */
    private void fetchUserMusic(final Context context)
    {
        try {
            ApiRequests.sendTransRequest(context, "1019", "", new ApiCallback() {
                @Override
                public void onSuccess(String s) {
                    try {
                        JSONObject obj = new JSONObject(s);
                        // getString throws when status is missing, which skips the write below.
                        // Any status value that is present, not only "0", gets written to the
                        // cache.
                        String status = obj.getString("status");
                        writeFile(s, USER_MUSIC_FILE);
                        UserMusicItems musicItems = JSON.parseObject(s, UserMusicItems.class);
                        if (musicItems.status.equalsIgnoreCase("0")) {
                            // nothing further is done with the result here
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailed(String s) {

                }
            });
        }
        catch (Exception ex)
        {

        }
    }
    private void fetchOnlineMusic(final MusicCallback callback, final Context context, final int version)
    {
        try {
            ApiRequests.sendTransRequest(context, "1018", "", new ApiCallback() {
                @Override
                public void onSuccess(String s) {
                    // The cache is overwritten only when the status is "0". On status "0" the
                    // version passed in is stored, so later loads use the cache until the remote
                    // version rises past it.
                    BgmMusicResult musicResult = JSON.parseObject(s, BgmMusicResult.class);
                    if (musicResult.status.equalsIgnoreCase("0")) {
                        writeFile(s, ONLINE_MUSIC_FILE);
                        CommonSetting.instance().setBackgroundMusicVersion(version);
                        callback.onMusicLoaded(musicResult.items);
                    } else {
                        callback.onLoadFailed();
                    }
                }

                @Override
                public void onFailed(String s) {
                    callback.onLoadFailed();
                }
            });
        }
        catch (Exception ex)
        {
            // An exception while sending also counts as a failure.
            callback.onLoadFailed();
        }
    }

    /**
     * Deletes the old file before writing, so an error after the delete leaves either no cache or
     * a partial one.
     */
    private void writeFile(String data, String fileName)
    {
        try {
            File file=new File(CommonConfig.getMusicPath()+fileName);
            if(file.exists())
                file.delete();
            FileOutputStream fs=new FileOutputStream(CommonConfig.getMusicPath()+fileName);
            fs.write(data.getBytes("UTF-8"));
            fs.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Never touches the network. Returns null when the file is missing, unreadable or not parsable
     * by GsonUtils.
     */
    public UserMusicItems loadUserMusic(final Context context)
    {
        String data=readFile(context,USER_MUSIC_FILE);
        if(data!=null)
        {
            UserMusicItems items=GsonUtils.jsonToBean(data,UserMusicItems.class);
            if(items!=null)
                return items;
        }
        return null;
    }

    public void loadBackgroundMusic(boolean force, MusicCallback callback, final Context context)
    {
        boolean forceLoad=force;
        int curVersion=CommonSetting.instance().getBackgroundMusicVersion();
        int latestVersion= RemoteConfigManager.getInstance().getLatestMusicVersion();
        // A remote version of zero or below never forces a fetch. With a saved version of 3 and a
        // remote version of 5, a fetch is forced, and a successful fetch then saves 5.
        if(latestVersion>0&&latestVersion>curVersion)
            forceLoad=true;
        if(!forceLoad)
        {
            File file=new File(CommonConfig.getMusicPath()+ONLINE_MUSIC_FILE);
            if(file.exists())
            {
                String data=readFile(context,ONLINE_MUSIC_FILE);
                if(data!=null)
                {
                    BgmMusicResult musicResult=GsonUtils.jsonToBean(data, BgmMusicResult.class);
                    if(musicResult!=null) {
                        // On a cache hit the callback runs on the calling thread before this
                        // method returns.
                        callback.onMusicLoaded(musicResult.items);
                        return;
                    }
                }
            }
        }
        // Reached when forcing, or when the cache is missing or unparsable. The remote version is
        // what gets saved on success, even when it is zero.
        fetchOnlineMusic(callback,context,latestVersion);
    }

    public void refreshUserMusic(final Context context)
    {
        fetchUserMusic(context);
    }

    /**
     * onLoadFailed comes only from the network path; a bad cache falls through to a fetch instead.
     */
    public interface MusicCallback
    {
        void onMusicLoaded(ArrayList<BgMusicItems> items);
        void onLoadFailed();
    }
}
