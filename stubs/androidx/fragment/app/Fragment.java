// Stand-in for androidx.fragment.app.Fragment (AndroidX Fragment): a piece of an activity's screen whose
// lifecycle its FragmentManager runs, with its view put into the container it was added to.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Runs a fragment through its lifecycle in moveTo, driven by its FragmentManager; unlike AndroidX,
 * nothing is saved or restored, so every lifecycle call made here passes a null
 * savedInstanceState.
 */
public class Fragment {
    static final int INITIALIZING = 0;
    static final int CREATED = 1;
    static final int STARTED = 2;
    static final int RESUMED = 3;

    int mState = INITIALIZING;
    FragmentManager mFragmentManager;
    FragmentManager mChildFragmentManager;
    FragmentActivity mActivity;
    Fragment mParentFragment;
    int mContainerId;
    String mTag;
    boolean mAdded;
    boolean mHidden;
    View mView;
    boolean mViewCreated;
    ViewGroup mContainer;
    private Bundle mArguments;
    private boolean mRetainInstance;
    private LifecycleRegistry mViewLifecycle;
    private LifecycleOwner mViewLifecycleOwner;
    private ViewModelStore mViewModelStore;

    public Fragment() {
    }

    /** Creates a fragment of the named class with the given arguments. */
    public static Fragment instantiate(Context context, String fname, Bundle args) {
        try {
            Fragment f = (Fragment) Class.forName(fname, true, context.getClassLoader()).getConstructor().newInstance();
            if (args != null) {
                args.setClassLoader(f.getClass().getClassLoader());
                f.setArguments(args);
            }
            return f;
        } catch (ReflectiveOperationException e) {
            // AndroidX throws Fragment.InstantiationException here; this stub throws
            // IllegalStateException, so code that catches the former will not catch this.
            throw new IllegalStateException("Unable to instantiate fragment " + fname, e);
        }
    }

    /** The fragment's own view models; cleared when it is destroyed. */
    public ViewModelStore getViewModelStore() {
        // AndroidX throws IllegalStateException when a fragment with no FragmentManager asks for
        // its store; this stub makes one anyway.
        if (mViewModelStore == null) {
            mViewModelStore = new ViewModelStore();
        }
        return mViewModelStore;
    }

    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // AndroidX's default is a SavedStateViewModelFactory that can pass the application and a
        // SavedStateHandle; this gives only NewInstanceFactory, so view models need a no-argument
        // constructor.
        return new ViewModelProvider.NewInstanceFactory();
    }

    public CreationExtras getDefaultViewModelCreationExtras() {
        // Empty here, whereas AndroidX fills in the application, the saved-state owner and the
        // fragment's arguments.
        return CreationExtras.Empty.INSTANCE;
    }

    /** The stand-in never recreates fragments, so the flag is only kept. */
    public void setRetainInstance(boolean retain) {
        mRetainInstance = retain;
    }

    public void setArguments(Bundle args) {
        mArguments = args;
    }

    public final Bundle getArguments() {
        return mArguments;
    }

    public final FragmentActivity getActivity() {
        return mActivity;
    }

    public final FragmentActivity requireActivity() {
        if (mActivity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return mActivity;
    }

    public Context getContext() {
        return mActivity;
    }

    public final Context requireContext() {
        return requireActivity();
    }

    public final Resources getResources() {
        return requireContext().getResources();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public final String getString(int resId, Object... formatArgs) {
        return getResources().getString(resId, formatArgs);
    }

    public final FragmentManager getParentFragmentManager() {
        if (mFragmentManager == null) {
            throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        }
        return mFragmentManager;
    }

    public final FragmentManager getFragmentManager() {
        return mFragmentManager;
    }

    public final FragmentManager getChildFragmentManager() {
        if (mChildFragmentManager == null) {
            mChildFragmentManager = new FragmentManager(mActivity, this);
            mChildFragmentManager.moveTo(mState);
        }
        return mChildFragmentManager;
    }

    public final String getTag() {
        return mTag;
    }

    public final int getId() {
        return mContainerId;
    }

    public final boolean isAdded() {
        return mActivity != null && mAdded;
    }

    public final boolean isVisible() {
        // AndroidX also requires the view to be attached to a window (a non-null window token);
        // this check leaves that out.
        return isAdded() && !mHidden && mView != null && mView.getVisibility() == View.VISIBLE;
    }

    public View getView() {
        return mView;
    }

    public final LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(requireContext());
    }

    public void startActivity(Intent intent) {
        requireActivity().startActivity(intent);
    }

    /** Starts the screen through the host activity; its result comes back to this fragment's onActivityResult. */
    public void startActivityForResult(Intent intent, int requestCode) {
        if (requireActivity() instanceof FragmentActivity) {
            ((FragmentActivity) requireActivity()).mResultFragments.put(requestCode, this);
        }
        requireActivity().startActivityForResult(intent, requestCode);
    }

    /** The contracts and callbacks registered for results, by request code. */
    final java.util.Map<Integer, Object[]> mResultEntries = new java.util.HashMap<>();

    /** A launcher that starts the contract's intent for a result; the parsed result goes to the callback. */
    public final <I, O> androidx.activity.result.ActivityResultLauncher<I> registerForActivityResult(
            final androidx.activity.result.contract.ActivityResultContract<I, O> contract,
            androidx.activity.result.ActivityResultCallback<O> callback) {
        // The fragment's state is not checked here; AndroidX throws IllegalStateException when
        // this is called after the fragment has moved past CREATED.
        final int requestCode = 0xB000 + mResultEntries.size();
        mResultEntries.put(requestCode, new Object[] {contract, callback});
        return new androidx.activity.result.ActivityResultLauncher<I>() {
            @Override
            public void launch(I input, Object options) {
                startActivityForResult(contract.createIntent(requireContext(), input), requestCode);
            }
        };
    }

    /** Asks for the permissions through the host activity (its result reaches the activity). */
    public final void requestPermissions(String[] permissions, int requestCode) {
        requireActivity().requestPermissions(permissions, requestCode);
    }

    public void onAttach(Context context) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onActivityCreated(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onConfigurationChanged(android.content.res.Configuration newConfig) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    /** Creates the view, or puts it into the container if one was named. */
    void performCreateView() {
        mViewCreated = true;
        ViewGroup container = null;
        if (mContainerId != 0) {
            View v = mParentFragment != null && mParentFragment.mView != null
                    ? mParentFragment.mView.findViewById(mContainerId) : mActivity.findViewById(mContainerId);
            // A container id that names no ViewGroup leaves the view unattached here, whereas
            // AndroidX throws IllegalArgumentException.
            container = v instanceof ViewGroup ? (ViewGroup) v : null;
        }
        mContainer = container;
        createViewLifecycle();
        mView = onCreateView(getLayoutInflater(), container, null);
        if (mView != null) {
            mViewLifecycle.setCurrentState(Lifecycle.State.CREATED);
            if (container != null) {
                container.addView(mView);
            }
            mView.setVisibility(mHidden ? View.GONE : View.VISIBLE);
            onViewCreated(mView, null);
        }
        onActivityCreated(null);
    }

    /** The view's lifecycle owner, made before onCreateView (which may already observe with it). */
    void createViewLifecycle() {
        final LifecycleRegistry[] registry = new LifecycleRegistry[1];
        mViewLifecycleOwner = () -> registry[0];
        registry[0] = mViewLifecycle = new LifecycleRegistry(mViewLifecycleOwner);
        mViewLifecycle.setCurrentState(Lifecycle.State.CREATED);
    }

    /** The stand-in runs no transitions, so there is no postponed one to start. */
    public void startPostponedEnterTransition() {
    }

    /** Ends a postponed enter transition (posted by the fragment's own runnable): none runs here. */
    public void callStartTransitionListener(boolean calledDirectly) {
    }

    /** The owner of the view's lifecycle: created with the view, started and resumed with the fragment. */
    public LifecycleOwner getViewLifecycleOwner() {
        // Only a missing registry throws here, not a null view as in AndroidX; the registry is
        // made even when onCreateView returns null, so this then returns an owner.
        if (mViewLifecycleOwner == null || mViewLifecycle == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null");
        }
        return mViewLifecycleOwner;
    }

    private void syncViewLifecycle() {
        if (mViewLifecycle != null && mView != null) {
            mViewLifecycle.setCurrentState(mState == RESUMED ? Lifecycle.State.RESUMED
                    : mState == STARTED ? Lifecycle.State.STARTED : Lifecycle.State.CREATED);
        }
    }

    /** Steps this fragment up or down to the given state, one lifecycle call at a time. */
    void moveTo(int target) {
        while (mState < target) {
            switch (mState) {
                case INITIALIZING:
                    onAttach(mActivity);
                    onCreate(null);
                    performCreateView();
                    break;
                case CREATED:
                    onStart();
                    break;
                case STARTED:
                    onResume();
                    break;
            }
            mState++;
            syncViewLifecycle();
            if (mChildFragmentManager != null) {
                mChildFragmentManager.moveTo(mState);
            }
        }
        while (mState > target) {
            if (mChildFragmentManager != null) {
                mChildFragmentManager.moveTo(mState - 1);
            }
            if (mViewLifecycle != null) {
                mViewLifecycle.setCurrentState(mState == CREATED ? Lifecycle.State.DESTROYED
                        : mState == STARTED ? Lifecycle.State.CREATED : Lifecycle.State.STARTED);
            }
            switch (mState) {
                case RESUMED:
                    onPause();
                    break;
                case STARTED:
                    onStop();
                    break;
                case CREATED:
                    if (mViewCreated) {
                        mViewCreated = false;
                        onDestroyView();
                        if (mContainer != null) {
                            mContainer.removeView(mView);
                        }
                        mView = null;
                        mViewLifecycle = null;
                    }
                    onDestroy();
                    if (mViewModelStore != null) {
                        mViewModelStore.clear();
                    }
                    onDetach();
                    break;
            }
            mState--;
        }
    }
}
