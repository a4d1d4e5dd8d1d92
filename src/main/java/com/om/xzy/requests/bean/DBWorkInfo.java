/*
 * Room entity for one row of the WorkInfo table. It holds a generated work's text, media URLs,
 * voice, subtitle and video settings and its status, plus helpers that derive every on-disk path
 * for that work. Most path getters join a CommonConfig base, workID and DIR_SP, create that
 * directory if it is missing (only logging when mkdirs fails), and return the directory or a file
 * inside it. File names in the works cache and export folders come from getMainIdea, so they
 * change whenever mainIdea or txt changes. getWorksCachePath picks the furthest-processed video
 * that exists, and getCoverUrlAndSave uses that video to produce a cover image.
 */
package com.om.xzy.requests.bean;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.ColumnInfo;

import com.om.xzy.media.VideoCoverUtil;
import com.om.xzy.utils.CommonConfig;
import com.om.xzy.utils.FileUtil;
import com.om.xzy.utils.LogUtils;
import com.om.xzy.utils.StringUtil;


import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Entity(tableName = "WorkInfo")
public class DBWorkInfo implements Serializable {
    /**
     * Values for the type field, which starts at -1 and so matches none of them until it is set.
     */
    public static final int TYPE_GRAPHIC_FILM = 1;//图文电影
    public static final int TYPE_FICTION_TWEET = 2;//小说推文
    public static final int TYPE_EMOTION_TWEET = 3;//情感推文
    public static final int TYPE_CHAT_TWEET = 4;//聊天推文
    public static final int TYPE_SCROLL_TWEET = 5;//滚动推文
    public static final int TYPE_VIDEO_CREATIVE = 6;//视频创意
    public static final int TYPE_MANGA_TWEET = 7;//漫画推文
    /**
     * Room assigns the id on insert while it is 0, so path getters called before the insert place
     * files under a directory named 0.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "workID")
    public int workID;
    /**
     * Set at construction; getCoverUrl also uses this value in the fallback cover name, so the
     * value must stay the same for that cover to be found again.
     */
    @ColumnInfo(name = "timeStamp")
    public long timeStamp = System.currentTimeMillis();
    @ColumnInfo(name = "field")
    public String field = "";
    /**
     * Field key is stored under the column name keyField.
     */
    @ColumnInfo(name = "keyField")
    public String key = "";
    /**
     * Read by getImages and getImageCount and written by setImages; an entry that contains a comma
     * is split in two on read.
     */
    @ColumnInfo(name = "imagesUrl")
    public String imagesUrl = "";//逗号分隔的图片地址
    @ColumnInfo(name = "imageLocal")
    public String imageLocal = "";
    @ColumnInfo(name = "videoLocal")
    public String videoLocal = "";
    @ColumnInfo(name = "mp3Url")
    public String mp3Url = "";
    /**
     * mp4Url and resultUrl carry no ColumnInfo, so Room stores them under their field names.
     */
    public String mp4Url = "";
    public String resultUrl = "";
    @ColumnInfo(name = "srtUrl")
    public String srtUrl = "";
    @ColumnInfo(name = "txt")
    public String txt = "";
    @ColumnInfo(name = "mainIdea")
    public String mainIdea = "";
    @ColumnInfo(name = "title")
    public String title = "";
    @ColumnInfo(name = "userId")
    public String userId = "";
    /**
     * Compared as a string: isError is true only for "8", and isNotGenerating is false for "7",
     * "8" or "9"; the default "1" counts as neither an error nor generating.
     */
    @ColumnInfo(name = "status")
    public String status = "1";
    @ColumnInfo(name = "imageSavePath")
    public String imageSavePath = "";
    @ColumnInfo(name = "ttsSavePath")
    public String ttsSavePath = "";
    @ColumnInfo(name = "anchorId")
    public String anchorId = "";
    @ColumnInfo(name = "anchorName")
    public String anchorName = "";
    @ColumnInfo(name = "anchorSpeed")
    public String anchorSpeed = "";
    @ColumnInfo(name = "anchorVolume")
    public String anchorVolume = "50";
    @ColumnInfo(name = "bgmPath")
    public String bgmPath = "";
    @ColumnInfo(name = "bgmVolume")
    public String bgmVolume = "";
    /**
     * 16 / 9f is float division, about 1.778; 16 / 9 would give the integer 1.
     */
    @ColumnInfo(name = "videoRatio")
    public float videoRatio = 16 / 9f;
    @ColumnInfo(name = "resolution")
    public String resolution = "";
    @ColumnInfo(name = "videoSubtitle")
    public String videoSubtitle = "";
    @ColumnInfo(name = "videoSubtitlePosition")
    public String videoSubtitlePosition = "";
    @ColumnInfo(name = "videoSubtitleColor")
    public String videoSubtitleColor = "";
    @ColumnInfo(name = "videoSubtitleSize")
    public String videoSubtitleSize = "";
    @ColumnInfo(name = "mp4CachePath")
    public String mp4CachePath = "";
    @ColumnInfo(name = "mp4ExportPath")
    public String mp4ExportPath = "";
    @ColumnInfo(name = "frameRate")
    public int frameRate = 25;
    @ColumnInfo(name = "type")
    public int type = -1;
    @ColumnInfo(name = "error")
    public String error = "";
    @ColumnInfo(name = "bgmTemplate")
    public String bgmTemplate = "";

    //封面地址，本地不存在时文件名后追加时间戳
    public String getCoverUrl() {
        // The cover sits in the same per-work cache directory as the rendered videos, so
        // deleteFile removes it too.
        String parentPath = CommonConfig.getWorksCachePath() + workID + CommonConfig.DIR_SP;
        File file = new File(parentPath);
        if (!file.exists()) {
            if (!file.mkdirs()) {
                LogUtils.d("CommonConfig", "initRootPath fail！");
            }
        }
        String outputFilePath = parentPath + getMainIdea() + ".jpg";
        // When mainIdea.jpg is absent, the timestamp and a second .jpg are appended to the whole
        // name: mainIdea "Trip" with timeStamp 123 gives .../Trip.jpg123.jpg. The returned path
        // may not exist yet.
        if (!FileUtil.isExist(outputFilePath)) {
            outputFilePath += timeStamp + ".jpg";
        }
        return outputFilePath;
    }

    //获取封面地址，本地不存在时从作品视频保存
    public String getCoverUrlAndSave() {
        // The source video is whichever file getWorksCachePath picks. saveCover runs only when the
        // chosen cover path is missing, so it writes under the name getCoverUrl returned, and
        // later calls find that file because timeStamp does not change.
        String filePath = getCoverUrl();
        if (!FileUtil.isExist(filePath)) {
            VideoCoverUtil.saveCover(getWorksCachePath(), filePath, null);
        }
        return filePath;
    }

    public void deleteFile() {
        // Removes only the works cache directory and the per-work temp video directory; the image,
        // TTS and export directories stay. getSaveVideoPath creates its directory first if it is
        // absent, and then that directory is deleted.
        FileUtil.deleteDir(CommonConfig.getWorksCachePath() + workID + CommonConfig.DIR_SP);
        FileUtil.deleteDir(getSaveVideoPath());
    }

    public boolean isError() {
        return "8".equals(status);
    }

    public boolean isNotGenerating() {
        return !"7".equals(status) && !"8".equals(status) && !"9".equals(status);
    }

    public boolean is1280_720() {
        return "1280x720".equals(resolution);
    }

    //图片生成保存路径,尾部带/
    public String getSaveImagePath() {
        // Per-work image directory; getSaveImagePathAsList puts one file per image URL here.
        String parentPath = CommonConfig.getCacheTempImagePath() + workID + CommonConfig.DIR_SP;
        File file = new File(parentPath);
        if (!file.exists()) {
            if (!file.mkdirs()) {
                LogUtils.d("CommonConfig", "initRootPath fail！");
            }
        }
        return parentPath;
    }

    public List<String> getSaveImagePathAsList() {
        List<String> imgList = getImages();
        // Returns null rather than an empty list when no images are set.
        if (imgList == null || imgList.isEmpty()) {
            return null;
        }
        List<String> saveImgPathList = new ArrayList<>(imgList.size());
        for (int i = 0; i < imgList.size(); i++) {
            // Each name is the list index plus the extension FileUtil derives from that URL, so
            // two URLs give 0.<ext> and 1.<ext>, and the order in imagesUrl decides which file is
            // which. getSaveImagePath runs on every pass and re-checks the directory each time.
            saveImgPathList.add(getSaveImagePath() + i + "." + FileUtil.getExtensionNameFromUrl(imgList.get(i)));
        }
        return saveImgPathList;
    }

    //图片临时保存目录
    public String getSaveImageTempPath() {
        // Not keyed by workID, so every work shares this one temp directory.
        String parentPath = CommonConfig.getCacheTempImagePath() + "temp" + CommonConfig.DIR_SP;
        File file = new File(parentPath);
        if (!file.exists()) {
            if (!file.mkdirs()) {
                LogUtils.d("CommonConfig", "initRootPath fail！");
            }
        }
        return parentPath;
    }

    //视频生成保存路径,尾部带/
    public String getSaveVideoPath() {
        String parentPath = CommonConfig.getCacheTempVideoPath() + workID + CommonConfig.DIR_SP;
        File file = new File(parentPath);
        if (!file.exists()) {
            if (!file.mkdirs()) {
                LogUtils.d("CommonConfig", "initRootPath fail！");
            }
        }
        return parentPath;
    }

    //语音合成文件的保存目录
    public String getSaveTtsPath() {
        // Same per-work TTS directory as the four file getters below; deleteFile leaves it in
        // place.
        String parentPath = CommonConfig.getCacheTempTtsPath() + workID + CommonConfig.DIR_SP;
        File file = new File(parentPath);
        if (!file.exists()) {
            if (!file.mkdirs()) {
                LogUtils.d("CommonConfig", "initRootPath fail！");
            }
        }
        return parentPath;
    }

    //语音合成的mp3的保存大文件路径
    public String getSaveTtsMp3Path() {
        String parentPath = CommonConfig.getCacheTempTtsPath() + workID + CommonConfig.DIR_SP;
        File file = new File(parentPath);
        if (!file.exists()) {
            if (!file.mkdirs()) {
                LogUtils.d("CommonConfig", "initRootPath fail！");
            }
        }
        // The TTS directory uses fixed names (0.mp3 here, then 0_combine.mp3, 1.srt and mix.mp3
        // below), so each work holds at most one file of each.
        return parentPath + "0.mp3";
    }

    //语音合成的mp3的文稿整合的mp3大文件路径
    public String getSaveTtsMp3CombineStrPath() {
        String parentPath = CommonConfig.getCacheTempTtsPath() + workID + CommonConfig.DIR_SP;
        File file = new File(parentPath);
        if (!file.exists()) {
            if (!file.mkdirs()) {
                LogUtils.d("CommonConfig", "initRootPath fail！");
            }
        }
        return parentPath + "0_combine.mp3";
    }

    //语音合成的字幕文件路径
    public String getSaveTtsSrtPath() {
        String parentPath = CommonConfig.getCacheTempTtsPath() + workID + CommonConfig.DIR_SP;
        File file = new File(parentPath);
        if (!file.exists()) {
            if (!file.mkdirs()) {
                LogUtils.d("CommonConfig", "initRootPath fail！");
            }
        }
        return parentPath + "1.srt";
    }

    //混音后的mp3路径
    public String getMixPath() {
        String parentPath = CommonConfig.getCacheTempTtsPath() + workID + CommonConfig.DIR_SP;
        File file = new File(parentPath);
        if (!file.exists()) {
            if (!file.mkdirs()) {
                LogUtils.d("CommonConfig", "initRootPath fail！");
            }
        }
        return parentPath + "mix.mp3";
    }

    public String getWorksPath() {
        // The export copy goes to a separate works directory and is named after getMainIdea;
        // deleteFile does not touch it.
        String parentPath = CommonConfig.getWorksPath() + workID + CommonConfig.DIR_SP;
        File file = new File(parentPath);
        if (!file.exists()) {
            if (!file.mkdirs()) {
                LogUtils.d("CommonConfig", "initRootPath fail！");
            }
        }
        return parentPath + getMainIdea() + ".mp4";
    }

    //合成后的mp4
    @NonNull
    public String getWorksCacheMp4Path() {
        // Plain composed video. getWorksCacheTTS returns this exact path, and getWorksCachePath
        // falls back to it.
        String parentPath = CommonConfig.getWorksCachePath() + workID + CommonConfig.DIR_SP;
        File file = new File(parentPath);
        if (!file.exists()) {
            if (!file.mkdirs()) {
                LogUtils.d("CommonConfig", "initRootPath fail！");
            }
        }
        LogUtils.d("getWorksCachePath2：：" + parentPath + getMainIdea()+".mp4");
        return parentPath + getMainIdea() + ".mp4";
    }

    //创建拼接视频的路径
    public String getWorksCacheConcat() {
        String parentPath = CommonConfig.getWorksCachePath() + workID + CommonConfig.DIR_SP;
        File file = new File(parentPath);
        if (!file.exists()) {
            if (!file.mkdirs()) {
                LogUtils.d("CommonConfig", "initRootPath fail！");
            }
        }
        return parentPath + getMainIdea() + "_concat.mp4";
    }

    public String getWorksCacheTTS() {
        // Shares the composed-video path, so anything written here replaces the file that
        // getWorksCacheMp4Path names.
        return getWorksCacheMp4Path();
    }

    public String getWorksCacheMix() {
        String parentPath = CommonConfig.getWorksCachePath() + workID + CommonConfig.DIR_SP;
        File file = new File(parentPath);
        if (!file.exists()) {
            if (!file.mkdirs()) {
                LogUtils.d("CommonConfig", "initRootPath fail！");
            }
        }
        // Audio mix in the works cache, separate from the mix.mp3 that getMixPath places in the
        // TTS directory.
        return parentPath + getMainIdea() + "_mix.mp3";
    }

    //音视频混合背景音乐
    public String getWorksCacheBgm() {
        String parentPath = CommonConfig.getWorksCachePath() + workID + CommonConfig.DIR_SP;
        File file = new File(parentPath);
        if (!file.exists()) {
            if (!file.mkdirs()) {
                LogUtils.d("CommonConfig", "initRootPath fail！");
            }
        }
        return parentPath + getMainIdea() + "_bgm.mp4";
    }

    //背景虚化视频地址
    public String getWorksCacheVideoBackdropMp4Path() {
        String parentPath = CommonConfig.getWorksCachePath() + workID + CommonConfig.DIR_SP;
        File file = new File(parentPath);
        if (!file.exists()) {
            if (!file.mkdirs()) {
                LogUtils.d("CommonConfig", "initRootPath fail！");
            }
        }
        return parentPath + getMainIdea() + "_backdrop.mp4";
    }

    //转场处理后视频的地址
    public String getWorksCacheTransferPath() {
        String parentPath = CommonConfig.getWorksCachePath() + workID + CommonConfig.DIR_SP;
        File file = new File(parentPath);
        if (!file.exists()) {
            if (!file.mkdirs()) {
                LogUtils.d("CommonConfig", "initRootPath fail！");
            }
        }
        return parentPath + getMainIdea() + "_Transfer.mp4";
    }

    //带上字幕后的视频地址
    public String getWorksCacheSrtMp4Path() {
        String parentPath = CommonConfig.getWorksCachePath() + workID + CommonConfig.DIR_SP;
        File file = new File(parentPath);
        if (!file.exists()) {
            if (!file.mkdirs()) {
                LogUtils.d("CommonConfig", "initRootPath fail！");
            }
        }
        return parentPath + getMainIdea() + "_srt.mp4";
    }

    //放大和黑色镜头合成后的视频地址
    public String getZoomAndBlackBoxVideoMp4Path() {
        String parentPath = CommonConfig.getWorksCachePath() + workID + CommonConfig.DIR_SP;
        File file = new File(parentPath);
        if (!file.exists()) {
            if (!file.mkdirs()) {
                LogUtils.d("CommonConfig", "initRootPath fail！");
            }
        }
        // Unlike the other cache names, this suffix has no underscore: "Trip" gives Tripzoom.mp4.
        String path = parentPath + getMainIdea() + "zoom.mp4";
        LogUtils.d("getWorksCachePath2：：" + path);
        return path;
    }

    //获取工作目录
    public String getWorksCacheDirPath() {
        String parentPath = CommonConfig.getWorksCachePath() + workID + CommonConfig.DIR_SP;
        File file = new File(parentPath);
        if (!file.exists()) {
            if (!file.mkdirs()) {
                LogUtils.d("CommonConfig", "initRootPath fail！");
            }
        }
        LogUtils.d("getWorksCacheDirPath：：" + parentPath);
        return parentPath;
    }

    //根据不同状态获取缓存地址
    public String getWorksCachePath() {
        //背景虚化后的视频地址
        String videoBackdropMp4Path = getWorksCacheVideoBackdropMp4Path();
        // The order of checks sets the priority: the backdrop video first, then the subtitled
        // video, then the plain composed path, which is returned even if that file does not exist.
        if (StringUtil.isNotBlank(videoBackdropMp4Path) && FileUtil.isExist(videoBackdropMp4Path)) {
            LogUtils.d("videoBackdropMp4Path：：" + videoBackdropMp4Path);
            return videoBackdropMp4Path;
        }
        String srtMp4 = getWorksCacheSrtMp4Path();//字幕合成后视频
        if (StringUtil.isNotBlank(srtMp4) && FileUtil.isExist(srtMp4)) {
            LogUtils.d("srtMp4：：" + srtMp4);
            return srtMp4;
        }
        return getWorksCacheMp4Path();//合成后视频
    }

    /*获取图片，按逗号分割*/
    public List<String> getImages() {
        if (StringUtil.isEmpty(imagesUrl)) {
            return null;
        }
        // Arrays.asList returns a fixed-size list backed by the split array, so add or remove
        // throws UnsupportedOperationException. split drops trailing empty entries, so "a,b,"
        // gives two items while "a,,b" gives three.
        return Arrays.asList(imagesUrl.split(","));
    }

    /*获取图片数量*/
    public int getImageCount() {
        if (StringUtil.isEmpty(imagesUrl)) {
            return 0;
        }
        // Uses the same split as getImages, so the count matches that list's size; returns 0 when
        // imagesUrl is empty.
        return imagesUrl.split(",").length;
    }

    public String getMainIdea() {
        // Uses txt when mainIdea is empty. The trimmed and shortened text then goes through
        // FileUtil.sanitizeFileName, because many cache and export file names are built from it.
        String title = StringUtil.isEmpty(mainIdea) ? txt : mainIdea;
        if (title != null) {
            title = title.trim();
            if (title.length() > 15) {//最长15个字符
                // substring counts UTF-16 chars, so a 20-char text keeps its first 15.
                title = title.substring(0, 15);
            }
        }
        return FileUtil.sanitizeFileName(title);
    }

    public String getTitle() {
        // An explicit title wins; otherwise the same shortened text used in file names is
        // returned.
        return StringUtil.isEmpty(title) ? getMainIdea() : title;
    }

    public void setImages(List<String> images) {
        // Null or empty input leaves imagesUrl unchanged rather than clearing it.
        if (images == null || images.isEmpty()) {
            return;
        }
        int len = images.size();
        StringBuilder sb = new StringBuilder();
        // Joins the entries with commas and no trailing separator, so [a, b] becomes "a,b", which
        // getImages splits back into the same list.
        for (int i = 0; i < len; i++) {
            sb.append(images.get(i));
            if (i != len - 1) {
                sb.append(",");
            }
        }
        this.imagesUrl = sb.toString();
    }

    public String getScrollingTweetsSaveImageTempPath() {
        // One directory shared by all works, not keyed by workID.
        String parentPath = CommonConfig.getCacheTempImagePath() + "ScrollingTweets" + CommonConfig.DIR_SP;
        LogUtils.d("TAG", "getSaveImageTempPath: " + parentPath);
        File file = new File(parentPath);
        if (!file.exists()) {
            if (!file.mkdirs()) {
                LogUtils.d("CommonConfig", "initRootPath fail！");
            }
        }
        return parentPath;
    }
}
