/*
 * Gathers photos for upload and turns the returned content Uris into local files. choiceUpload
 * shows a dialog that either starts the SimpleCameraX capture screen with OPEN_CAMERA_REQUESTCODE
 * or opens a media picker with request code 900, so the caller's onActivityResult must handle both
 * codes. A camera result goes through getCameraIntent, which reads its output Uri and passes it to
 * getFileFromUri. On Android 10 and later the Uri's bytes are always copied into a new cache file.
 * On older versions a real path is looked up first through DocumentsContract or the MediaStore
 * _data column, and the copy is the fallback.
 */
package com.om.xzy.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.luck.lib.camerax.SimpleCameraX
import java.io.File
import java.io.FileOutputStream

object PictureSelectorUtils {
    /**
     * Both openCamera overloads use this code, so onActivityResult can tell camera results apart
     * from the picker's 900.
     */
    const val OPEN_CAMERA_REQUESTCODE = 10001

    // 启动相机
    fun openCamera(activity: Activity) {
        val cameraConfig = SimpleCameraX.of()
        cameraConfig.isAutoRotation(true)
        cameraConfig.setCameraMode(1)
        cameraConfig.isDisplayRecordChangeTime(true)
        cameraConfig.setVideoFrameRate(25)
        cameraConfig.setVideoBitRate(1024 * 1024 * 3)
        cameraConfig.isManualFocusCameraPreview(true)
        // Glide loads each url the camera screen asks for into the ImageView it supplies.
        cameraConfig.setImageEngine { context, url, imageView ->
            Glide.with(context).load(url).into(imageView)
        }
        cameraConfig.start(activity, OPEN_CAMERA_REQUESTCODE)
    }

    // 启动相机
    fun openCamera(fragment: Fragment) {
        val cameraConfig = SimpleCameraX.of()
        cameraConfig.isAutoRotation(true)
        cameraConfig.setCameraMode(1)
        cameraConfig.isDisplayRecordChangeTime(true)
        cameraConfig.setVideoFrameRate(25)
        cameraConfig.setVideoBitRate(1024 * 1024 * 3)
        cameraConfig.isManualFocusCameraPreview(true)
        cameraConfig.setImageEngine { context, url, imageView ->
            Glide.with(context).load(url).into(imageView)
        }
        // requireContext throws if the fragment is not attached, so call this only while it is
        // attached.
        cameraConfig.start(fragment.requireContext(), fragment, OPEN_CAMERA_REQUESTCODE)
    }

    /** Photo source for an upload: 0 the camera, 1 the album (picker result code 900). */
    fun choiceUpload(activity: Activity, single: Boolean) {
        val dialog = com.om.xzy.ui.dialog.ChoiceUploadDialog(activity)
        // Any position other than 0 opens the picker, not only 1.
        dialog.setItemsListener { position ->
            if (position == 0) {
                openCamera(activity)
            } else {
                val intent = Intent(activity, com.dmcbig.mediapicker.PickerActivity::class.java)
                intent.putExtra("select_mode", 100)
                // When single is true the picker allows one item, otherwise up to 9.
                intent.putExtra("max_select_count", if (single) 1 else 9)
                activity.startActivityForResult(intent, 900)
            }
        }
        dialog.show()
    }

    // Uri转File
    fun getFileFromUri(context: Context, uri: Uri): File? {
        // From Q on, the content is always copied instead of being resolved to a filesystem path.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10 (Q) 及更高版本
            createFileFromUri(context, uri)
        } else {
            // Android 9 及更低版本
            getPathFromUri(context, uri)?.let { File(it) } ?: createFileFromUri(context, uri)
        }
    }

    /**
     * Takes the camera's result Intent and returns null when that intent is null or carries no
     * EXTRA_OUTPUT Uri.
     */
    fun getCameraIntent(activity: Activity,intent: Intent?): File? {
        var imageUri: Uri? = null
        if (intent != null) imageUri = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)
        return if (imageUri != null) getFileFromUri(activity,imageUri) else null
    }

    private fun getPathFromUri(context: Context, uri: Uri): String? {
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // 是否是文档类型的Uri
            val docId = DocumentsContract.getDocumentId(uri)
            val split = docId.split(":").toTypedArray()
            val type = split[0]
            // A docId without a colon, e.g. "1234", splits into one element, so there is no id
            // part to look up.
            if (split.size < 2) return null
            // For example, primary:DCIM/a.jpg resolves to the external storage root plus
            // /DCIM/a.jpg.
            if ("primary".equals(type, ignoreCase = true)) {
                return Environment.getExternalStorageDirectory().absolutePath + "/" + split[1]
            } else {
                // 处理SD卡上的文件

                val contentUri = MediaStore.Files.getContentUri("external")
                // On other volumes the part after the colon is the MediaStore Files _id, so
                // image:42 queries _id=42.
                val selection = "_id=?"
                val selectionArgs = arrayOf(split[1])
                return getDataColumn(context, contentUri, selection, selectionArgs)
            }
        } else if ("content".equals(uri.scheme, ignoreCase = true)) {
            // 是否是以content://开头的Uri
            return getDataColumn(context, uri, null, null)
        } else if ("file".equals(uri.scheme, ignoreCase = true)) {
            // 是否是以file://开头的uri
            return uri.path
        }
        // For any other scheme this returns null, and getFileFromUri then copies the content
        // instead.
        return null
    }

    private fun getDataColumn(
        context: Context,
        uri: Uri,
        selection: String?,
        selectionArgs: Array<String>?
    ): String? {
        val column = "_data"
        val projection = arrayOf(column)
        // use closes the cursor even on the early return. A provider without a _data column makes
        // getColumnIndexOrThrow throw, and nothing here catches it.
        context.contentResolver.query(uri, projection, selection, selectionArgs, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val columnIndex = cursor.getColumnIndexOrThrow(column)
                return cursor.getString(columnIndex)
            }
        }
        return null
    }

    private fun createFileFromUri(context: Context, uri: Uri): File? {
        try {
            val inputStream = context.contentResolver.openInputStream(uri)
            val fileExtension = getFileExtension(context, uri)
            // The millisecond timestamp keeps names apart across calls. With no extension the name
            // ends in a bare dot, as in temp_file_<millis>.
            val file = File(context.cacheDir, "temp_file_${System.currentTimeMillis()}.$fileExtension")
            val outputStream = FileOutputStream(file)
            // If the resolver returns a null stream, the file is still returned, empty.
            inputStream?.copyTo(outputStream)
            outputStream.close()
            inputStream?.close()

            return file
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }


    // 获取文件名称
    fun getFileName(context: Context, uri: Uri): String? {
        // The display name comes from the provider, and is null when the provider gives none.
        val documentFile = DocumentFile.fromSingleUri(context, uri)
        return documentFile?.name
    }

    private fun getFileExtension(context: Context, uri: Uri): String {
        val fileName = getFileName(context, uri)
        // Takes the text after the last dot, so photo.jpg gives jpg. A name without a dot, or no
        // name at all, gives an empty string.
        return fileName?.substringAfterLast('.', "") ?: ""
    }


}
