/*
 * Shared grid host for edit fragments. It inflates a layout holding a RecyclerView, binds it, and
 * shows items in a four-column vertical grid through an IconEditAdapter given this fragment.
 * Because items and adapter are created in the constructor, setItems works before or after the
 * view exists. Subclasses such as BackgroundFragment fill in listener.
 */
package com.galnerel.edit.studio.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnerel.edit.studio.bean.IconConfig;

import java.util.ArrayList;

import launcher.pie.launcher.R;

import unnamed.EditListener;
import unnamed.IconEditAdapter;
import unnamed.IconEditBinding;
import unnamed.DataBindingUtil;

public class BaseFragment extends Fragment {
    public IconEditBinding binding;
    public IconConfig iconConfig;
    public EditListener listener;
    public final ArrayList items;
    public final IconEditAdapter adapter;

    public BaseFragment() {
        this.items = new ArrayList();
        this.adapter = new IconEditAdapter(this);
    }

    /**
     * Replaces the contents with the caller's entries and refreshes the grid. The entries are
     * copied into this fragment's own list, so later changes to the caller's list do not show. A
     * null argument throws from addAll.
     */
    public final void setItems(final ArrayList list) {
        this.items.clear();
        this.items.addAll((ArrayList)list);
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        final View inflate = layoutInflater.inflate(R.layout.lib_icon_edit_fragment_container, viewGroup, false);
        int sVersion = IconEditBinding.sVersion;
        this.binding = (IconEditBinding) DataBindingUtil.bind(inflate, R.layout.lib_icon_edit_fragment_container);
        final RecyclerView recyclerView = this.binding.recyclerView;
        this.getContext();
        // Four spans with orientation 1 (vertical).
        recyclerView.setLayoutManager(new GridLayoutManager(this.getContext(), 4, 1, false));
        this.binding.recyclerView.setAdapter(this.adapter);
        return inflate;
    }
}
