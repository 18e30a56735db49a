/*
 * Edits an integer percentage with a seek bar in a dialog and persists it as an int.
 * onBindDialogView wires the seek bar and its label from the dialog layout. Dragging only updates
 * the "N%" label, and releasing the thumb stores the progress through setValue, which persists and
 * notifies only when the value changes. Non-persistent instances carry both the value and mMax
 * through SavedState.
 */
package launcher.pie.launcher.setting.pref;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.AbsSavedState;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.preference.Preference;

import com.extra.preferencelib.preferences.MaterialDialogMDPreference;

import launcher.pie.launcher.R;

import unnamed.DialogParams;
import unnamed.IntrinsicsHelper;
import unnamed.MaterialAlertDialogBuilder;

public class SeekBarDialogPreference extends MaterialDialogMDPreference {
    /**
     * Upper bound carried through saved state; defaults to 100.
     */
    private int mMax = 100;
    private int mValue;

    private SeekBar mSeekBar;
    private TextView mTextView;

    public SeekBarDialogPreference(Context context, AttributeSet attr) {
        this(context, attr, android.R.attr.dialogPreferenceStyle);
    }

    public SeekBarDialogPreference(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        // Clears the positive and negative button labels inherited from the base class.
        mPositiveText = null;
        mNegativeText = null;
    }

    @Override
    public final void onSetInitialValue(Object defaultValue, boolean restorePersistedValue) {
        // Restoring reads the persisted int with the current value as fallback. Otherwise the
        // default must be an Integer, because the cast unboxes it.
        setValue(restorePersistedValue ? getPersistedInt(mValue) : (int) defaultValue);
    }

    public final void setValue(int value) {
        // Equal values are ignored, so repeated calls with the same progress neither write
        // preferences nor refresh the view.
        if (mValue != value) {
            mValue = value;
            persistInt(mValue);
            notifyChanged();
        }
    }

    /**
     * Marks the dialog as negative when it opens and uses the preference title as the dialog
     * title.
     */
    @Override public final void onPrepareDialogBuilder(MaterialAlertDialogBuilder builder) { mWhichButtonClicked = DialogInterface.BUTTON_NEGATIVE; CharSequence title = getTitle(); ((DialogParams) builder.params).title = title; }

    @Override
    public final void onBindDialogView(View view) {
        super.onBindDialogView(view);
        mSeekBar = view.findViewById(R.id.darker_overlay_opacity_seekbar);
        mTextView = view.findViewById(R.id.darker_overlay_opacity_textview);
        // A layout without both views leaves the dialog without seek bar behaviour.
        if (mSeekBar == null || mTextView == null) return;

        mTextView.setText(mValue + "%");
        mSeekBar.setProgress(mValue);
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Example: dragging to 40 shows "40%" right away, but only releasing the thumb calls
            // setValue(40), which persists the value.
            @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                IntrinsicsHelper.setTextWithSuffix(progress, "%", mTextView); }
            @Override public void onStartTrackingTouch(SeekBar seekBar) {}
            @Override public void onStopTrackingTouch(SeekBar seekBar) { setValue(seekBar.getProgress()); }
        });
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        if (!state.getClass().equals(SavedState.class)) {
            // Didn't save state for us in onSaveInstanceState
            super.onRestoreInstanceState(state);
            return;
        }

        final SavedState sst = (SavedState) state;
        super.onRestoreInstanceState(sst.getSuperState());
        // The fields are set directly, so restoring does not write to preferences; notifyChanged
        // refreshes the display.
        mValue = sst.progress;
        mMax = sst.max;
        notifyChanged();
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        final Parcelable superState = super.onSaveInstanceState();
        if (isPersistent()) {
            // No need to save instance state since it's persistent
            return superState;
        }

        final SavedState myState = new SavedState((AbsSavedState) superState);
        myState.progress = mValue;
        myState.max = mMax;
        return myState;
    }

    public static class SavedState extends Preference.BaseSavedState {
        public static final Creator<SavedState> CREATOR =
                new Creator<>() {
                    public SavedState createFromParcel(Parcel in) {
                        return new SavedState(in);
                    }
                    public SavedState[] newArray(int size) {
                        return new SavedState[size];
                    }
                };

        int progress;
        int max;

        public SavedState(Parcel source) {
            super(source);
            // Reads progress and then max, matching the order in which writeToParcel writes them
            // after the superclass state.
            progress = source.readInt();
            max = source.readInt();
        }

        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(progress);
            dest.writeInt(max);
        }

        public SavedState(AbsSavedState superState) {
            super(superState);
        }
    }
}
