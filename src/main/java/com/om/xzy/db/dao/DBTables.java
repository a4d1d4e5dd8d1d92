/*
 * CREATE statements for the five app.db version 7 tables, shared by DBManager_Impl when it creates
 * a new file and by migrations when they add tables. Each statement uses IF NOT EXISTS, so running
 * it again against an existing table does nothing.
 */
package com.om.xzy.db.dao;

/** The tables of app.db version 7, as Room creates them. */
public final class DBTables {
    /**
     * FavoriteRecords and HistoryRecords have identical columns: an AUTOINCREMENT recordID, a
     * required timeStamp and a nullable record text.
     */
    public static final String FAVORITE = "CREATE TABLE IF NOT EXISTS `FavoriteRecords` (`recordID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timeStamp` INTEGER NOT NULL, `record` TEXT)";
    public static final String HISTORY = "CREATE TABLE IF NOT EXISTS `HistoryRecords` (`recordID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timeStamp` INTEGER NOT NULL, `record` TEXT)";
    public static final String MUSIC = "CREATE TABLE IF NOT EXISTS `MusicInfo` (`recordID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timeStamp` INTEGER NOT NULL, `name` TEXT, `url` TEXT, `localPath` TEXT)";
    /**
     * MaterialBean carries two ids: recordID is the row key, while id is a separate required
     * integer copied from the item.
     */
    public static final String MATERIAL = "CREATE TABLE IF NOT EXISTS `MaterialBean` (`recordID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timeStamp` INTEGER NOT NULL, `id` INTEGER NOT NULL, `title` TEXT, `videourl` TEXT, `corverurl` TEXT, `localPath` TEXT, `localUrl` TEXT)";
    /**
     * WorkInfo is keyed by workID, not recordID. Its last column, bgmTemplate, matches the one
     * Migration6To7 adds, so new files and upgraded files end with the same column.
     */
    public static final String WORK = "CREATE TABLE IF NOT EXISTS `WorkInfo` (`workID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timeStamp` INTEGER NOT NULL, `field` TEXT, `keyField` TEXT, `imagesUrl` TEXT, `imageLocal` TEXT, `videoLocal` TEXT, `mp3Url` TEXT, `mp4Url` TEXT, `resultUrl` TEXT, `srtUrl` TEXT, `txt` TEXT, `mainIdea` TEXT, `title` TEXT, `userId` TEXT, `status` TEXT, `imageSavePath` TEXT, `ttsSavePath` TEXT, `anchorId` TEXT, `anchorName` TEXT, `anchorSpeed` TEXT, `anchorVolume` TEXT, `bgmPath` TEXT, `bgmVolume` TEXT, `videoRatio` REAL NOT NULL, `resolution` TEXT, `videoSubtitle` TEXT, `videoSubtitlePosition` TEXT, `videoSubtitleColor` TEXT, `videoSubtitleSize` TEXT, `mp4CachePath` TEXT, `mp4ExportPath` TEXT, `frameRate` INTEGER NOT NULL, `type` INTEGER NOT NULL, `error` TEXT, `bgmTemplate` TEXT)";

    private DBTables() {
    }
}
