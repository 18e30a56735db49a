package unnamed;

import com.android.customization.model.color.ColorOptionsController;

/**
 * Posted when the colour section finished applying (PolymorphicWrapper kind 15): tells the
 * section's listener, on the handler's thread, with the dark-mode flag read when the apply ended.
 */
public class ColorSectionTask implements Runnable {
    public final PolymorphicWrapper wrapper;
    public final boolean dark;
    public final int variant;

    public ColorSectionTask(PolymorphicWrapper wrapper, boolean dark, int variant) {
        this.wrapper = wrapper;
        this.dark = dark;
        this.variant = variant;
    }

    @Override
    public void run() {
        ColorOptionsController section = (ColorOptionsController) ((ActivityHolder) wrapper.target).section;
        if (section.listener != null) {
            section.listener.onApplied(dark);
        }
    }
}
