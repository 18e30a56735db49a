package launcher.pie.kidzone;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import launcher.pie.launcher.ChoseAppsActivity;
import launcher.pie.launcher.R;

/**
 * The kid zone's app list: the apps saved under "key_applist_selected" in the "Kids_Zone"
 * preferences (flattened components joined by ';'). In edit mode an add button opens the app
 * chooser for request code 70, whose result the hosting activity stores; else a tap on an app opens it.
 */
public class AppListView extends LinearLayout {
    public final Context context;
    public final ArrayList<ComponentName> selectedApps = new ArrayList<>();
    private final ArrayList<String> mLabels = new ArrayList<>();
    private final ArrayAdapter<String> mAdapter;

    public AppListView(Activity activity, boolean editable) {
        super(activity);
        context = activity;
        setOrientation(VERTICAL);
        if (editable) {
            Button add = new Button(activity);
            add.setText(R.string.tab_app_list);
            add.setOnClickListener(v -> openAppList());
            addView(add, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        ListView list = new ListView(activity);
        mAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, mLabels);
        list.setAdapter(mAdapter);
        if (!editable) {
            list.setOnItemClickListener((parent, view, position, id) -> context.startActivity(Intent.makeMainActivity(selectedApps.get(position))));
        }
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    /** Rereads the saved selection and shows each app's label. */
    public void refresh() {
        selectedApps.clear();
        mLabels.clear();
        String saved = context.getSharedPreferences("Kids_Zone", Context.MODE_PRIVATE)
                .getString("key_applist_selected", "");
        PackageManager pm = context.getPackageManager();
        for (String flat : saved.split(";")) {
            ComponentName cn = ComponentName.unflattenFromString(flat);
            if (cn == null) continue;
            selectedApps.add(cn);
            CharSequence label;
            try {
                label = pm.getActivityInfo(cn, 0).loadLabel(pm);
            } catch (PackageManager.NameNotFoundException e) {
                label = cn.getPackageName();
            }
            mLabels.add(label.toString());
        }
        mAdapter.notifyDataSetChanged();
    }

    /** Opens the app chooser with the saved apps ticked; the result comes back for code 70. */
    public void openAppList() {
        ChoseAppsActivity.startForResult((Activity) context, selectedApps, "", context.getString(R.string.tab_app_list), 70);
    }
}
