/*
 * Keeps fragment lifecycles and menu visibility in step with the ViewPager2 page being shown,
 * where each fragment's key in fragments equals its page position. updateSelectedFragment does
 * nothing while the fragment manager's Q() check holds, the pager is scrolling or no fragments
 * exist; otherwise it caps other added fragments at STARTED and the current one at RESUMED in one
 * BackStackRecord. primaryItemId remembers the last page made primary so repeated calls skip work.
 */
package unnamed;

import android.view.ViewParent;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ViewPagerFragmentUpdater {
    public ViewPager2 viewPager;
    public long primaryItemId;
    public PagerDataObserver dataObserver;
    public PagerPageCallback pageCallback;
    public PagerLifecycleObserver lifecycleObserver;
    public final FragmentPageAdapter adapter;

    public ViewPagerFragmentUpdater(FragmentPageAdapter viewPagerFragmentsSyncHolder) {
        // -1 matches no position, so the first qualifying call always updates.
        this.primaryItemId = -1L;
        this.adapter = viewPagerFragmentsSyncHolder;
    }

    public final void updateSelectedFragment(boolean onAttach) {
        ViewPagerFragmentUpdater helper = this;
        boolean onAttach2 = onAttach;
        FragmentPageAdapter holder = helper.adapter;
        ObjectHolder listener = holder.eventHolder;
        LongSparseMap fragments = holder.fragments;
        FragmentManager fm = holder.fragmentManager;

        // A scroll state of 0 is ViewPager2.SCROLL_STATE_IDLE, so changes wait until the pager
        // settles.
        if (!fm.Q() && helper.viewPager.getScrollState() == 0 && !fragments.isEmpty()) {
            final long fragmentId;
            int currentItem = helper.viewPager.getCurrentItem();
            // Pages from 3 upward return early, so only positions 0, 1 and 2 are handled.
            if (currentItem >= 3) {
                return;
            }
            fragmentId = (long) currentItem;
            // onAttach forces a pass even when the page is already primary.
            if (fragmentId != helper.primaryItemId || onAttach2) {
                Fragment selectedFragment = (Fragment) fragments.get(fragmentId);
                if (selectedFragment != null) {
                    if (selectedFragment.isAdded()) {
                        // Set before the loop so each fragment is compared with the new primary
                        // page.
                        helper.primaryItemId = fragmentId;
                        fm.getClass();
                        BackStackRecord fragmentTransaction = new BackStackRecord(fm);

                        List<List<Integer>> reversedLifecycle = new ArrayList<>();
                        Fragment currentFragment = null;

                        for (int i = 0; i < fragments.size(); ++i) {
                            long f = fragments.keyAt(i);
                            Fragment fragment = (Fragment) fragments.valueAt(i);

                            if (fragment.isAdded()) {
                                if (f != helper.primaryItemId) {
                                    fragmentTransaction.n(fragment, LifecycleState.STARTED);
                                    List list = new ArrayList();
                                    listener.getClass();
                                    // Any registered listener makes unexpectedElement throw, so
                                    // every collected list stays empty.
                                    Iterator it = ((CopyOnWriteArrayList) listener.target).iterator();
                                    if (it.hasNext()) {
                                        throw StringUtils.unexpectedElement(it);
                                    }

                                    reversedLifecycle.add(list);
                                } else {
                                    currentFragment = fragment;
                                }

                                // Only the primary fragment's menu is shown; a fragment not yet
                                // added is left alone.
                                fragment.setMenuVisibility(f == helper.primaryItemId);
                            }
                        }

                        // The current fragment is added after the others, so its RESUMED entry is
                        // the last in the record.
                        if (currentFragment != null) {
                            fragmentTransaction.n(currentFragment, LifecycleState.RESUMED);
                            List list2 = new ArrayList();
                            listener.getClass();
                            Iterator it = ((CopyOnWriteArrayList) listener.target).iterator();

                            if (it.hasNext()) {
                                throw StringUtils.unexpectedElement(it);
                            }
                            reversedLifecycle.add(list2);

                        }

                        // With no entries in the record nothing more runs; otherwise h() is called
                        // and each collected list is then checked by requireEmpty.
                        if (!fragmentTransaction.a.isEmpty()) {
                            fragmentTransaction.h();
                            Collections.reverse(reversedLifecycle);
                            Iterator ii = reversedLifecycle.iterator();
                            // dispatch the collected event lists in reverse order
                            while (ii.hasNext()) {
                                ObjectHolder.requireEmpty((List) ii.next());
                            }
                        }
                    }
                }
            }
        }
    }

    public static ViewPager2 findViewPager(RecyclerView recyclerView) {
        ViewParent parent = recyclerView.getParent();
        if ((parent instanceof ViewPager2)) {
            return (ViewPager2) parent;
        }
        // A parent of any other type is reported, and null is returned if that report does not
        // throw.
        ErrorUtils.typeMismatch(parent, "Expected ViewPager2 instance. Got: ");
        return null;
    }


}
