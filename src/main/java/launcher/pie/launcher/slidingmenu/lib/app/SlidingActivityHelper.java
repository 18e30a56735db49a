package launcher.pie.launcher.slidingmenu.lib.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

/**
 * Keeps a sliding activity's two layers: the content above, registered as it is set, and the menu
 * behind it. After onCreate the menu goes under the content in the window's content frame, shown
 * again if it was open when the state was saved.
 */
public class SlidingActivityHelper {
	private static final String KEY_OPEN = "SlidingActivityHelper.open";
	private final Activity mActivity;
	private View mViewAbove;
	private View mViewBehind;
	private boolean mOpen;

	public SlidingActivityHelper(Activity activity) {
		mActivity = activity;
	}

	public void onCreate() {
		mOpen = false;
	}

	public void onPostCreate(Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			mOpen = savedInstanceState.getBoolean(KEY_OPEN);
		}
		if (mViewBehind != null && mViewBehind.getParent() == null) {
			ViewGroup content = mActivity.findViewById(android.R.id.content);
			content.addView(mViewBehind, 0, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}
		showMenu(mOpen);
	}

	/** Shows the menu behind by hiding the content above, or the reverse. */
	private void showMenu(boolean open) {
		mOpen = open && mViewBehind != null;
		if (mViewBehind != null) {
			mViewBehind.setVisibility(mOpen ? View.VISIBLE : View.GONE);
		}
		if (mViewAbove != null) {
			mViewAbove.setVisibility(mOpen ? View.GONE : View.VISIBLE);
		}
	}

	public View findViewById(int id) {
		return mViewBehind == null ? null : mViewBehind.findViewById(id);
	}

	public void onSaveInstanceState(Bundle outState) {
		outState.putBoolean(KEY_OPEN, mOpen);
	}

	public void registerAboveContentView(View v) {
		mViewAbove = v;
	}

	public void setBehindContentView(View v) {
		mViewBehind = v;
	}
}
