// Stand-in for androidx.startup.InitializationProvider (AndroidX App Startup): at process start, runs each
// Initializer named in its manifest meta-data (value "androidx.startup"), dependencies first, each once.
package androidx.startup;

import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;

public final class InitializationProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
        Context context = getContext();
        try {
            ProviderInfo info = context.getPackageManager().getProviderInfo(
                    new ComponentName(context, InitializationProvider.class), PackageManager.GET_META_DATA);
            Bundle metadata = info.metaData;
            if (metadata != null) {
                // Completed initializers are tracked only for this call, and their results are
                // dropped. AndroidX keeps them in AppInitializer so later initializeComponent
                // calls reuse them.
                Set<Class<?>> done = new HashSet<>();
                for (String key : metadata.keySet()) {
                    if ("androidx.startup".equals(metadata.getString(key))) {
                        run(context, Class.forName(key), done, new HashSet<>());
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            // Failures surface as IllegalStateException here, while AndroidX App Startup wraps
            // them in its StartupException.
            throw new IllegalStateException(e);
        }
        return true;
    }

    private static void run(Context context, Class<?> type, Set<Class<?>> done, Set<Class<?>> running) {
        if (done.contains(type)) {
            return;
        }
        if (!running.add(type)) {
            throw new IllegalStateException("Cycle in initializers at " + type.getName());
        }
        try {
            Initializer<?> initializer = (Initializer<?>) type.getDeclaredConstructor().newInstance();
            for (Class<? extends Initializer<?>> dependency : initializer.dependencies()) {
                run(context, dependency, done, running);
            }
            initializer.create(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot start " + type.getName(), e);
        }
        running.remove(type);
        done.add(type);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        throw new IllegalStateException("Not allowed.");
    }

    @Override
    public String getType(Uri uri) {
        throw new IllegalStateException("Not allowed.");
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new IllegalStateException("Not allowed.");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new IllegalStateException("Not allowed.");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new IllegalStateException("Not allowed.");
    }
}
