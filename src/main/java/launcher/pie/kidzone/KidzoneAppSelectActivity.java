/*
 * Shows a full-size app list and saves the app selection that another activity returns. onCreate
 * inflates the layout and adds an AppListView filling the root layout. onResume refreshes that
 * list each time the activity returns to the front. A result with request code 70 and RESULT_OK
 * has its "intent_key_apps" string written to the "Kids_Zone" preferences under
 * "key_applist_selected". Pause and resume are also reported to ActivityStatsHelper.
 */
package launcher.pie.kidzone;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.analytics.stats.ActivityStatsHelper;

import launcher.pie.launcher.R;

public class KidzoneAppSelectActivity extends Activity {
    private AppListView appList;
    private LinearLayout rootLayout;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 70 && resultCode == Activity.RESULT_OK) {
            String arrayList = data.getStringExtra("intent_key_apps");

            // Mode 4 is Context.MODE_MULTI_PROCESS; commit writes synchronously before the result
            // is passed on.
            getSharedPreferences("Kids_Zone", 4)
                    .edit()
                    .putString("key_applist_selected", arrayList)
                    .commit();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kidzone_app_select_activity);
        rootLayout = (LinearLayout) findViewById(R.id.rootLayout);
        appList = new AppListView(this, true);
        // Both -1 values are MATCH_PARENT, so the list fills the root layout.
        rootLayout.addView(appList, new LinearLayout.LayoutParams(-1, -1));
    }

    @Override
    protected void onPause() {
        super.onPause();
        ActivityStatsHelper.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (appList != null) appList.refresh();
        ActivityStatsHelper.onResume(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
}
