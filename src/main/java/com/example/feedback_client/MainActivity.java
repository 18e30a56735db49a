/*
 * Sets up a plain text list over items and attaches it to the screen. Only then does it register
 * the receiver that fills the list, so a broadcast always finds the adapter in place. The receiver
 * is built with this activity to reach items, adapter and editor, and is unregistered in
 * onDestroy.
 */
package com.example.feedback_client;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import launcher.pie.launcher.R;

import unnamed.ClickHandler;
import unnamed.WidgetBroadcastReceiver;

/**
 * The feedback screen: the replies the feedback service broadcasts (WidgetBroadcastReceiver 11 puts
 * them first in items and keeps the newest time through editor), and a button to the FAQ
 * (ClickHandler 13).
 */
public class MainActivity extends AppCompatActivity {
    public static final String TAG = "FeedbackClient";

    /**
     * Filled by the receiver; each row shows String.valueOf of its entry, so a null entry shows as
     * "null".
     */
    public final ArrayList items = new ArrayList();
    /**
     * Taken once from the private "feedback_client" preferences and shared with the receiver.
     */
    public android.content.SharedPreferences.Editor editor;
    public RecyclerView.Adapter adapter;
    private WidgetBroadcastReceiver receiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback_main_activity);
        editor = getSharedPreferences("feedback_client", MODE_PRIVATE).edit();
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemCount() {
                return items.size();
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                // 12 dp of padding on every side; at density 3.0 that is 36 px.
                int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
                row.setPadding(padding, padding, padding, padding);
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(String.valueOf(items.get(position)));
            }
        };
        RecyclerView list = findViewById(R.id.feedback_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        findViewById(R.id.feedback_faq).setOnClickListener(new ClickHandler(13, this));
        // Created only after the adapter is attached, because the receiver works through this
        // activity's adapter and items.
        receiver = new WidgetBroadcastReceiver(11, this);
        registerReceiver(receiver, new IntentFilter(GetFeedBackService.ACTION_FEEDBACK_DATA));
    }

    @Override
    public void onDestroy() {
        // Paired with the registration in onCreate, which always runs first, so the receiver is
        // registered here.
        unregisterReceiver(receiver);
        super.onDestroy();
    }
}
