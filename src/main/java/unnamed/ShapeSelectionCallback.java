package unnamed;

import android.content.Context;

import com.google.gson.Gson;

import java.util.List;

/**
 * The icon stroke options manager of the stroke section: applies the first chosen stroke as JSON
 * under "icon_stroke_name".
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

    public void apply(List options, ErrorCallback callback) {
        if (options == null || options.isEmpty()) {
            if (callback != null) {
                callback.onError(new IllegalArgumentException("No stroke chosen"));
            }
            return;
        }
        write("icon_stroke_name", new Gson().toJson(options.get(0)), callback);
    }
}
