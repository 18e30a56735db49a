/*
 * Treats a document URI inside a granted tree as a file by querying the content provider.
 * Existence needs both a granted read permission and a non-empty MIME type, the name comes from
 * the display-name column, and a directory is recognised by the directory MIME type. listFiles
 * queries the children of this document's ID and wraps each child URI in a new instance sharing
 * the same context.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.util.Log;
import android.text.TextUtils;

import java.util.ArrayList;

public final class DocumentTreeFile extends DocumentFile {
    public final Context context;
    public final Uri uri;

    public DocumentTreeFile(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    @Override
    public final boolean exists() {
        // Mode 1 is the read-permission flag and 0 means granted; if either check fails the entry
        // is reported missing.
        return this.context.checkCallingOrSelfUriPermission(this.uri, 1) == 0 && !TextUtils.isEmpty(ColorSpaceUtils.queryString(this.context, this.uri, "mime_type"));
    }

    @Override
    public final String getName() {
        return ColorSpaceUtils.queryString(this.context, this.uri, "_display_name");
    }

    @Override
    public final Uri getUri() {
        return this.uri;
    }

    @Override
    public final boolean isDirectory() {
        return "vnd.android.document/directory".equals(ColorSpaceUtils.queryString(this.context, this.uri, "mime_type"));
    }

    @Override
    public final DocumentFile[] listFiles() {
        Context context2 = this.context;
        ContentResolver contentResolver = context2.getContentResolver();
        Uri uri2 = this.uri;
        // Children are listed under this document's ID within the same tree, so each child URI
        // built below is tree-based too.
        Uri childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(uri2, DocumentsContract.getDocumentId(uri2));
        ArrayList childUris = new ArrayList();
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(childrenUri, new String[]{"document_id"}, null, null, null);
            // A null cursor from the provider throws here and lands in the catch, so the result is
            // an empty array.
            while (cursor.moveToNext()) {
                childUris.add(DocumentsContract.buildDocumentUriUsingTree(uri2, cursor.getString(0)));
            }
        } catch (Exception e) {
            // A failed query is only logged; IDs read before the failure are still returned.
            Log.w("DocumentTreeFile", "Failed query: " + e);
        } finally {
            // The cursor is closed even after a failure; runtime exceptions from closing still
            // propagate.
            if (cursor != null) {
                try {
                    PathBuilder2.closeCursor(cursor);
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e) {
                    // Checked failures while closing are ignored
                }
            }
        }
        Uri[] uris = (Uri[]) childUris.toArray(new Uri[childUris.size()]);
        DocumentFile[] files = new DocumentFile[uris.length];
        for (int i = 0; i < uris.length; i++) {
            files[i] = new DocumentTreeFile(context2, uris[i]);
        }
        return files;
    }
}
