// Stand-in for androidx.preference.TwoStatePreference (AndroidX Preference): an on/off preference stored as a
// boolean, toggled by a tap on its row and shown with a switch.
package androidx.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.Switch;

public class TwoStatePreference extends Preference {
    boolean mChecked;
    private boolean mCheckedSet;

    public TwoStatePreference(Context context) {
        this(context, null);
    }

    public TwoStatePreference(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwoStatePreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isChecked() {
        return mChecked;
    }

    public void setChecked(boolean checked) {
        boolean changed = mChecked != checked;
        if (changed || !mCheckedSet) {
            mChecked = checked;
            mCheckedSet = true;
            persistBoolean(checked);
            if (changed) {
                notifyChanged();
            }
        }
    }

    @Override
    protected void onClick() {
        super.onClick();
        boolean newValue = !isChecked();
        if (callChangeListener(newValue)) {
            setChecked(newValue);
        }
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        return a.getBoolean(index, false);
    }

    @Override
    protected void onSetInitialValue(Object defaultValue, boolean restorePersistedValue) {
        setChecked(getPersistedBoolean(defaultValue instanceof Boolean ? (Boolean) defaultValue : false));
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        ViewGroup frame = (ViewGroup) holder.findViewById(android.R.id.widget_frame);
        if (frame != null && getWidgetLayoutResource() == 0) {
            Switch toggle = frame.getChildCount() > 0 && frame.getChildAt(0) instanceof Switch
                    ? (Switch) frame.getChildAt(0) : null;
            if (toggle == null) {
                toggle = new Switch(getContext());
                toggle.setClickable(false);
                toggle.setFocusable(false);
                frame.addView(toggle);
            }
            toggle.setChecked(mChecked);
        }
    }
}
