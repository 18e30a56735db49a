/*
 * Bottom sheet that edits one Texture. The constructor builds a fixed list of twenty named texture
 * entries and an adapter for them. onCreateView inflates the layout, gets a TextureViewModel
 * scoped to this fragment, and copies the texture's enabled flag, rotation, scale, fill opacity,
 * random-rotation flag, target bits, fill color and fill-color switch into controls with their
 * listeners. It then shows the entries in a horizontal list and observes the view model's liveData
 * for as long as the view lives. The texture field must be set before the sheet is shown.
 */
package com.galnerel.edit.studio.fragment;

import android.app.Application;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnerel.edit.studio.bean.Texture;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import launcher.pie.launcher.R;

import unnamed.DataBindingUtil;
import unnamed.CheckListener;
import unnamed.ClickListener;
import kotlin.collections.CollectionsKt;
import unnamed.DispatchFunction;
import unnamed.ErrorLogger;
import unnamed.IconPackListener;
import unnamed.IconViewModelFactory;
import unnamed.Intrinsics;
import unnamed.NameEvent;
import unnamed.SeekBarHandler;
import unnamed.SwitchListener;
import unnamed.TextureAdapter;
import unnamed.TextureBottomSheetBinding;
import unnamed.TextureViewModel;
import unnamed.ValueObserver;

public final class TextureBottomSheetFragment extends BaseBottomSheetDialogFragment {
    public Texture texture;
    public TextureBottomSheetBinding binding;
    /**
     * One NameEvent per built-in texture name, filled once in the constructor in name order.
     */
    public final ArrayList textures;
    public TextureViewModel viewModel;

    public final TextureAdapter adapter;

    public TextureBottomSheetFragment() {
        final Iterable names = Intrinsics.listOf(new String[]{
            "texture01", "texture02", "texture03", "texture04",
            "texture05", "texture06", "texture07", "texture08",
            "texture09", "texture10", "texture11", "texture12",
            "texture13", "texture14", "texture15", "texture16",
            "texture17", "texture18", "texture19", "texture20",
        });
        // collectionSizeOrDefault returns the size of names when it is a Collection and 10
        // otherwise. That value becomes the list's initial capacity.
        final Collection textureItems = new ArrayList<NameEvent>(
            CollectionsKt.collectionSizeOrDefault(names, 10)
        );
        Iterator iterator = names.iterator();

        while(iterator.hasNext()){
            final Object item = iterator.next();
            final String name = (String) item;
            // Each name is paired with 0, giving twenty entries from texture01 to texture20.
            final NameEvent textureItem = new NameEvent(name, 0);
            textureItems.add(textureItem);
        }

        this.textures = (ArrayList)textureItems;
        // The adapter is built once per fragment instance and set on the RecyclerView each time
        // onCreateView runs.
        this.adapter = new TextureAdapter(this, new IconPackListener(8, this));
    }

    public final TextureBottomSheetBinding getBinding() {
        final TextureBottomSheetBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitialized("binding");
            throw null;
        }
        return binding;
    }

    public final Texture getTexture() {
        final Texture texture = this.texture;
        if (texture == null) {
            Intrinsics.throwUninitialized("texture");
            throw null;
        }
        return texture;
    }

    @Override
    public final View onCreateView(
        LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState
    ) {
        inflater.getClass();
        final TextureBottomSheetBinding binding = (TextureBottomSheetBinding) DataBindingUtil.inflate(
            inflater,
            R.layout.lib_texture_config_bottom_container,
            container,
            false
        );
        binding.getClass();
        this.binding = binding;
        final Application application = this.requireActivity().getApplication();
        application.getClass();
        // The factory gets the application and the string texture. The provider below uses this
        // fragment's ViewModelStore, so the view model lasts as long as that store.
        final IconViewModelFactory factory = new IconViewModelFactory(application, "texture");
        final ViewModelStore viewModelStore = this.getViewModelStore();
        final CreationExtras defaultViewModelCreationExtras = this.getDefaultViewModelCreationExtras();
        viewModelStore.getClass();
        defaultViewModelCreationExtras.getClass();
        final ViewModelProvider provider = new ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras);
        final KClass modelClass = Reflection.getOrCreateKotlinClass(TextureViewModel.class);
        final String qualifiedName = modelClass.getQualifiedName();
        // A null qualified name makes onCreateView log and return null, so no view is shown.
        if (qualifiedName == null) {
            ErrorLogger.log("Local and anonymous classes can not be ViewModels");
            return null;
        }
        // The key is the DefaultKey prefix plus the class name, the same form ViewModelProvider's
        // default get builds. This lets other lookups of the same class in this store reach the
        // same instance.
        this.viewModel = (TextureViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), modelClass);
        getBinding().enabledSwitch.setChecked(getTexture().getEnabled());
        getBinding().enabledSwitch.setOnCheckedChangeListener(new SwitchListener(this, 0));
        final SeekBarHandler seekBarListener = new SeekBarHandler(27, this);
        getBinding().rotationSlider.getBinding().seekBar.setProgress((int) getTexture().getRotation());
        // Scale is shifted by 0.5 and then scaled by 100, so 1.0 gives progress 150 and 0.5 gives
        // 100.
        getBinding().scaleSlider.getBinding().seekBar.setProgress((int)((getTexture().getScale() + 0.5F) * 100));
        getBinding().fillSlider.getBinding().seekBar.setProgress((int) getTexture().getFill().getOpacity());
        // The random-rotation toggle is looked up inside the rotation slider and may be absent. In
        // that case it is skipped and gets no listener.
        final CompoundButton randomRotation = (CompoundButton) getBinding().rotationSlider.findViewById(R.id.random_rotation);
        if (randomRotation != null) {
            randomRotation.setChecked(getTexture().getRandomRotation());
            randomRotation.setOnCheckedChangeListener(new SwitchListener(this, 1));
        }

        // target is a bit mask: bit 1 drives the first checkbox and bit 256 the second. So 257
        // checks both, 256 checks only the second, and 0 checks neither.
        getBinding().targetCheck1.setChecked((getTexture().getTarget() & 1) > 0);
        getBinding().targetCheck1.setOnCheckedChangeListener(new CheckListener(this, 1));
        getBinding().targetCheck2.setChecked((getTexture().getTarget() & 256) > 0);
        getBinding().targetCheck2.setOnCheckedChangeListener(new SwitchListener(this, 2));
        getBinding().rotationSlider.setOnSeekbarChangeListener(seekBarListener);
        getBinding().scaleSlider.setOnSeekbarChangeListener(seekBarListener);
        getBinding().fillSlider.setOnSeekbarChangeListener(seekBarListener);
        final RecyclerView recyclerView = getBinding().recyclerView;
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, so the texture entries scroll sideways.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this.getContext(), 0, false);
        recyclerView.setLayoutManager(layoutManager);
        getBinding().recyclerView.setAdapter(this.adapter);
        View colorPreview = getBinding().colorPreview;
        // The preview uses the first fill hex code. get(0) requires a non-empty list, and
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        String hexCode = (String) getTexture().getFill().getHexCode().get(0);
        colorPreview.setBackgroundColor(Color.parseColor(hexCode));
        getBinding().colorPreview.setOnClickListener((new ClickListener(this, 1)));
        getBinding().textureButton.setOnClickListener((new ClickListener(this, 0)));
        getBinding().fillColorSwitch.setChecked(getTexture().getFillColor());
        getBinding().fillColorSwitch.setOnCheckedChangeListener(new CheckListener(this, 0));
        // viewModel was assigned above, so this guard throws only if the provider returned null.
        final TextureViewModel textureViewModel = this.viewModel;
        if (textureViewModel == null) {
            Intrinsics.throwUninitialized("viewModel");
            throw null;
        }

        // Observing with the view lifecycle owner stops delivery when this view is destroyed, so
        // updates never reach a binding from an earlier view.
        textureViewModel.liveData.observe(this.getViewLifecycleOwner(), new ValueObserver(new DispatchFunction(11, this), 3));
        return getBinding().getRoot();
    }
}
