package com.galnerel.edit.studio.fragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** Base of the studio's editor sheets. */
public class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment {
}
