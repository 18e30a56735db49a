package com.welrovan.theme.store.livewallpaper.videowallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.lang.ref.WeakReference;

import launcher.pie.launcher.R;

import unnamed.ClickDispatcher;
import unnamed.DispatchReceiver;
import unnamed.VideoDownloadTask;
import unnamed.WallpaperHelper;

/**
 * Previews one video wallpaper of the store: its picture first, the video once it is on the device. The set
 * button downloads the video (and its picture) into VideoWallpaper/ and, once it is there, makes it the video
 * live wallpaper.
 */
public class VideoPreviewActivity extends Activity {
    public Context instance;
    public int position;
    public String thumbnailUrl;
    public String videoUrl;
    public String fileName;
    /** Where the video is (or will be) on the device. */
    public String videoPath;
    public boolean hasVoice;
    public Boolean playing = Boolean.FALSE;
    public View topBar;
    public View bottomBar;
    public ImageView previewView;
    public VideoView videoView;
    public DownloadProgressButton setButton;
    private DispatchReceiver downloadReceiver;

    /** Opens the preview of the video at the list position (its picture, its video and its file name). */
    public static void start(int position, Context context, String thumbnail, String preview, String fileName) {
        context.startActivity(new Intent(context, VideoPreviewActivity.class)
                .putExtra("position", position)
                .putExtra("thumbnail", thumbnail)
                .putExtra("preview", preview)
                .putExtra("file_name", fileName)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        Intent intent = getIntent();
        position = intent.getIntExtra("position", 0);
        thumbnailUrl = intent.getStringExtra("thumbnail");
        videoUrl = intent.getStringExtra("preview");
        fileName = intent.getStringExtra("file_name");
        videoPath = getExternalFilesDir(null) + "/VideoWallpaper/" + fileName + ".mp4";
        setContentView(R.layout.video_preview_activity);
        topBar = findViewById(R.id.video_preview_top_bar);
        bottomBar = findViewById(R.id.video_preview_bottom_bar);
        previewView = findViewById(R.id.video_preview_image);
        videoView = findViewById(R.id.video_preview_video);
        setButton = findViewById(R.id.video_preview_set);
        setButton.setCurrentText(getString(R.string.set_to_wallpaper));
        findViewById(R.id.video_preview_back).setOnClickListener(new ClickDispatcher(22, this));
        if (!TextUtils.isEmpty(thumbnailUrl)) {
            Glide.with(this).load(thumbnailUrl).into(previewView);
        }
        if (new File(videoPath).exists()) {
            playVideo(videoPath);
            videoView.setVisibility(View.VISIBLE);
            previewView.setVisibility(View.INVISIBLE);
        }
        setButton.setOnClickListener(v -> onSetClicked());
        // The download task tells the app it saved a video; the receiver then plays or applies it.
        downloadReceiver = new DispatchReceiver(17, this);
        IntentFilter filter = new IntentFilter("download_video");
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(downloadReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(downloadReceiver, filter);
        }
    }

    private void onSetClicked() {
        if (new File(videoPath).exists()) {
            WallpaperHelper.saveVideoPath(this, videoPath);
            WallpaperHelper.saveVoice(this, hasVoice);
            VideoWallpaperService.setToWallpaper(this);
            finish();
            return;
        }
        if (TextUtils.isEmpty(videoUrl) || setButton.getState() == 1) {
            return;
        }
        setButton.setClickable(false);
        VideoDownloadTask task = new VideoDownloadTask(1);
        task.url = videoUrl;
        task.saveDir = thumbnailUrl;
        task.fileName = fileName;
        task.host = this;
        task.view = setButton;
        task.target = new WeakReference<>(this);
        task.execute();
    }

    /** Plays the video in the preview, looping, with sound only when hasVoice is set. */
    public void playVideo(String path) {
        videoView.setVideoPath(path);
        videoView.setOnPreparedListener(player -> {
            player.setLooping(true);
            float volume = hasVoice ? 0.5f : 0f;
            player.setVolume(volume, volume);
        });
        videoView.start();
        playing = Boolean.TRUE;
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(downloadReceiver);
        videoView.stopPlayback();
        super.onDestroy();
    }
}
