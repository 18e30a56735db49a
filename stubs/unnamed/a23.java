// Stand-in for a content-provider query client (obfuscated name): runs a query on a provider URI.
package unnamed;

import android.database.Cursor;
import android.net.Uri;

public interface a23 {
    Cursor query(Uri uri, String[] projection, String[] queryArgs);
}
