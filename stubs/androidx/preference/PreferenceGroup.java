// Stand-in for androidx.preference.PreferenceGroup (AndroidX Preference): a preference holding others.
package androidx.preference;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

public abstract class PreferenceGroup extends Preference {
    final List<Preference> mPreferences = new ArrayList<>();

    public PreferenceGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean addPreference(Preference preference) {
        mPreferences.add(preference);
        preference.mParent = this;
        preference.dispatchSetInitialValue();
        return true;
    }

    public boolean removePreference(Preference preference) {
        preference.mParent = null;
        return mPreferences.remove(preference);
    }

    public int getPreferenceCount() {
        return mPreferences.size();
    }

    public Preference getPreference(int index) {
        return mPreferences.get(index);
    }

    /** Finds a preference by key in this group and the groups under it. */
    public <T extends Preference> T findPreference(CharSequence key) {
        if (TextUtils.equals(getKey(), key)) {
            return (T) this;
        }
        for (Preference p : mPreferences) {
            if (TextUtils.equals(p.getKey(), key)) {
                return (T) p;
            }
            if (p instanceof PreferenceGroup) {
                Preference found = ((PreferenceGroup) p).findPreference(key);
                if (found != null) {
                    return (T) found;
                }
            }
        }
        return null;
    }
}
