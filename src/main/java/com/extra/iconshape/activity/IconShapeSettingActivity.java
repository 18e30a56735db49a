package com.extra.iconshape.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.android.customization.model.shadow.IconShadowOption;

import java.util.ArrayList;
import java.util.List;

import launcher.pie.launcher.R;

import unnamed.AndroidVersionCheck;
import unnamed.AppInfo2;
import unnamed.ClickDispatcher;
import unnamed.DispatchRunnable;
import unnamed.DispatchRunnable7;
import unnamed.IconItem;
import unnamed.IconShaper;
import unnamed.TaskExecutor2;

/**
 * Icon shape settings: a preview grid of the device's apps drawn in the launcher's current icon shape. The icons
 * are read off the main thread (DispatchRunnable7 kind 18), then shaped (DispatchRunnable kind 22), again each
 * time the screen comes back.
 */
public class IconShapeSettingActivity extends Activity {
    /** How many apps the preview shows. */
    private static final int PREVIEW_COUNT = 12;

    /** The icon shadow the launcher draws in the 3D theme; null until one is chosen. */
    public static IconShadowOption iconShadowOption;
    /** The previewed apps (AppInfo2), their shaped icons shown in the grid. */
    public static final ArrayList apps = new ArrayList();
    /** The previewed apps' launch intents and fallback bitmaps (IconItem), in grid order. */
    public static final ArrayList iconItems = new ArrayList();

    /** Unshaped icons as read, one per icon item. */
    public final ArrayList iconBitmaps = new ArrayList();
    public ArrayList defaultIcons = new ArrayList();
    /** Icons of the chosen icon pack, by index; shorter than apps when the pack lacks some. */
    public final ArrayList customIcons = new ArrayList();
    public boolean iconsReloaded;
    public IconShaper iconShaper;
    private boolean iconsLoaded;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.icon_shape_setting_activity);
        iconShaper = new IconShaper(this, getResources().getDimensionPixelSize(android.R.dimen.app_icon_size));
        findViewById(R.id.icon_shape_close).setOnClickListener(new ClickDispatcher(13, this));
        collectApps();
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return apps.size();
            }

            @Override
            public Object getItem(int position) {
                return apps.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(parent.getContext());
                int size = iconShaper.iconSize;
                view.setLayoutParams(new GridView.LayoutParams(size, size));
                view.setImageBitmap(((AppInfo2) apps.get(position)).icon);
                return view;
            }
        };
        ((GridView) findViewById(R.id.icon_shape_grid)).setAdapter(adapter);
        TaskExecutor2.execute(new DispatchRunnable7(18, this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (iconsLoaded) {
            TaskExecutor2.execute(this::reshapeIcons);
        }
    }

    /** Takes the first launchable apps by label for the preview. */
    private void collectApps() {
        apps.clear();
        iconItems.clear();
        PackageManager pm = getPackageManager();
        List<ResolveInfo> infos = pm.queryIntentActivities(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0);
        infos.sort((a, b) -> String.valueOf(a.loadLabel(pm)).compareToIgnoreCase(String.valueOf(b.loadLabel(pm))));
        for (int i = 0; i < infos.size() && i < PREVIEW_COUNT; i++) {
            ResolveInfo info = infos.get(i);
            IconItem item = new IconItem();
            item.intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
            item.bitmap = AndroidVersionCheck.toBitmap(info.loadIcon(pm));
            iconItems.add(item);
            AppInfo2 app = new AppInfo2();
            app.icon = item.bitmap;
            apps.add(app);
        }
    }

    /** Every icon item has its bitmap (called on the loading thread): the icons are shaped next. */
    public void onIconsLoaded() {
        defaultIcons = new ArrayList(iconBitmaps);
        iconsLoaded = true;
        reshapeIcons();
    }

    /** The icon of the app at index was reshaped (on the UI thread): the grid shows it. */
    public void onIconShaped(int index) {
        adapter.notifyDataSetChanged();
    }

    private void reshapeIcons() {
        new DispatchRunnable(22, this).run();
        runOnUiThread(adapter::notifyDataSetChanged);
    }
}
