/*
 * Previews the most recently modified file in the static wallpaper folder and, when apply is
 * tapped, sets it as the system wallpaper and closes. The bitmap is decoded once in onCreate and
 * kept in saved for the click handler; a failed apply shows an error toast and keeps the screen
 * open.
 */
package com.renmeria;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.IOException;

import launcher.pie.launcher.R;
import unnamed.ToastHelper2;
import unnamed.WallpaperFiles;

/** After a DIY save: shows the newest saved wallpaper; apply sets it as the wallpaper. */
public class RenmeRiaSaveActivity extends AppCompatActivity {
    private Bitmap saved;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.renmeria_save_activity);
        File newest = null;
        File[] files = new File(WallpaperFiles.staticWallpaperDir).listFiles();
        // listFiles returns null for a missing or unreadable folder, so nothing is previewed.
        if (files != null) {
            for (File file : files) {
                if (newest == null || file.lastModified() > newest.lastModified()) {
                    newest = file;
                }
            }
        }
        if (newest != null) {
            // decodeFile returns null for a file that is not a readable image; saved stays null
            // and apply just closes.
            saved = BitmapFactory.decodeFile(newest.getPath());
            ((ImageView) findViewById(R.id.renmeria_save_preview)).setImageBitmap(saved);
        }
        findViewById(R.id.renmeria_save_apply).setOnClickListener(v -> {
            if (saved != null) {
                try {
                    WallpaperManager.getInstance(this).setBitmap(saved);
                } catch (IOException e) {
                    ToastHelper2.makeText(this, R.string.error, 0).show();
                    return;
                }
            }
            finish();
        });
    }
}
