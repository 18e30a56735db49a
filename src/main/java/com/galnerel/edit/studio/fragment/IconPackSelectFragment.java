/*
 * Builds its list once per view creation from a directory scan. No pack list is stored elsewhere,
 * so a folder added later shows the next time the sheet's view is created. Items follow the order
 * listFiles returns, which File does not define.
 */
package com.galnerel.edit.studio.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

import launcher.pie.launcher.R;

import unnamed.DispatchFunction;
import unnamed.IconPackAdapter;
import unnamed.IconPackItem;
import unnamed.IconPackListener;

/**
 * Bottom sheet listing the icon packs the studio can take logos from (the folders of
 * icon_studio/iconpack in the app's external files); a pick goes to onItemSelectListener and
 * closes the sheet.
 */
public final class IconPackSelectFragment extends BaseBottomSheetDialogFragment {
    /**
     * Public and left for the caller to assign; nothing in this class sets it.
     */
    public IconPackListener onItemSelectListener;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.lib_iconpack_select_layout, container, false);
        ArrayList items = new ArrayList();
        // listFiles returns null when the path is missing, is not a directory or cannot be read,
        // so the check below leaves an empty list.
        File[] folders = new File(requireContext().getExternalFilesDir(null) + "/icon_studio/iconpack").listFiles();
        if (folders != null) {
            for (File folder : folders) {
                // Plain files are skipped; each subfolder's name becomes one item.
                if (folder.isDirectory()) {
                    items.add(new IconPackItem(folder.getName()));
                }
            }
        }
        RecyclerView list = root.findViewById(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(new IconPackAdapter(items, new DispatchFunction(7, this)));
        return root;
    }
}
