/*
 * Shows the fixed FAQ layout and holds no state.
 */
package com.example.feedback_client;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import launcher.pie.launcher.R;

/** The feedback client's FAQ page. */
public class FeedbackFAQActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback_faq_activity);
    }
}
