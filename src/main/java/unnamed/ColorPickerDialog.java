/*
 * Shows an AlertDialog with a swatch above three 0–255 sliders, each bound to one byte of the held
 * colour. Moving a slider rewrites that byte and repaints the swatch. OK passes the opaque colour
 * to the listener if one is set, and Cancel drops it. The listener is read only when OK is
 * pressed, so it can be set after show().
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/** A dialog that picks a colour with red, green and blue sliders over a swatch; OK hands it to the listener. */
public final class ColorPickerDialog {
    private final Context context;
    private int color;
    public ColorPickedListener listener;

    public ColorPickerDialog(Context context, int initialColor) {
        this.context = context;
        // OR-ing in 0xFF000000 forces full alpha, so the swatch is opaque; for example, 0x00336699
        // becomes 0xFF336699.
        this.color = initialColor | 0xFF000000;
    }

    public void show() {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        View swatch = new View(context);
        swatch.setBackgroundColor(color);
        content.addView(swatch, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 120));
        // Shifts 16, 8 and 0 pick red, green and blue in that order, so the sliders read R, G, B
        // from top to bottom.
        for (int shift = 16; shift >= 0; shift -= 8) {
            // The anonymous listener captures this final copy, so each slider edits only its own
            // channel.
            final int channelShift = shift;
            SeekBar bar = new SeekBar(context);
            bar.setMax(255);
            bar.setProgress((color >> shift) & 0xFF);
            bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Clears this channel's byte and ORs in the new value; with shift 8 and
                    // progress 0x80, 0xFF336699 becomes 0xFF338099.
                    color = (color & ~(0xFF << channelShift)) | (progress << channelShift);
                    swatch.setBackgroundColor(color);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            content.addView(bar);
        }
        new AlertDialog.Builder(context).setView(content)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (listener != null) {
                        // The colour is rebuilt with alpha 255 from its channels, so the listener
                        // always gets an opaque colour.
                        listener.onColorPicked(Color.argb(255, Color.red(color), Color.green(color), Color.blue(color)));
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
