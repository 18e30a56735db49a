package com.example.application.usetime;

import androidx.activity.ComponentActivity;

/**
 * The app usage time detail screen, the type that ActivityActionSuspendLambda's stage 0 hands to its
 * two detail loads (DetailLoadLambda). Nothing in the launcher opens it, so it has no manifest entry.
 */
public class AppsDetailActivity extends ComponentActivity {
}
