// Stand-in for androidx.preference.Preference (AndroidX Preference, not served as a jar here): one settings
// row with a key, title and summary, read from its XML attributes, whose value lives in the default
// SharedPreferences; shown by PreferenceFragmentCompat.
package androidx.preference;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.AbsSavedState;
import android.view.View;
import android.widget.TextView;

public class Preference {
    private static final int[] ATTRS = {android.R.attr.key, android.R.attr.title, android.R.attr.summary,
            android.R.attr.defaultValue, android.R.attr.persistent, android.R.attr.enabled, android.R.attr.fragment,
            android.R.attr.layout, android.R.attr.widgetLayout};

    private final Context mContext;
    private String mKey;
    private CharSequence mTitle;
    private CharSequence mSummary;
    private Object mDefaultValue;
    private boolean mPersistent = true;
    private boolean mEnabled = true;
    private boolean mVisible = true;
    private String mFragment;
    private Intent mIntent;
    private Bundle mExtras;
    /**
     * Stays 0 unless the XML or setLayoutResource gives one; AndroidX defaults to its own
     * preference row layout.
     */
    private int mLayoutResId;
    private int mWidgetLayoutResId;
    private OnPreferenceChangeListener mOnChangeListener;
    private OnPreferenceClickListener mOnClickListener;
    PreferenceGroup mParent;
    PreferenceViewHolder mHolder;

    public Preference(Context context) {
        this(context, null);
    }

    public Preference(Context context, AttributeSet attrs) {
        // Passes no default style; AndroidX passes the theme's preferenceStyle, which supplies the
        // row layout.
        this(context, attrs, 0);
    }

    public Preference(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public Preference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        mContext = context;
        if (attrs != null) {
            int[] sorted = ATTRS.clone();
            java.util.Arrays.sort(sorted);
            // Only the android: attributes are read in this stub; AndroidX also reads the app:
            // forms such as app:key.
            TypedArray a = context.obtainStyledAttributes(attrs, sorted, defStyleAttr, defStyleRes);
            for (int i = 0; i < sorted.length; i++) {
                int attr = sorted[i];
                if (!a.hasValue(i)) {
                    continue;
                }
                if (attr == android.R.attr.key) {
                    mKey = a.getString(i);
                } else if (attr == android.R.attr.title) {
                    mTitle = a.getText(i);
                } else if (attr == android.R.attr.summary) {
                    mSummary = a.getText(i);
                } else if (attr == android.R.attr.defaultValue) {
                    mDefaultValue = onGetDefaultValue(a, i);
                } else if (attr == android.R.attr.persistent) {
                    mPersistent = a.getBoolean(i, true);
                } else if (attr == android.R.attr.enabled) {
                    mEnabled = a.getBoolean(i, true);
                } else if (attr == android.R.attr.fragment) {
                    mFragment = a.getString(i);
                } else if (attr == android.R.attr.layout) {
                    mLayoutResId = a.getResourceId(i, 0);
                } else if (attr == android.R.attr.widgetLayout) {
                    mWidgetLayoutResId = a.getResourceId(i, 0);
                }
            }
            a.recycle();
        }
    }

    public Context getContext() {
        return mContext;
    }

    public String getKey() {
        return mKey;
    }

    public void setKey(String key) {
        mKey = key;
    }

    public CharSequence getTitle() {
        return mTitle;
    }

    public void setTitle(CharSequence title) {
        mTitle = title;
        notifyChanged();
    }

    public void setTitle(int titleResId) {
        setTitle(mContext.getString(titleResId));
    }

    public void setSummary(CharSequence summary) {
        mSummary = summary;
        notifyChanged();
    }

    public void setSummary(int summaryResId) {
        setSummary(mContext.getString(summaryResId));
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
        notifyChanged();
    }

    public boolean isVisible() {
        return mVisible;
    }

    public void setVisible(boolean visible) {
        mVisible = visible;
        notifyChanged();
    }

    public String getFragment() {
        return mFragment;
    }

    public Intent getIntent() {
        return mIntent;
    }

    public void setIntent(Intent intent) {
        mIntent = intent;
    }

    public Bundle getExtras() {
        if (mExtras == null) {
            mExtras = new Bundle();
        }
        return mExtras;
    }

    public void setLayoutResource(int layoutResId) {
        mLayoutResId = layoutResId;
    }

    public int getLayoutResource() {
        return mLayoutResId;
    }

    public int getWidgetLayoutResource() {
        return mWidgetLayoutResId;
    }

    public boolean isPersistent() {
        return mPersistent;
    }

    protected boolean shouldPersist() {
        return mPersistent && !TextUtils.isEmpty(mKey);
    }

    public SharedPreferences getSharedPreferences() {
        // Always the default SharedPreferences in this stub; AndroidX uses its PreferenceManager's
        // file, which may be renamed, and skips SharedPreferences when a PreferenceDataStore is
        // set.
        return PreferenceManager.getDefaultSharedPreferences(mContext);
    }

    public OnPreferenceChangeListener getOnPreferenceChangeListener() {
        return mOnChangeListener;
    }

    public void setOnPreferenceChangeListener(OnPreferenceChangeListener listener) {
        mOnChangeListener = listener;
    }

    public OnPreferenceClickListener getOnPreferenceClickListener() {
        return mOnClickListener;
    }

    public void setOnPreferenceClickListener(OnPreferenceClickListener listener) {
        mOnClickListener = listener;
    }

    /** Asks the change listener; true means the new value is to be set. */
    public boolean callChangeListener(Object newValue) {
        return mOnChangeListener == null || mOnChangeListener.onPreferenceChange(this, newValue);
    }

    protected Object onGetDefaultValue(TypedArray a, int index) {
        return null;
    }

    /** Called when the preference is shown the first time: restore the stored value, or take the default. */
    protected void onSetInitialValue(Object defaultValue, boolean restorePersistedValue) {
    }

    void dispatchSetInitialValue() {
        boolean restore = shouldPersist() && getSharedPreferences().contains(mKey);
        if (restore || mDefaultValue != null) {
            // Passes the default even when restoring; AndroidX passes null as the default in that
            // case.
            onSetInitialValue(mDefaultValue, restore);
        }
    }

    protected void onClick() {
    }

    /** A tap on the row: the click listener first, else the row's own action, else its fragment or intent. */
    void performClick(PreferenceFragmentCompat fragment) {
        // Only the enabled state is checked here; AndroidX also returns when the preference is not
        // selectable.
        if (!mEnabled) {
            return;
        }
        onClick();
        if (mOnClickListener != null && mOnClickListener.onPreferenceClick(this)) {
            return;
        }
        if (fragment != null && fragment.onPreferenceTreeClick(this)) {
            return;
        }
        if (mIntent != null) {
            mContext.startActivity(mIntent);
        }
    }

    protected boolean persistString(String value) {
        if (!shouldPersist()) {
            return false;
        }
        getSharedPreferences().edit().putString(mKey, value).apply();
        return true;
    }

    protected String getPersistedString(String defaultReturnValue) {
        return shouldPersist() ? getSharedPreferences().getString(mKey, defaultReturnValue) : defaultReturnValue;
    }

    protected boolean persistInt(int value) {
        if (!shouldPersist()) {
            return false;
        }
        getSharedPreferences().edit().putInt(mKey, value).apply();
        return true;
    }

    protected int getPersistedInt(int defaultReturnValue) {
        return shouldPersist() ? getSharedPreferences().getInt(mKey, defaultReturnValue) : defaultReturnValue;
    }

    protected boolean persistBoolean(boolean value) {
        if (!shouldPersist()) {
            return false;
        }
        getSharedPreferences().edit().putBoolean(mKey, value).apply();
        return true;
    }

    protected boolean getPersistedBoolean(boolean defaultReturnValue) {
        return shouldPersist() ? getSharedPreferences().getBoolean(mKey, defaultReturnValue) : defaultReturnValue;
    }

    /** Rebinds the shown row. */
    protected void notifyChanged() {
        if (mHolder != null) {
            onBindViewHolder(mHolder);
        }
    }

    /** Fills the row: title, summary, enabled state. */
    public void onBindViewHolder(PreferenceViewHolder holder) {
        mHolder = holder;
        View title = holder.findViewById(android.R.id.title);
        if (title instanceof TextView) {
            ((TextView) title).setText(mTitle);
        }
        View summary = holder.findViewById(android.R.id.summary);
        if (summary instanceof TextView) {
            ((TextView) summary).setText(mSummary);
            summary.setVisibility(TextUtils.isEmpty(mSummary) ? View.GONE : View.VISIBLE);
        }
        holder.itemView.setEnabled(mEnabled);
        // Dims the row to half alpha; AndroidX instead sets the enabled state on each of the row's
        // views.
        holder.itemView.setAlpha(mEnabled ? 1f : 0.5f);
        // Hides the row with GONE; AndroidX leaves a hidden preference out of the list altogether.
        holder.itemView.setVisibility(mVisible ? View.VISIBLE : View.GONE);
    }

    protected Parcelable onSaveInstanceState() {
        return AbsSavedState.EMPTY_STATE;
    }

    protected void onRestoreInstanceState(Parcelable state) {
    }

    public interface OnPreferenceChangeListener {
        boolean onPreferenceChange(Preference preference, Object newValue);
    }

    public interface OnPreferenceClickListener {
        boolean onPreferenceClick(Preference preference);
    }

    public static class BaseSavedState extends AbsSavedState {
        public static final Parcelable.Creator<BaseSavedState> CREATOR = new Parcelable.Creator<BaseSavedState>() {
            @Override
            public BaseSavedState createFromParcel(Parcel in) {
                return new BaseSavedState(in);
            }

            @Override
            public BaseSavedState[] newArray(int size) {
                return new BaseSavedState[size];
            }
        };

        public BaseSavedState(Parcel source) {
            super(source);
        }

        public BaseSavedState(Parcelable superState) {
            super(superState);
        }
    }
}
