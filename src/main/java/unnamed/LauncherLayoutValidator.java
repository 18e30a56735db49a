/*
 * Checks a launcher layout JSON string against a fixed shape. It returns
 * ValidationSuccess.INSTANCE, or a ValidationFailure listing every problem found, because it keeps
 * collecting errors instead of stopping at the first. The root needs a widgets array of objects,
 * each with widget_type, widget_name and numeric cell_x and cell_y, plus a non-empty
 * layout_gravity. Text that fails to parse yields a single "Invalid JSON format" error after
 * logging.
 */
package unnamed;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 桌面布局JSON验证器
 */
public abstract class LauncherLayoutValidator {

    public static final Gson GSON = new Gson();

    /**
     * 验证布局JSON是否合法
     *
     * @param layoutJson 布局 JSON 字符串
     * @return 验证结果，包含是否成功和错误列表
     */
    public static ValidationResult validateLayoutJson(String layoutJson) {
        List<String> errors = new ArrayList<>();

        try {
            JSONObject root = new JSONObject(layoutJson);

            if (root.has("widgets")) {
                // optJSONArray gives null when the value is not an array, so a present but
                // non-array widgets field is reported as a type error rather than as missing.
                JSONArray widgets = root.optJSONArray("widgets");
                if (widgets == null) {
                    errors.add("Field 'widgets' must be an array");
                } else {
                    int widgetCount = widgets.length();
                    for (int i = 0; i < widgetCount; i++) {
                        // For example, widgets [1, {}] gives "must be an object" for index 0 and
                        // four missing-field errors for index 1.
                        JSONObject widget = widgets.optJSONObject(i);
                        if (widget == null) {
                            errors.add("widgets[" + i + "] must be an object");
                            continue;
                        }

                        // widget_type
                        if (!widget.has("widget_type")) {
                            errors.add("widgets[" + i + "]: Missing required field 'widget_type'");
                        }

                        // widget_name
                        if (!widget.has("widget_name")) {
                            errors.add("widgets[" + i + "]: Missing required field 'widget_name'");
                        }

                        // cell_x
                        if (!widget.has("cell_x")) {
                            errors.add("widgets[" + i + "]: Missing required field 'cell_x'");
                        }

                        // cell_y
                        if (!widget.has("cell_y")) {
                            errors.add("widgets[" + i + "]: Missing required field 'cell_y'");
                        }

                        // opt returns null for an absent key, so a missing cell_x is reported
                        // once, as missing, and not again as a non-number. A string such as "3"
                        // fails the Number check, and so does an explicit JSON null stored as
                        // JSONObject.NULL.
                        Object cellX = widget.opt("cell_x");
                        if (cellX != null && !(cellX instanceof Number)) {
                            errors.add("widgets[" + i + "]: Field 'cell_x' must be a number");
                        }

                        Object cellY = widget.opt("cell_y");
                        if (cellY != null && !(cellY instanceof Number)) {
                            errors.add("widgets[" + i + "]: Field 'cell_y' must be a number");
                        }
                    }
                }
            } else {
                errors.add("Missing required field: widgets");
            }

            // Layout Gravity 校验
            if (root.has("layout_gravity")) {
                String gravity = root.optString("layout_gravity");
                // Only an empty value is rejected; any other gravity text passes.
                if (gravity.isEmpty()) {
                    errors.add("Field 'layout_gravity' cannot be empty");
                }
            } else {
                errors.add("Missing required field: layout_gravity");
            }

            // 返回结果
            if (errors.isEmpty()) {
                return ValidationSuccess.INSTANCE;
            } else {
                return new ValidationFailure(errors);
            }

        } catch (Exception e) {
            // Any exception reaches this catch, such as text that is not a JSON object. The tag is
            // set and the error reported before building the single-entry failure.
            AppLogger.instance.tag("LauncherLayoutJson");
            Logger3.reportError();
            return new ValidationFailure(kotlin.collections.CollectionsKt.listOf("Invalid JSON format: " + e.getMessage()));
        }
    }
}
