// Stand-in for a FirebaseApp (obfuscated): its context and options; ensureAlive fails once it is deleted.
package unnamed;

import android.content.Context;

public class AppContext {
    public final Context applicationContext;
    public final Options options;
    public boolean deleted;

    public AppContext(Context applicationContext, String applicationId) {
        this.applicationContext = applicationContext;
        this.options = new Options(applicationId);
    }

    public void ensureAlive() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }

    /** The app's Firebase options. */
    public static final class Options {
        public final String applicationId;

        public Options(String applicationId) {
            this.applicationId = applicationId;
        }
    }
}
