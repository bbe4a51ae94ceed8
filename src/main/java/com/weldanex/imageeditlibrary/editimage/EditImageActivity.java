/*
 * Keeps one downsampled base bitmap that rotate and crop replace, while the filter index is
 * applied only when drawing or saving, through result(). The edited flag decides whether save
 * writes a file and whether back asks first. Results go back to the caller through finishWith with
 * RESULT_OK.
 */
package com.weldanex.imageeditlibrary.editimage;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.weldanex.imageeditlibrary.R;
import com.galtefen.basemoudle.util.SaveUtils;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Image editor: rotate, crop to a centred square and colour filters on the picked image; save
 * writes the result to the output path and the album and returns extra_output and image_is_edit.
 */
public class EditImageActivity extends Activity {
    /**
     * These keys name both the start extras and the result extras the caller reads.
     */
    public static final String FILE_PATH = "file_path";
    public static final String EXTRA_OUTPUT = "extra_output";
    public static final String IMAGE_IS_EDIT = "image_is_edit";
    /**
     * Index-aligned with FILTERS; entry 0 is null and means no filter, each other row holds the 20
     * floats of a 4x5 ColorMatrix.
     */
    static final String[] FILTER_NAMES = {"原图", "黑白", "怀旧", "负片"};
    static final float[][] FILTERS = {null,
            {.299f, .587f, .114f, 0, 0, .299f, .587f, .114f, 0, 0, .299f, .587f, .114f, 0, 0, 0, 0, 0, 1, 0},
            {.393f, .769f, .189f, 0, 0, .349f, .686f, .168f, 0, 0, .272f, .534f, .131f, 0, 0, 0, 0, 0, 1, 0},
            {-1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0}};

    String filePath, saveFilePath;
    /**
     * Current rotated and cropped image, always unfiltered; filter is an index into FILTERS.
     */
    Bitmap base;
    int filter;
    /**
     * Set by any button press, even cycling back to the original filter.
     */
    boolean edited;
    ImageView mainImage;
    TextView btnFilter;

    public static void start(Activity context, String editImagePath, String outputPath, int requestCode) {
        Intent intent = new Intent(context, EditImageActivity.class);
        intent.putExtra(FILE_PATH, editImagePath);
        intent.putExtra(EXTRA_OUTPUT, outputPath);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_edits);
        filePath = getIntent().getStringExtra(FILE_PATH);
        saveFilePath = getIntent().getStringExtra(EXTRA_OUTPUT);
        mainImage = findViewById(R.id.main_image);
        btnFilter = findViewById(R.id.btn_filter);
        // A missing path or an undecodable file gives null: the screen toasts and finishes without
        // setting a result.
        base = load(filePath);
        if (base == null) {
            Toast.makeText(this, R.string.no_choose, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        show();
        findViewById(R.id.back_btn).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.save_btn).setOnClickListener(v -> save());
        findViewById(R.id.btn_rotate).setOnClickListener(v -> {
            Matrix m = new Matrix();
            m.postRotate(90);
            // Each press turns 90 degrees clockwise and swaps the sides, e.g. 4000x3000 becomes
            // 3000x4000.
            base = Bitmap.createBitmap(base, 0, 0, base.getWidth(), base.getHeight(), m, true);
            edited = true;
            show();
        });
        findViewById(R.id.btn_crop).setOnClickListener(v -> {
            int side = Math.min(base.getWidth(), base.getHeight());
            // Example: 3000x2000 gives side 2000 at offset (500, 0); a square image keeps its size
            // but still counts as an edit.
            base = Bitmap.createBitmap(base, (base.getWidth() - side) / 2, (base.getHeight() - side) / 2, side, side);
            edited = true;
            show();
        });
        btnFilter.setOnClickListener(v -> {
            filter = (filter + 1) % FILTERS.length;
            edited = true;
            show();
        });
    }

    /**
     * Decodes at most about 2048 px a side.
     */
    private static Bitmap load(String path) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        // Doubles the sample size until the longest side fits: 5000 px gives 2 (2500, still too
        // big), then 4 (1250). If the bounds pass fails the sizes are -1, the loop is skipped and
        // the full decode returns null too.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 2048) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    private Bitmap result() {
        if (FILTERS[filter] == null) {
            return base;
        }
        // Drawn into a fresh bitmap so base stays unfiltered and filters never stack; with no
        // filter base itself is returned.
        Bitmap out = Bitmap.createBitmap(base.getWidth(), base.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(FILTERS[filter])));
        new Canvas(out).drawBitmap(base, 0, 0, paint);
        return out;
    }

    private void show() {
        mainImage.setImageBitmap(result());
        btnFilter.setText(getString(R.string.filter) + "：" + FILTER_NAMES[filter]);
    }

    private void save() {
        if (!edited) {
            // Nothing edited: no file is written and the caller gets the original path with
            // IMAGE_IS_EDIT false.
            finishWith(filePath, false);
            return;
        }
        try (OutputStream os = new FileOutputStream(saveFilePath)) {
            result().compress(Bitmap.CompressFormat.JPEG, 90, os);
        } catch (Exception e) {
            // A write failure, including a null output path, keeps the editor open.
            Toast.makeText(this, R.string.save_error, Toast.LENGTH_SHORT).show();
            return;
        }
        SaveUtils.saveImgFileToAlbum(this, saveFilePath);
        finishWith(saveFilePath, true);
    }

    private void finishWith(String output, boolean isEdit) {
        Intent intent = new Intent();
        intent.putExtra(FILE_PATH, filePath);
        intent.putExtra(EXTRA_OUTPUT, output);
        intent.putExtra(IMAGE_IS_EDIT, isEdit);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        if (!edited) {
            super.onBackPressed();
            return;
        }
        // Leaving through the dialog finishes without setResult, so the caller sees
        // RESULT_CANCELED.
        new AlertDialog.Builder(this)
                .setMessage(R.string.exit_without_save)
                .setPositiveButton(R.string.confirm, (d, w) -> finish())
                .setNegativeButton(R.string.cancel, null)
                .show();
    }
}
