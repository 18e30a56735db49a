package com.renmeria;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.AsyncTask;

import androidx.appcompat.app.AppCompatActivity;

import com.gallery.imageselector.ImageSelectorActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import launcher.pie.launcher.R;
import unnamed.DialogClickListener;
import unnamed.ProgressDialogCompat;
import unnamed.RenmeRiaTask;
import unnamed.StickerCanvas;
import unnamed.StickerPreviewView;

/**
 * DIY wallpaper editor: the picture given as the intent's data (or, when re-editing, the saved
 * original at extra "wallpaper_path"; given neither, as from the settings' DIY wallpaper row, the one
 * picked in the image selector) on the sticker canvas. Save writes the pictures and the
 * sticker layout (RenmeRiaTask kind 1) and opens the save screen; back asks before leaving.
 */
public class RenmeRiaEdit extends AppCompatActivity {
    private static final int REQUEST_PICTURE = 1;
    /** 0 while editing a new picture, 1 while re-editing a saved one. */
    public static int editState;

    public String wallpaperPath;
    public StickerCanvas editView;
    /** The preview of the wallpaper being made, while one is shown (DismissDispatcher kind 0 stops it). */
    public StickerPreviewView previewView;
    public ProgressDialogCompat progressDialog;
    public Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.renmeria_edit_activity);
        editView = (StickerCanvas) findViewById(R.id.renmeria_edit_canvas);
        wallpaperPath = getIntent().getStringExtra("wallpaper_path");
        editState = wallpaperPath != null ? 1 : 0;
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // 2002: the save finished.
                if (msg.what == 2002 && progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        };
        editView.setBgBmp(loadPicture(getIntent().getData()));
        if (wallpaperPath == null && getIntent().getData() == null) {
            startActivityForResult(new Intent(this, ImageSelectorActivity.class), REQUEST_PICTURE);
        }
        // The DIY configs are brought up to date; the stickers offered are those cached so far.
        com.belsanor.renmeria.config.DiyWpaperConfigService.startConfigUpdate(this);
        showCachedStickers();
        findViewById(R.id.renmeria_edit_save).setOnClickListener(v -> {
            if (editView.getBgBmp() != null) {
                new RenmeRiaTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });
    }

    /** One tile per sticker of the cached sticker config (its picture from its URL); a tap places it in the middle. */
    private void showCachedStickers() {
        android.widget.LinearLayout strip = findViewById(R.id.renmeria_edit_stickers);
        String config = com.belsanor.renmeria.util.WallpaperConfigStore.readConfig(
                com.belsanor.renmeria.util.WallpaperConfigStore.STICKER_CONFIG_KEY);
        int size = (int) (64 * getResources().getDisplayMetrics().density);
        for (Object item : config == null ? new java.util.ArrayList() : unnamed.WallpaperFiles.parseStickers(config)) {
            android.widget.ImageView tile = new android.widget.ImageView(this);
            tile.setContentDescription(((unnamed.RenmeRiaBean) item).name);
            com.bumptech.glide.Glide.with(this).load(((unnamed.RenmeRiaBean) item).previewUrl).into(tile);
            tile.setOnClickListener(v -> {
                if (tile.getDrawable() instanceof android.graphics.drawable.BitmapDrawable) {
                    unnamed.Sticker sticker = new unnamed.Sticker(this, ((android.graphics.drawable.BitmapDrawable) tile.getDrawable()).getBitmap(),
                            editView.getWidth() / 2, editView.getHeight() / 2,
                            BitmapFactory.decodeResource(getResources(), R.drawable.wallpaper_edit_page_icon_rotate_normal),
                            BitmapFactory.decodeResource(getResources(), R.drawable.wallpaper_edit_page_icon_overturn_normal),
                            BitmapFactory.decodeResource(getResources(), R.drawable.wallpaper_edit_page_icon_delete_normal));
                    sticker.name = ((unnamed.RenmeRiaBean) item).name;
                    editView.stickers.add(sticker);
                    editView.invalidate();
                }
            });
            strip.addView(tile, size, size);
        }
    }

    /** The picture picked in the image selector goes on the canvas; with none picked the editor closes. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICTURE) {
            return;
        }
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            finish();
            return;
        }
        editView.setBgBmp(loadPicture(data.getData()));
    }

    private Bitmap loadPicture(Uri data) {
        if (wallpaperPath != null) {
            return BitmapFactory.decodeFile(wallpaperPath);
        }
        if (data == null) {
            return null;
        }
        try (InputStream in = getContentResolver().openInputStream(data)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.renmeria_edit_exit)
                .setPositiveButton(android.R.string.ok, new DialogClickListener(this, 0))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /** Writes the bitmap as a PNG named name in dir, replacing an older one. */
    public static void saveBitmap(Bitmap bitmap, String dir, String name) throws IOException {
        if (bitmap == null) {
            return;
        }
        File folder = new File(dir);
        if (!folder.exists() && !folder.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
