/*
 * Bundles three unrelated deferred actions into one Runnable, where the int given at construction
 * decides how run casts the stored owner and what it does with it. Type 0 makes an
 * AllAppsContainerView ruler opaque again and ends its fast scroll, type 1 hides a loading
 * indicator, and every other value completes a fast-scroll section change. The owner must be of
 * the class its type expects, or the cast throws ClassCastException.
 */
package launcher.pie.launcher.allapps;

// Shared runnable; type selects the owner and the action
final class AllAppsContainerView$4 implements Runnable {
    public final int type;
    final Object owner;

    public AllAppsContainerView$4(int type, Object owner) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                AllAppsContainerView allAppsContainer = (AllAppsContainerView) owner;
                if (AllAppsContainerView.getRulerViewOf(allAppsContainer) != null) {
                    AllAppsContainerView.getRulerViewOf(allAppsContainer).setAlpha(1);
                    // This reads the static style flag, so the branch follows the drawer style
                    // that any container wrote last, not a value held by this owner.
                    if (!AllAppsContainerView.mIsHorizontalDrawer) {
                        AllAppsContainerView.getAppsRecyclerView(allAppsContainer).setShowScrollBar(false);
                        AllAppsContainerView.getAppsRecyclerView(allAppsContainer).onFastScrollCompleted();
                    } else {
                        allAppsContainer.mAppsCustomizePagedView.cleanActive();
                    }
                }
                break;
            }
            case 1: {
                AVLoadingIndicatorView avLoadingIndicatorView = (AVLoadingIndicatorView) owner;
                // Visibility 8 is View.GONE, so the indicator also stops taking layout space.
                avLoadingIndicatorView.setVisibility(8);
                break;
            }
            default: {
                AllAppsFastScrollHelper allAppsFastScrollHelper = (AllAppsFastScrollHelper) owner;
                allAppsFastScrollHelper.mCurrentFastScrollSection[0] = allAppsFastScrollHelper.mTargetFastScrollSection;
                AllAppsFastScrollHelper.getFastScrollSettledFlag(allAppsFastScrollHelper)[0] = true;
                AllAppsFastScrollHelper.onSectionSettled(allAppsFastScrollHelper);
                AllAppsFastScrollHelper.refreshAfterSettle(allAppsFastScrollHelper);
                break;
            }
        }
    }
}
