// Stand-in for androidx.fragment.app.FragmentTransaction (AndroidX Fragment): a list of adds, removes,
// replaces, shows and hides that its FragmentManager runs at commit, and undoes when popped from the back stack.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class FragmentTransaction {
    private static final int ADD = 1, REMOVE = 2, SHOW = 3, HIDE = 4;

    private final FragmentManager mManager;
    private final List<Object[]> mOps = new ArrayList<>();
    private boolean mAddToBackStack;

    FragmentTransaction(FragmentManager manager) {
        mManager = manager;
    }

    public FragmentTransaction add(Fragment fragment, String tag) {
        return add(0, fragment, tag);
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment) {
        return add(containerViewId, fragment, null);
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment, String tag) {
        fragment.mContainerId = containerViewId;
        if (tag != null) {
            fragment.mTag = tag;
        }
        mOps.add(new Object[] {ADD, fragment});
        return this;
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        return replace(containerViewId, fragment, null);
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment, String tag) {
        mOps.add(new Object[] {REMOVE, containerViewId});
        return add(containerViewId, fragment, tag);
    }

    public FragmentTransaction remove(Fragment fragment) {
        mOps.add(new Object[] {REMOVE, fragment});
        return this;
    }

    public FragmentTransaction show(Fragment fragment) {
        mOps.add(new Object[] {SHOW, fragment});
        return this;
    }

    public FragmentTransaction hide(Fragment fragment) {
        mOps.add(new Object[] {HIDE, fragment});
        return this;
    }

    public FragmentTransaction addToBackStack(String name) {
        mAddToBackStack = true;
        return this;
    }

    /** The stand-in does not animate fragment changes. */
    public FragmentTransaction setTransition(int transit) {
        return this;
    }

    public int commit() {
        mManager.schedule(this);
        return 0;
    }

    public void commitNow() {
        run();
    }

    void run() {
        List<Object[]> done = new ArrayList<>();
        for (Object[] op : mOps) {
            int kind = (Integer) op[0];
            if (kind == REMOVE && op[1] instanceof Integer) {
                // replace: remove what the container holds now
                for (Fragment f : mManager.getFragments()) {
                    if (f.mContainerId == (Integer) op[1]) {
                        mManager.removeFragment(f);
                        done.add(new Object[] {REMOVE, f});
                    }
                }
                continue;
            }
            Fragment f = (Fragment) op[1];
            switch (kind) {
                case ADD:
                    mManager.addFragment(f);
                    break;
                case REMOVE:
                    mManager.removeFragment(f);
                    break;
                case SHOW:
                    mManager.setHidden(f, false);
                    break;
                case HIDE:
                    mManager.setHidden(f, true);
                    break;
            }
            done.add(op);
        }
        mOps.clear();
        mOps.addAll(done);
        if (mAddToBackStack) {
            mManager.pushBackStack(this);
        }
    }

    /** Undoes the ops in reverse order (a back stack pop). */
    void reverse() {
        for (int i = mOps.size() - 1; i >= 0; i--) {
            Fragment f = (Fragment) mOps.get(i)[1];
            switch ((Integer) mOps.get(i)[0]) {
                case ADD:
                    mManager.removeFragment(f);
                    break;
                case REMOVE:
                    mManager.addFragment(f);
                    break;
                case SHOW:
                    mManager.setHidden(f, true);
                    break;
                case HIDE:
                    mManager.setHidden(f, false);
                    break;
            }
        }
    }
}
