// Stand-in for EasyPhotos' puzzle (not served by any registry): lays the photos out in a grid of square cells,
// saves the image as <dir>/<namePrefix><millis>.jpg and calls back with it on the main thread.
package com.huantansheng.easyphotos;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.callback.PuzzleCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;

public class EasyPhotos {
    private static final int CELL = 600;

    public static void startPuzzleWithPhotos(FragmentActivity act, ArrayList<Photo> photos, String puzzleSaveDirPath,
                                             String puzzleSaveNamePrefix, boolean replaceCustom, ImageEngine imageEngine,
                                             PuzzleCallback callback) {
        // Unlike EasyPhotos, which opens a puzzle screen where the user arranges and edits the
        // photos, this stub builds the grid straight away on a background thread with no screen,
        // and it ignores replaceCustom.
        new Thread(() -> {
            try {
                int n = photos.size(), cols = n <= 1 ? 1 : n <= 4 ? 2 : 3, rows = (n + cols - 1) / cols;
                Bitmap out = Bitmap.createBitmap(cols * CELL, rows * CELL, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(out);
                canvas.drawColor(Color.WHITE);
                for (int i = 0; i < n; i++) {
                    Bitmap b = load(act, photos.get(i), imageEngine);
                    int s = Math.min(b.getWidth(), b.getHeight()), x = (b.getWidth() - s) / 2, y = (b.getHeight() - s) / 2;
                    int cx = i % cols * CELL, cy = i / cols * CELL;
                    canvas.drawBitmap(b, new Rect(x, y, x + s, y + s), new Rect(cx, cy, cx + CELL, cy + CELL), null);
                }
                File dir = new File(puzzleSaveDirPath);
                dir.mkdirs();
                long now = System.currentTimeMillis();
                File file = new File(dir, puzzleSaveNamePrefix + now + ".jpg");
                try (FileOutputStream os = new FileOutputStream(file)) {
                    out.compress(Bitmap.CompressFormat.JPEG, 90, os);
                }
                Photo result = new Photo(file.getName(), Uri.fromFile(file), file.getAbsolutePath(), now,
                        out.getWidth(), out.getHeight(), file.length(), 0, "image/jpeg");
                act.runOnUiThread(() -> callback.onResult(result));
            } catch (Exception e) {
                // A failed puzzle is only logged here, so the callback never runs.
                Log.e("EasyPhotos", "puzzle failed", e);
            }
        }, "EasyPhotos-puzzle").start();
    }

    private static Bitmap load(FragmentActivity act, Photo p, ImageEngine engine) throws Exception {
        BitmapFactory.Options o = new BitmapFactory.Options();
        Bitmap b = null;
        File f = p.path == null ? null : new File(p.path);
        if (f != null && f.isFile()) {
            byte[] data = Files.readAllBytes(f.toPath());
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, o);
            o.inJustDecodeBounds = false;
            o.inSampleSize = 1;
            while (Math.min(o.outWidth, o.outHeight) / (o.inSampleSize * 2) >= CELL) o.inSampleSize *= 2;
            b = BitmapFactory.decodeByteArray(data, 0, data.length, o);
        }
        if (b == null && engine != null && p.uri != null) b = engine.getCacheBitmap(act, p.uri, CELL, CELL);
        if (b == null) throw new IllegalArgumentException("can't read " + p.path);
        return b;
    }
}
