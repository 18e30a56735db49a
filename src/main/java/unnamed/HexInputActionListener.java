package unnamed;

import android.graphics.Color;
import android.view.KeyEvent;
import android.widget.TextView;

import com.extra.preferencelib.preferences.colorpicker.ColorPickerView;
import com.galnerel.edit.studio.fragment.ColorSelectFragment;

/**
 * The hex field of the colour dialog: on its done action a valid "#AARRGGBB" or "#RRGGBB" moves
 * the picker (which tells the dialog); an invalid one turns the text red.
 */
public final class HexInputActionListener implements TextView.OnEditorActionListener {
    public final ColorSelectFragment fragment;
    public final ColorPickerView picker;

    public HexInputActionListener(ColorSelectFragment fragment, ColorPickerView picker) {
        this.fragment = fragment;
        this.picker = picker;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        String text = view.getText().toString().trim();
        try {
            picker.setColor(Color.parseColor(text.startsWith("#") ? text : "#" + text), true);
        } catch (IllegalArgumentException e) {
            view.setTextColor(Color.RED);
        }
        return false;
    }
}
