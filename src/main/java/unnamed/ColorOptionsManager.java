package unnamed;

import android.content.ContentResolver;
import android.content.Context;

import com.android.customization.model.color.ColorCustomOption;
import com.android.customization.model.color.ColorOption;
import com.android.customization.model.color.ColorOptionsProvider;
import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The colour options manager: its provider builds the options; applying one writes its colours
 * as JSON under "color_cfg" on the launcher's customization provider (on executor, see ApplyTask).
 */
public final class ColorOptionsManager extends OptionWriter {
    public static ColorOptionsManager instance;
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public final ColorOptionsProvider optionsProvider;
    public final ContentResolver resolver;

    public ColorOptionsManager(Context context, ColorOptionsProvider optionsProvider, ContentResolver resolver) {
        super(context);
        this.optionsProvider = optionsProvider;
        this.resolver = resolver;
    }

    /** Writes the first option's colours; the callback hears how it went. */
    public void apply(List options, ErrorCallback callback) {
        if (options == null || options.isEmpty()) {
            if (callback != null) {
                callback.onError(new IllegalArgumentException("No colour option chosen"));
            }
            return;
        }
        write("color_cfg", toJson((ColorOption) options.get(0)), callback);
    }

    /** The option's colours (a custom option's fills and icon pack, or a scheme's overlays). */
    static String toJson(ColorOption option) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("title", option.mTitle);
        map.put("source", option.getSource());
        map.put("style", option.mStyle != null ? option.mStyle.name() : null);
        if (option instanceof ColorCustomOption) {
            ColorCustomOption custom = (ColorCustomOption) option;
            map.put("tag", custom.getTag());
            map.put("iconpack_name", custom.getIconpack_name());
            map.put("foreground", custom.getForegroundColors());
            map.put("background", custom.getBackgroundColors());
        } else {
            map.put("packages", option.mPackagesByCategory);
        }
        return new Gson().toJson(map);
    }
}
