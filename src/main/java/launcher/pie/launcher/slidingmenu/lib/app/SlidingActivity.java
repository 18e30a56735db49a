/*
 * Lets an AppCompatActivity share its lifecycle and content with a SlidingActivityHelper. onCreate
 * builds the helper, and onPostCreate and onSaveInstanceState forward to it after the framework
 * call. Every setContentView overload ends in the three-argument form, which registers the above
 * view with the helper. findViewById searches the activity's own hierarchy first and falls back to
 * the helper, so mHelper must exist before a lookup misses.
 */
package launcher.pie.launcher.slidingmenu.lib.app;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

public class SlidingActivity extends AppCompatActivity {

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
		// Inflating with a null root drops any layout params from the XML root, so the View
		// overload then applies MATCH_PARENT in both directions.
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
