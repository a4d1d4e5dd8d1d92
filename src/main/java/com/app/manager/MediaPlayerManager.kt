/*
 * Manages a local HTTP caching proxy for video and builds ExoPlayer progressive media sources
 * through it. init must run first: it creates the proxy server over getDiskCacheDirectory with a 1
 * GiB cap and sets the user agent. Before that, getProxyUrl returns null and isCached returns
 * false, so buildDataSource plays the original URI. getDiskCacheDirectory prefers the app's
 * external files "Cache" folder when storage is mounted, else the internal cache dir, else a fixed
 * path, then appends "Video". The size and delete helpers walk that directory, and getDefault
 * hands out one lazily created shared instance.
 */
package com.app.manager

import android.annotation.SuppressLint
import android.content.Context
import android.os.Environment
import com.danikula.videocache.HttpProxyCacheServer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.Util
import com.om.xzy.utils.LogUtils
import java.io.File
import java.io.FileInputStream

class MediaPlayerManager {

    /**
     * Volatile so a server set by init on one thread is visible to getProxyUrl and isCached on
     * others.
     */
    @Volatile
    private var proxyCacheServer: HttpProxyCacheServer? = null
    /**
     * Used as the HTTP user agent until init replaces it with the value from Util.getUserAgent.
     */
    private var userAgent = MediaPlayerManager::class.java.simpleName

    private fun deleteVideoCache(mVideoCacheFile: File) {
        // Only regular files are removed; subdirectories inside the cache folder are left as they
        // are.
        if (mVideoCacheFile.isFile && mVideoCacheFile.exists()) {
            val delete = mVideoCacheFile.delete()
            LogUtils.d(
                MediaPlayerManager::class.java.simpleName,
                "删除视频缓存：" + mVideoCacheFile.path + "\t删除状态：" + delete
            )
        }
    }

    private fun getExternalStorageState(): String {
        // Returning an empty string makes the MEDIA_MOUNTED comparison fail, so the internal cache
        // dir is used instead.
        return try {
            Environment.getExternalStorageState()
        } catch (e: NullPointerException) {
            ""
        }
    }

    /**
     * Sums file sizes recursively; a file whose size read throws is skipped via continue and adds
     * nothing.
     */
    private fun getFileSizes(f: File): Long {
        var size: Long = 0
        val flist = f.listFiles()
        if (flist != null) {
            for (file in flist) {
                size += if (file.isDirectory) {
                    getFileSizes(file)
                } else {
                    var sizes = 0L
                    try {
                        sizes = getFileSize(file)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        continue
                    }
                    sizes
                }
            }
        }
        return size
    }

    private fun getExternalCacheDir(context: Context): File? {
        val dataDir = context.getExternalFilesDir("Cache")
        // A null dir is passed through, and a dir that cannot be created returns null; either way
        // the caller falls back to internal storage.
        if (dataDir != null && !dataDir.exists() && !dataDir.mkdirs()) {
            return null
        }
        return dataDir
    }

    private fun createProxyCacheServer(context: Context): HttpProxyCacheServer {
        return HttpProxyCacheServer.Builder(context)
            .cacheDirectory(getDiskCacheDirectory(context))
            .maxCacheSize((1024 * 1024 * 1024).toLong())
            .build()
    }

    private fun getFileSize(f: File): Long {
        var size: Long = 0
        if (f.exists()) {
            // The size is what available() reports on a freshly opened stream, i.e. the unread
            // byte count; a missing file gives 0.
            FileInputStream(f).use { fis -> size = fis.available().toLong() }
        }
        return size
    }

    fun getProxyUrl(url: String): String? {
        return proxyCacheServer?.getProxyUrl(url)
    }

    fun getDiskCacheSize(context: Context): Long {
        val file = getDiskCacheDirectory(context)
        var size: Long = 0
        try {
            // On any exception the error is printed and 0 is returned, since size is only assigned
            // when the whole walk succeeds.
            size = if (file.isDirectory) {
                getFileSizes(file)
            } else {
                getFileSize(file)
            }
        } catch (error: Exception) {
            error.printStackTrace()
        }
        return size
    }

    fun isCached(url: String): Boolean {
        return proxyCacheServer?.isCached(url) ?: false
    }

    private fun placeholder(dir: File, userAgent: String, maxCacheSize: Int) {

    }

    fun deleteAllCache(context: Context) {
        val cacheDir = getDiskCacheDirectory(context)
        // Nothing to do when the folder is absent or empty.
        if (!cacheDir.exists()) {
            return
        }
        val listFiles = cacheDir.listFiles()
        if (listFiles == null || listFiles.isEmpty()) {
            return
        }
        for (cacheFile in listFiles) {
            deleteVideoCache(cacheFile)
        }
    }

    fun init(context: Context, userAgent: String) {
        // Each call builds a new server and replaces the previous reference.
        proxyCacheServer = createProxyCacheServer(context)
        this.userAgent = Util.getUserAgent(context, userAgent)
    }

    @SuppressLint("SdCardPath")
    fun getDiskCacheDirectory(context: Context): File {
        // 判断存储设备的可用性
        var cachePath: File? = null
        if (Environment.MEDIA_MOUNTED == getExternalStorageState()) {
            // 获取SD卡缓存目录
            cachePath = getExternalCacheDir(context)
        }
        // 获取内部缓存目录
        if (cachePath == null) {
            cachePath = context.cacheDir
        }
        if (cachePath == null) {
            // Last fallback when neither external nor internal cache dir is available.
            val cacheDirPath = "/data/data/" + context.packageName + "/cache/"
            cachePath = File(cacheDirPath)
        }
        // Example: mounted storage gives <external files>/Cache/Video, otherwise <cacheDir>/Video.
        return File(cachePath, MediaPlayerManager.DISK_CACHE_DIR_NAME)
    }

    fun buildDataSource(context: Context, uri: String): MediaSource {
        val userAgent: String = this.userAgent
        val httpDataSourceFactory = DefaultHttpDataSource
            .Factory()
            .setUserAgent(userAgent)
            .setAllowCrossProtocolRedirects(true)

        // DefaultDataSource sends network URIs to the HTTP factory and other schemes to local
        // readers, so either the proxy URL or the raw uri can be opened.
        val dataSourceFactory = DefaultDataSource.Factory(context, httpDataSourceFactory)
        val proxyUrl: String? = getProxyUrl(uri)
        val mediaSourceFactory = ProgressiveMediaSource.Factory(dataSourceFactory)

        // Falls back to the raw uri when no proxy exists because init has not run.
        return mediaSourceFactory.createMediaSource(MediaItem.fromUri(proxyUrl ?: uri))
    }

    companion object {
        private const val DISK_CACHE_DIR_NAME = "Video"

        @Volatile
        private var instance: MediaPlayerManager? = null

        @JvmStatic
        fun getDefault(): MediaPlayerManager {
            // Double-checked locking: the volatile read avoids locking once created, and the
            // second check inside synchronized prevents two instances.
            return instance ?: synchronized(this) {
                instance ?: MediaPlayerManager().also { instance = it }
            }
        }
    }
}
