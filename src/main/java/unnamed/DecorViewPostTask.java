package unnamed;

/**
 * Delayed ad work: for an app-open loader, a reload when the app comes to the front; for the manager
 * (target 0), a prepare pass five seconds after it was built.
 */
public final class DecorViewPostTask implements Runnable {
    public final Object target;

    public DecorViewPostTask(Object target) {
        this.target = target;
    }

    @Override
    public void run() {
        if (AdManager.application == null) {
            return;
        }
        if (target instanceof AdLoaderManager) {
            ((AdLoaderManager) target).loadAd(AdManager.application);
        } else {
            AdManager.prepareAds(AdManager.application);
        }
    }
}
