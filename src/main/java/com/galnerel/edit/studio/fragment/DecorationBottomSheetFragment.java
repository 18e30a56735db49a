package com.galnerel.edit.studio.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;

import com.galnerel.edit.studio.bean.Decoration;
import com.galnerel.edit.studio.bean.Global;

import java.util.ArrayList;

import launcher.pie.launcher.R;

import unnamed.DataBindingUtil;
import unnamed.DecorationCallback;
import unnamed.DecorationCheckListener;
import unnamed.DecorationCheckedListener;
import unnamed.IconViewModelFactory;
import unnamed.Intrinsics;
import unnamed.LibDecorationConfigBottomContainerBinding;
import unnamed.TextureAdapter;
import unnamed.TextureViewModel;
import unnamed.ValueObserver;

/**
 * Bottom sheet for the decorations over the whole icon: a picker of the decoration images (the
 * bundled baseItems, then the user's files in icon_studio/decoration) that names the decoration
 * being edited, and its switches. global must be set before the sheet is shown.
 */
public final class DecorationBottomSheetFragment extends BaseBottomSheetDialogFragment {
    public Global global;
    public LibDecorationConfigBottomContainerBinding binding;
    /** No decoration image is bundled with the app. */
    public final ArrayList baseItems = new ArrayList();
    public ListAdapter decorationAdapter;

    /** The decoration being edited: the global's first, made when it has none. */
    public final Decoration getSelectedDecoration() {
        if (global == null) {
            Intrinsics.throwUninitialized("global");
            throw null;
        }
        if (global.getDecorations().isEmpty()) {
            global.getDecorations().add(new Decoration());
        }
        return global.getDecorations().get(0);
    }

    public final ListAdapter getAdapter() {
        if (decorationAdapter == null) {
            Intrinsics.throwUninitialized("decorationAdapter");
            throw null;
        }
        return decorationAdapter;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (LibDecorationConfigBottomContainerBinding) DataBindingUtil.inflate(inflater, R.layout.lib_decoration_config_bottom_container, container, false);
        decorationAdapter = new DecorationAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 0, false));
        binding.recyclerView.setAdapter(decorationAdapter);
        Decoration decoration = getSelectedDecoration();
        binding.fillColorSwitch.setChecked(decoration.getFillColor());
        binding.fillColorSwitch.setOnCheckedChangeListener(new DecorationCheckListener(this, 1));
        binding.targetIconCheck.setChecked((decoration.getTarget() & 1) > 0);
        binding.targetIconCheck.setOnCheckedChangeListener(new DecorationCheckListener(this, 2));
        binding.targetFaceSwitch.setChecked((decoration.getTarget() & 256) > 0);
        binding.targetFaceSwitch.setOnCheckedChangeListener(new DecorationCheckedListener(this, 1));
        binding.displayModeSwitch.setChecked(decoration.getDisplaymode() == 1);
        binding.displayModeSwitch.setOnCheckedChangeListener(new DecorationCheckedListener(this, 0));
        binding.shuffleSwitch.setChecked(global.getShuffle_decoration());
        binding.shuffleSwitch.setOnCheckedChangeListener(new DecorationCheckListener(this, 0));
        // The user's decoration files, as the texture sheet lists the user's textures.
        IconViewModelFactory factory = new IconViewModelFactory(requireActivity().getApplication(), "decoration");
        TextureViewModel viewModel = new ViewModelProvider(getViewModelStore(), factory, getDefaultViewModelCreationExtras()).get(TextureViewModel.class);
        viewModel.liveData.observe(getViewLifecycleOwner(), new ValueObserver(new DecorationCallback(this, 0), 3));
        return binding.getRoot();
    }

    /** The picker: each image as a thumbnail, the edited decoration's highlighted; a click names it. */
    final class DecorationAdapter extends TextureAdapter {
        DecorationAdapter() {
            super(null, new DecorationCallback(DecorationBottomSheetFragment.this, 1), "decoration");
        }

        @Override
        protected String selectedName() {
            return getSelectedDecoration().getName();
        }
    }
}
