/*
 * Hides and restores images, videos, audio, documents and APKs. Each file is copied between its
 * public place and a hidden folder, a row holding its old and new path is written to or removed
 * from AppDatabase, and counts and byte sizes are kept in step in PrefsManager and the default
 * SharedPreferences. hideOrRestoreMedia is the entry point. When hiding it reads the selection
 * from static holders (AudioCache, DocCache, ApkCache, ImageTargets.originalPaths); when restoring
 * it matches ImageTargets.dbPathList against stored rows. Images and videos go through
 * getImageVideoInfoForHiding, the rest through moveFile. refreshMediaCache rebuilds the visible
 * lists and totals, and the load*Paths methods rebuild the hidden ones from the database.
 */
package app.hide

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.net.Uri
import android.preference.PreferenceManager
import android.provider.MediaStore
import android.util.Log
import androidx.core.content.FileProvider
import app.audio.AudioCache
import app.db.AppDatabase
import app.docs.DocCache
import app.docs.DocLists
import app.prefs.PrefsManager
import app.resources2.StringRes
import com.dorvitra.hidemedia.apk.util.SearchResultsProvider
import com.dorvitra.hidemedia.main.db.apkentity.ApkPath
import com.dorvitra.hidemedia.main.db.audioentity.AudioPath
import com.dorvitra.hidemedia.main.db.docentity.DocPath
import com.dorvitra.hidemedia.main.db.imageentity.ImagePath
import com.dorvitra.hidemedia.main.db.videoentity.VideoPath
import search.ApkCache
import search.FileSearcher
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

/**
 * Every counter update below reads a nullable stats value and applies !! to the result, so a null
 * counter throws a NullPointerException instead of being skipped. The only exception is the
 * document branch of removeFromDb, which uses let.
 */
class MediaHideManager(val context: Context, val stats: PrefsManager) {


    /**
     * This reverses the bookkeeping of a hide for one file of the given kind. It deletes the row,
     * takes one from the hidden count and adds one to the visible total. The file's length is
     * moved from the hidden size to the visible size. A delete (restore false) only takes the file
     * off the hidden count and size, so it runs while the file is still there to be measured.
     */
    private fun removeFromDb(ogPath: String, currentFolder: String, restore: Boolean = true) {
        // The folder ID picks the DAO and the counters to use. Any ID other than the five listed
        // changes nothing.
        if (currentFolder == "IMAGE_FILES") {
            AppDatabase.getInstance(context).database.imagePathDao.deleteByPath(ogPath)
            // File.length() returns 0 for a missing file, so this must run before the hidden copy
            // is removed. Otherwise the sizes would move by 0 bytes while the counts still move by
            // one.
            val file = File(ogPath)
            stats.hiddenPhotos = stats.hiddenPhotos?.minus(1)!!
            stats.hiddenPhotosSize = stats.hiddenPhotosSize?.minus(file.length())!!
            if (restore) {
                stats.totalPhotos = stats.totalPhotos?.plus(1)!!
                // Example: a 2,048-byte photo restored with hiddenPhotosSize 10,000 and photosSize
                // 50,000 leaves 7,952 and 52,048.
                stats.photosSize = stats.photosSize?.plus(file.length())!!
            }
        } else if (currentFolder == "VIDEO_FILES") {
            AppDatabase.getInstance(context).database.videoPathDao.deleteByPath(ogPath)
            val file = File(ogPath)
            stats.hiddenVideos = stats.hiddenVideos?.minus(1)!!
            stats.hiddenVideosSize = stats.hiddenVideosSize?.minus(file.length())!!
            if (restore) {
                stats.totalVideos = stats.totalVideos?.plus(1)!!
                stats.videosSize = stats.videosSize?.plus(file.length())!!
            }
        } else if (currentFolder == "AUDIO_FILES") {
            // Audio rows are deleted by their new path, through a different DAO method from the
            // one used for images and videos.
            AppDatabase.getInstance(context).database.audioPathDao.deleteByNewPath(ogPath)
            val file = File(ogPath)
            stats.hiddenAudios = stats.hiddenAudios?.minus(1)!!
            stats.hiddenAudiosSize = stats.hiddenAudiosSize?.minus(file.length())!!
            if (restore) {
                stats.totalAudios = stats.totalAudios?.plus(1)!!
                stats.audiosSize = stats.audiosSize?.plus(file.length())!!
            }
        } else if (currentFolder == "DOC_FILES") {
            AppDatabase.getInstance(context).database.docPathDao.deleteByPath(ogPath)
            // Documents get no direct hidden decrement. loadDocPaths recounts the hidden docs and
            // their size from the rows left after the delete above, and republishes the DocLists
            // buckets.
            loadDocPaths()
            val file = File(ogPath)
            if (restore) {
                // Here a null total or size is skipped by let instead of throwing. The size is
                // written straight to the "KEY_DOCS_SIZE" preference through stats.editor, and a
                // null editor skips the write.
                stats.totalDocs?.let { stats.totalDocs = it + 1 }
                stats.docsSize?.let {
                    stats.editor?.putLong("KEY_DOCS_SIZE", it + file.length())?.apply()
                }
            }
        } else if (currentFolder == "APK_FILES") {
            AppDatabase.getInstance(context).database.apkPathDao.deleteByNewPath(ogPath)
            val file = File(ogPath)
            stats.hiddenApks = stats.hiddenApks?.minus(1)!!
            stats.hiddenApksSize = stats.hiddenApksSize?.minus(file.length())!!
            if (restore) {
                stats.totalApks = stats.totalApks?.plus(1)!!
                stats.apksSize = stats.apksSize?.plus(file.length())!!
            }
        }


    }


    fun removeFiles(
        filePaths: List<String>,
        registerScanningBroadcast: Boolean,
        currentFolderID: String
    ) {

        // When hiding, only the first path is rescanned and then the whole store. An empty list
        // makes filePaths[0] throw. Otherwise each hidden file is deleted and its row removed.
        if (registerScanningBroadcast) {
            val file = File(filePaths[0])
            MediaUtils.deleteFileFromMediaStore(context.contentResolver, file)
            MediaUtils.rescanMediaStore(context)
        } else {
            // Each path gets its row and counters removed (restore false) and is then handed to
            // MediaStore deletion, in list order.
            filePaths.forEach { filePath ->
                val file = File(filePath)

                // A delete: off the hidden count and size while the file can still be measured;
                // the visible totals stay as they were.
                removeFromDb(filePath, currentFolderID, false)

                MediaUtils.deleteFileFromMediaStore(
                    context.contentResolver, file
                )
            }

        }

    }


    /**
     * Copies one image or video into the folder toPath, records or removes its row, updates the
     * stats, and finally passes source to MediaStore deletion. When hiding, toPath is the kind's
     * hidden folder. When restoring, source is the hidden copy and toPath is the stored original
     * folder, with the stored extension.
     */
    fun getImageVideoInfoForHiding(
        image: Bitmap?, source: File, toPath: String, extension: String,
        registerScanningBroadcast: Boolean,
        currentFolderID: String
    ) {



        Log.d(
            "check image path>>>",
            "getImageVideoInfoForHiding 11>>${MediaUtils.stripExtension(source)}//${image}",
        )


        val targetFolder = File(toPath)

        // mkdirs runs inside the log message argument. Kotlin builds that string before calling
        // Log.d, so creating the folder depends on this log line staying in place.
        if (!targetFolder.exists()) {
            Log.d(
                "check image path>>>",
                "getImageVideoInfoForHiding22 >>${targetFolder.mkdirs()}"
            )

        }

        // java.io.File treats an absolute child as relative to the parent, so the leading slash
        // still puts the file inside targetFolder.
        var newFile = File(targetFolder, "/" + MediaUtils.stripExtension(source) + extension)
        var copyIndex = 1
        // Free names are searched for only when hiding. Given a stem "a" and ".jpg", the tries are
        // a.jpg, a_1.jpg, a_2.jpg, and so on, because copyIndex++ yields 1 first. A restore writes
        // over any file already at the target.
        while (registerScanningBroadcast && newFile.exists()) {
            newFile = File(targetFolder, "/" + MediaUtils.stripExtension(source) + "_" + copyIndex++ + extension)
        }


        // Videos are streamed through a 1 KB buffer. FileOutputStream(newFile, false) truncates an
        // existing file first.
        if (currentFolderID == "VIDEO_FILES") {
            var input: BufferedInputStream? = null
            var output: BufferedOutputStream? = null
            try {
                input = BufferedInputStream(FileInputStream(source))
                output = BufferedOutputStream(FileOutputStream(newFile, false))
                val buffer = ByteArray(1024)
                var count = input.read(buffer)
                while (count != -1) {
                    output.write(buffer, 0, count)
                    count = input.read(buffer)
                }
            } catch (e: IOException) {
                e.printStackTrace()
                // An I/O failure returns before the bookkeeping and the MediaStore step, so no row
                // or counter changes for this file.
                return
            } finally {
                try {
                    input?.close()
                    output?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }


        } else if (currentFolderID == "IMAGE_FILES" && image != null) {
            // The decoded bitmap only decides whether this branch runs; the pixels are never
            // written. The file bytes are copied as they are.
            Log.d("check image path>>>", "getImageVideoInfoForHiding33 >>${image}")

            try {
                // The overwrite flag true lets copyTo replace an existing target. A missing source
                // throws a kotlin.io exception that extends IOException and is caught below.
                source.copyTo(newFile, true)

            } catch (e: IOException) {
                Log.d("check image path>>>", "getImageVideoInfoForHiding44 >>${e.message}")

                e.printStackTrace()
                return
            }

        }






        if (registerScanningBroadcast) {


            // The parent directory is stored, not the full file path. On restore it comes back as
            // toPath, and the file name is rebuilt from the hidden copy's stem plus ext. Example:
            // /sdcard/DCIM/a.jpg is stored as originalPath "/sdcard/DCIM" with ext ".jpg".
            val stringOgPath = source.parent
            val newPath = newFile.path

            if (currentFolderID == "IMAGE_FILES") {
                val path = ImagePath().apply {
                    originalPath = stringOgPath
                    this.newPath = newPath
                    ext = extension
                }

                AppDatabase.getInstance(context).database.imagePathDao.insert(path)

                val file = File(newPath)
                // Example: hiding a 3,000-byte photo when hiddenPhotos is 4 and totalPhotos is 20
                // gives 5 and 19. hiddenPhotosSize grows by 3,000 and photosSize shrinks by 3,000,
                // measured on the new copy.
                stats.hiddenPhotos = stats.hiddenPhotos?.plus(1)!!
                stats.totalPhotos = stats.totalPhotos?.minus(1)!!
                stats.hiddenPhotosSize = stats.hiddenPhotosSize?.plus(file.length())!!
                stats.photosSize = stats.photosSize?.minus(file.length())!!

            } else if (currentFolderID == "VIDEO_FILES") {
                val path = VideoPath().apply {
                    originalPath = stringOgPath
                    this.newPath = newPath
                    ext = extension
                }
                AppDatabase.getInstance(context).database.videoPathDao.insert(path)

                val file = File(newPath)


                stats.hiddenVideos = stats.hiddenVideos?.plus(1)!!
                stats.totalVideos = stats.totalVideos?.minus(1)!!
                stats.hiddenVideosSize = stats.hiddenVideosSize?.plus(file.length())!!
                stats.videosSize = stats.videosSize?.minus(file.length())!!

            }


        } else {
            // On restore, source is the hidden copy. Its row and counters are removed here while
            // it still exists, so its length is measured before the step below.
            val newPath = source.path

            removeFromDb(newPath, currentFolderID)
        }




        Log.d("unhide path>>", "path <33>> = ${source.path}")

        // Runs in both directions, and only after the copy succeeded, because both copy failures
        // return early.
        MediaUtils.deleteFileFromMediaStore(
            context.contentResolver, source
        )
    }


    /**
     * Rebuilds the hidden-document lists from every docPathDao row. Each row goes into allPaths
     * and into exactly one bucket chosen by the suffix of its new path. The hidden doc count and
     * total size are then written to preferences.
     */
    fun loadDocPaths() {

        val paths = mutableListOf<DocPath>()
        val pdfPaths = mutableListOf<DocPath>()
        val pptPath = mutableListOf<DocPath>()
        val wordPath = mutableListOf<DocPath>()
        val excelPath = mutableListOf<DocPath>()
        val otherPath = mutableListOf<DocPath>()


        val query = AppDatabase.getInstance(context).database.docPathDao.getAll()
        val queryList = query.toMutableList()
        var size = 0L
        queryList.forEach {
            val path = File(it.newPath)

            // The suffix test is case-sensitive and the first match wins. "x.PDF" falls into the
            // other bucket. ".pptx" still reaches its own case because it does not end with
            // ".ppt". ".xml" is sorted with the spreadsheets.
            when {
                it.newPath.endsWith(".pdf") -> {
                    pdfPaths.add(it)

                }
                it.newPath.endsWith(".ppt") -> {
                    pptPath.add(it)

                }
                it.newPath.endsWith(".pptx") -> {
                    pptPath.add(it)

                }

                it.newPath.endsWith(".doc") -> wordPath.add(it)
                it.newPath.endsWith(".docx") -> wordPath.add(it)
                it.newPath.endsWith(".xml") -> excelPath.add(it)
                it.newPath.endsWith(".xls") -> excelPath.add(it)
                it.newPath.endsWith(".xlsx") -> excelPath.add(it)
                else -> otherPath.add(it)
            }

            // Example: rows a.pdf (100 bytes), b.docx (200 bytes) and c.txt (missing) give pdf
            // [a], word [b], other [c], allPaths of 3, a size of 300 and a count of 3.
            size += path.length()

            paths.add(it)
        }

        Log.d("fetching>>>", "task>>> docs db =")
        // Copies are published, so the DocLists lists are not the local ones built above.
        DocLists.pdfPaths = pdfPaths.toMutableList()
        DocLists.pptPaths = pptPath.toMutableList()
        DocLists.wordPaths = wordPath.toMutableList()
        DocLists.excelPaths = excelPath.toMutableList()
        DocLists.otherPaths = otherPath.toMutableList()
        DocLists.allPaths = paths.toMutableList()



        // stats.editor!! throws if the editor is null. The size and the count are written with two
        // separate apply calls.
        stats.editor!!.putLong(
            "KEY_HIDDEN_DOCS_SIZE",
            size
        ).apply()

        stats.editor!!.putInt("KEY_HIDDEN_DOCS", queryList.size)
            .apply()


    }


    /**
     * Recounts the files that are still visible for one kind and overwrites the totals that hide
     * and restore otherwise adjust by one. It also publishes the visible list to the kind's static
     * holder. Documents are delegated to MediaUtils.loadDocFiles.
     */
    fun refreshMediaCache(fileName: String) {
        if (fileName == "IMAGE_FILES") {

            val sharedPrefHelper: SharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(context)
            val editor = sharedPrefHelper.edit()


            var size = 0L
            val imageList = mutableListOf<String>()
            val projection = MediaUtils.mediaColumns

            try {
                // Images are listed from MediaUtils.filesContentUri by MEDIA_TYPE_IMAGE, newest
                // DATE_TAKEN first. Column index 2 of MediaUtils.mediaColumns is read as the file
                // path.
                context.contentResolver.query(
                    MediaUtils.filesContentUri, projection,
                    MediaStore.Files.FileColumns.MEDIA_TYPE + "="
                            + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE, null,
                    MediaStore.Files.FileColumns.DATE_TAKEN + " DESC"
                ).use {
                    if (it != null) {
                        while (it.moveToNext()) {

                            val media = it.getString(2)
                            val file = File(media)


                            when {
                                // Paths containing this fixed substring are left out of both the
                                // list and the size.
                                !media.contains("Toolbox Hide Media") -> {
                                    imageList.add(media)
                                    size += file.length()
                                }


                            }


                        }
                    }


                }
            } catch (e: Exception) {
                // Any exception ends the scan early. Whatever was collected up to that point is
                // still written below as the new totals.
                e.printStackTrace()
            }

            // These keys are written through the default SharedPreferences editor, not through
            // stats.
            editor.putLong(
                "KEY_PHOTOS_SIZE",
                size
            ).apply()

            editor.putInt(
                "KEY_TOTAL_PHOTOS",
                imageList.size
            ).apply()


            ImageTargets.images = imageList.toMutableList()


        } else if (fileName == "VIDEO_FILES") {


            val sharedPrefHelper: SharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(context)
            val editor = sharedPrefHelper.edit()

            var size1 = 0L

            val mediaList = mutableListOf<String>()


            // Videos use MediaUtils.fileColumns rather than mediaColumns, but still read the path
            // from column index 2.
            val video_projection = MediaUtils.fileColumns


            try {
                context.contentResolver.query(
                    MediaUtils.filesContentUri, video_projection,
                    MediaStore.Files.FileColumns.MEDIA_TYPE + ("="
                            + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO), null,
                    MediaStore.Files.FileColumns.DATE_TAKEN + " DESC"
                ).use {
                    if (it != null) {
                        while (it.moveToNext()) {

                            val media = it.getString(2)
                            val file = File(media)

                            when {
                                !media.contains("Toolbox Hide Media") -> {
                                    mediaList.add(media)
                                    size1 += file.length()
                                }

                            }


                        }
                    }


                }
            } catch (e: Exception) {
                e.printStackTrace()
            }


            editor.putLong(
                "KEY_VIDEOS_SIZE",
                size1
            ).apply()
            editor.putInt(
                "KEY_TOTAL_VIDEOS",
                mediaList.size
            ).apply()
            ImageTargets.videos = mediaList.toMutableList()
            Log.d("fetching>>>", "task>>> Videos =${mediaList.size}")


        } else if (fileName == "AUDIO_FILES") {


            val sharedPrefHelper: SharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(context)
            val editor = sharedPrefHelper.edit()

            var size1 = 0L
            val audioList = mutableListOf<AudioPath>()
            val uri =
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI


            try {
                // A null projection returns every column, so the artist, data and title columns
                // are found by name. Rows are ordered by the DATE_TAKEN column constant from
                // MediaStore.Files.
                context.contentResolver.query(
                    uri, null, null, null,
                    MediaStore.Files.FileColumns.DATE_TAKEN + " DESC"
                ).use {
                    if (it != null) {
                        while (it.moveToNext()) {

                            val path = AudioPath()
                            path.artist = it.getString(it.getColumnIndex(MediaStore.Audio.Media.ARTIST))
                            path.originalPath = it.getString(it.getColumnIndex(MediaStore.Audio.Media.DATA))
                            path.title = it.getString(it.getColumnIndex(MediaStore.Audio.Media.TITLE))
                            val file = File(path.originalPath)


                            when {
                                // The filter works on the DATA path, so already hidden audio is
                                // not counted as visible.
                                !path.originalPath.contains("Toolbox Hide Media") -> {
                                    audioList.add(path)
                                    size1 += file.length()
                                }


                            }


                        }
                    }


                }
            } catch (e: Exception) {
                e.printStackTrace()
            }


            editor.putLong(
                "KEY_AUDIOS_SIZE",
                size1
            ).apply()
            editor.putInt(
                "KEY_TOTAL_AUDIOS",
                audioList.size
            ).apply()
            // The AudioPath objects built here carry only artist, originalPath and title.
            AudioCache.loaded = audioList.toMutableList()
            Log.d("fetching>>>", "task>>> Audios =${audioList.size}")


        } else if (fileName == "APK_FILES") {

            val sharedPrefHelper: SharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(context)
            val editor = sharedPrefHelper.edit()
            val apkList = mutableListOf<ApkPath>()

            // Clear the previous search results and scan the storage root for APKs
            FileSearcher(context).apply {

                // Inside apply, uri, query, resultCount, rootDirectory and this.context refer to
                // the FileSearcher's own members, not to this manager's context.
                uri = SearchResultsProvider.CONTENT_URI


                query = ".apk"


                val root = File(MediaUtils.externalStoragePath)
                resultCount = 0
                try {
                    // A failed clear of earlier results is only logged, and the search of the
                    // storage root still runs.
                    this.context.contentResolver.delete(uri, null, null)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                rootDirectory = root

                search(root)
            }

            val projection = arrayOf(
                "NAME",
                "PATH"
            )
            val sortOrder = "_id DESC"

            var size1 = 0L


            // The projection is NAME then PATH, so index 1 below is the path. Newest rows come
            // first by _id.
            val cursor = context.contentResolver.query(
                SearchResultsProvider.CONTENT_URI,
                projection,
                null,
                null,
                sortOrder
            )
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    val path = cursor.getString(1)
                    val file = File(path)
                    val apkPath = ApkPath()
                    apkPath.originalPath = path
                    // An APK is kept only if its package info can be read. Paths containing the
                    // hidden-folder substring or "base.apk" are dropped as well.
                    val packageInfo = MediaUtils.getApkPackageInfo(context, path)
                    apkPath.packageName = packageInfo?.packageName




                    when {
                        !path.contains("Toolbox Hide Media") && !path.contains("base.apk") && apkPath.packageName != null -> {
                            apkList.add(apkPath)
                            size1 += file.length()
                        }

                    }


                }
                cursor.close()
            }


            editor.putLong(
                "KEY_APKS_SIZE",
                size1
            ).apply()

            editor.putInt(
                "KEY_TOTAL_APKS",
                apkList.size
            ).apply()

            ApkCache.loaded = apkList.toMutableList()
            println("GalleryPickerFragment.onViewCreated 22 ${apkList.size}")

            Log.d("fetching>>>", "task>>> Apks =${apkList.size}")


        } else if (fileName == "DOC_FILES") {
            MediaUtils.loadDocFiles(context)

        }


    }


    /**
     * Returns every hidden APK row and resets the hidden APK count and size from them. Sizes come
     * from each row's newPath, and a missing file adds 0.
     */
    fun loadApkPaths(): MutableList<ApkPath> {
        val apkPathsDb = AppDatabase.getInstance(context).database.apkPathDao

        val apkPaths = apkPathsDb.getAll()

        var size1 = 0L
        apkPaths.forEach {
            val path = File(it.newPath)

            size1 += path.length()

        }

        Log.d("fetching>>>", "task>>> apks db =")

        stats.hiddenApksSize = size1
        stats.hiddenApks = apkPaths.size

        return apkPaths
    }


    /**
     * Same recount as loadApkPaths for audio: the rows are returned as a mutable copy, and the
     * hidden audio count and size are overwritten from them.
     */
    fun loadAudioPaths(): MutableList<AudioPath> {
        val apkPathsDb = AppDatabase.getInstance(context).database.audioPathDao
        val apkPaths: MutableList<AudioPath> = apkPathsDb.getAll().toMutableList()

        var size1 = 0L
        apkPaths.forEach {
            val path = File(it.newPath)

            size1 += path.length()

        }

        Log.d("fetching>>>", "task>>> audios db =")
        stats.hiddenAudiosSize = size1
        stats.hiddenAudios = apkPaths.size

        return apkPaths
    }


    /**
     * Maps a document type ID to a list in DocCache. Any unknown ID, including "ALL_DOC_FILE",
     * returns allPaths. The result can be null.
     */
    fun getFilteredDocs(fileExtension: String): MutableList<DocPath>? {
        return when {
            fileExtension == "PDF_FILE" -> {
                DocCache.pdfPaths
            }
            fileExtension == "PPT_FILE" -> {
                DocCache.pptPaths
            }
            fileExtension == "WORD_FILE" -> {
                DocCache.wordPaths
            }
            fileExtension == "EXCEL_FILE" -> {
                DocCache.excelPaths
            }
            fileExtension == "OTHER_DOC_FILE" -> {
                DocCache.otherPaths
            }
            else -> DocCache.allPaths
        }
    }


    /**
     * Same mapping as getFilteredDocs, but over DocLists, which loadDocPaths fills from the
     * hidden-document rows.
     */
    fun getCachedDocs(fileExtension: String): MutableList<DocPath>? {
        return when {
            fileExtension == "PDF_FILE" -> {
                DocLists.pdfPaths
            }
            fileExtension == "PPT_FILE" -> {
                DocLists.pptPaths
            }
            fileExtension == "WORD_FILE" -> {
                DocLists.wordPaths
            }
            fileExtension == "EXCEL_FILE" -> {
                DocLists.excelPaths
            }
            fileExtension == "OTHER_DOC_FILE" -> {
                DocLists.otherPaths
            }
            else -> DocLists.allPaths
        }
    }


    /**
     * Returns all hidden image rows and resets the hidden photo count and size from the lengths of
     * their newPath files.
     */
    fun loadImagePaths(fileName: String): MutableList<ImagePath> {
        val imagePathDb = AppDatabase.getInstance(context).database.imagePathDao


        val Imagepaths = imagePathDb.getAll()


        var size1 = 0L
        Imagepaths.forEach {
            val path = File(it.newPath)

            size1 += path.length()

        }


        Log.d("fetching>>>", "task>>> Images db =")
        stats.hiddenPhotosSize = size1
        stats.hiddenPhotos = Imagepaths.size
        return Imagepaths
    }


    /**
     * Returns only the new paths, with no change to the stats.
     */
    fun loadImagePathStrings(): MutableList<String> {
        val imagePathDb = AppDatabase.getInstance(context).database.imagePathDao


        val Imagepaths = imagePathDb.getAllNewPaths()
        return Imagepaths.toMutableList()

    }

    /**
     * Returns all hidden video rows and resets the hidden video count and size, the way
     * loadImagePaths does for photos.
     */
    fun loadVideoPaths(): MutableList<VideoPath> {

        val videoPathDb = AppDatabase.getInstance(context).database.videoPathDao
        val Videopaths = videoPathDb.getAll()
        var size1 = 0L
        Videopaths.forEach {
            val path = File(it.newPath)
            size1 += path.length()

        }


        Log.d("fetching>>>", "task>>> videos db =")
        stats.hiddenVideosSize = size1
        stats.hiddenVideos = Videopaths.size

        return Videopaths
    }

    /**
     * Returns only the new paths of hidden videos, with no change to the stats.
     */
    fun loadVideoPathStrings(): MutableList<String> {

        val videoPathDb = AppDatabase.getInstance(context).database.videoPathDao
        val Videopaths = videoPathDb.getAllNewPaths()


        return Videopaths.toMutableList()
    }

    /**
     * Moves an audio, document or APK file in four steps: it ensures the target folder exists,
     * copies the file, records the hide (or removes the row on restore), then hands source to
     * MediaStore deletion and rescans. Any exception stops the remaining steps and is only logged.
     * If the copy fails, no row, counter or source change happens.
     */
    fun moveFile(
        source: File, targetFile: File, title: String, artist: String, pkgName: String,
        registerScanningBroadcast: Boolean,
        fileName: String
    ) {

        try {

            val file = File(targetFile.parent)
            if (!file.exists()) {
                file.mkdirs()
            }


            Log.d("TAG", "setDocPathList 333 : $source")

            MediaUtils.copyFile(source, targetFile)

            // A hide records a row keyed on the source's full path, so the restore below copies
            // straight back to it. The title, artist and pkgName arguments matter only for their
            // own kind.
            if (registerScanningBroadcast) {
                if (fileName == "AUDIO_FILES") {
                    saveAudioEntry(source.path, targetFile.path, title, artist)
                } else if (fileName == "DOC_FILES") {
                    Log.d("TAG", "setDocPathList 444 :")
                    saveDocEntry(source.path, targetFile.path)


                } else if (fileName == "APK_FILES") {
                    saveApkEntry(source.path, targetFile.path, pkgName)

                }

            } else {
                val newPath = source.path
                // On restore, source is the hidden copy and its row is looked up by that path.
                // This runs before the MediaStore step, so the copy's length can still be read.
                removeFromDb(newPath, fileName)
            }


            MediaUtils.deleteFileFromMediaStore(
                context.contentResolver, source
            )

            // A rescan runs after each file here, and hideOrRestoreMedia runs one more at its end.
            MediaUtils.rescanMediaStore(context)


        } catch (e: FileNotFoundException) {
            Log.d("audio file>>>", "audios 44==${e.message}")
        } catch (e: Exception) {
            Log.d("audio file>>>", "audios 55==${e.message}")
        }


    }


    fun hideOrRestoreMedia(
        registerScanningBroadcast: Boolean,
        fileName: String
    ) {


        // True means hide the current selection for the kind. False means restore the hidden files
        // named in ImageTargets.dbPathList.
        if (registerScanningBroadcast) {

            if (fileName == "AUDIO_FILES") {
                var oldpath: File
                var newpath: File

                Log.d("TAG", "saveImageForHideUnhide: ")

                // A null selection skips both the moves and the counter update.
                AudioCache.selected?.let {
                    for (i in it.indices) {
                        oldpath = File(it[i].originalPath)
                        val title = it[i].title
                        val artist = it[i].artist

                        // The target keeps the source's file name under a per-kind folder from
                        // getHiddenFilePath. Unlike image and video hides, no numeric suffix is
                        // added here.
                        newpath =
                            File(MediaUtils.getHiddenFilePath("$fileName${File.separator}${oldpath.name}"))


                        moveFile(
                            oldpath, newpath, title, artist, "",
                            registerScanningBroadcast,
                            fileName
                        )
                    }

                    println("hiding media with limited count -1-1-1 ${it.size}   $fileName")


                    val sharedPrefHelper: SharedPreferences =
                        PreferenceManager.getDefaultSharedPreferences(context)
                    val editor = sharedPrefHelper.edit()


                    if (fileName == "AUDIO_FILES") {
                        val totalPaths =
                            sharedPrefHelper.getInt(
                                "KEY_APP_MEDIA_OTHERS_HIDING",
                                0
                            )

                        // The counter grows by the number selected, not by the number that moved.
                        // Example: 3 stored and 2 selected gives 5. commit writes synchronously.
                        editor.putInt(
                            "KEY_APP_MEDIA_OTHERS_HIDING",
                            totalPaths + it.size
                        ).commit()

                    }


                }


            } else if (fileName == "DOC_FILES") {
                var oldpath: File
                var newpath: File
                Log.d("TAG", "setDocPathList 111 : ${DocCache.selected?.size}")
                DocCache.selected?.let {

                    for (i in it.indices) {
                        oldpath = File(it[i].originalPath)

                        newpath =
                            File(MediaUtils.getHiddenFilePath("$fileName${File.separator}${oldpath.name}"))
                        Log.d("TAG", "setDocPathList 222 : $i $newpath")

                        moveFile(
                            oldpath,
                            newpath,
                            "",
                            "",
                            "",
                            registerScanningBroadcast,
                            fileName
                        )
                    }


                    println("hiding media with limited count -1-1-1 ${it.size}   $fileName")

                    val sharedPrefHelper: SharedPreferences =
                        PreferenceManager.getDefaultSharedPreferences(context)
                    val editor = sharedPrefHelper.edit()


                    if (fileName == "DOC_FILES") {
                        val totalPaths =
                            sharedPrefHelper.getInt(
                                "KEY_APP_MEDIA_OTHERS_HIDING",
                                0
                            )

                        editor.putInt(
                            "KEY_APP_MEDIA_OTHERS_HIDING",
                            totalPaths + it.size
                        ).commit()

                    }


                }

            } else if (fileName == "APK_FILES") {
                var oldpath: File
                var newpath: File


                ApkCache.selected?.let {
                    for (i in it.indices) {
                        oldpath = File(it[i].originalPath)
                        val pkgName = it[i].packageName

                        newpath =
                            File(MediaUtils.getHiddenFilePath("$fileName${File.separator}${oldpath.name}"))
                        moveFile(
                            oldpath, newpath, "", "", pkgName,
                            registerScanningBroadcast,
                            fileName
                        )
                    }

                    println("hiding media with limited count -1-1-1 ${it.size}   $fileName")


                    val sharedPrefHelper: SharedPreferences =
                        PreferenceManager.getDefaultSharedPreferences(context)
                    val editor = sharedPrefHelper.edit()


                    if (fileName == "APK_FILES") {
                        val totalPaths =
                            sharedPrefHelper.getInt(
                                "KEY_APP_MEDIA_OTHERS_HIDING",
                                0
                            )

                        editor.putInt(
                            "KEY_APP_MEDIA_OTHERS_HIDING",
                            totalPaths + it.size
                        ).commit()

                    }


                }

            } else {
                // Images and videos share this branch. newpath is only the kind's hidden folder,
                // and getImageVideoInfoForHiding adds the file name.
                var oldpath: File
                var newpath: String
                var bitmap: Bitmap?
                ImageTargets.originalPaths?.let {
                    for (i in it.indices) {
                        oldpath = File(it[i])
                        newpath = MediaUtils.getHiddenFilePath(fileName)
                        // A bitmap is decoded for videos too. Only the image branch of
                        // getImageVideoInfoForHiding checks it.
                        bitmap = MediaUtils.decodeImageFile(it[i])
                        Log.d(
                            "check image path>>>",
                            "getImageVideoInfoForHiding >>$newpath//$bitmap",
                        )
                        // The extension is the file name's own, from its last dot. For
                        // "/sdcard/DCIM/a.jpg" that gives ".jpg". A name with no dot makes
                        // lastIndexOf return -1, and substring then throws.
                        val extension = oldpath.name.substring(
                            oldpath.name.lastIndexOf(".")
                        )
                        getImageVideoInfoForHiding(
                            bitmap, oldpath, newpath, extension,
                            registerScanningBroadcast, fileName
                        )
                    }

                    println("hiding media with limited count -1-1-1 ${it.size}   $fileName")

                    val sharedPrefHelper: SharedPreferences =
                        PreferenceManager.getDefaultSharedPreferences(context)
                    val editor = sharedPrefHelper.edit()


                    // Audio was already taken by the first branch, so here the image/video counter
                    // is the one increased.
                    if (fileName == "AUDIO_FILES") {

                        val totalPaths =
                            sharedPrefHelper.getInt(
                                "KEY_APP_MEDIA_OTHERS_HIDING",
                                0
                            )

                        editor.putInt(
                            "KEY_APP_MEDIA_OTHERS_HIDING",
                            totalPaths + it.size
                        ).commit()

                    } else {
                        val totalPaths =
                            sharedPrefHelper.getInt(
                                "KEY_APP_MEDIA_IMAGE_VIDEO_HIDING",
                                0
                            )

                        editor.putInt(
                            "KEY_APP_MEDIA_IMAGE_VIDEO_HIDING",
                            totalPaths + it.size
                        ).commit()

                    }


                }
            }
        } else {
            // In each restore branch below, a stored row matches a selected path when its newPath
            // contains that string. The first matching path per row wins because of break.
            var oldpath: String
            var bitmap: Bitmap?
            val hiddenItems = ImageTargets.dbPathList
            if (fileName == "DOC_FILES") {

                hiddenItems?.let { list ->

                    val pathList = getCachedDocs("ALL_DOC_FILE")

                    // A null document list makes !! throw. The destination is the row's
                    // originalPath, which saveDocEntry stored as the full source path.
                    for (i in pathList?.indices!!) {
                        for (item in list) {
                            if (pathList[i].newPath.contains(item)) {
                                moveFile(
                                    File(item), File(pathList[i].originalPath), "",
                                    "", "",
                                    registerScanningBroadcast, fileName
                                )
                                break
                            }
                        }

                    }
                }

            } else if (fileName == "IMAGE_FILES") {
                hiddenItems?.let {
                    // loadImagePaths also resets the hidden photo stats from the database before
                    // each restore adjusts them by one.
                    val pathList = loadImagePaths(fileName)


                    for (item in pathList) {


                        for (pathString in it) {
                            // Example: a row with newPath ".../IMAGE_FILES/a.jpg" matches a
                            // selected ".../IMAGE_FILES/a.jpg". That file is copied to the stored
                            // folder with the stored ext.
                            if (item.newPath.contains(pathString)) {
                                oldpath = pathString
                                bitmap = MediaUtils.decodeImageFile(pathString)

                                getImageVideoInfoForHiding(
                                    bitmap,
                                    File(oldpath),
                                    item.originalPath,
                                    item.ext,
                                    registerScanningBroadcast,
                                    fileName
                                )
                                break
                            }
                        }
                    }

                }


            } else if (fileName == "VIDEO_FILES") {
                hiddenItems?.let {
                    // Videos restore exactly like images. The row's stored folder and ext become
                    // the target folder and extension.
                    val pathList = loadVideoPaths()

                    for (item in pathList) {

                        for (pathString in it) {
                            if (item.newPath.contains(pathString)) {
                                oldpath = pathString
                                bitmap = MediaUtils.decodeImageFile(pathString)

                                getImageVideoInfoForHiding(
                                    bitmap,
                                    File(oldpath),
                                    item.originalPath,
                                    item.ext,
                                    registerScanningBroadcast,
                                    fileName
                                )
                                break
                            }
                        }

                    }

                }


            } else if (fileName == "AUDIO_FILES") {
                hiddenItems?.let {
                    val pathList = loadAudioPaths()


                    for (item in pathList) {
                        for (pathString in it) {
                            // Audio rows store the full original file path, so it is passed as the
                            // target file, not as a folder.
                            if (item.newPath.contains(pathString)) {
                                oldpath = pathString
                                moveFile(
                                    File(oldpath), File(item.originalPath), "",
                                    "", "",
                                    registerScanningBroadcast, fileName
                                )
                                break
                            }
                        }

                    }

                }


            } else if (fileName == "APK_FILES") {
                hiddenItems?.let {
                    // loadApkPaths resets the hidden APK stats before matching. Each matching row
                    // copies its file back to the stored original path.
                    val pathList = loadApkPaths()

                    for (item in pathList) {

                        for (pathString in it) {
                            if (item.newPath.contains(pathString)) {
                                oldpath = pathString
                                moveFile(
                                    File(oldpath), File(item.originalPath), "",
                                    "", "",
                                    registerScanningBroadcast, fileName
                                )
                                break
                            }
                        }
                    }

                }
            }
        }


        // This runs once after either direction, even when nothing was selected or matched.
        MediaUtils.rescanMediaStore(context)

    }


    /**
     * Inserts the row first, then reloads DocLists so the hidden doc count and size include it.
     * After that it lowers the visible doc total by one and the visible size by the new copy's
     * length. A null total or size throws here.
     */
    fun saveDocEntry(ogPath: String, stringNewPath: String) {

        val path = DocPath().apply {
            originalPath = ogPath
            newPath = stringNewPath
        }

        AppDatabase.getInstance(context).database.docPathDao.insert(path)

        loadDocPaths()
        val file = File(stringNewPath)

        stats.totalDocs = stats.totalDocs?.minus(1)!!
        val docsSize = stats.docsSize?.minus(file.length())
        stats.editor!!.putLong(
            "KEY_DOCS_SIZE",
            docsSize!!
        ).apply()
    }


    /**
     * Example: hiding a 5,000-byte track when hiddenAudios is 1 and totalAudios is 10 gives 2 and
     * 9, and moves 5,000 bytes from audiosSize to hiddenAudiosSize.
     */
    fun saveAudioEntry(ogPath: String, stringNewPath: String, title: String, artist: String) {

        val path = AudioPath().apply {
            originalPath = ogPath
            newPath = stringNewPath
            this.title = title
            this.artist = artist
        }

        AppDatabase.getInstance(context).database.audioPathDao.insert(path)

        val file = File(stringNewPath)
        stats.hiddenAudios = stats.hiddenAudios?.plus(1)!!
        stats.totalAudios = stats.totalAudios?.minus(1)!!
        stats.hiddenAudiosSize = stats.hiddenAudiosSize?.plus(file.length())!!
        stats.audiosSize = stats.audiosSize?.minus(file.length())!!


    }


    /**
     * Inserts the APK row with its package name, then moves one count and the new copy's length
     * from the visible totals to the hidden ones.
     */
    fun saveApkEntry(ogPath: String, stringNewPath: String, packageName: String) {

        val path = ApkPath().apply {
            originalPath = ogPath
            newPath = stringNewPath
            this.packageName = packageName

        }

        AppDatabase.getInstance(context).database.apkPathDao.insert(path)

        val file = File(stringNewPath)
        stats.hiddenApks = stats.hiddenApks?.plus(1)!!
        stats.totalApks = stats.totalApks?.minus(1)!!
        stats.hiddenApksSize = stats.hiddenApksSize?.plus(file.length())!!
        stats.apksSize = stats.apksSize?.minus(file.length())!!


    }

    /**
     * Builds content URIs through FileProvider under the authority packageName + ".provider",
     * which must match the provider declared for the app. getUriForFile runs outside the try, so a
     * path the provider does not cover throws to the caller.
     */
    fun shareFiles(selectedFilePath: List<String>) {
        val sharedFiles = ArrayList<Uri>()

        for (path in selectedFilePath) {
            val uri = FileProvider.getUriForFile(
                context,
                "${context.packageName}.provider",
                File(path)
            )

            sharedFiles.add(uri)

        }

        try {
            context.apply {
                val shareIntent = Intent().apply {
                    action = Intent.ACTION_SEND_MULTIPLE
                    // The wildcard type lets one share carry files of mixed kinds.
                    type = "*/*"
                    putParcelableArrayListExtra(Intent.EXTRA_STREAM, sharedFiles)
                }
                // NEW_TASK is added because context may not be an Activity. The URI grant flags go
                // on the chooser intent that is started.
                startActivity(
                    Intent.createChooser(
                        shareIntent,
                        getString(StringRes.share)
                    ).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                        .addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK
                        )
                )

            }

        } catch (e: Exception) {
            Log.d("share click>>", "share file?>>55 = ${e.message}")

        }


    }


    /**
     * A copy is stored, so later changes to the caller's list do not change the selection that
     * hideOrRestoreMedia reads.
     */
    fun setOriginalPaths(originalPathList: MutableList<String>) {
        ImageTargets.originalPaths = originalPathList.toMutableList()
    }


}
