/*
 * Non-cancelable alert dialog that reports a download's progress from a DownloadViewModel.
 * onCreate takes the model from this fragment's store, and onCreateDialog builds the alert around
 * the view from onCreateView. onViewCreated then observes error, progress, state and loading data
 * and wires the cancel and retry buttons. The binding lives from the first onCreateView until
 * onDestroyView.
 */
package com.android.customization.picker.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import launcher.pie.launcher.R;

import unnamed.ActionClickListener;
import unnamed.AlertDialogBuilder;
import unnamed.ClickHandler;
import unnamed.DataBindingUtil;
import unnamed.DialogDownloadProgressBinding;
import unnamed.DialogParams;
import unnamed.DispatchFunction;
import unnamed.DownloadStateHandler;
import unnamed.DownloadViewModel;
import unnamed.ElementTransform;
import unnamed.ErrorLogger;
import unnamed.ObserverWrapper;

public final class DownloadDialogFragment extends DialogFragment {

    public DialogDownloadProgressBinding binding;
    public DownloadViewModel viewModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Equivalent to ViewModelProvider(this): the model is scoped to this fragment and survives
        // configuration changes.
        ViewModelProvider viewModelProvider = new ViewModelProvider(getViewModelStore(),
                getDefaultViewModelProviderFactory(),
                getDefaultViewModelCreationExtras());
        KClass modelClass = Reflection.getOrCreateKotlinClass(DownloadViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        // Kotlin gives a null qualified name only for local or anonymous classes, which is the
        // case logged below.
        if (qualifiedName != null) {
            // Same key under which the default instance of a view model class is stored
            viewModel = (DownloadViewModel) viewModelProvider.get(
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), modelClass);
            // Together with params.cancelable below, this stops back presses and outside taps from
            // dismissing the dialog.
            setCancelable(false);
            return;
        }
        ErrorLogger.log("Local and anonymous classes can not be ViewModels");
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(requireContext(),
                R.style.Theme_Material3_Light_Dialog_Alert);
        DialogParams params = (DialogParams) dialogBuilder.params;
        // Inflates against the dialog builder's context rather than the fragment's own inflater.
        LayoutInflater layoutInflater = LayoutInflater.from(
                params.context);
        dialogBuilder.setView(onCreateView(layoutInflater, null, savedInstanceState));
        params.cancelable = false;
        return dialogBuilder.create();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        // The dialog built its content with this view: it is made once, so the one shown is the
        // one the observers update.
        if (binding == null) {
            binding = (DialogDownloadProgressBinding) DataBindingUtil.inflate(inflater,
                    R.layout.dialog_download_progress, container, false);
        }
        return binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference lets the old view hierarchy be collected and makes the next
        // onCreateView inflate anew.
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tied to the view lifecycle owner, so these observers are removed with the view and are
        // not stacked when the view is recreated.
        viewModel.error.observe(getViewLifecycleOwner(),
                new ObserverWrapper(new ElementTransform(2), 1));
        viewModel.progress.observe(getViewLifecycleOwner(),
                new ObserverWrapper(new DownloadStateHandler(this, 0), 1));
        viewModel.state.observe(getViewLifecycleOwner(),
                new ObserverWrapper(new DispatchFunction(4, this), 1));
        viewModel.loadingData.observe(getViewLifecycleOwner(),
                new ObserverWrapper(new DownloadStateHandler(this, 1), 1));
        // binding is set here because the fragment calls onCreateView before onViewCreated.
        binding.cancelButton.setOnClickListener(new ClickHandler(4, this));
        binding.retryButton.setOnClickListener(new ActionClickListener(7, this));
    }
}
