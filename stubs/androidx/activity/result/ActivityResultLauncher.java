// Stand-in for androidx.activity.result.ActivityResultLauncher (AndroidX Activity, not served as a jar here):
// starts the activity its contract makes for an input; the result goes to the callback it was registered with.
package androidx.activity.result;

public abstract class ActivityResultLauncher<I> {
    public abstract void launch(I input, Object options);

    public void launch(I input) {
        launch(input, null);
    }
}
