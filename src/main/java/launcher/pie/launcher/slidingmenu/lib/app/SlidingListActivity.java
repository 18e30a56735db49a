/*
 * Gives a ListActivity the same SlidingActivityHelper wiring as SlidingActivity. Lifecycle
 * callbacks forward to the helper after the framework call, and findViewById falls back to the
 * helper when the activity's hierarchy has no match. All setContentView overloads end in the
 * three-argument form, which registers the above view with the helper.
 */
package launcher.pie.launcher.slidingmenu.lib.app;

import android.app.ListActivity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

/**
 * Replace {@link android.app.ListActivity} for your own convenience
 */
public class SlidingListActivity extends ListActivity {

	private SlidingActivityHelper mHelper;

	@Override
	public final View findViewById(int id) {
		View v = super.findViewById(id);
		return (v != null) ? v : mHelper.findViewById(id);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mHelper = new SlidingActivityHelper(this);
		// The helper must be created and initialised before the setContentView call below, because
		// that path calls mHelper.registerAboveContentView.
		mHelper.onCreate();

		// use a plain ListView with the standard list id as the default content
		ListView list = new ListView(this);
		// ListActivity finds its list by android.R.id.list, so a ListView with that id becomes the
		// default above content. A later setContentView replaces it, and the helper registers the
		// new view again.
		list.setId(android.R.id.list);
		setContentView(list);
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
