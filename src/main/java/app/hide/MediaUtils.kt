/*
 * Collects storage, file and media helpers in one stateless object: storage size readers, file
 * copy and delete helpers, size and duration formatters, bitmap decoders, and a document scan. The
 * document scan queries MediaStore once per extension in documentExtensions, sorts each row by
 * path suffix and publishes the lists to DocCache and the total size and count to default shared
 * preferences. The MediaStore-backed helpers share filesContentUri and the column arrays. The
 * hidden-folder path built here is also the text the scan uses to leave out documents that are
 * already hidden.
 */
package app.hide

import android.app.Activity
import android.app.usage.StorageStatsManager
import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.os.storage.StorageManager
import android.preference.PreferenceManager
import android.provider.MediaStore
import android.util.Log
import android.webkit.MimeTypeMap
import app.docs.DocCache
import com.dorvitra.hidemedia.R
import com.dorvitra.hidemedia.main.db.docentity.DocPath
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Locale
import java.util.UUID
import java.util.regex.Pattern

@Suppress("MemberVisibilityCanBePrivate")
object MediaUtils {

    /**
     * Total size of the data partition, computed as block count times block size from StatFs.
     */
    fun getTotalInternalStorage(): Long {
        val path = Environment.getDataDirectory()
        val stat = StatFs(path.path)
        val blockSize = stat.blockSizeLong
        val totalBlocks = stat.blockCountLong

        return totalBlocks * blockSize
    }

    /**
     * Same computation as the total, but with the blocks that are available to the app, so the
     * result can be below the raw free space.
     */
    fun getAvailableInternalStorage(): Long {
        val path = Environment.getDataDirectory()
        val stat = StatFs(path.path)
        val blockSize = stat.blockSizeLong
        val availableBlocks = stat.availableBlocksLong
        return availableBlocks * blockSize
    }

    /**
     * Uses the first volume that is the primary shared storage volume. It returns 0 if none
     * matches or the lookup throws.
     */
    fun getInternalTotalBytes(context: Context): Long {
        val STATS = context.getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager
        var internalTotalBytes: Long = 0
        val storage = context.getSystemService(Context.STORAGE_SERVICE) as StorageManager
        for (volume in storage.storageVolumes) {
            if (volume.isPrimary) {
                // A primary volume without a uuid is the built-in storage, so UUID_DEFAULT stands
                // in for it.
                val internalStorageId = volume.uuid?.let { UUID.fromString(it) } ?: StorageManager.UUID_DEFAULT
                try {
                    internalTotalBytes = STATS.getTotalBytes(internalStorageId)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                break
            }
        }
        return internalTotalBytes
    }

    /**
     * Same lookup as getInternalTotalBytes, but asks StorageStatsManager for free bytes; returns 0
     * if no primary volume is found or the call throws.
     */
    fun getInternalFreeBytes(context: Context): Long {
        val STATS = context.getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager
        var internalUsedBytes: Long = 0
        val storage = context.getSystemService(Context.STORAGE_SERVICE) as StorageManager
        for (volume in storage.storageVolumes) {
            if (volume.isPrimary) {
                val internalStorageId = if (volume.uuid == null) StorageManager.UUID_DEFAULT else UUID.fromString(volume.uuid)
                try {
                    internalUsedBytes = STATS.getFreeBytes(internalStorageId)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                break
            }
        }
        return internalUsedBytes
    }

    fun getLanguageCodes(activity: Activity): Array<String?> {
        // Returns the lang_code_array string-array resource as it is stored, in its order.
        return activity.resources.getStringArray(R.array.lang_code_array)
    }

    /**
     * Overwrites dst (append is false). A failed read or write is thrown on, so the caller does
     * not go on as if the copy were complete.
     */
    fun copyFile(src: File, dst: File) {
        try {
            // Both streams are closed by use, also when a read or write fails.
            FileInputStream(src).use { input: InputStream ->
                FileOutputStream(dst, false).use { output: OutputStream ->
                    // Transfer bytes from in to out
                    val buf = ByteArray(1024)
                    // read returns the count filled, or -1 at end of stream; only that count is
                    // written, so a short last chunk is not padded with stale bytes.
                    var len: Int
                    while (input.read(buf).also { len = it } != -1) {
                        output.write(buf, 0, len)
                    }
                    output.flush()
                }
            }
        } catch (e: Exception) {
            throw e
        }
    }


    /**
     * Picks the largest unit that keeps the value at or above 1 and uses base 1024, e.g. 1536
     * gives "1.50 KB" and 500 gives "500 Bytes"; Locale.ENGLISH keeps the decimal point a dot.
     */
    fun formatFileSize(size: Long): String {
        val sizeString: String = if (size < 1024) {
            String.format(Locale.ENGLISH, "%d Bytes", size)
        } else if (size < 1024 * 1024) {
            String.format(Locale.ENGLISH, "%.2f KB", size.toFloat() / 1024)
        } else if (size < 1024 * 1024 * 1024) {
            String.format(Locale.ENGLISH, "%.2f MB", size.toFloat() / (1024 * 1024))
        } else {
            String.format(Locale.ENGLISH, "%.2f GB", size.toFloat() / (1024 * 1024 * 1024))
        }
        return sizeString
    }
    fun getApkPackageInfo(context: Context?, absoluteFilePath: String?): PackageInfo? {
        // Both arguments are forced non-null, so a null context or path throws
        // NullPointerException; flags 0 asks only for the basic package info of the archive.
        val packageManager = context!!.packageManager

        return packageManager.getPackageArchiveInfo(
            absoluteFilePath!!, 0)
    }

    /**
     * Reads the picture embedded in a media file's metadata; returns null when there is none, when
     * decoding fails or when any exception is caught.
     */
    fun getEmbeddedArtwork(context: Context, path: String): Bitmap? {
        val retriever = MediaMetadataRetriever()
        try {
            val options = BitmapFactory.Options()
            retriever.setDataSource(path)
            val art = retriever.embeddedPicture
            // convert the byte array to a bitmap
            return if (art != null) {
                BitmapFactory.decodeByteArray(art, 0, art.size, options)
            } else null
        } catch (ex: Exception) {
            ex.printStackTrace()
            Log.e(
                "firebaseMediaCrash",
                ex.message + "," + ex.fillInStackTrace() + "," + ex.localizedMessage
            )
        } finally {
            // The retriever is released in finally on every path, and a failure while releasing is
            // only printed.
            try {
                retriever.release()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return null
    }


    /**
     * Read once, when the object is first initialized.
     */
    val externalStoragePath = Environment.getExternalStorageDirectory().path

    fun getHiddenFilePath(it: String): String {
        // The folder name starts with a dot and contains "Toolbox Hide Media", which is the text
        // loadDocFiles checks to skip files already hidden.
        val dirPath =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + "/.Toolbox Hide Media cal"
        return                    "$dirPath/$it"

    }

    /**
     * Each entry is turned into a MIME type for one MediaStore query, so the order here sets the
     * order of the collected lists.
     */
    val documentExtensions = arrayOf("pdf", "csv", "xml", "xlsx", "xls", "doc", "docx", "ppt", "pptx", "zip", "rar")

    /**
     * Matches the last dot and what follows, but only if some character comes before the dot, so
     * ".nomedia" is left whole.
     */
    val extensionPattern = Pattern.compile("(?<=.)\\.[^.]+$")

    val mediaColumns = arrayOf(
        MediaStore.Files.FileColumns._ID,
        MediaStore.Files.FileColumns.DISPLAY_NAME,
        MediaStore.Files.FileColumns.DATA,
        MediaStore.Files.FileColumns.DATE_TAKEN,
        MediaStore.Files.FileColumns.MIME_TYPE,
        MediaStore.Files.FileColumns.BUCKET_ID,
        MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME,
    )

    fun stripExtension(file: File): String {
        // Example: "report.final.pdf" becomes "report.final", and a name with no dot is returned
        // unchanged.
        return extensionPattern.matcher(file.name).replaceAll("")
    }

    /**
     * Holds the same columns as mediaColumns.
     */
    val fileColumns = arrayOf(
        MediaStore.Files.FileColumns._ID,
        MediaStore.Files.FileColumns.DISPLAY_NAME,
        MediaStore.Files.FileColumns.DATA,
        MediaStore.Files.FileColumns.DATE_TAKEN,
        MediaStore.Files.FileColumns.MIME_TYPE,
        MediaStore.Files.FileColumns.BUCKET_ID,
        MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME,
    )

    val filesContentUri: Uri =
        MediaStore.Files.getContentUri("external")


    /**
     * Rebuilds every DocCache list from scratch and overwrites the stored docs size and count on
     * each call.
     */
    fun loadDocFiles(context: Context) {
        val sharedPref = PreferenceManager.getDefaultSharedPreferences(context)
        val editor = sharedPref.edit()
        var docSize = 0L

        val groups = ArrayList<DocPath>()
        val pdfList = ArrayList<DocPath>()
        val pptList = ArrayList<DocPath>()
        val docList = ArrayList<DocPath>()
        val xlsList = ArrayList<DocPath>()
        val unknowList = ArrayList<DocPath>()

        try {
            for (extension in documentExtensions) {
                // Filters on the MIME type that MimeTypeMap gives for the extension, not on the
                // file name.
                val cursor = context.contentResolver.query(
                    filesContentUri, mediaColumns, "mime_type=?", arrayOf(MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)), null
                )
                cursor?.use {
                    while (it.moveToNext()) {
                        val docPath = it.getString(it.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                        val path = DocPath()
                        path.originalPath = docPath
                        it.getString(it.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_TAKEN))

                        val file = File(docPath)
                        Log.d("TAG", "getDocFiles: " + file.absolutePath)
                        // Skip files that already live in the app's hidden folder
                        if (docPath.contains("Toolbox Hide Media")) {
                            continue
                        }

                        // Suffix checks are case-sensitive, so a path ending in ".PDF" goes to the
                        // unknown list; .xml, .xlsx and .xls all go to the excel list.
                        if (docPath.endsWith(".pdf")) {
                            pdfList.add(path)
                        } else if (docPath.endsWith(".ppt") || docPath.endsWith(".pptx")) {
                            pptList.add(path)
                        } else if (docPath.endsWith(".xml") || docPath.endsWith(".xlsx") || docPath.endsWith(".xls")) {
                            xlsList.add(path)
                        } else if (docPath.endsWith(".doc") || docPath.endsWith(".docx")) {
                            docList.add(path)
                        } else {

                            unknowList.add(path)
                        }
                        // Adds the on-disk length, which is 0 if the file is gone.
                        docSize += file.length()
                        groups.add(path)

                        Log.d("TAG", "onResume: 0000000 ${groups.size}")
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Fresh ArrayList copies are published, so later changes to the local lists do not reach
        // DocCache.
        DocCache.pdfPaths = ArrayList(pdfList)
        DocCache.pptPaths = ArrayList(pptList)
        DocCache.excelPaths = ArrayList(xlsList)
        DocCache.wordPaths = ArrayList(docList)
        DocCache.otherPaths = ArrayList(unknowList)
        DocCache.allPaths = ArrayList(groups)
        Log.d("fetching>>>", "task>>> Docs =" + groups.size)

        // KEY_DOCS_SIZE holds the byte sum of the listed documents and KEY_TOTAL_DOCS their count,
        // which is the size of groups.
        editor.putLong("KEY_DOCS_SIZE", docSize)
        editor.apply()
        editor.putInt("KEY_TOTAL_DOCS", groups.size)
        editor.apply()
    }



    fun rescanMediaStore(context: Context) {
        // Passes the external storage root as the only path with null MIME types; the callback
        // only logs.
        MediaScannerConnection.scanFile(context, arrayOf(Environment.getExternalStorageDirectory().toString()), null) { file, uri ->
            Log.i("##################", "rescanning is done>>>>..")
        }
    }

    fun deleteFileFromMediaStore(contentResolver: ContentResolver, file: File): Boolean {
        android.util.Log.d("TAG", "setDocPathList 5555 : " + file.absolutePath)
        android.util.Log.d("TAG", "deleteFileFromMediaStore: " + file.absolutePath)
        // On releases above Q the file is deleted directly and true is returned whatever delete
        // reports; no MediaStore row is removed in this branch.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            Log.d("delete file >>", "deleteFileFromMediaStore:${file.exists()}")
            val isFileDelete = file.delete()
            Log.d("delete file >>", "deleteFileFromMediaStore: file deleted = ${file.exists()}//${isFileDelete}")
            return true
        } else {
            // MediaStore rows are matched on the exact _data string, so the canonical path is
            // tried first, with the absolute path used if resolving it throws.
            var canonicalPath = try { file.canonicalPath } catch (e: IOException) { file.absolutePath }
            File(canonicalPath).delete()
            val uri : Uri = MediaStore.Files.getContentUri("external")

            val result = contentResolver.delete(uri, "_data=?", arrayOf(canonicalPath))
            android.util.Log.d("TAG", "setDocPathList 666 : $result ${File(canonicalPath).exists()}")

            // If no row matched the canonical path, the absolute path is tried when it differs,
            // e.g. through a symlinked directory.
            if (result == 0) {
                val absolutePath = file.absolutePath
                if (absolutePath != canonicalPath) {
                    contentResolver.delete(uri, "_data=?", arrayOf(absolutePath))
                }
            }

            // The result reflects only the first delete, so a row removed by the absolute-path
            // retry still gives false.
            return result != 0
        }
    }

    fun decodeImageFile(filePath: String): Bitmap? {
        try {
            val f = File(filePath)
            val options = BitmapFactory.Options()
            // ARGB_8888 decodes at four bytes per pixel at full resolution, with no sampling.
            options.inPreferredConfig = Bitmap.Config.ARGB_8888
            // The stream is closed by use; decodeStream returns null for data it cannot decode,
            // and an open failure is caught below, returning null.
            return FileInputStream(f).use { BitmapFactory.decodeStream(it, null, options) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Takes milliseconds; example: 3,725,000 gives hours 1, minutes 62 % 60 = 2, seconds 3725 % 60
     * = 5, so "01:02:05", while 90,000 gives "01:30" because the hours field is dropped when it is
     * 0.
     */
    fun formatDuration(duration: Long): String {
        val seconds = duration / 1000 % 60
        val minutes = duration / 1000 / 60 % 60
        val hours = duration / 1000 / 3600 % 24
        return if (hours > 0) {
            String.format("%02d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format("%02d:%02d", minutes, seconds)
        }
    }
}
