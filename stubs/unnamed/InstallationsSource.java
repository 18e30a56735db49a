// Stand-in for Firebase Installations (not served): the app instance id and its auth token.
package unnamed;

import com.google.android.gms.tasks.Task;

public interface InstallationsSource {
    Task getId();

    Task getToken();
}
