/*
 * A seek-bar listener tagged with an id; every callback, public and private, has an empty body, so
 * moving a bar that uses it changes nothing on screen.
 */
package launcher.pie.launcher.icon;

import android.widget.SeekBar;

final class IconShadowBottomSheetFragment$1 implements SeekBar.OnSeekBarChangeListener {
    // Which seek bar this listener serves: 0 for opacity, 1 for angle.
    public final int id;

    public IconShadowBottomSheetFragment$1(IconShadowBottomSheetFragment fragment, int id) {
        this.id = id;
    }

    private final void onStartTrackingTouch$launcher$pie$launcher$icon$IconShadowBottomSheetFragment$1(SeekBar seekBar) {}

    private final void onProgressChanged$launcher$pie$launcher$icon$IconShadowBottomSheetFragment$1(SeekBar seekBar, int progress, boolean fromUser) {}

    private final void onStopTrackingTouch$launcher$pie$launcher$icon$IconShadowBottomSheetFragment$1(SeekBar seekBar) {}

    private final void onStartTrackingTouch$launcher$pie$launcher$icon$IconShadowBottomSheetFragment$6(SeekBar seekBar) {}

    private final void onStopTrackingTouch$launcher$pie$launcher$icon$IconShadowBottomSheetFragment$6(SeekBar seekBar) {}

    private final void onProgressChanged$launcher$pie$launcher$icon$IconShadowBottomSheetFragment$6(SeekBar seekBar, int progress, boolean fromUser) {}

    /**
     * These three overrides are the methods the SeekBar actually calls, and none of them acts, so
     * neither the opacity bar nor the angle bar shows its value anywhere.
     */
    @Override public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {}

    @Override public final void onStartTrackingTouch(SeekBar seekBar) {}

    @Override public final void onStopTrackingTouch(SeekBar seekBar) {}
}
