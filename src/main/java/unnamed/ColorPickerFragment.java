/*
 * Shows the chosen colour as a ColorPickerPalette filled with it and at least 48 dp tall, and
 * links the palette back to this fragment through pickerFragment.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.extra.preferencelib.preferences.colorpicker.ui.ColorPickerPalette;

/**
 * A colour choice (argument "color"): its palette opens the advanced picker, whose Done sets color.
 */
public class ColorPickerFragment extends Fragment {
    public int color;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            // The argument replaces the field only when present; otherwise color keeps its current
            // value.
            color = args.getInt("color", color);
        }
        ColorPickerPalette palette = new ColorPickerPalette(inflater.getContext(), null);
        palette.pickerFragment = this;
        palette.setBackgroundColor(color);
        // Converts 48 dp to pixels by screen density, giving 144 px at density 3.
        palette.setMinimumHeight((int) (48 * inflater.getContext().getResources().getDisplayMetrics().density));
        return palette;
    }
}
