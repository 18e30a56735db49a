/*
 * Hosts a launcher custom widget in a frame that lets touches reach its child and keeps focus away
 * from descendants. Each view owns a CheckLongPressHelper, which is cancelled by cancelLongPress,
 * by the Launcher DragLayer's touch-complete callback, and by up or cancel events when the
 * ignoredLongPress flag allows long-press handling.
 */
package launcher.pie.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import launcher.pie.launcher.dragndrop.DragLayer;
import launcher.pie.launcher.dragndrop.DragLayer.TouchCompleteListener;

/**
 * Custom host view for launcher custom widgets. The diffs between this and LauncherAppWidgetHostView include:
 * 		- Forwards almost all touch events to its child view
 */
public abstract class LauncherCustomWidgetHostView extends FrameLayout implements TouchCompleteListener {

	/**
	 * Set only when the context is a Launcher and null otherwise, hence the null check before use.
	 */
	protected DragLayer mDragLayer;

	/**
	 * Final and true, so the long-press blocks in both touch methods are skipped.
	 */
	public final boolean ignoredLongPress = true;

	public LauncherCustomWidgetHostView(Context context, AttributeSet attrs, int defStyleAttr) {

		super(context, attrs, defStyleAttr);

		mLongPressHelper = new CheckLongPressHelper(this);

		if (context instanceof Launcher) {

			mDragLayer = ((Launcher) context).mDragLayer;
		}
	}

	public LauncherCustomWidgetHostView(Context context, AttributeSet attrs) {

		this(context, attrs, 0);
	}

	public abstract String getTitle();

	private final CheckLongPressHelper mLongPressHelper;

	@Override
	public int getDescendantFocusability() {
		// Descendants never receive focus.
		return ViewGroup.FOCUS_BLOCK_DESCENDANTS;
	}

	@Override
	public final void cancelLongPress() {

		super.cancelLongPress();
		mLongPressHelper.cancelLongPress();
	}

	@Override
	public final boolean onInterceptTouchEvent(MotionEvent ev) {

		if (!ignoredLongPress) {

			// Intercepting after a fired long press sends the child a cancel for the rest of the
			// gesture.
			if (mLongPressHelper.mHasPerformedLongPress) {

				mLongPressHelper.cancelLongPress();
				return true;
			}

			switch (ev.getAction()) {

			case MotionEvent.ACTION_DOWN: {

				mLongPressHelper.postCheckForLongPress();

				if (mDragLayer != null) {
					// Lets the DragLayer call onTouchComplete, which cancels a pending check.
					mDragLayer.setTouchCompleteListener(this);
				}

				break;
			}

			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL: {

				mLongPressHelper.cancelLongPress();
				break;
			}
			}
		}

		// Not intercepting lets the child receive the event.
		return false;
	}

	@Override
	public final void onTouchComplete() {

		mLongPressHelper.cancelLongPress();
	}

	@Override
	public final boolean onTouchEvent(MotionEvent ev) {

		if (!ignoredLongPress) {

			switch (ev.getAction()) {

			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL: {

				mLongPressHelper.cancelLongPress();
				break;
			}
			}
		}

		return false;
	}
}
