package launcher.pie.launcher.hideapp;

/** The hidden-apps screen's callback whose dialog button opens the launcher settings. */
final class HideAppsShowActivity$1 {
    final HideAppsShowActivity this$0;

    HideAppsShowActivity$1(HideAppsShowActivity activity) {
        this$0 = activity;
    }
}
