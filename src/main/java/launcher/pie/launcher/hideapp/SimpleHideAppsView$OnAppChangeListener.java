/*
 * Marker interface for app-count listeners; callers cast it to HideAppsShowActivity.
 */
package launcher.pie.launcher.hideapp;

public interface SimpleHideAppsView$OnAppChangeListener {
}
