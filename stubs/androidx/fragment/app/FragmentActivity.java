// Stand-in for androidx.fragment.app.FragmentActivity (AndroidX Fragment): an activity whose
// FragmentManager runs its fragments' lifecycle along with its own; back pops its back stack first.
package androidx.fragment.app;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

/**
 * Moves its fragments through created, started, resumed and back down in step with its own
 * lifecycle, and sends results to the fragment that asked for them; savedInstanceState is not
 * passed on, so fragments are not restored after recreation as they are in AndroidX.
 */
public class FragmentActivity extends ComponentActivity {
    final FragmentManager mFragments = new FragmentManager(this, null);
    /** The fragment that asked for each pending result, by request code. */
    final java.util.HashMap<Integer, Fragment> mResultFragments = new java.util.HashMap<>();

    public FragmentActivity() {
        getOnBackPressedDispatcher().addCallback(this, mFragments.mBackCallback);
    }

    public FragmentManager getSupportFragmentManager() {
        return mFragments;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFragments.moveTo(Fragment.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mFragments.moveTo(Fragment.STARTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mFragments.moveTo(Fragment.RESUMED);
    }

    @Override
    protected void onPause() {
        mFragments.moveTo(Fragment.STARTED);
        super.onPause();
    }

    @Override
    protected void onStop() {
        mFragments.moveTo(Fragment.CREATED);
        super.onStop();
    }

    /** A result that a fragment asked for goes to that fragment. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        Fragment fragment = mResultFragments.remove(requestCode);
        Object[] entry = fragment == null ? null : fragment.mResultEntries.get(requestCode);
        if (entry != null) {
            @SuppressWarnings("unchecked")
            androidx.activity.result.contract.ActivityResultContract<Object, Object> contract =
                    (androidx.activity.result.contract.ActivityResultContract<Object, Object>) entry[0];
            @SuppressWarnings("unchecked")
            androidx.activity.result.ActivityResultCallback<Object> callback =
                    (androidx.activity.result.ActivityResultCallback<Object>) entry[1];
            callback.onActivityResult(contract.parseResult(resultCode, data));
            return;
        }
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        mFragments.moveTo(Fragment.INITIALIZING);
        super.onDestroy();
    }
}
