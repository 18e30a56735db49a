package com.evmeria.store;

import android.app.Activity;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import com.evmeria.LiveWallpaperService;
import com.evmeria.store.view.PreviewGLSurfaceView;
import com.lib.request.Request;

import java.io.File;
import java.util.ArrayList;

import launcher.pie.launcher.R;
import launcher.pie.launcher.color.hao;

import unnamed.ClickDispatcher;
import unnamed.MathUtils;
import unnamed.PermissionCallback;
import unnamed.PermissionHelper;
import unnamed.ToastHelper2;
import unnamed.WallpaperConfig;
import unnamed.WallpaperItem;

/**
 * Previews one 3D wallpaper (the WallpaperItem in the "wallpaper_item" extra) on the tilting GL view; the set
 * button applies it as the app's live wallpaper, or, in preview mode ("preview_mode"), only keeps it as the
 * home screen's preview.
 */
public class Wallpaper3dPreview extends Activity {
    public Context context;
    public SharedPreferences prefs;
    public WallpaperItem wallpaperItem;
    public ArrayList picUrls;
    public boolean isPreviewMode;
    /** The live wallpaper this preview sets. */
    public ComponentName wallpaperData;
    public boolean wallpaperSet;
    /** Set while the system's live wallpaper screen is open for this wallpaper. */
    public boolean settingWallpaper;
    public View progressView;
    public PreviewGLSurfaceView previewView;
    /** The step waiting for the wallpaper permission. */
    public PermissionCallback pendingPermission;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        wallpaperItem = (WallpaperItem) getIntent().getSerializableExtra("wallpaper_item");
        isPreviewMode = getIntent().getBooleanExtra("preview_mode", false);
        picUrls = wallpaperItem == null ? new ArrayList() : wallpaperItem.picUrls;
        wallpaperData = new ComponentName(this, LiveWallpaperService.class);
        setContentView(R.layout.wallpaper_3d_preview);
        previewView = findViewById(R.id.preview_gl_view);
        progressView = findViewById(R.id.preview_progress);
        findViewById(R.id.preview_set_wallpaper).setOnClickListener(new ClickDispatcher(23, this));
        fetchLayers();
    }

    /**
     * The renderer draws pictures from files: a store wallpaper's web layers are fetched first into the
     * downloaded wallpapers' folder (one folder a wallpaper), and the preview and the wallpaper draw those
     * files. Set waits for them.
     */
    private void fetchLayers() {
        ArrayList paths = new ArrayList();
        File dir = new File(getExternalFilesDir(null), WallpaperConfig.DIR_NAME + File.separator
                + (picUrls.isEmpty() ? "" : Integer.toHexString(picUrls.get(0).hashCode())));
        int[] pending = {1};
        View setButton = findViewById(R.id.preview_set_wallpaper);
        Runnable done = () -> {
            if (--pending[0] == 0) {
                picUrls = paths;
                // The GL view draws the pictures listed under picPreURL.
                MathUtils.saveUrls(picUrls, prefs, "picPreURL");
                previewView.renderer.needsReload = true;
                previewView.requestRender();
                setButton.setEnabled(true);
            }
        };
        setButton.setEnabled(false);
        for (Object layer : picUrls) {
            String url = String.valueOf(layer);
            File file = new File(dir, String.valueOf(Uri.parse(url).getLastPathSegment()));
            paths.add(url.startsWith("http") ? file.getPath() : url);
            if (url.startsWith("http") && !file.exists()) {
                pending[0]++;
                Request.Companion.download(this, url, file, new Request.DownloadCallback() {
                    @Override
                    public void onError() {
                        file.delete();
                        runOnUiThread(() -> {
                            ToastHelper2.makeText(context, R.string.network_error, Toast.LENGTH_SHORT).show();
                            done.run();
                        });
                    }

                    @Override
                    public void onProgress(long downloaded, long total) {
                    }

                    @Override
                    public void onSuc() {
                        runOnUiThread(done);
                    }
                });
            }
        }
        done.run();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionCallback pending = pendingPermission;
        pendingPermission = null;
        if (requestCode == PermissionHelper.REQUEST_WALLPAPER && pending != null && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            pending.run();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from the system's live wallpaper screen: applied when our wallpaper is now the live one.
        if (settingWallpaper) {
            settingWallpaper = false;
            if (setLiveWallpaper(this, wallpaperData)) {
                wallpaperSet = true;
                onWallpaperApplied();
            }
        }
    }

    @Override
    protected void onDestroy() {
        previewView.releaseResources();
        if (!(isPreviewMode && wallpaperSet)) {
            hao.clearPreviewWallpaper3d(this);
        }
        super.onDestroy();
    }

    /** The wallpaper is in place: the preview is done. */
    public void onWallpaperApplied() {
        finish();
    }

    /**
     * Whether the live wallpaper is already the one running, so new pictures reach it without the system's
     * live wallpaper screen.
     */
    public static boolean setLiveWallpaper(Context context, ComponentName wallpaper) {
        WallpaperInfo info = WallpaperManager.getInstance(context).getWallpaperInfo();
        return info != null && wallpaper.equals(info.getComponent());
    }
}
