package com.welrovan.theme.store;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The theme store's screen for one theme category: the themes loaded for it (loadedData, shown
 * in themes through adapter), the progress dialog shown while they load, and how often loading
 * was retried.
 */
public class ThemeEachCategoryActivity extends Activity {
    public static int retryCount;
    public Dialog progressDialog;
    public Object loadedData;
    public ArrayList themes = new ArrayList();
    public BaseAdapter adapter;
    public final Handler handler = new Handler(Looper.getMainLooper());

    /** Rebuilds the shown list from the loaded themes, e.g. after a theme was installed or removed. */
    public void refreshThemes() {
        themes.clear();
        if (loadedData instanceof List) {
            themes.addAll((List) loadedData);
        }
    }
}
