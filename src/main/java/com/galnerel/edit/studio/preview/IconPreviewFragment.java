/*
 * Shows a bottom sheet with a four-column grid previewing the host activity's items, ordered by
 * AscendingScoreComparator. onCreateView inflates the layout, builds an IconPreviewAdapter that
 * receives this fragment, and submits a sorted copy of MainActivity's _items, so the fragment
 * works only when MainActivity hosts it. The fragment also holds a coroutine scope on the main
 * dispatcher, an icon cache and a list of Jobs. onDestroy cancels each of those Jobs.
 */
package com.galnerel.edit.studio.preview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.galnerel.edit.studio.MainActivity;
import com.galnerel.edit.studio.fragment.BaseBottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.HashMap;

import kotlinx.coroutines.Job;

import launcher.pie.launcher.R;

import unnamed.ActionFunction;
import unnamed.AscendingScoreComparator;
import unnamed.BaseViewBinding;
import unnamed.CollectionUtils2;
import unnamed.DataBinding;
import unnamed.ContextHolder;
import unnamed.DataBindingUtil;
import unnamed.ElementTransform;
import unnamed.IconPreviewAdapter;
import unnamed.Intrinsics;
import kotlin.collections.CollectionsKt;
import unnamed.MainDispatchers;
import unnamed.SizeFunction;

public final class IconPreviewFragment extends BaseBottomSheetDialogFragment {
    /**
     * Inflated from lib_icon_preview_layout in onCreateView; null before that.
     */
    public unnamed.BaseViewBinding binding;
    public IconPreviewAdapter adapter;

    public final ContextHolder scope;

    public final HashMap iconCache;

    public ActionFunction itemMapper;

    public ActionFunction sizeProvider;

    /**
     * onDestroy casts every element to Job and cancels it, so only Jobs may be added here.
     */
    public final ArrayList disposables;

    public IconPreviewFragment() {
        this.scope = CollectionUtils2.createScope(MainDispatchers.main);
        this.iconCache = new HashMap();
        this.itemMapper = new ElementTransform(6);
        this.sizeProvider = new SizeFunction(3);
        this.disposables = new ArrayList();
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        inflater.getClass();
        final BaseViewBinding binding = (BaseViewBinding) DataBindingUtil.inflate(inflater, R.layout.lib_icon_preview_layout, container, false);
        binding.getClass();
        this.binding = binding;
        this.adapter = new IconPreviewAdapter(this);
        final BaseViewBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Four items per row, the same grid as the image picker.
        binding2.recyclerView.setLayoutManager(new GridLayoutManager(this.getContext(), 4));
        final BaseViewBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        final RecyclerView k = binding3.recyclerView;
        final IconPreviewAdapter adapter = this.adapter;
        if (adapter != null) {
            k.setAdapter(adapter);
            final ListAdapter adapter2 = this.adapter;
            if (adapter2 != null) {
                // requireActivity throws IllegalStateException if the fragment is detached, and
                // the cast below throws ClassCastException for any host other than MainActivity.
                final FragmentActivity activity = this.requireActivity();
                activity.getClass();
                // sortedWith returns a new sorted list, so the order of the activity's own list is
                // left unchanged.
                adapter2.submitList(CollectionsKt.sortedWith((Iterable) ((MainActivity)activity)._items.getValue(), new AscendingScoreComparator(10)));
                final DataBinding binding4 = this.binding;
                if (binding4 != null) {
                    return binding4.getRoot();
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy; each Job is cancelled with no cause, and the list keeps its
        // entries.
        for (final Job previewDisposable : (ArrayList<Job>) this.disposables) {
            previewDisposable.cancel(null);
        }
    }
}
