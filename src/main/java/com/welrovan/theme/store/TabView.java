package com.welrovan.theme.store;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.welrovan.theme.IconThemeBase;

import java.util.ArrayList;

import launcher.pie.launcher.R;

/**
 * A page of the theme store. Its tab fragment forwards the lifecycle calls (onCreate, onStart,
 * onResume, onDestroy, onActivityResult). A page that lists things shows them in its list
 * (theme_list), with the applied one checked.
 */
public class TabView extends FrameLayout {
    public Context context;
    /** Package of the applied theme. */
    public String apply;
    public final ArrayList<String> keys = new ArrayList<>();

    public TabView(Context context) {
        this(context, null);
    }

    public TabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public void onCreate() {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void setApply(String apply) {
        this.apply = apply;
    }

    /** Reads the applied theme again and checks its entry. */
    public void update() {
        apply = IconThemeBase.getThemePackageName(getContext());
        ListView list = findViewById(R.id.theme_list);
        if (list != null) {
            list.clearChoices();
            int index = keys.indexOf(apply);
            if (index >= 0) {
                list.setItemChecked(index, true);
            }
        }
    }

    /** Shows the entries (labels) in the list; keys are what choosing one applies. */
    public void showList(ArrayList<String> labels, ArrayList<String> keys) {
        ListView list = findViewById(R.id.theme_list);
        this.keys.clear();
        this.keys.addAll(keys);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_single_choice, labels));
        list.setOnItemClickListener((parent, view, position, id) -> onChoose(this.keys.get(position)));
        update();
    }

    /** A listed entry was chosen. */
    public void onChoose(String key) {
    }
}
