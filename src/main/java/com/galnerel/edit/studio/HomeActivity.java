package com.galnerel.edit.studio;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galnerel.edit.studio.bean.IconConfig;

import java.io.File;
import java.util.ArrayList;

import launcher.pie.launcher.R;

import unnamed.ActionClickListener;
import unnamed.ClickHandler;
import unnamed.ConfigUtils;
import unnamed.DataBindingUtil;
import unnamed.IconConfigAdapter;
import unnamed.LibHomeActivityLayoutBinding;

/**
 * The icon studio's home: the saved packs (each opens in the editor), a button that starts a new
 * pack and one that applies the packs to the launcher.
 */
public final class HomeActivity extends AppCompatActivity {
    /** The packs bundled in the app's assets (a folder each); their previews come from there. */
    public static final String[] RESERVED_NAMES = new String[0];
    /** What the studio reads the user's images with. */
    public static final String[] PERMISSIONS = android.os.Build.VERSION.SDK_INT >= 33
            ? new String[] {"android.permission.READ_MEDIA_IMAGES"}
            : new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    public LibHomeActivityLayoutBinding binding;

    public final LibHomeActivityLayoutBinding getBinding() {
        return binding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (LibHomeActivityLayoutBinding) DataBindingUtil.setContentView(this, R.layout.lib_home_activity_layout);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(new IconConfigAdapter(this));
        binding.headerView.setOnClickListener(new ActionClickListener(9, this));
        binding.applyButton.setOnClickListener(new ClickHandler(5, this));
    }

    @Override
    public void onResume() {
        super.onResume();
        ArrayList configs = new ArrayList();
        File[] folders = new File(ConfigUtils.getConfigDir(this)).listFiles();
        if (folders != null) {
            for (File folder : folders) {
                if (new File(folder, "configs.json").exists()) {
                    try {
                        IconConfig config = ConfigUtils.loadConfig(this, folder.getName());
                        config.setTitle(folder.getName());
                        configs.add(config);
                    } catch (Exception e) {
                        // A folder whose configs.json cannot be read is not listed.
                    }
                }
            }
        }
        IconConfigAdapter adapter = (IconConfigAdapter) binding.recyclerView.getAdapter();
        adapter.configs = configs;
        adapter.notifyDataSetChanged();
    }
}
