package com.example.application.usetime;

import androidx.activity.ComponentActivity;

/**
 * The app usage time detail screen. Its content (binding, labels, adapter, view model) is read by
 * UsageDetailCollector and AppUsageAdapter, which are not in the build yet; nothing starts it yet.
 */
public class AppsDetailActivity extends ComponentActivity {
}
