package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.android.customization.model.iconpack.IconPack2Option;
import com.google.gson.Gson;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The icon packs manager: loads the pack list (node sourceKey on the resource server) off the main
 * thread, keeps the pack selected and the one applied, and applies a pack by saving its name in
 * prefs "icon_pack_prefs" (key "icon_pack_name", which the colour options read) and on the
 * launcher's customization provider.
 */
public final class IconPackManager extends OptionWriter {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    /** The resource server node that lists the icon packs. */
    public static String sourceKey = "color_iconpack";
    private static IconPackManager instance;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Gson parser = new Gson();
    public boolean active;
    public boolean zipEnabled;
    public Object selectedPack;
    public Object appliedPack;

    private IconPackManager(Context context) {
        super(context);
    }

    public static synchronized IconPackManager getInstance(Context context) {
        if (instance == null) {
            instance = new IconPackManager(context);
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("icon_pack_prefs", Context.MODE_PRIVATE);
    }

    /** The name of the pack saved last; empty when none was. */
    public String getDefaultPack() {
        return prefs().getString("icon_pack_name", "");
    }

    /**
     * Loads the pack saved as the default: it becomes the selected and applied one, and the callback
     * gets it as the one option, on the main thread.
     */
    public void loadPack(String name, ErrorCallback2 callback) {
        IconPack2Option option = new IconPack2Option(name);
        selectedPack = option;
        appliedPack = option;
        java.util.ArrayList options = new java.util.ArrayList();
        options.add(option);
        handler.post(new RunnableTask(27, callback, options));
    }

    /**
     * The packs offered when the server's list cannot be had: "Default" (the launcher's own icons)
     * and the icon pack apps installed (ADW or GO themes), under the group "Installed"; the callback
     * gets them on the main thread.
     */
    public void loadFallback(final ErrorCallback2 callback) {
        final java.util.ArrayList options = new java.util.ArrayList();
        options.add(new PackOption("Default", "Installed"));
        java.util.LinkedHashSet<String> packages = new java.util.LinkedHashSet<>();
        for (String action : new String[] {"org.adw.launcher.THEMES", "com.gau.go.launcherex.theme"}) {
            for (android.content.pm.ResolveInfo info : context.getPackageManager().queryIntentActivities(new android.content.Intent(action), 0)) {
                packages.add(info.activityInfo.packageName);
            }
        }
        for (String pkg : packages) {
            options.add(new PackOption(pkg, "Installed"));
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onOptionsLoaded(options);
            }
        });
    }

    /** The server's list could not be had or read: the installed packs are offered instead. */
    public void onLoadFailed(ErrorCallback2 callback) {
        loadFallback(callback);
    }

    /**
     * Reads the server's pack list (the resource server's node list: each node's name is a pack,
     * its resources the name of the pack's group) and hands the packs to the callback on the main
     * thread.
     */
    public void parseIconPack(String json, final ErrorCallback2 callback) {
        java.lang.reflect.Type type = com.google.gson.reflect.TypeToken.getParameterized(java.util.ArrayList.class,
                com.google.gson.reflect.TypeToken.getParameterized(com.lib.request.NodeBean.class, String.class).getType()).getType();
        java.util.ArrayList<com.lib.request.NodeBean<String>> nodes = parser.fromJson(json, type);
        final java.util.ArrayList options = new java.util.ArrayList();
        if (nodes != null) {
            for (com.lib.request.NodeBean<String> node : nodes) {
                options.add(new PackOption(node.getName(), node.getResources()));
            }
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onOptionsLoaded(options);
            }
        });
    }

    /**
     * The server's list comes with a zip of the packs (zipUrl): the zip is fetched into the app's
     * cache (icon_studio_iconpack.zip), then the list is read as usual; a failed fetch offers the
     * installed packs.
     */
    public static void loadFromZip(final IconPackManager manager, Context context, final String json, final ErrorCallback2 callback) {
        com.android.wallpaper.util.IconAdapterBeanV2 bean = manager.parser.fromJson(json, com.android.wallpaper.util.IconAdapterBeanV2.class);
        java.io.File target = new java.io.File(context.getCacheDir(), "icon_studio_iconpack.zip");
        com.lib.request.Request.Companion.download(context, bean.getZipUrl(), target, new com.lib.request.Request.DownloadCallback() {
            @Override
            public void onError() {
                manager.onLoadFailed(callback);
            }

            @Override
            public void onProgress(long downloaded, long total) {
            }

            @Override
            public void onSuc() {
                manager.parseIconPack(json, callback);
            }
        });
    }

    public void apply(List options, ErrorCallback callback) {
        if (options == null || options.isEmpty()) {
            if (callback != null) {
                callback.onError(new IllegalArgumentException("No icon pack chosen"));
            }
            return;
        }
        Object option = options.get(0);
        String name = option instanceof IconPack2Option ? ((IconPack2Option) option).name : String.valueOf(option);
        if (!isPreview) {
            prefs().edit().putString("icon_pack_name", name).apply();
            appliedPack = option;
        }
        write("icon_pack_name", name, callback);
    }
}
