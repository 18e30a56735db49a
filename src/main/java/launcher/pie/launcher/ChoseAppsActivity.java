/*
 * Lets the user tick apps from the launcher's full app list and hands the choice back to the
 * caller as an activity result. onCreate reads the caller's extras into one of two selection
 * modes. A ';'-separated package string in bound_selected_pkg fills mSelectPkgs; otherwise the
 * ComponentName list in bound_selected_apps becomes mSelectApps. It then copies and sorts the
 * model's apps with ticked ones first and gives them to SelectorAdapter, which reads mApps,
 * mDefaultDrawable and isChecked on each bind. Row taps go through ItemClick, which edits the
 * active mode's selection, and the OK button turns that selection into a result shaped by the
 * request code.
 */
package launcher.pie.launcher;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import launcher.pie.launcher.R;
import com.umeng.analytics.MobclickAgent;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

@Deprecated
public class ChoseAppsActivity extends AppCompatActivity {
    /** The request code of the one-app chooser: a tap picks one app, OK hands it back (ClickDispatcher 7). */
    public static final int REQUEST_ONE_APP = 72;
    /**
     * Non-null only when the caller passed bound_selected_pkg. isChecked and ItemClick use it to
     * choose package mode (mSelectPkgs) over component mode (mSelectApps).
     */
    private String mOldPkgs;
    Drawable mDefaultDrawable;
    LauncherModel mModel;
    ArrayList<AppInfo> mApps;
    private ListView mListView;
    /**
     * Ticked package names in package mode. onCreate seeds it by splitting mOldPkgs, and
     * returnPkgList returns it as a string list.
     */
    final ArrayList<String> mSelectPkgs = new ArrayList<>();
    /**
     * Ticked components in component mode. It is null when the caller sent none, and then taps
     * record nothing; for REQUEST_ONE_APP, onCreate creates an empty list instead.
     */
    public ArrayList<ComponentName> mSelectApps;
    /** The slot the caller opened the chooser for (extra "extra_click_position"), handed back with the result. */
    public int clickPosition;
    String mTitle;
    /**
     * Selects the OK button's result format and, for 33, the hide-system-wide row. It defaults to
     * 0x21, which is 33.
     */
    private int mRequestCode;
    private LinearLayout mButtonLayout;

    private CheckBox hide_system_wide_checkbox;

    /**
     * Toggles the tapped row's app. v must be a row view from SelectorAdapter, whose tag holds the
     * AppInfo and which contains the checkbox. The checkbox is set directly alongside the
     * selection list, so the tapped row updates without waiting for a rebind.
     */
    public void ItemClick(View v) {
        AppInfo info = (AppInfo) v.getTag();
        CheckBox ck = (CheckBox) v.findViewById(2131428409);
        final String pkgStr = info.componentName.getPackageName();
        if (isChecked(info.componentName)) {
            if (mOldPkgs != null) {
                mSelectPkgs.remove(pkgStr);
            } else {
                if (mSelectApps != null) {
                    mSelectApps.remove(info.componentName);
                }
            }
            ck.setChecked(false);
        } else {
            if (mOldPkgs != null) {
                mSelectPkgs.add(pkgStr);
            } else {
                if (mSelectApps != null) {
                    // notifyDataSetChanged makes the list rebind its rows through isChecked, so
                    // the row ticked earlier loses its tick. The direct setChecked further down
                    // only reaches the tapped row.
                    if (mRequestCode == REQUEST_ONE_APP) {
                        // The tap replaces the app picked before.
                        mSelectApps.clear();
                        ((BaseAdapter) mListView.getAdapter()).notifyDataSetChanged();
                    }
                    mSelectApps.add(info.componentName);
                }

            }
            ck.setChecked(true);
        }
    }

    /** Opens the chooser for a result with the given apps ticked and the given title. */
    public static void startForResult(Activity activity, ArrayList<ComponentName> selectedApps, String filterApps,
            String title, int requestCode) {
        // The request code is sent twice: as an extra, which picks the chooser's behaviour, and to
        // startActivityForResult, which tags the result for the caller. No bound_selected_pkg is
        // sent, so the chooser opens in component mode.
        Intent intent = new Intent(activity, ChoseAppsActivity.class);
        intent.putParcelableArrayListExtra("bound_selected_apps", selectedApps);
        intent.putExtra("bound_filter_apps", filterApps);
        intent.putExtra("bound_activity_title", title);
        intent.putExtra("bound_request_code", requestCode);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Package mode matches by package name, so ticking one app of a package shows every app of
     * that package as ticked. Component mode needs the exact ComponentName.
     */
    public boolean isChecked(ComponentName componentName) {
        if (mOldPkgs != null) {
            String pkgName = componentName.getPackageName();
            return mSelectPkgs.contains(pkgName);
        }
        if (mSelectApps != null) {
            return mSelectApps.contains(componentName);
        }
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chose_apps_activity);

        final LauncherAppState app = LauncherAppState.getInstance(this);
        mModel = app.getModel();
        mDefaultDrawable = app.getIconCache().getFullResDefaultActivityIcon();

        mOldPkgs = getIntent().getStringExtra("bound_selected_pkg");
        // Null when the extra is absent.
        mSelectApps = getIntent().getParcelableArrayListExtra("bound_selected_apps");
        clickPosition = getIntent().getIntExtra("extra_click_position", 0);
        getIntent().getStringExtra("bound_filter_apps");
        mRequestCode = getIntent().getIntExtra("bound_request_code", 0x21);
        mTitle = getIntent().getStringExtra("bound_activity_title");

        mListView = (ListView) findViewById(2131427477);
        mButtonLayout = (LinearLayout) findViewById(2131427602);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));
        toolbar.setNavigationIcon(2131230921);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (mTitle != null) {
            toolbar.setTitle(mTitle);
        }

        // 仅隐藏应用的请求才显示此选项
        if (mRequestCode == 33) {
            // The row is optional in the layout. When it is found, its checkbox starts from the
            // saved preference (true if never saved), and a tap anywhere on the row flips it. The
            // new value is stored only when OK runs returnPkgList.
            View v = findViewById(2131428104);
            if(v!=null) {
                hide_system_wide_checkbox = (CheckBox) findViewById(2131428105);
                boolean is_hide_system_wide_enable = PreferenceManager
                        .getDefaultSharedPreferences(this)
                        .getBoolean("pref_hide_apps_system_wide", true);
                hide_system_wide_checkbox.setChecked(is_hide_system_wide_enable);

                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean is = hide_system_wide_checkbox.isChecked();
                        hide_system_wide_checkbox.setChecked(!is);
                    }
                });
            }
        }

        // The package list is rebuilt from the extra on each create. For example, "a.b;c.d" gives
        // [a.b, c.d], and since split drops trailing empty strings, "a.b;c.d;" gives the same.
        mSelectPkgs.clear();
        if (mOldPkgs != null) {
            String[] pkgs = mOldPkgs.split(";");
            for (int i = 0; i < pkgs.length; i++) {
                mSelectPkgs.add(pkgs[i]);
            }
        }

        mButtonLayout.setVisibility(View.VISIBLE);
        Button button = (Button) findViewById(2131427896);
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The result depends on the request code: 33 returns package names, 34 to 37 a
                // ComponentName list of at least two apps, and 68 to 71 one ';'-joined string. Any
                // other code finishes with no result set, which the caller receives as
                // RESULT_CANCELED.
                switch (mRequestCode) {

                    case 33:
                        returnPkgList();
                        break;

                    case 34:
                    case 35:
                    case 36:
                    case 37:
                        // With fewer than two apps ticked, a message is shown and the return skips
                        // finish(), so the chooser stays open for more picks.
                        if (mSelectApps == null || mSelectApps.size() < 2) {
                            a.a_2.J(
                                    ChoseAppsActivity.this,
                                    R.string.chose_apps_select_at_least_two,
                                    Toast.LENGTH_SHORT
                            ).show();
                            return;
                        }
                        if (mSelectApps == null) {
                            setResult(RESULT_CANCELED);
                        } else {
                            Intent intent = new Intent();
                            intent.putParcelableArrayListExtra("intent_key_apps", mSelectApps);
                            setResult(RESULT_OK, intent);
                        }
                        break;

                    case 68:
                    case 69:
                    case 70:
                    case 71:
                        returnAppsStr();
                        break;

                    default:
                }
                finish();
            }
        });

        // One-app mode always has a list to fill. Its OK button is handled by ClickDispatcher
        // instead of the switch above, whose listener is replaced here.
        if (mRequestCode == REQUEST_ONE_APP) {
            if (mSelectApps == null) {
                mSelectApps = new ArrayList<>();
            }
            button.setOnClickListener(new unnamed.ClickDispatcher(7, this));
        }

        ArrayList<AppInfo> infos = mModel.mBgAllAppsList.data;
        // clone() makes a shallow copy, so sorting and later clearing mApps leave the model's list
        // untouched while the AppInfo objects stay shared.
        mApps = (ArrayList<AppInfo>) infos.clone();

        Comparator<AppInfo> sComparator = new Comparator<AppInfo>() {
            private final Collator collator = Collator.getInstance();

            public final int compare(AppInfo a, AppInfo b) {

                if (a == null || b == null) {
                    return 0;
                }
                // Ticked apps sort before unticked ones. The test uses mSelectPkgs whenever it is
                // non-empty, else mSelectApps. For example, with mSelectPkgs = [p], an app of
                // package p titled "Zoo" sorts before an unticked "Apple".
                boolean ainPkgList;
                boolean binPkgList;

                if (mSelectPkgs != null && !mSelectPkgs.isEmpty()) {
                    ainPkgList = mSelectPkgs.indexOf(a.componentName.getPackageName()) > -1;
                    binPkgList = mSelectPkgs.indexOf(b.componentName.getPackageName()) > -1;

                } else if (mSelectApps != null && !mSelectApps.isEmpty()) {
                    ainPkgList = mSelectApps.indexOf(a.componentName) > -1;
                    binPkgList = mSelectApps.indexOf(b.componentName) > -1;
                } else {
                    ainPkgList = false;
                    binPkgList = false;
                }

                if (ainPkgList && !binPkgList) {
                    return -1;
                }
                if (binPkgList && !ainPkgList) {
                    return 1;
                }

                // 标题首字符不是字母时先经 j5.h 转换再比较
                String aTitle = a.title != null ? a.title.toString().trim() : "";
                if (aTitle.length() > 0 && !aTitle.substring(0, 1).matches("[a-zA-Z]+")) {
                    aTitle = j5.h.c().b(aTitle);
                }
                String bTitle = b.title != null ? b.title.toString().trim() : "";
                if (bTitle.length() > 0 && !bTitle.substring(0, 1).matches("[a-zA-Z]+")) {
                    bTitle = j5.h.c().b(bTitle);
                }

                // Collator orders titles by the default locale's rules rather than by char codes.
                // Equal titles fall back to the ComponentName, so duplicates get a fixed order.
                int result = this.collator.compare(aTitle, bTitle);
                if (result == 0) {
                    result = a.componentName.compareTo(b.componentName);
                }
                return result;
            }
        };

        // Sorting happens once, so the ticked-first order reflects the selection at open time and
        // rows do not move as they are tapped.
        Collections.sort(mApps, sComparator);


        mListView.setAdapter(new ChoseAppsActivity$SelectorAdapter(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getActionBar();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mOldPkgs = null;
        mApps.clear();
        mApps = null;
        mDefaultDrawable = null;
        hide_system_wide_checkbox = null;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    public void returnPkgList() {

        // The checkbox exists only for request code 33 with the row present in the layout;
        // otherwise no preference is written.
        if (hide_system_wide_checkbox != null) {
            boolean is = hide_system_wide_checkbox.isChecked();

            oa.c.r(this).k(oa.c.d(this), "pref_hide_apps_system_wide", is);
        }

        final Intent intent = new Intent();
        // Sent as a string list under the same key that other cases use for a ComponentName list
        // or a single string.
        intent.putStringArrayListExtra("intent_key_apps", mSelectPkgs);
        setResult(RESULT_OK, intent);
    }

    public void returnAppsStr() {
        if (mSelectApps == null) {
            setResult(RESULT_CANCELED);
        } else {
            // Each non-null component is flattened and followed by ';'. Two apps give
            // "p/p.A;q/q.B;" with a trailing separator, and an empty list gives an empty string.
            StringBuffer sb = new StringBuffer();
            if (mSelectApps != null) {
                for (ComponentName cn : mSelectApps) {
                    if (cn != null) {
                        sb.append(cn.flattenToString());
                        sb.append(";");
                    }
                }
            }
            String shortcutApps = sb.toString();
            Intent intent = new Intent();
            intent.putExtra("intent_key_apps", shortcutApps);
            setResult(RESULT_OK, intent);
        }
    }
}
