package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;

import launcher.pie.launcher.R;

/**
 * The picker's way to the launcher's customization provider: its authority comes from the
 * meta-data (named by grid_control_metadata_name) of this app's home activity, else
 * "<package>.grid_control"; values are written under content://authority/<key>.
 */
public final class ProviderClient {
    public final Context context;
    public final int kind;
    public final UriBuilder uriBuilder;

    public ProviderClient(Context context, int kind) {
        this.context = context;
        this.kind = kind;
        this.uriBuilder = new UriBuilder(authorityOf(context));
    }

    static String authorityOf(Context context) {
        String metaName = context.getString(R.string.grid_control_metadata_name);
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).setPackage(context.getPackageName());
        ResolveInfo info = context.getPackageManager().resolveActivity(home, PackageManager.GET_META_DATA);
        ActivityInfo activity = info != null ? info.activityInfo : null;
        if (activity != null && activity.metaData != null && activity.metaData.getString(metaName) != null) {
            return activity.metaData.getString(metaName);
        }
        return context.getPackageName() + ".grid_control";
    }

    /** Writes value under key (the "name" column); false when the provider is missing or refuses. */
    public boolean put(String key, String value) {
        ContentValues values = new ContentValues();
        values.put("name", value);
        try {
            return context.getContentResolver().update(uriBuilder.buildUri(key), values, null, null) > 0;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** The text the provider holds under key (first row, first column); null when it has none. */
    public String get(String key) {
        try (Cursor cursor = context.getContentResolver().query(uriBuilder.buildUri(key), null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (RuntimeException e) {
            // no provider for the authority, or it refused the query
        }
        return null;
    }

    /** Whether a provider answers on the authority. */
    public boolean isAvailable() {
        return context.getPackageManager().resolveContentProvider(uriBuilder.authority, 0) != null;
    }

    /** Builds content://authority/path. */
    public static final class UriBuilder {
        public final String authority;

        UriBuilder(String authority) {
            this.authority = authority;
        }

        public Uri buildUri(String path) {
            return new Uri.Builder().scheme("content").authority(authority).appendPath(path).build();
        }
    }
}
