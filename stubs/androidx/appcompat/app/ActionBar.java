// Stand-in for androidx.appcompat.app.ActionBar (AndroidX AppCompat): hands on to the platform action bar.
package androidx.appcompat.app;

public class ActionBar {
    private final android.app.ActionBar mBar;

    ActionBar(android.app.ActionBar bar) {
        mBar = bar;
    }

    public void setDisplayShowTitleEnabled(boolean showTitle) {
        mBar.setDisplayShowTitleEnabled(showTitle);
    }

    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        mBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }
}
