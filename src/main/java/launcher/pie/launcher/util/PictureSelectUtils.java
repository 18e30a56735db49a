/*
 * Opens an external image viewer on the file at a path, sharing it through a content or file URI,
 * or asks for any image when the path is empty or missing.
 */
package launcher.pie.launcher.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import java.io.File;

public final class PictureSelectUtils {

    public static void openGalleryWidthFile(Context context, String path) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        // A null or empty path gives no file, so the intent carries only the MIME type.
        File file = TextUtils.isEmpty(path) ? null : new File(path);
        Uri contentUri = null;
        if (file != null && file.exists()) {
            // From API 24, file URIs can't be passed to other apps, so a FileProvider with
            // authority package name plus ".provider" wraps the file.
            if (Build.VERSION.SDK_INT >= 24) {
                contentUri = FileProvider.getUriForFile(context
                        , context.getPackageName() + ".provider", file);
            } else {
                contentUri = Uri.fromFile(file);
            }
        }
        i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION|Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        if (contentUri!=null) {
            i.setDataAndType(contentUri, "image/*");
        } else {
            i.setType("image/*");
        }
        // Any launch failure, such as no matching activity, is ignored silently.
        try {
            context.startActivity(i);
        } catch (Exception ignore) {
        }
    }

}
