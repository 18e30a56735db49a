package launcher.pie.launcher.allapps;

import unnamed.DispatchRunnable6;

/**
 * Drives the app list while the fast scroller is dragged: scrolls smoothly towards the touched
 * section, one step per frame, and marks the section current once the touch has settled.
 */
public class AllAppsFastScrollHelper {
    private static final int SETTLE_DELAY = 100;

    private final AllAppsRecyclerView mRv;
    public final String[] mCurrentFastScrollSection = new String[1];
    public String mTargetFastScrollSection;
    private final boolean[] mHasFastScrollTouchSettled = new boolean[1];
    private int mTargetScrollY = -1;
    private final Runnable mSmoothSnapNextFrameRunnable = new DispatchRunnable6(2, this);
    /** Marks the target section current and settled once the touch has rested. */
    private final Runnable mFastScrollToTargetSectionRunnable = new AllAppsContainerView$4(2, this);

    public AllAppsFastScrollHelper(AllAppsRecyclerView rv) {
        mRv = rv;
    }

    /** Starts scrolling to scrollY for the section; the section is marked once the finger rests. */
    public void smoothScrollToSection(int scrollY, String sectionName) {
        if (mTargetScrollY == scrollY && sectionName.equals(mTargetFastScrollSection)) {
            return;
        }
        mTargetScrollY = scrollY;
        mTargetFastScrollSection = sectionName;
        mHasFastScrollTouchSettled[0] = false;
        mRv.removeCallbacks(mFastScrollToTargetSectionRunnable);
        mRv.postDelayed(mFastScrollToTargetSectionRunnable, SETTLE_DELAY);
        smoothSnapToPosition();
    }

    private void smoothSnapToPosition() {
        mRv.removeCallbacks(mSmoothSnapNextFrameRunnable);
        int diff = mTargetScrollY - mRv.getCurrentScrollY();
        if (diff == 0) {
            return;
        }
        // A third of the remaining distance per frame, at least one pixel.
        int step = diff / 3 != 0 ? diff / 3 : Integer.signum(diff);
        mRv.scrollBy(0, step);
        mRv.postOnAnimation(mSmoothSnapNextFrameRunnable);
    }

    /** One frame of the smooth scroll. */
    public static void onFrame(AllAppsFastScrollHelper helper) {
        helper.smoothSnapToPosition();
    }

    public static boolean[] getFastScrollSettledFlag(AllAppsFastScrollHelper helper) {
        return helper.mHasFastScrollTouchSettled;
    }

    /** Brings the settled section's first app into place. */
    public static void onSectionSettled(AllAppsFastScrollHelper helper) {
        if (helper.mTargetFastScrollSection != null) {
            helper.mRv.scrollToPositionAtSectionName(helper.mTargetFastScrollSection);
        }
    }

    /** Redraws the list so the settled section shows as current. */
    public static void refreshAfterSettle(AllAppsFastScrollHelper helper) {
        helper.mRv.invalidate();
    }

    /** The fast scroll ended: stops scrolling and forgets the target. */
    public void onFastScrollCompleted() {
        mRv.removeCallbacks(mSmoothSnapNextFrameRunnable);
        mRv.removeCallbacks(mFastScrollToTargetSectionRunnable);
        mTargetScrollY = -1;
        mTargetFastScrollSection = null;
        mCurrentFastScrollSection[0] = null;
        mHasFastScrollTouchSettled[0] = false;
    }
}
