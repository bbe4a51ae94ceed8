/*
 * Builds a MIME type from the file extension and hands the file, the matching MediaStore
 * collection and a public folder (Pictures, DCIM or Music) to save(). save() tries a MediaStore
 * row first; when that route is unavailable or the insert returns null it copies into the public
 * folder instead. Every failure is logged and gives null, which the three public methods ignore.
 */
package com.galtefen.basemoudle.util;

import android.content.ContentValues;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies a finished file into the phone's shared album (images, videos) or music folder.
 */
public class SaveUtils {

    public static void saveImgFileToAlbum(Context context, String path) {
        save(context, new File(path), "image/" + ext(path, "jpeg"), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Environment.DIRECTORY_PICTURES);
    }

    public static void saveVideoToAlbum(Context context, String path) {
        save(context, new File(path), "video/" + ext(path, "mp4"), MediaStore.Video.Media.EXTERNAL_CONTENT_URI, Environment.DIRECTORY_DCIM);
    }

    public static void saveAudio(Context context, File file) {
        // "song.mp3" gives "mp3", which becomes "mpeg", so the type is audio/mpeg.
        save(context, file, "audio/" + ext(file.getName(), "mpeg").replace("mp3", "mpeg"), MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, Environment.DIRECTORY_MUSIC);
    }

    private static String ext(String path, String def) {
        int i = path.lastIndexOf('.');
        // Example: "a/b.JPG" gives "jpg", mapped to "jpeg" so the type reads image/jpeg; a path
        // with no dot gives the default.
        String e = i < 0 ? def : path.substring(i + 1).toLowerCase();
        return e.equals("jpg") ? "jpeg" : e;
    }

    /**
     * Through MediaStore where the media provider is there (Android 10 and up), else as a file in
     * the public folder, which the media scanner is told about.
     */
    private static Uri save(Context context, File src, String mime, Uri collection, String dir) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && hasMediaProvider(context)) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, src.getName());
                values.put(MediaStore.MediaColumns.MIME_TYPE, mime);
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, dir);
                Uri uri = context.getContentResolver().insert(collection, values);
                if (uri != null) {
                    try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                        copy(src, out);
                    } catch (Exception e) {
                        // The half-written row is removed before the exception reaches the outer
                        // catch, which returns null without trying the file fallback.
                        context.getContentResolver().delete(uri, null, null);
                        throw e;
                    }
                    return uri;
                }
            }
            File folder = Environment.getExternalStoragePublicDirectory(dir);
            folder.mkdirs();
            File dest = new File(folder, src.getName());
            // Opening an output stream on the source would truncate it, so the copy is skipped
            // when the file already sits in the public folder.
            if (!dest.getCanonicalPath().equals(src.getCanonicalPath())) {
                try (OutputStream out = new FileOutputStream(dest)) {
                    copy(src, out);
                }
            }
            MediaScannerConnection.scanFile(context, new String[]{dest.getAbsolutePath()}, new String[]{mime}, null);
            return Uri.fromFile(dest);
        } catch (Exception e) {
            LOG.exception(e);
            return null;
        }
    }

    private static boolean hasMediaProvider(Context context) {
        return context.getPackageManager().resolveContentProvider(MediaStore.AUTHORITY, 0) != null;
    }

    /**
     * Streams in 8 KB chunks; the caller owns the output stream and closes it.
     */
    private static void copy(File src, OutputStream out) throws Exception {
        try (InputStream in = new FileInputStream(src)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        }
    }
}
