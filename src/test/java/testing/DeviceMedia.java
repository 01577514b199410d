package testing;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The device's media store: files the test writes into the device's storage, each with its row, as the
 * system's media scanner records them. As on the device, a file that is gone is gone from the store too.
 */
public class DeviceMedia extends ContentProvider {
    static SQLiteDatabase rows;

    /** Registers the store for this test's device. */
    public static void install() {
        // One shared storage root, as on the device: its public folders (Pictures, DCIM) lie in it.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        rows = SQLiteDatabase.create(null);
        rows.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _display_name TEXT, _data TEXT, datetaken INTEGER,"
                + " mime_type TEXT, bucket_id INTEGER, bucket_display_name TEXT, media_type INTEGER, _size INTEGER, title TEXT, artist TEXT, album TEXT, duration INTEGER)");
        Robolectric.setupContentProvider(DeviceMedia.class, MediaStore.AUTHORITY);
        // The device's table of document types.
        String[][] types = {{"pdf", "application/pdf"}, {"doc", "application/msword"}, {"docx",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document"}, {"xls", "application/vnd.ms-excel"},
                {"ppt", "application/vnd.ms-powerpoint"}, {"csv", "text/csv"}, {"zip", "application/zip"}};
        for (String[] type : types) {
            shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping(type[0], type[1]);
        }
    }

    /** A JPEG photo taken at the given time, in the device's DCIM/Camera folder. */
    public static File photo(String name, long dateTaken) {
        File file = new File(folder(Environment.DIRECTORY_DCIM + "/Camera"), name);
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return record(file, dateTaken, "image/jpeg", MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
    }

    /** A video taken at the given time, in the device's Movies folder. */
    public static File video(String name, long dateTaken) {
        File file = new File(folder(Environment.DIRECTORY_MOVIES), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[2500]);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return record(file, dateTaken, "video/mp4", MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO);
    }

    /** A song with its title and artist, in the device's Music folder. */
    public static File audio(String name, String title, String artist) {
        File file = new File(folder(Environment.DIRECTORY_MUSIC), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[3000]);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        record(file, file.lastModified(), "audio/mpeg", MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO);
        ContentValues tags = new ContentValues();
        tags.put("title", title);
        tags.put("artist", artist);
        rows.update("files", tags, "_data=?", new String[] {file.getPath()});
        return file;
    }

    /** A document of the given MIME type, in the device's Documents folder. */
    public static File document(String name, String mime) {
        File file = new File(folder(Environment.DIRECTORY_DOCUMENTS), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[2048]);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return record(file, file.lastModified(), mime, MediaStore.Files.FileColumns.MEDIA_TYPE_NONE);
    }

    /** An app's installer file in the device's Download folder: this app's own manifest, which the device reads as a package. */
    public static File apk(String name) {
        File file = new File(folder(Environment.DIRECTORY_DOWNLOADS), name);
        try (java.util.zip.ZipFile build = new java.util.zip.ZipFile("target/resources.ap_");
             java.util.zip.ZipOutputStream out = new java.util.zip.ZipOutputStream(new FileOutputStream(file))) {
            out.putNextEntry(new java.util.zip.ZipEntry("AndroidManifest.xml"));
            build.getInputStream(build.getEntry("AndroidManifest.xml")).transferTo(out);
            out.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return file;
    }

    /**
     * A camera shot in a DCIM folder: a JPEG whose EXIF DateTime ("yyyy:MM:dd HH:mm:ss") says when it was taken, or
     * none when null.
     */
    public static File shot(String dcimFolder, String name, String dateTime) {
        File file = new File(folder(Environment.DIRECTORY_DCIM + "/" + dcimFolder), name);
        java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
        jpeg.write(0xFF);
        jpeg.write(0xD8);
        if (dateTime != null) {
            // APP1 with a big-endian TIFF block: one IFD0 entry, DateTime (0x0132, ASCII, 20 bytes at offset 26).
            byte[] date = (dateTime + "\0").getBytes(java.nio.charset.StandardCharsets.US_ASCII);
            byte[] app1 = java.nio.ByteBuffer.allocate(56).putShort((short) 0xFFE1).putShort((short) 54)
                    .put("Exif\0\0".getBytes(java.nio.charset.StandardCharsets.US_ASCII))
                    .put(new byte[] {'M', 'M', 0, 42, 0, 0, 0, 8, 0, 1, 0x01, 0x32, 0, 2, 0, 0, 0, 20, 0, 0, 0, 26, 0, 0, 0, 0})
                    .put(date).array();
            jpeg.write(app1, 0, 56);
        }
        jpeg.write(new byte[4000], 0, 4000);
        jpeg.write(0xFF);
        jpeg.write(0xD9);
        try (FileOutputStream out = new FileOutputStream(file)) {
            jpeg.writeTo(out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return file;
    }

    public static File folder(String name) {
        File folder = new File(Environment.getExternalStorageDirectory(), name);
        folder.mkdirs();
        return folder;
    }

    static File record(File file, long dateTaken, String mime, int mediaType) {
        ContentValues row = new ContentValues();
        row.put("_display_name", file.getName());
        row.put("_data", file.getPath());
        row.put("datetaken", dateTaken);
        row.put("mime_type", mime);
        row.put("bucket_id", file.getParent().hashCode());
        row.put("bucket_display_name", file.getParentFile().getName());
        row.put("media_type", mediaType);
        row.put("_size", file.length());
        rows.insert("files", null, row);
        return file;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    /** Keeps the rows in step with the files, as the device's storage layer does: gone files go, new ones come in. */
    static void scan(File dir) {
        File[] files = dir.listFiles();
        for (File file : files == null ? new File[0] : files) {
            String name = file.getName();
            if (file.isDirectory()) {
                scan(file);
            } else if (DatabaseUtils.queryNumEntries(rows, "files", "_data=?", new String[] {file.getPath()}) > 0) {
                continue;
            } else if (name.endsWith(".jpg")) {
                record(file, file.lastModified(), "image/jpeg", MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
            } else if (name.endsWith(".mp3")) {
                record(file, file.lastModified(), "audio/mpeg", MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO);
            } else if (name.endsWith(".mp4")) {
                record(file, file.lastModified(), "video/mp4", MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO);
            }
        }
    }

    /** One query at a time, as the device's media provider serves them: two threads scanning at once would record a file twice. */
    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        try (Cursor all = rows.query("files", new String[] {"_id", "_data"}, null, null, null, null, null)) {
            while (all.moveToNext()) {
                if (!new File(all.getString(1)).exists()) {
                    rows.delete("files", "_id=?", new String[] {all.getString(0)});
                }
            }
        }
        scan(Environment.getExternalStorageDirectory());
        if (uri.getPath().contains("/audio/")) {
            selection = "media_type=" + MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO + (selection == null ? "" : " AND (" + selection + ")");
        }
        return rows.query("files", projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return rows.delete("files", selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
