// Stand-in for androidx.activity.ComponentActivity (AndroidX Activity, not served as a jar here): the platform
// Activity whose back press goes first to the callbacks of its OnBackPressedDispatcher, and whose lifecycle
// (create, start, resume and back down to destroy) its LifecycleOwner observers follow. registerForActivityResult
// gives a launcher that starts the contract's intent for a result and hands the parsed result to the callback;
// getFullyDrawnReporter tells whether reportFullyDrawn was called.
package androidx.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

public class ComponentActivity extends Activity implements LifecycleOwner {
    private final OnBackPressedDispatcher mDispatcher = new OnBackPressedDispatcher();
    private final LifecycleRegistry mLifecycle = new LifecycleRegistry(this);
    private final SparseArray<Object[]> mResultEntries = new SparseArray<>();
    private final ViewModelStore mViewModelStore = new ViewModelStore();

    @Override
    public Lifecycle getLifecycle() {
        return mLifecycle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    protected void onPause() {
        mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        if (!isChangingConfigurations()) {
            mViewModelStore.clear();
        }
        super.onDestroy();
    }

    /** The activity's view models; cleared when it is destroyed for good. */
    public ViewModelStore getViewModelStore() {
        return mViewModelStore;
    }

    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return new ViewModelProvider.NewInstanceFactory();
    }

    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    public final OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return mDispatcher;
    }

    @Override
    public void onBackPressed() {
        if (!mDispatcher.dispatch()) {
            super.onBackPressed();
        }
    }

    public final <I, O> ActivityResultLauncher<I> registerForActivityResult(final ActivityResultContract<I, O> contract,
            final ActivityResultCallback<O> callback) {
        final int requestCode = 0xA000 + mResultEntries.size();
        mResultEntries.put(requestCode, new Object[] {contract, callback});
        return new ActivityResultLauncher<I>() {
            @Override
            public void launch(I input, Object options) {
                startActivityForResult(contract.createIntent(ComponentActivity.this, input), requestCode);
            }
        };
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Object[] entry = mResultEntries.get(requestCode);
        if (entry == null) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        ActivityResultContract<Object, Object> contract = (ActivityResultContract<Object, Object>) entry[0];
        ((ActivityResultCallback<Object>) entry[1]).onActivityResult(contract.parseResult(resultCode, data));
    }

    /**
     * From the activity's creation on (Android 13 and later) the platform's back callback hands back
     * presses to the activity, whose dispatcher tries its callbacks first.
     */
    public static void _access$addObserverForBackInvoker(final ComponentActivity activity,
            final OnBackPressedDispatcher dispatcher) {
        activity.getLifecycle().addObserver((androidx.lifecycle.LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_CREATE && android.os.Build.VERSION.SDK_INT >= 33) {
                activity.getOnBackInvokedDispatcher().registerOnBackInvokedCallback(
                        android.window.OnBackInvokedDispatcher.PRIORITY_DEFAULT, activity::onBackPressed);
            }
        });
    }

    private final unnamed.DrawnReporter fullyDrawnReporter = new unnamed.DrawnReporter();

    /** Tracks whether the activity reported itself fully drawn. */
    public unnamed.DrawnReporter getFullyDrawnReporter() {
        return fullyDrawnReporter;
    }

    @Override
    public void reportFullyDrawn() {
        fullyDrawnReporter.report();
        super.reportFullyDrawn();
    }
}
