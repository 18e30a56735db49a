package com.android.customization.model.color;

import androidx.fragment.app.DialogFragment;

/** Dialog for editing the colours of a custom colour option (customOption; null until set). */
public class CustomColorGroupDialogFragment extends DialogFragment {
    public ColorCustomOption customOption;
}
