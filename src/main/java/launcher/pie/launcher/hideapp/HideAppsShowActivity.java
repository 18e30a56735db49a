/*
 * Reads the hidden packages from pref_hide_apps and resolves each one to its launch activity. It
 * shows them in a four-column grid in a FrameLayout, with an empty-state note and a settings
 * button at the bottom end on top. onCreate fills mApps before the adapter and click listener read
 * it by position. onAppChange needs mEmptyView, so it runs only after the views are built.
 */
package launcher.pie.launcher.hideapp;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;

import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.R;

/**
 * The hidden apps (pref_hide_apps) in a grid of icons and names; tapping one opens it. An empty
 * list says so. Its settings button leads to the hidden apps settings.
 */
public class HideAppsShowActivity extends Activity implements SimpleHideAppsView$OnAppChangeListener {
    /**
     * Launch components in preference order. The grid adapter and the click listener both index
     * this list, so a grid position always names the same app.
     */
    private final ArrayList<ComponentName> mApps = new ArrayList<>();
    private TextView mEmptyView;

    public static void startActivity(Launcher launcher) {
        launcher.startActivity(new Intent(launcher, HideAppsShowActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PackageManager pm = getPackageManager();
        // Pieces left empty by the split, such as the middle one of "a;;b", are skipped before the
        // package manager is asked.
        String hidden = PreferenceManager.getDefaultSharedPreferences(this).getString("pref_hide_apps", "");
        // The setting holds package names, each followed by ';' (as ChoseAppsActivity returns them).
        for (String pkg : hidden.split(";")) {
            // A null launch intent also covers a package that has no launcher activity, so such
            // apps are left out.
            Intent launch = pkg.isEmpty() ? null : pm.getLaunchIntentForPackage(pkg);
            if (launch != null) { // else uninstalled since it was hidden
                mApps.add(launch.getComponent());
            }
        }
        android.widget.FrameLayout root = new android.widget.FrameLayout(this);
        GridView grid = new GridView(this);
        grid.setNumColumns(4);
        // Resource id 0 is passed because getView builds every cell itself instead of inflating a
        // layout.
        grid.setAdapter(new ArrayAdapter<ComponentName>(this, 0, mApps) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
                cell.setGravity(Gravity.CENTER_HORIZONTAL);
                // The icon bounds are set by hand because setCompoundDrawables draws the drawable
                // at its current bounds.
                int size = getResources().getDimensionPixelSize(R.dimen.app_icon_size);
                try {
                    ActivityInfo info = pm.getActivityInfo(getItem(position), 0);
                    android.graphics.drawable.Drawable icon = info.loadIcon(pm);
                    icon.setBounds(0, 0, size, size);
                    cell.setCompoundDrawables(null, icon, null, null);
                    cell.setText(info.loadLabel(pm));
                } catch (PackageManager.NameNotFoundException e) {
                    cell.setText(getItem(position).getPackageName());
                }
                return cell;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // An explicit launcher intent for the stored component. NEW_TASK starts the app in
                // its own task.
                Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                        .setComponent(mApps.get(position)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    startActivity(intent);
                } catch (RuntimeException e) {
                    android.widget.Toast.makeText(HideAppsShowActivity.this, R.string.activity_not_found,
                            android.widget.Toast.LENGTH_SHORT).show();
                }
            }
        });
        mEmptyView = new TextView(this);
        mEmptyView.setGravity(Gravity.CENTER);
        mEmptyView.setText(R.string.hide_apps_empty);
        root.addView(grid);
        // Added after the grid so the empty note draws over it. The settings button is added last
        // and sits on top of both.
        root.addView(mEmptyView);
        // The settings of the hidden apps, behind the unlock pattern.
        android.widget.Button settings = new android.widget.Button(this);
        settings.setText(R.string.settings_title);
        settings.setOnClickListener(new HideAppsShowActivity$1(this));
        root.addView(settings, new android.widget.FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        setContentView(root);
        // Sets the first visibility of the empty note from the loaded count. For example, an empty
        // preference gives size 0, so the note is shown.
        onAppChange(mApps.size());
    }

    /** Shows the empty note when no hidden app is left. */
    public void onAppChange(int count) {
        mEmptyView.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
    }
}
