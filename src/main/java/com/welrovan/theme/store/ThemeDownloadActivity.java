package com.welrovan.theme.store;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import launcher.pie.launcher.R;
import launcher.pie.launcher.billing.PrimeController;
import unnamed.BitmapUtils;
import unnamed.ClickDispatcher;
import unnamed.OnDownloadClickListener;
import unnamed.ThemeDownloadDialog;
import unnamed.ThemeDownloadViewModel;
import unnamed.ThemeImageAdapter;
import unnamed.ThemeInfo2;
import unnamed.ToastHelper2;

/**
 * An online theme (extra "theme_data"): its name and preview pictures, and the download button: download
 * (prime themes need prime), then apply (ClickDispatcher 11), which ends in finishApply.
 */
public class ThemeDownloadActivity extends AppCompatActivity implements OnDownloadClickListener {
    /** The download button state of the screen shown last. */
    public static int stateFlag;
    /** The download button state the wallpaper step found (WallpaperTask reads it). */
    public static int status;

    public ThemeInfo2 themeInfo;
    public DownLoadButton downloadButton;
    public ThemeDownloadViewModel viewModel;
    public ThemeDownloadDialog downloadDialog;
    public Activity thisActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        thisActivity = this;
        themeInfo = (ThemeInfo2) getIntent().getSerializableExtra("theme_data");
        if (themeInfo == null) {
            finish();
            return;
        }
        BitmapUtils.init(this);
        setContentView(R.layout.theme_download_activity);
        ((TextView) findViewById(R.id.theme_download_name)).setText(themeInfo.name);
        RecyclerView previews = (RecyclerView) findViewById(R.id.theme_download_preview);
        previews.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        previews.setAdapter(new ThemeImageAdapter(this, themeInfo));
        downloadButton = (DownLoadButton) findViewById(R.id.theme_download_button);
        downloadButton.downloadListener = this;
        downloadButton.setOnClickListener(new ClickDispatcher(11, downloadButton));
        setButtonState(new File(BitmapUtils.baseDir + themeInfo.name.trim()).isDirectory() ? 2 : 0);
        viewModel = new ThemeDownloadViewModel();
        viewModel.progress.observe(this, percent -> {
            if (downloadButton.getState() != 1) {
                setButtonState(1);
            }
            downloadButton.setProgress(percent);
        });
        viewModel.finished.observe(this, done -> {
            if (Boolean.TRUE.equals(done)) {
                setButtonState(2);
            } else {
                setButtonState(0);
                ToastHelper2.makeText(this, R.string.network_error, 0).show();
            }
        });
    }

    private void setButtonState(int state) {
        downloadButton.setState(state);
        stateFlag = state;
        status = state;
    }

    /** A prime theme for a user without prime: the prime offer (billing answers unpaid) and a note. */
    public static void showPrimeDialog(ThemeDownloadActivity activity) {
        if (!PrimeController.showPrimeDialog(activity)) {
            ToastHelper2.makeText(activity, R.string.theme_prime_only, 0).show();
        }
    }

    /** A prime item for a user without prime, from any screen: the prime offer (billing answers unpaid) and a note. */
    public static void start(Context context) {
        if (!(context instanceof Activity) || !PrimeController.showPrimeDialog((Activity) context)) {
            ToastHelper2.makeText(context, R.string.theme_prime_only, 0).show();
        }
    }

    /** The wallpaper of the applied theme is set: the apply ends. */
    public void onWallpaperApplied() {
        finishApply();
    }

    /** The theme is applied: closes the progress dialog and the screen. */
    public void finishApply() {
        themeInfo.applying = false;
        themeInfo.applied = true;
        if (downloadDialog != null && downloadDialog.isShowing()) {
            downloadDialog.dismiss();
        }
        finish();
    }
}
