/*
 * Shows one recommended app, passed in as a serializable intent extra, with its title, summary,
 * logo and a large media item, plus close and store buttons. start() launches the screen in a new
 * task and records a launch. onCreate picks a layout by screen shape and binds the views, and it
 * finishes at once if the extra is missing. The logo comes from a cached PNG in storage when one
 * exists, otherwise from the info's icon URL. The big media comes from a cached file chosen by its
 * extension; when no such file exists, a background load task is started.
 */
package com.da.config.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.da.config.view.MediaView;

import java.io.File;

import launcher.pie.launcher.R;

import unnamed.AdConfigHolder;
import unnamed.AdFlags;
import unnamed.ActivityThemer;
import unnamed.AppRecommendInfo;
import unnamed.ClickDispatcher;
import unnamed.ClockHolder2;
import unnamed.GoToStoreListener;
import unnamed.LoadTask;
import unnamed.PathBuilder2;
import unnamed.RecommendCache;
import unnamed.StorageHelper;
import unnamed.StringBuilders;
import unnamed.TaskRunner;

public class AppRecommendActivity extends AppCompatActivity {
    /**
     * Read back from the "extra_data" extra in onCreate; when that read gives null, the activity
     * finishes.
     */
    public AppRecommendInfo recommendInfo;

    public TextView titleView;

    public TextView summaryView;

    public TextView goToGpView;

    public ImageView logoView;

    public MediaView mediaView;

    public static void start(Context context, AppRecommendInfo recommendInfo) {
        Intent intent = new Intent(context, AppRecommendActivity.class);
        // NEW_TASK lets start() be called with a non-activity context such as the application
        // context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // This key must match the one read with getSerializableExtra in onCreate.
        intent.putExtra("extra_data", recommendInfo);
        context.startActivity(intent);
        AdConfigHolder.recordLaunch(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityThemer.apply(this);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Width over height. For example, 1080x1920 gives 0.5625, which is above 0.5 and picks the
        // small layout, while 1080x2340 gives about 0.46 and picks the regular one.
        float screen = dm.widthPixels * 1.0f / dm.heightPixels;

        if (screen > 0.5f) {
            setContentView(R.layout.app_recommend_activity_small);
        } else {
            setContentView(R.layout.app_recommend_activity);
        }
        AdFlags.setLightStatusBar(getWindow().getDecorView(), true);
        mediaView = this.findViewById(R.id.media_view);
        titleView = this.findViewById(R.id.recommend_title);
        summaryView = this.findViewById(R.id.recommend_sum);
        goToGpView = this.findViewById(R.id.go_to_gp);
        logoView = this.findViewById(R.id.recommend_logo);
        ImageView close = this.findViewById(R.id.recommend_close);
        close.setOnClickListener(new ClickDispatcher(5, this));
        recommendInfo = (AppRecommendInfo) getIntent().getSerializableExtra("extra_data");
        // Views and the close listener are bound before this check, so a missing extra ends the
        // activity with no content filled in.
        if (recommendInfo == null) {
            this.finish();
            return;
        }
        titleView.setText(recommendInfo.title);
        summaryView.setText(recommendInfo.summary);

        String pkg = recommendInfo.packageName;
        String cacheBase = RecommendCache.basePath;
        String storageDir = StorageHelper.getStorageDir(this);
        // Cached logo: <storage>/zmob_cache/<package>/logo.png
        File file;
        // With no storage directory, file stays null and the logo falls back to the icon URL.
        if (!TextUtils.isEmpty(storageDir)) {
            StringBuilder builder = StringBuilders.of(storageDir);
            String separator = File.separator;
            PathBuilder2.appendAll(builder, separator, "zmob_cache", separator, pkg);
            String logoPath = PathBuilder2.appendAndBuild(separator, "logo.png", builder);
            file = new File(logoPath);
        } else {
            file = null;
        }
        if (file != null && file.exists() && file.getPath().endsWith(".png")) {
            Glide.with(this).load(file).into(logoView);
        } else {
            // When neither a cached PNG nor an icon URL is available, logoView keeps whatever the
            // layout set.
            if (!TextUtils.isEmpty(recommendInfo.iconUrl)) {
                Glide.with(this).load(recommendInfo.iconUrl).into(logoView);
            }
        }

        pkg = recommendInfo.packageName;
        goToGpView.setOnClickListener(new GoToStoreListener(0, this));

        File bigFile = RecommendCache.findBigResource(this, recommendInfo.packageName);
        // The extension picks the display: .png as a still image, .gif through the web view, and
        // any other name as video.
        if (bigFile != null && bigFile.exists()) {
            String fileName = bigFile.getName();
            if (fileName.endsWith(".png")) {
                mediaView.showImage(bigFile);
            } else if (fileName.endsWith(".gif")) {
                mediaView.setWebView(bigFile);
            } else {
                mediaView.setVideoView(bigFile);
            }
        } else {
            // With no cached media, a LoadTask is handed to TaskRunner together with a
            // ClockHolder2, and both receive this activity and the application context.
            Context appContext = getApplicationContext();
            ClockHolder2 clockHolder2 = new ClockHolder2(3, this, appContext);

            TaskRunner.execute(new LoadTask(4, this, appContext, false), clockHolder2);
        }
        // Reached only when the extra was present; this records a launch in addition to the call
        // made in start().
        AdConfigHolder.recordLaunch(this);
    }
}
