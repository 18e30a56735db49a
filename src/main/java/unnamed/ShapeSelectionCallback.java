package unnamed;

import android.content.Context;

import com.google.gson.Gson;

import java.util.List;

/**
 * The icon shape manager of the shape and stroke section: applies the chosen shapes
 * (IconShapeOption, as JSON) under "icon_shape_name" on the launcher's customization provider;
 * each change of the choice is previewed.
 */
public final class ShapeSelectionCallback extends OptionWriter {
    private static ShapeSelectionCallback instance;

    private ShapeSelectionCallback(Context context) {
        super(context);
    }

    public static synchronized ShapeSelectionCallback getInstance(Context context) {
        if (instance == null) {
            instance = new ShapeSelectionCallback(context);
        }
        return instance;
    }

    /** The chosen shapes changed: they are previewed. */
    public void onSelectionChanged(List options, ErrorCallback callback) {
        isPreview = true;
        apply(options, callback);
    }

    public void apply(List options, ErrorCallback callback) {
        if (options == null || options.isEmpty()) {
            if (callback != null) {
                callback.onError(new IllegalArgumentException("No shape chosen"));
            }
            return;
        }
        write("icon_shape_name", new Gson().toJson(options), callback);
    }
}
