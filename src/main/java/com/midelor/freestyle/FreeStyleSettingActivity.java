/*
 * Loads one free style's saved settings into the screen's controls and keeps the edited values in
 * public fields. onCreate reads every value from shared preferences under keys prefixed by the
 * style id, builds the style's pattern from saved layout JSON when there is any, and wires the
 * title checkbox and the two buttons.
 */
package com.midelor.freestyle;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.midelor.freestyle.bean.FreeStyleItemBean;

import java.util.ArrayList;

import launcher.pie.launcher.R;
import unnamed.ClickDispatcher;
import unnamed.FreePattern;
import unnamed.LayoutDataTypeToken;
import unnamed.PatternBase;

/**
 * Settings of one free style (extra "style_id"), as "free_style_share_pre" keeps them under the
 * style id: its pattern, icon shape, shape and icon sizes (80 % up) and app titles. OK
 * (ClickDispatcher 0) saves them and reports RESULT_OK; cancel only closes.
 */
public class FreeStyleSettingActivity extends AppCompatActivity {
    /**
     * 0 when the intent has no "style_id"; every key below begins with it, e.g. style 3 reads
     * "3free_style_layout".
     */
    public int styleId;
    public PatternBase pattern;
    public String shapeSetting;
    public SeekBar shapeSizeBar;
    public SeekBar iconSizeBar;
    public boolean showAppTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.free_style_setting_activity);
        styleId = getIntent().getIntExtra("style_id", 0);
        // Mode 4 is Context.MODE_MULTI_PROCESS.
        SharedPreferences prefs = getSharedPreferences("free_style_share_pre", 4);
        String layoutJson = prefs.getString(styleId + "free_style_layout", "");
        int patternType = prefs.getInt(styleId + "free_style_switch_pattern", 0);
        // With no saved layout the pattern is a plain PatternBase of the pattern type and saved
        // app count (0 if unset); otherwise a FreePattern over the items Gson reads from the JSON.
        if (layoutJson.isEmpty()) {
            pattern = new PatternBase(patternType, prefs.getInt(styleId + "free_style_apps_count", 0));
        } else {
            ArrayList<FreeStyleItemBean> items = new Gson().fromJson(layoutJson, new LayoutDataTypeToken().getType());
            pattern = new FreePattern(patternType, items);
        }
        // Empty when no shape was saved for this style.
        shapeSetting = prefs.getString(styleId + "free_style_shape", "");
        shapeSizeBar = (SeekBar) findViewById(R.id.free_style_shape_size);
        iconSizeBar = (SeekBar) findViewById(R.id.free_style_icon_size);
        // The bars hold size minus 80: a stored 100, the default, shows progress 20, and progress
        // 0 stands for 80.
        shapeSizeBar.setProgress(prefs.getInt(styleId + "free_style_shape_size", 100) - 80);
        iconSizeBar.setProgress(prefs.getInt(styleId + "free_style_icon_size", 100) - 80);
        showAppTitle = prefs.getBoolean(styleId + "free_style_enable_app_title", true);
        CheckBox title = (CheckBox) findViewById(R.id.free_style_app_title);
        title.setChecked(showAppTitle);
        // The field follows the checkbox, so it holds the shown state whenever the settings are
        // read from it.
        title.setOnCheckedChangeListener((button, checked) -> showAppTitle = checked);
        findViewById(R.id.ok).setOnClickListener(new ClickDispatcher(0, this));
        findViewById(R.id.free_style_cancel).setOnClickListener(new ClickDispatcher(0, this));
    }
}
