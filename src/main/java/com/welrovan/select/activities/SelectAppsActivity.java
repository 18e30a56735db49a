/*
 * Each onCreate queries the launcher activities, wraps each in an AppItem whose selected flag says
 * whether "extra_selected" named it, sorts them by label and publishes them in the static appList,
 * which the list adapter reads by position. Ticking a row writes straight into its AppItem, so the
 * items themselves hold the current picks. Because appList and selectedApps are static, each new
 * screen replaces them for every reader.
 */
package com.welrovan.select.activities;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import launcher.pie.launcher.R;

import unnamed.ActionClickListener;
import unnamed.AppItem;
import unnamed.ClickHandler;

/**
 * Picks apps from the launchable ones: the ones named in "extra_selected" start picked; OK
 * (ClickHandler 15) hands back the picked activities under "extra_selected" once at least
 * "extra_min_count" are picked, cancel (ActionClickListener 16) hands back nothing.
 */
public final class SelectAppsActivity extends AppCompatActivity {
    /** The apps listed, in label order. */
    public static ArrayList appList;
    /** The activities picked when the screen opened. */
    public static ArrayList selectedApps;

    /**
     * True when the screen opens with a preset pick, and set for good by any later toggle, even
     * one that unticks a row.
     */
    public boolean hasSelection;
    /**
     * Stays 0 when the intent carries no "extra_min_count".
     */
    public int minSelectCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lib_select_apps_activity);
        Intent intent = getIntent();
        ArrayList preset = intent.getParcelableArrayListExtra("extra_selected");
        // A missing extra becomes an empty list, so the contains and isEmpty calls below never see
        // null.
        selectedApps = preset != null ? preset : new ArrayList();
        minSelectCount = intent.getIntExtra("extra_min_count", 0);
        PackageManager pm = getPackageManager();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ArrayList apps = new ArrayList();
        for (ResolveInfo info : pm.queryIntentActivities(launcher, 0)) {
            ComponentName component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
            // A row starts ticked when the preset holds an equal ComponentName, meaning the same
            // package and class name.
            apps.add(new AppItem(info.loadLabel(pm), info.loadIcon(pm), component, selectedApps.contains(component)));
        }
        // Case is ignored, so "alarm" sorts before "Browser"; String.valueOf turns a null label
        // into the text "null" instead of throwing.
        apps.sort((a, b) -> String.valueOf(((AppItem) a).label).compareToIgnoreCase(String.valueOf(((AppItem) b).label)));
        appList = apps;
        hasSelection = !selectedApps.isEmpty();
        RecyclerView list = findViewById(R.id.app_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemCount() {
                return appList.size();
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.lib_select_app_item, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                final AppItem item = (AppItem) appList.get(position);
                CheckBox box = (CheckBox) holder.itemView;
                // A recycled row still holds the listener of the item it showed before; without
                // clearing it, setChecked below would write that item's state.
                box.setOnCheckedChangeListener(null);
                box.setText(item.label);
                Drawable icon = item.icon;
                // 40dp in pixels, e.g. 80 at density 2.0; the bounds must be set because
                // setCompoundDrawablesRelative draws the drawable at its own bounds.
                int size = (int) (40 * getResources().getDisplayMetrics().density);
                icon.setBounds(0, 0, size, size);
                box.setCompoundDrawablesRelative(icon, null, null, null);
                box.setChecked(item.selected);
                box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton button, boolean checked) {
                        item.selected = checked;
                        hasSelection = true;
                    }
                });
            }
        });
        findViewById(R.id.ok_button).setOnClickListener(new ClickHandler(15, this));
        findViewById(R.id.cancel_button).setOnClickListener(new ActionClickListener(16, this));
    }
}
