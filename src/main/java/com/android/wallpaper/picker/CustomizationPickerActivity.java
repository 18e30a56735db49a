package com.android.wallpaper.picker;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.CustomizationHost;

/**
 * The screen of the customization picker: it shows CustomizationPickerFragment. networkAvailable
 * follows the connection (the network broadcast, WidgetBroadcastReceiver type 5, sets it).
 */
public class CustomizationPickerActivity extends AppCompatActivity implements CustomizationHost {
    public boolean networkAvailable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new CustomizationPickerFragment()).commit();
        }
    }
}
