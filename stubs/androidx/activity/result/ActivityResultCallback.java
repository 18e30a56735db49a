// Stand-in for androidx.activity.result.ActivityResultCallback (AndroidX Activity): receives the parsed result
// of an activity started through an ActivityResultLauncher.
package androidx.activity.result;

public interface ActivityResultCallback<O> {
    void onActivityResult(O result);
}
