/*
 * Shows a single-choice list preference whose dialog rows carry an optional icon, label, check
 * mark and a badge for entries marked "isPrime", and whose row in the settings list previews the
 * icon of the saved value. The constructor reads entries, values, icons, badge markers and an
 * optional tint from styled attributes into final arrays that the other methods read. Tapping the
 * row calls showDialog, which builds a custom adapter. Picking a row records its index and marks
 * the choice as positive, and the dismiss listener then calls commitSelectedValue, which persists
 * the matching entry value through setValue. Non-persistent instances carry the value across state
 * saves in SavedState.
 */
package launcher.pie.launcher.setting.pref;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.AbsSavedState;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.R;
import launcher.pie.launcher.billing.PrimeController;
import launcher.pie.launcher.setting.SettingsActivity;
import launcher.pie.launcher.util.OsUtil;

import unnamed.DialogParams;
import unnamed.Logger2;
import unnamed.MaterialAlertDialogBuilder;
import androidx.preference.PreferenceViewHolder;

/**
 * A {@link androidx.preference.ListPreference} that displays its entries with icons in a dialog and
 * allows a single selection
 * <p>
 * This preference will store a string into the SharedPreferences. This string will be the value
 * from the entry values array.
 */
public class IconListPreference extends ListPreference {

    /**
     * Labels shown in the dialog and used as the summary; their indexes line up with mEntryValues,
     * mEntryIcons and mEntryPrimes.
     */
    private final CharSequence[] mEntries;
    private final CharSequence[] mEntryValues;
    /**
     * One drawable per icon-array item, null where the item has no resource. The whole array is
     * null when the attribute is absent, which hides the icon view in every dialog row.
     */
    private final Drawable[] mEntryIcons;
    /**
     * Per-entry markers; an entry equal to "isPrime" gets the badge and triggers the purchase
     * checks on click.
     */
    private final CharSequence[] mEntryPrimes;
    /**
     * Item view from the most recent bind.
     */
    View mView;

    /**
     * Current value, kept in step with SharedPreferences by setValue; null until an initial value
     * is set.
     */
    private String mValue;

    /**
     * Row drawn as checked in the dialog. It is seeded from mValue when the dialog opens, and is
     * -1 when the value matches no entry, so no row is checked. A row click overwrites it.
     */
    private int mClickedDialogEntryIndex;
    /**
     * Set to BUTTON_NEGATIVE when the dialog opens and to -1, the value of BUTTON_POSITIVE, by a
     * row click. commitSelectedValue saves only in the latter case, so dismissing without a pick
     * changes nothing.
     */
    private int mWhichButtonClicked;

    /**
     * The tint applies only when the attribute is present, since any int, 0 included, can be a
     * valid color.
     */
    private boolean hasIconTinColor;
    private int mIconTinColor;

    /**
     * When true, unmarked rows keep an invisible badge slot; when false, every badge slot is
     * removed.
     */
    private boolean isEnablePrimes = true;
    /**
     * True only for users who are not prime and only when at least one entry is marked "isPrime";
     * decided once in the constructor.
     */
    private boolean isShowPrime = false;

    public IconListPreference(Context context) {
        this(context, null);
    }

    public IconListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);

        // attributes are read by their index in R.styleable.IconListPreference
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.IconListPreference, 0, 0);
        mEntries = ta.getTextArray(1);
        ta.getTextArray(4);
        mEntryValues = ta.getTextArray(5);

        TypedValue tv = new TypedValue();
        // The icon attribute refers to an array resource. Each item is resolved to a drawable, and
        // an item with no resource id yields a null slot so indexes stay aligned with mEntries.
        if (ta.getValue(2, tv)) {
            Resources resources = ta.getResources();
            TypedArray typedArray = resources.obtainTypedArray(tv.resourceId);

            int drawableLength = typedArray.length();
            Drawable[] drawArr = new Drawable[drawableLength];
            for (int i = 0; i < drawableLength; i++) {
                int id = typedArray.getResourceId(i, 0);
                if (id != 0) {
                    drawArr[i] = resources.getDrawable(id);
                } else {
                    drawArr[i] = null;
                }
            }
            typedArray.recycle();
            mEntryIcons = drawArr;
        } else {
            mEntryIcons = null;
        }

        mEntryPrimes = ta.getTextArray(3);

        // A missing attribute enables badges by default.
        isEnablePrimes = ta.getBoolean(0, true);

        if (ta.hasValue(6)) {
            hasIconTinColor = true;
            mIconTinColor = ta.getColor(6, -1);
        }

        isShowPrime = false;
        // Example: a non-prime user with markers {null, "isPrime"} gets isShowPrime true from
        // index 1. A prime user always gets false and sees no badges or purchase checks.
        if (!OsUtil.isPrimeUser(getContext()) && mEntryPrimes != null) {
            for (int i = 0; i < mEntryPrimes.length; i++) {
                CharSequence prime = mEntryPrimes[i];
                if (prime != null && prime.equals("isPrime")) {
                    isShowPrime = true;
                    break;
                }
            }
        }

        // Recycled only after every attribute has been read.
        ta.recycle();

        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        float density = metrics.density;
    }

    /**
     * Returns the entries to be shown in the list.
     *
     * @return The entries.
     */
    @Override
    public final CharSequence[] getEntries() {
        return mEntries;
    }

    /**
     * Returns the array of string values that may be persisted. For example,
     * if the entries contains the labels of the options, these could be
     * the values of the configuration that corresponds to the selected label.
     *
     * @return The entry values which correspond to the labels of the entries.
     */
    @Override
    public final CharSequence[] getEntryValues() {
        return mEntryValues;
    }

    /**
     * Sets the value of the key. This should be one of the entries in
     * {@link #getEntryValues()}.
     *
     * @param value The value to set for the key.
     */
    @Override
    public final void setValue(String value) {
        // Stores and persists the value, then mirrors the chosen label into the summary. A value
        // with no matching entry is still persisted but leaves the summary unchanged.
        mValue = value;

        persistString(value);
        final int index = findIndexOfValue(mValue);
        if (index >= 0) {
            setSummary(mEntries[index]);
        }
    }

    /**
     * Returns the value of the key. This should be one of the entries in
     * {@link #getEntryValues()}.
     *
     * @return The value of the key.
     */
    @Override
    public final String getValue() {
        return mValue;
    }

    /**
     * Returns the entry corresponding to the current value.
     *
     * @return The entry corresponding to the current value, or null.
     */
    @Override
    public final CharSequence getEntry() {
        // A -1 index from findIndexOfValue, or a missing labels array, yields null.
        int index = findIndexOfValue(mValue);
        return index >= 0 && mEntries != null
                ? mEntries[index]
                : null;
    }

    /**
     * Finds the index of the given value in the array of entry values.
     *
     * @param value  The value to search for.
     * @return The index of the value in the array, or -1 if not found.
     */
    @Override
    public final int findIndexOfValue(String value) {
        if (value != null && mEntryValues != null) {
            // Scans from the last entry, so if two entry values are equal the higher index wins. A
            // null value or a missing values array returns -1.
            for (int i = mEntryValues.length - 1; i >= 0; i--) {
                if (mEntryValues[i].equals(value)) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public final Object onGetDefaultValue(TypedArray typedArray, int index) {
        // The default value is read from the XML attribute as a string.
        return typedArray.getString(index);
    }

    @Override
    public final void onSetInitialValue(Object defaultValue, boolean restorePersistedValue) {
        // When restoring, the persisted string is read with the current mValue as fallback, so a
        // missing key keeps whatever value is already held.
        setValue(restorePersistedValue ? getPersistedString(mValue) : (String) defaultValue);
    }

    @Override
    public final void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        mView = holder.itemView;
        // Replaces whatever the widget frame holds with one square ImageView sized by
        // icon_list_preference_preview_width. It also drops the frame's right padding and minimum
        // width.
        if (mView != null) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            if (hasIconTinColor) image.setColorFilter(mIconTinColor);
            int dpToPx = getContext().getResources().getDimensionPixelOffset(R.dimen.icon_list_preference_preview_width);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(dpToPx, dpToPx);

            LinearLayout layout = (LinearLayout) mView.findViewById(android.R.id.widget_frame);
            if (layout != null) {
                layout.setVisibility(View.VISIBLE);
                layout.setPadding(layout.getPaddingLeft(), layout.getPaddingTop(), 0, layout.getPaddingBottom());

                final int childCount = layout.getChildCount();
                if (childCount > 0) {
                    layout.removeViews(0, childCount);
                }
                layout.addView(image, lp);
                layout.setMinimumWidth(0);

                // The preview follows the value stored under the key in SharedPreferences rather
                // than mValue. An unknown or missing value gives -1 and the image stays empty, as
                // does an index past the end of the icon array.
                String savedValue = getSharedPreferences().getString(getKey(), null);
                final int i = findIndexOfValue(savedValue);

                if (mEntryIcons != null && mEntryIcons.length > i && i >= 0)
                    image.setImageDrawable(mEntryIcons[i]);
            }
        }
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        // Only an exact SavedState instance carries this preference's value; any other state is
        // passed to the superclass unchanged.
        if (!state.getClass().equals(SavedState.class)) {
            // Didn't save state for us in onSaveInstanceState
            super.onRestoreInstanceState(state);
            return;
        }

        final SavedState sst = (SavedState) state;
        super.onRestoreInstanceState(sst.getSuperState());
        // Goes through setValue, so the restored value is also persisted and the summary updated.
        setValue(sst.value);
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        final Parcelable superState = super.onSaveInstanceState();
        // Persistent instances are restored from SharedPreferences instead.
        if (isPersistent()) {
            // No need to save instance state since it's persistent
            return superState;
        }

        final SavedState myState = new SavedState((AbsSavedState) superState);
        myState.value = getValue();
        return myState;
    }

    @Override
    protected void onClick() {
        showDialog(null);
    }

    public final void showDialog(Bundle state) {
        CharSequence[] entries = mEntries;
        CharSequence[] entryValues = mEntryValues;

        // Both arrays are required; without them the method logs and shows nothing.
        if (entries == null || entryValues == null) {
            Logger2.log("ListPreference requires an entries array and an entryValues array.");
            return;
        }

        mWhichButtonClicked = DialogInterface.BUTTON_NEGATIVE;

        final MaterialAlertDialogBuilder b = new MaterialAlertDialogBuilder(getContext(), OsUtil.getMaterialDialogTheme(getContext()));
        DialogParams params = (DialogParams) b.params;
        // Seeds the check mark from the current value; -1 leaves every row unchecked.
        mClickedDialogEntryIndex = findIndexOfValue(mValue);
        b.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                // The row count follows the entries array, so the icons and markers arrays, when
                // present, need at least as many items.
                return getEntriesArray(IconListPreference.this).length;
            }

            @Override
            public Object getItem(int position) {
                return getEntriesArray(IconListPreference.this)[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    // Inflates from the dialog's context so rows pick up the dialog theme.
                    // Recycled views are reused as they are, and each field is reassigned below.
                    convertView = LayoutInflater.from(((DialogParams) b.params).context).inflate(R.layout.icon_choose_preference, parent, false);
                }
                ImageView icon = convertView.findViewById(R.id.iconId);
                TextView title = convertView.findViewById(R.id.titleId);
                CheckedTextView checkBox = convertView.findViewById(R.id.checkboxId);
                ImageView prime = convertView.findViewById(R.id.prime);
                // The row is filled only when the title view exists; the icon, check box and badge
                // views are assumed to be present alongside it.
                if (title != null) {
                    if (getEntryIcons(IconListPreference.this) == null) icon.setVisibility(View.GONE);
                    else {
                        if (getEntryIcons(IconListPreference.this)[position] != null)
                            icon.setImageDrawable(getEntryIcons(IconListPreference.this)[position]);
                        else
                            icon.setImageDrawable(null);
                    }

                    if (getHasIconTinColor(IconListPreference.this))
                        icon.setColorFilter(getIconTinColor(IconListPreference.this));

                    title.setText(getEntriesArray(IconListPreference.this)[position]);

                    // prime icon
                    if (getIsShowPrime(IconListPreference.this)) {
                        if (getEntryPrimes(IconListPreference.this) != null) {
                            if (getEntryPrimes(IconListPreference.this)[position] != null) {
                                if (getEntryPrimes(IconListPreference.this)[position].equals("isPrime") && getIsEnablePrimes(IconListPreference.this))
                                    prime.setVisibility(View.VISIBLE);
                                else
                                    if (getIsEnablePrimes(IconListPreference.this))
                                        prime.setVisibility(View.INVISIBLE);
                                    else {
                                        prime.setVisibility(View.GONE);
                                    }
                            } else if (getIsEnablePrimes(IconListPreference.this))
                                prime.setVisibility(View.INVISIBLE);
                            else
                                prime.setVisibility(View.GONE);
                        } else {
                            prime.setVisibility(View.INVISIBLE);
                        }
                    } else
                        prime.setVisibility(View.GONE);

                    // The check mark follows mClickedDialogEntryIndex, which is refreshed from
                    // mValue each time the dialog opens.
                    checkBox.setChecked(getClickedDialogEntryIndex(IconListPreference.this) == position);
                }

                return convertView;
            }
        }, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Applies to a marked row while badges are shown. In SettingsActivity the click is
                // dropped unless PrimeController.showPrimeDialog returns true, in Launcher it is
                // always dropped, and any other context proceeds. A dropped click leaves the
                // selection unchanged and the dialog open.
                if (getIsShowPrime(IconListPreference.this) && getEntryPrimes(IconListPreference.this) != null)
                    if (getEntryPrimes(IconListPreference.this)[which] != null)
                        if (getEntryPrimes(IconListPreference.this)[which].equals("isPrime")) {
                            Context context = getContext();
                            if (context instanceof SettingsActivity) {
                                if (!PrimeController.showPrimeDialog((Activity)context))
                                    return;
                            } else if (context instanceof Launcher)
                                return;
                        }

                setClickedDialogEntryIndex(IconListPreference.this, which);

                /*
                 * Clicking on an item simulates the positive button
                 * click, and dismisses the dialog.
                 */
                resetWhichButtonClicked(IconListPreference.this);
                dialog.dismiss();
            }
        });

        params.title = getDialogTitle();
        params.message = getDialogMessage();

        // The selection is saved on dismiss rather than in the click handler, so the value is
        // written only after the dialog closes and only when a row click set the positive state.
        params.onDismissListener = di -> commitSelectedValue(IconListPreference.this);

        // The corner size is applied only when the builder provides a background.
        if (b.background != null)
            b.background.setCornerSize(getContext().getResources().getDimension(R.dimen.round_corner_20));

        b.show();
    }

    public static void commitSelectedValue(IconListPreference pref) {
        // Example: clicking row 2 sets the index to 2 and the button to -1 (BUTTON_POSITIVE), so
        // dismissal persists mEntryValues[2]. A back press or an outside tap leaves
        // BUTTON_NEGATIVE and nothing is saved.
        if (pref.mWhichButtonClicked == DialogInterface.BUTTON_POSITIVE) {
            int value = pref.mClickedDialogEntryIndex;

            if (pref.mEntryValues != null) {
                pref.setValue(pref.mEntryValues[value].toString());
            }
        }
    }

    // custom getter methods

    public static boolean getHasIconTinColor(IconListPreference pref) {
        // Static accessors like this one are used by the anonymous adapter and click listener in
        // showDialog to read the preference's fields.
        return pref.hasIconTinColor;
    }

    public static boolean getIsEnablePrimes(IconListPreference pref) {
        return pref.isEnablePrimes;
    }

    public static boolean getIsShowPrime(IconListPreference pref) {
        return pref.isShowPrime;
    }

    public static int getClickedDialogEntryIndex(IconListPreference pref) {
        return pref.mClickedDialogEntryIndex;
    }

    public static CharSequence[] getEntriesArray(IconListPreference pref) {
        return pref.mEntries;
    }

    public static Drawable[] getEntryIcons(IconListPreference pref) {
        return pref.mEntryIcons;
    }

    public static CharSequence[] getEntryPrimes(IconListPreference pref) {
        return pref.mEntryPrimes;
    }

    public static int getIconTinColor(IconListPreference pref) {
        return pref.mIconTinColor;
    }

    // custom setter methods

    public static void setClickedDialogEntryIndex(IconListPreference pref, int index) {
        pref.mClickedDialogEntryIndex = index;
    }

    public static void resetWhichButtonClicked(IconListPreference pref) {
        // -1 is DialogInterface.BUTTON_POSITIVE, so this marks the pending selection to be
        // committed on dismiss.
        pref.mWhichButtonClicked = -1;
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

        /**
         * Value carried through the parcel for non-persistent instances. It is written after the
         * superclass state and read back in the same order.
         */
        String value;

        public SavedState(Parcel source) {
            super(source);
            value = source.readString();
        }

        public SavedState(AbsSavedState superState) {
            super(superState);
        }

        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(value);
        }
    }
}
