/*
 * Shows a bottom sheet with a four-column grid of images from a fixed folder under the shared
 * Pictures directory. The constructor fixes the folder path and wires a lazily created
 * ImageSelectViewModel. onCreateView inflates the layout, installs the grid and adapter, and
 * observes the view model's imageList with the view's lifecycle owner. Only after that does it
 * launch ImageSelectLoader with the folder path, in the view model's scope on IoDispatcher. The
 * binding and adapter fields are assigned only in onCreateView, so code that reads them must run
 * after it.
 */
package com.galnerel.edit.studio.images;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnerel.edit.studio.fragment.BaseBottomSheetDialogFragment;

import java.io.File;

import launcher.pie.launcher.R;

import unnamed.DataBindingUtil;
import unnamed.DispatchLambda;
import unnamed.FactoryLambda;
import unnamed.IconPackListener;
import unnamed.ImageItemList;
import unnamed.ImageSelectAdapter;
import unnamed.ImageSelectBinding;
import unnamed.ImageSelectLoader;
import unnamed.ImageSelectViewModel;
import unnamed.Intrinsics;
import unnamed.IoDispatcher;
import unnamed.IoUtils;
import unnamed.LazyMode;
import unnamed.LazyValue;
import unnamed.Observer;
import unnamed.ServiceContainer;
import unnamed.StringUtils;
import unnamed.TaskDispatcher;
import unnamed.TaskRunner;
import unnamed.ToastHelper;
import unnamed.TypeIds;
import unnamed.ViewDataBinding;

public final class ImageSelectFragment extends BaseBottomSheetDialogFragment {
    /**
     * Null until onCreateView assigns it.
     */
    public ImageSelectAdapter adapter;

    public ImageSelectBinding binding;

    /**
     * Its getValue returns the ImageSelectViewModel; onCreateView calls it twice, once to observe
     * imageList and once to start the load.
     */
    public final ServiceContainer viewModel;

    public final String imageDir;
    /**
     * Read only when onCreateView builds the load path, so a new value takes effect only for a
     * view created afterwards.
     */
    public String folderName;

    public ImageSelectFragment() {
        // the view model's store and factory share one lazily resolved owner
        final LazyValue owner = TaskRunner.lazy(LazyMode.NONE, new DispatchLambda(11, new TaskDispatcher(15, this)));
        this.viewModel = new ServiceContainer(TypeIds.classOf(ImageSelectViewModel.class),
                new TaskDispatcher(16, owner),
                new FactoryLambda(5, this, owner),
                new DispatchLambda(12, owner));
        this.imageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "icon_studio").getAbsolutePath();
        this.folderName = "iconpack";
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // getClass acts as a null check: a null inflater throws NullPointerException here.
        inflater.getClass();
        final ImageSelectBinding visualTable = (ImageSelectBinding) DataBindingUtil.inflate(inflater, R.layout.lib_image_select_container, container, false);
        visualTable.getClass();
        this.binding = visualTable;
        final ImageItemList items = new ImageItemList();
        this.adapter = new ImageSelectAdapter(items);
        final ImageSelectBinding binding = this.binding;
        // Each binding check ends with throw null after the failure call, so the branch needs no
        // return value.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // requireContext throws IllegalStateException when the fragment is not attached; the grid
        // shows four items per row.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this.requireContext(), 4));
        final ImageSelectBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        final RecyclerView k = binding2.recyclerView;
        final ImageSelectAdapter imageSelectAdapter = this.adapter;
        if (imageSelectAdapter != null) {
            k.setAdapter(imageSelectAdapter);
            ((ImageSelectViewModel)this.viewModel.getValue()).imageList.observe(this.getViewLifecycleOwner(), new Observer(new IconPackListener(3, this), 2));
            // With imageDir ending in Pictures/icon_studio and the default folderName, this yields
            // .../Pictures/icon_studio/iconpack.
            final String path = StringUtils.concat(this.imageDir, "/", this.folderName);
            final ImageSelectViewModel imageSelectViewModel = (ImageSelectViewModel) this.viewModel.getValue();
            // The load is launched in a scope taken from the view model, not from the fragment or
            // its view, with the path built above.
            IoUtils.launch(ToastHelper.getViewModelScope(imageSelectViewModel), IoDispatcher.INSTANCE, new ImageSelectLoader(imageSelectViewModel, path, null, 4), 2);
            final ViewDataBinding binding3 = this.binding;
            if (binding3 != null) {
                final View root = binding3.getRoot();
                root.getClass();
                return root;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }
}
