package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.wallpaper.picker.SectionView;

import java.util.ArrayList;

import launcher.pie.launcher.R;

/**
 * The common part of the picker's option sections: a titled row of options, one of which the
 * user picks (selectedOptions then holds it). The selection survives the view through the state
 * bundle, under the section's title.
 */
public abstract class PickerSection implements SectionController {
    public Context activity;
    public Context appContext;
    public ArrayList options = new ArrayList();
    public ArrayList selectedOptions = new ArrayList();
    public SectionView view;
    public View rootView;
    public Object callback;
    private LinearLayout row;

    /** The section's title. */
    protected abstract String title(Context context);

    /** The text of an option's tile. */
    protected String label(Object option) {
        return String.valueOf(option);
    }

    /** An option's tile; a text tile by default. */
    protected View tile(Context context, Object option, ViewGroup parent) {
        TextView text = new TextView(context);
        int pad = Math.round(12 * context.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        text.setText(label(option));
        return text;
    }

    /** Whether the option's tile shows as picked. */
    protected boolean isSelected(Object option) {
        return selectedOptions.contains(option);
    }

    /** Called when the user picks an option (after selectedOptions is set). */
    protected void onSelected(Object option) {
    }

    @Override
    public SectionView createView(Context context) {
        view = (SectionView) LayoutInflater.from(context).inflate(R.layout.picker_option_section, null);
        rootView = view;
        view.setTitle(title(context));
        ((TextView) view.findViewById(R.id.section_title)).setText(title(context));
        row = view.findViewById(R.id.section_options);
        showOptions();
        return view;
    }

    /** Lays the current options out as tiles, the selected one marked. */
    public void showOptions() {
        if (row == null) {
            return;
        }
        row.removeAllViews();
        for (Object option : options) {
            View tile = tile(row.getContext(), option, row);
            tile.setSelected(isSelected(option));
            tile.setBackgroundColor(tile.isSelected() ? Color.argb(64, 26, 115, 232) : Color.TRANSPARENT);
            tile.setOnClickListener(v -> select(option));
            row.addView(tile);
        }
    }

    public void select(Object option) {
        selectedOptions.clear();
        selectedOptions.add(option);
        onSelected(option);
        showOptions();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (!selectedOptions.isEmpty() && view != null) {
            outState.putInt(getClass().getName(), options.indexOf(selectedOptions.get(0)));
        }
    }

    @Override
    public void release() {
        view = null;
        rootView = null;
        row = null;
    }
}
