/*
 * Applies the widgets that an icon pack folder at rootPath/folderName asks for. If the folder has
 * icon_color_adapter.json, its widget_cfgs list is parsed with Gson. Otherwise
 * launcher_layout_cfg.json is size-checked, validated and parsed into a LauncherResetConfig,
 * falling back to a default config on any problem. For each widget, a Callback0 runs at once when
 * the widget file already exists. Otherwise the callback follows a download for an http URL, or a
 * copy on TaskExecutor2 for a path inside the pack folder. Any Throwable not handled inside is
 * rethrown unchecked.
 */
package unnamed;

import android.content.Context;

import com.android.customization.picker.data.bean.WidgetApplyInfo;
import com.android.customization.picker.data.config.LauncherResetConfig;
import com.android.customization.picker.data.config.WidgetConfig;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lib.request.PrefUtils;
import com.lib.request.Request;

import java.io.File;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public abstract class IconPackComposer {
    public static final ConfigData sharedState = new ConfigData();

    public static void composeIconPack(Context context, String rootPath, String folderName) {
        try {
            // These getClass calls throw NullPointerException on a null argument before any file
            // access; the outer catch rethrows it.
            context.getClass();
            rootPath.getClass();
            folderName.getClass();
            File file = new File(rootPath, folderName);
            File file2 = new File(file, "icon_color_adapter.json");
            Logger3 logger = AppLogger.TREE;
            logger.tag("IconPackComposeUtils");
            Logger3.debug();
            // The adapter file decides the branch: a folder holding both files uses only the
            // adapter file, and its layout config is never read.
            if (file2.exists()) {
                String json = kotlin.io.FilesKt.readText(file2, kotlin.text.Charsets.UTF_8);
                JSONObject jsonObject = new JSONObject(json);
                logger.tag("IconPackComposeUtils");
                Logger3.debug();
                // widget_cfgs holds the array as a JSON string, and optString gives an empty
                // string when the key is missing. Gson then yields null, which parsed.getClass()
                // turns into an exception handled by the catch below.
                String widgetConfigs = jsonObject.optString("widget_cfgs");
                try {
                    Type listType = new WidgetApplyInfoListToken().getType();
                    Object parsed = new Gson().fromJson(widgetConfigs, listType);
                    parsed.getClass();
                    List list = (List) parsed;
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        WidgetApplyInfo widgetApplyInfo = (WidgetApplyInfo) list.get(i);
                        Logger3 widgetLogger = AppLogger.TREE;
                        widgetLogger.tag("IconPackComposeUtils");
                        Logger3.debug();
                        String widgetType = widgetApplyInfo.widgetType;
                        String widgetName = widgetApplyInfo.widgetName;
                        String downloadUrl = widgetApplyInfo.download_url;
                        widgetLogger.tag("IconPackComposeUtils");
                        Logger3.debug();
                        File widgetFile = PrefUtils.Companion.getWidgetFile(context, widgetType, widgetName);
                        // Type 0 ties the callback to this adapter path. It runs directly when the
                        // file exists, or is handed to the copy or download step.
                        Callback0 callback0 = new Callback0(0, context, widgetType, widgetName, downloadUrl);
                        if (widgetFile.exists()) {
                            widgetLogger.tag("IconPackComposeUtils");
                            Logger3.debug();
                            callback0.invoke();
                        } else if (!kotlin.text.StringsKt.startsWith(downloadUrl, "http", false)) {
                            // A local path is resolved against the pack folder. If that file is
                            // absent, nothing happens for this widget and its callback never runs.
                            if (new File(file, downloadUrl).exists()) {
                                widgetLogger.tag("IconPackComposeUtils");
                                Logger3.debug();
                                // The copy task gets the source folder, the destination widgetFile
                                // and callback0; its trailing 0 matches the callback's type.
                                TaskExecutor2.execute(new FileCopyCallable(context, widgetType, downloadUrl, file, widgetFile, callback0, 0));
                            }
                        } else {
                            widgetLogger.tag("IconPackComposeUtils");
                            Logger3.debug();
                            HashMap map = Request.requestMap;
                            // Downloads straight into widgetFile, with ComposeDownloadCallback
                            // wrapping callback0 for when the request completes.
                            Request.Companion.download(context, downloadUrl, widgetFile, new ComposeDownloadCallback(callback0));
                        }
                    }
                } catch (Exception e) {
                    AppLogger.TREE.tag("IconPackComposeUtils");
                    Logger3.logFailure();
                }
            } else {
                Gson gson = LauncherLayoutValidator.GSON;
                File layoutDir = new File(rootPath, folderName);
                File layoutFile = new File(layoutDir, "launcher_layout_cfg.json");
                logger.tag("LauncherLayoutJson");
                layoutFile.getAbsolutePath();
                Logger3.debug();
                LauncherResetConfig launcherResetConfig;
                if (layoutFile.exists() && layoutFile.isFile()) {
                    // Files over 10240 bytes are never read. Like a missing file, a failed
                    // validation, a Gson syntax error or any read error, they leave
                    // launcherResetConfig at the default config.
                    if (layoutFile.length() > 10240L) {
                        logger.tag("LauncherLayoutJson");
                        layoutFile.length();
                        Logger3.warn();
                        launcherResetConfig = new LauncherResetConfig(null, null, false, 0, 0L, 31, null);
                    } else {
                        try {
                            String layoutJson = kotlin.io.FilesKt.readText(layoutFile, kotlin.text.Charsets.UTF_8);
                            // Validation runs on the raw text first. A ValidationFailure only has
                            // its errors joined for the warning and never reaches Gson.
                            ValidationResult validationResult = LauncherLayoutValidator.validateLayoutJson(layoutJson);
                            if (validationResult instanceof ValidationFailure) {
                                logger.tag("LauncherLayoutJson");
                                kotlin.collections.CollectionsKt.joinToString(((ValidationFailure) validationResult).errors, ", ", "", "", -1, "...", new ElementTransform(8));
                                Logger3.warn();
                                launcherResetConfig = new LauncherResetConfig(null, null, false, 0, 0L, 31, null);
                            } else {
                                try {
                                    launcherResetConfig = LauncherLayoutValidator.GSON.fromJson(layoutJson, LauncherResetConfig.class);
                                    logger.tag("LauncherLayoutJson");
                                    launcherResetConfig.getWidgets().size();
                                    Logger3.debug();
                                } catch (JsonSyntaxException e) {
                                    AppLogger.TREE.tag("LauncherLayoutJson");
                                    Logger3.error();
                                    launcherResetConfig = new LauncherResetConfig(null, null, false, 0, 0L, 31, null);
                                }
                            }
                        } catch (Exception e) {
                            AppLogger.TREE.tag("LauncherLayoutJson");
                            Logger3.error();
                            launcherResetConfig = new LauncherResetConfig(null, null, false, 0, 0L, 31, null);
                        }
                    }
                } else {
                    logger.tag("LauncherLayoutJson");
                    Logger3.warn();
                    launcherResetConfig = new LauncherResetConfig(null, null, false, 0, 0L, 31, null);
                }
                // Widgets with a null downloadUrl are skipped. Here the http check comes before
                // the local-file check, and the callback and copy task use type 1 instead of 0.
                if (!launcherResetConfig.getWidgets().isEmpty()) {
                    for (WidgetConfig widgetConfig : launcherResetConfig.getWidgets()) {
                        String widgetType = widgetConfig.getWidgetType();
                        String widgetName = widgetConfig.getWidgetName();
                        String downloadUrl = widgetConfig.getDownloadUrl();
                        if (downloadUrl != null) {
                            Logger3 widgetLogger = AppLogger.TREE;
                            widgetLogger.tag("IconPackComposeUtils");
                            Logger3.debug();
                            File widgetFile = PrefUtils.Companion.getWidgetFile(context, widgetType, widgetName);
                            Callback0 callback02 = new Callback0(1, context, widgetType, widgetName, downloadUrl);
                            if (widgetFile.exists()) {
                                widgetLogger.tag("IconPackComposeUtils");
                                Logger3.debug();
                                callback02.invoke();
                            } else if (kotlin.text.StringsKt.startsWith(downloadUrl, "http", false)) {
                                widgetLogger.tag("IconPackComposeUtils");
                                Logger3.debug();
                                HashMap map2 = Request.requestMap;
                                Request.Companion.download(context, downloadUrl, widgetFile, new ComposeDownloadCallback(callback02));
                            } else if (new File(file, downloadUrl).exists()) {
                                widgetLogger.tag("IconPackComposeUtils");
                                Logger3.debug();
                                TaskExecutor2.execute(new FileCopyCallable(context, widgetType, downloadUrl, file, widgetFile, callback02, 1));
                            }
                        }
                    }
                }
            }
        } catch (Throwable th) {
            // rethrow never returns; wrapping it in throw only satisfies the compiler's flow
            // check.
            throw rethrow(th);
        }
    }

    /**
     * The cast to T is erased, so the original Throwable, checked or not, is thrown unchanged
     * without being declared.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
