/*
 * Shows the theme passed in the intent extra, closing at once when there is none; otherwise it
 * fills in the name, an optional preview and the like state. Online themes (those with a download
 * URL) keep their likes under the theme name with onlineLikeNum as the stored count, and local
 * themes under the package with localLikeNum. The apply button applies the package through
 * ThemeStore and broadcasts the theme to this app only. It then runs dispatch 14 at once and
 * dispatch 15 half a second later. finishApply copies the applied flag onto the theme before
 * closing.
 */
package com.welrovan.theme.store;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.Serializable;

import launcher.pie.launcher.R;
import com.welrovan.theme.IconThemeBase;
import unnamed.ClickDispatcher;
import unnamed.DispatchRunnable4;
import unnamed.Listener;
import unnamed.ThemeInfo2;
import unnamed.ThemeStore;

/**
 * An installed theme (extra "theme_data"): name, preview, its likes (tap: ClickDispatcher 21
 * toggles) and apply, which applies the theme, tells the theme views and closes the screen.
 */
public class ThemeApplyActivity extends AppCompatActivity {
    public ThemeInfo2 themeInfo;
    public int likeCount;
    public boolean isLiked;
    public TextView likeCountView;
    public ImageView likeIcon;
    public boolean applied;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        themeInfo = (ThemeInfo2) getIntent().getSerializableExtra("theme_data");
        // A missing or differently typed extra gives null here, so the screen finishes before
        // setContentView and no view lookups run.
        if (themeInfo == null) {
            finish();
            return;
        }
        setContentView(R.layout.theme_apply_activity);
        ((TextView) findViewById(R.id.theme_apply_name)).setText(themeInfo.name);
        // The preview is decoded only when a path is set and the file exists; otherwise the
        // layout's default image stays.
        if (themeInfo.previewPath != null && new File(themeInfo.previewPath).exists()) {
            ((ImageView) findViewById(R.id.theme_apply_preview)).setImageBitmap(BitmapFactory.decodeFile(themeInfo.previewPath));
        }
        likeCountView = (TextView) findViewById(R.id.theme_apply_like_count);
        likeIcon = (ImageView) findViewById(R.id.theme_apply_like_icon);
        // For example, a theme with a download URL uses its name as the key and onlineLikeNum as
        // the stored count; a theme without one uses its package and localLikeNum.
        String key = themeInfo.downloadUrl != null ? themeInfo.name : themeInfo.packageName;
        int stored = themeInfo.downloadUrl != null ? themeInfo.onlineLikeNum : themeInfo.localLikeNum;
        likeCount = IconThemeBase.getThemeLikeNum(this, stored, key);
        isLiked = IconThemeBase.getThemeIsLike(this, key);
        likeCountView.setText(String.valueOf(likeCount));
        likeIcon.setImageResource(isLiked ? R.drawable.ic_love_selected : R.drawable.ic_love);
        findViewById(R.id.theme_apply_like).setOnClickListener(new ClickDispatcher(21, this));
        findViewById(R.id.theme_apply_button).setOnClickListener(v -> {
            ThemeStore.applyTheme(this, themeInfo.packageName);
            Intent intent = new Intent(getPackageName() + ".ACTION_APPLY_THEME");
            intent.putExtra("theme_data", (Serializable) themeInfo);
            // Restricts the broadcast to receivers in this app's own package; the action name is
            // also built from that package.
            intent.setPackage(getPackageName());
            sendBroadcast(intent);
            new DispatchRunnable4(14, this).run();
            v.postDelayed(new DispatchRunnable4(15, new Listener(15, this)), 500L);
        });
    }

    /** The theme is applied: the screen closes. */
    public void finishApply() {
        themeInfo.applied = applied;
        finish();
    }
}
