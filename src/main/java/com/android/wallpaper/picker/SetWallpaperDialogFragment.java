/*
 * Builds an alert dialog with home, lock and both-screens buttons, titled from titleRes, and wires
 * each button to a click listener that receives this fragment and a code. The fragment is retained
 * across activity re-creation so fields set by the caller survive, and button visibility is
 * reapplied whenever the dialog is built. On dismissal while dismissedByUser is still false, any
 * saved orientation value in the setter's source is handed to an ActivityConsumer built with that
 * source and the setter's activity.
 */
package com.android.wallpaper.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.Optional;

import androidx.fragment.app.DialogFragment;

import launcher.pie.launcher.R;

import unnamed.ActivityConsumer;
import unnamed.ClickHandler;
import unnamed.Applier;
import unnamed.SourceType;
import unnamed.WallpaperTargetClickListener;

/**
 * Fragment which shows a dialog prompting users for where to set a selected wallpaper, with options
 * for setting wallpaper on both home and lock screens, home screen only, and lock screen only.
 */
public class SetWallpaperDialogFragment extends DialogFragment {
    public boolean dismissedByUser;
    public Applier setter;
    public final boolean lockVisible = true;
    /**
     * Only home visibility can change; call updateButtonVisibility after setting it, or it takes
     * effect when the dialog is next built.
     */
    public boolean homeVisible = true;
    public Button homeButton;
    public Button lockButton;
    public int titleRes;

    public SetWallpaperDialogFragment() {
        // Keeps this object, with setter and titleRes, across configuration changes instead of
        // re-creating it empty.
        setRetainInstance(true);
    }

    /**
     * The buttons are null until onCreateDialog runs, so the null checks let this be called at any
     * time.
     */
    public final void updateButtonVisibility() {
        if (homeButton != null) {
            homeButton.setVisibility(homeVisible ? View.VISIBLE : View.GONE);
        }
        if (lockButton != null) {
            lockButton.setVisibility(lockVisible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);

        Context context = getContext();
        Activity activity = getActivity();

        // Inflated through a LightDialogTheme wrapper so the options pick up that theme; the null
        // root leaves sizing to the dialog.
        View inflater = View.inflate(new ContextThemeWrapper(activity,
                        R.style.LightDialogTheme), R.layout.dialog_set_wallpaper,
                null);
        View materialOptionsLayout = inflater.findViewById(R.id.dialog_set_wallpaper_options);
        materialOptionsLayout.setClipToOutline(true);

        View titleView = View.inflate(context, R.layout.dialog_set_wallpaper_title, null);
        TextView title = (TextView) titleView.findViewById(R.id.dialog_set_wallpaper_title);
        title.setText(titleRes);

        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.LightDialogTheme)
                .setCustomTitle(titleView)
                .setView(inflater)
                .create();

        // Home and both share one listener class told apart by 0 and 1, while lock uses a
        // ClickHandler with code 16.
        homeButton = inflater.findViewById(R.id.set_home_wallpaper_button);
        homeButton.setOnClickListener(new WallpaperTargetClickListener(this, 0));
        lockButton = inflater.findViewById(R.id.set_lock_wallpaper_button);
        lockButton.setOnClickListener(new ClickHandler(16, this));
        Button bothButton = inflater.findViewById(R.id.set_both_wallpaper_button);
        bothButton.setOnClickListener(new WallpaperTargetClickListener(this, 1));

        updateButtonVisibility();
        return alertDialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (setter != null && !dismissedByUser) {
            ((Optional) ((SourceType) setter.source).savedOrientation).ifPresent(new ActivityConsumer(1,
                    (SourceType) setter.source, (Activity) setter.activity));
        }
    }
}
