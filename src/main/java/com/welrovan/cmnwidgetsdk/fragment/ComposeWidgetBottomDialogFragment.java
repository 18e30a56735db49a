/*
 * A bottom sheet that shows a two-column grid of ClockFreeStyleBean items, fetched through
 * Request.requestNodeData for the folder and name fields. The dialog window is made non-dimmed,
 * with transparent status and navigation bars. The caller must set widgetView before the sheet is
 * shown; otherwise onCreateView dismisses it and returns no view. onCreate and onSaveInstanceState
 * clear the saved bundle, so a recreated instance has widgetView null and closes itself. One
 * ArrayList is shared by the span lookup, the delayed layout runnable, the adapter and the request
 * callback.
 */
package com.welrovan.cmnwidgetsdk.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Switch;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.reflect.TypeToken;
import com.welrovan.cmnwidgetsdk.ComposeWidgetView;
import com.welrovan.cmnwidgetsdk.bean.ClockFreeStyleBean;
import com.lib.request.Request;

import java.util.ArrayList;

import launcher.pie.launcher.R;

import unnamed.AppLogger;
import unnamed.DelayedLayoutRunnable;
import unnamed.Logger3;
import unnamed.RequestCallback;
import unnamed.StatusBarTint;
import unnamed.StatusBarTint26;
import unnamed.StatusBarTint30;
import unnamed.StatusBarTint35;
import unnamed.StatusBarTintBase;
import unnamed.WidgetAdapter;
import unnamed.WidgetSpanLookup;

public final class ComposeWidgetBottomDialogFragment extends BottomSheetDialogFragment {

    public int index;
    public String folder = "";
    public String name = "";
    /**
     * This is a plain field that is not saved, so it is null again after the fragment is
     * recreated.
     */
    public ComposeWidgetView widgetView;

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // The instance is not retained across configuration changes, so its fields are lost on
        // recreation.
        setRetainInstance(false);
        if (bundle != null) {
            // Clearing the incoming state means nothing is restored from a previous instance.
            bundle.clear();
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        final Window win = dialog.getWindow();
        if (win != null) {
            // A dim amount of 0 together with the cleared FLAG_DIM_BEHIND leaves the content
            // behind the sheet undimmed.
            win.setDimAmount(0.0F);
            win.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

            Context context1 = getContext();
            if (context1 != null) {
                try {
                    View decorView = win.getDecorView();
                    Logger3 viewHelper = new Logger3(decorView);
                    int sdk = Build.VERSION.SDK_INT;
                    // Pick the insets controller matching the platform version
                    StatusBarTint tintController = sdk >= 35 ? new StatusBarTint35(win, viewHelper)
                            : sdk >= 30 ? new StatusBarTint30(win, viewHelper)
                            : sdk >= 26 ? new StatusBarTint26(win, viewHelper) : new StatusBarTintBase(win, viewHelper);

                    // With color 0, the red, green and blue parts are all 0, so luminance is 0,
                    // which is below 128, and light status bars are always off. For white, 255 in
                    // each channel gives 255 and would turn them on.
                    int color = 0;

                    double luminance = (0.299 * Color.red(color)) + (0.587 * Color.green(color)) + (0.114 * Color.blue(color));
                    tintController.setLightStatusBars(luminance >= 128);
                } catch (Exception e) {
                    // A failure only logs; the code still goes on to make the status bar
                    // transparent.
                    Object[] logArgs = new Object[0];
                    AppLogger.instance.getClass();
                    Logger3.log(logArgs);
                }
            }
            win.setStatusBarColor(0x00000000);


            // The contrast-enforced setters exist from API 29 (Q) onward, hence the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                win.setNavigationBarContrastEnforced(false);
                win.setStatusBarContrastEnforced(false);
            }
        }
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Throws if the inflater is null.
        inflater.getClass();

        // Without a widgetView there is nothing to build, so the sheet closes and returns a null
        // view.
        if(widgetView == null) {
            Dialog dialog = getDialog();
            if (dialog instanceof BottomSheetDialog) {
                BottomSheetDialog bottomDialog = (BottomSheetDialog) dialog;
                // getBehavior() creates the behavior first if it is missing, so reading hideable
                // cannot hit a null behavior.
                boolean raise = bottomDialog.getBehavior().isHideable();
            }
            dismiss();
            return null;
        }

        View root = inflater.inflate(R.layout.lib_widget_req_dialog_layout,
                container, false);

        RecyclerView rv = root.findViewById(R.id.rv);
        View progress = root.findViewById(R.id.progress);
        Switch switchView = root.findViewById(R.id.auto_redownload);
        // The progress view starts out visible; the adapter and the request callback both receive
        // it.
        progress.setVisibility(View.VISIBLE);
        getContext();
        // Two spans, orientation 1 (RecyclerView.VERTICAL), not reversed.
        GridLayoutManager layoutMng = new GridLayoutManager(getContext(), 2, 1, false);

        rv.setLayoutManager(layoutMng);
        WidgetAdapter adapter;
        // This one list instance is handed to the span lookup, the runnable, the adapter and the
        // callback, so all of them see the same items.
        ArrayList<Object> list = new ArrayList<>();

        layoutMng.setSpanSizeLookup(new WidgetSpanLookup(list));

        // Even with a delay of 0 the runnable is queued, and it runs only after onCreateView has
        // returned.
        root.postDelayed(new DelayedLayoutRunnable(rv, list, layoutMng, 2),
                0L);
        adapter = new WidgetAdapter(ComposeWidgetBottomDialogFragment.this,
                list, rv, progress);
        rv.setAdapter(adapter);

        Context theContext = requireContext();

        // name is passed for two parameters; the TypeToken asks for the response to be parsed as
        // ArrayList<ClockFreeStyleBean>.
        Request.Companion.requestNodeData(theContext, folder, name, name,
                new RequestCallback(root, list, rv, progress),
                TypeToken.getParameterized(ArrayList.class, ClockFreeStyleBean.class).getType());

        return root;
    }

    /**
     * super is not called and the bundle is emptied, so this fragment saves no state.
     */
    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        bundle.getClass();
        bundle.clear();
    }

    /**
     * Reapplied on every start; the navigation bar color is set only here, not in onCreateDialog.
     */
    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if(dialog != null) {
            Window win = dialog.getWindow();
            if(win != null) {
                win.setStatusBarColor(0x00000000);
                win.setNavigationBarColor(0x00000000);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    win.setNavigationBarContrastEnforced(false);
                    win.setStatusBarContrastEnforced(false);
                }
            }

        }
    }
}
