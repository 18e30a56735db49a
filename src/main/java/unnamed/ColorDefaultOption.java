package unnamed;

import com.android.customization.model.color.ColorCustomOption;

import java.util.ArrayList;

/** The colour section's default option: the theme's own colours, no custom foreground or background. */
public final class ColorDefaultOption extends ColorCustomOption {
    public ColorDefaultOption(String title) {
        super(new ArrayList<>(), new ArrayList<>(), title, null, null);
    }
}
