/*
 * Brings the SlidingActivityHelper wiring to a PreferenceActivity. Lifecycle callbacks forward to
 * the helper, and view lookups fall back to it. All content views pass through the three-argument
 * setContentView, which registers them as the above view.
 */
package launcher.pie.launcher.slidingmenu.lib.app;

import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Replace {@link android.preference.PreferenceActivity} for your own
 * convenience
 */
public class SlidingPreferenceActivity extends PreferenceActivity {

	private SlidingActivityHelper mHelper;

	@Override
	public final View findViewById(int id) {
		View v = super.findViewById(id);
		return (v != null) ? v : mHelper.findViewById(id);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		// Unlike the other sliding activities, this one builds the helper before super.onCreate.
		// PreferenceActivity's own onCreate sets its content view, which reaches
		// setContentView(View, params) here and uses mHelper.
		mHelper = new SlidingActivityHelper(this);
		super.onCreate(savedInstanceState);
		// Helper initialisation still runs after the framework has built the preference layout.
		mHelper.onCreate();
	}

	@Override
	public final void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		mHelper.onPostCreate(savedInstanceState);
	}

	@Override
	public final void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mHelper.onSaveInstanceState(outState);
	}

	public void setBehindContentView(View v) {
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		mHelper.setBehindContentView(v);
	}

	@Override
	public final void setContentView(int id) {
		setContentView(getLayoutInflater().inflate(id, null));
	}

	@Override
	public void setContentView(View v) {
		setContentView(v, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	@Override
	public final void setContentView(View v, ViewGroup.LayoutParams params) {
		super.setContentView(v, params);
		mHelper.registerAboveContentView(v);
	}

}
