package com.renmeria;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belsanor.renmeria.util.WallpaperConfigStore;
import com.bumptech.glide.Glide;
import com.gallery.imageselector.ImageSelectorActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import launcher.pie.launcher.R;
import unnamed.DialogClickListener;
import unnamed.DiyTabCheckListener;
import unnamed.ProgressDialogCompat;
import unnamed.RenmeRiaBean;
import unnamed.RenmeRiaTask;
import unnamed.Sticker;
import unnamed.StickerCanvas;
import unnamed.StickerPreviewView;
import unnamed.WallpaperFiles;

/**
 * DIY wallpaper editor: the picture given as the intent's data (or, when re-editing, the saved
 * original at extra "wallpaper_path"; given neither, as from the settings' DIY wallpaper row, the one
 * picked in the image selector) on the sticker canvas. Its tabs offer the saved DIY pictures, and the cached
 * static and live stickers, to put on it. Save writes the pictures and the
 * sticker layout (RenmeRiaTask kind 1) and opens the save screen; back asks before leaving.
 */
public class RenmeRiaEdit extends AppCompatActivity {
    private static final int REQUEST_PICTURE = 1;
    /** 0 while editing a new picture, 1 while re-editing a saved one. */
    public static int editState;

    public String wallpaperPath;
    public StickerCanvas editView;
    /** The preview of the wallpaper being made, while one is shown (DismissDispatcher kind 0 stops it). */
    public StickerPreviewView previewView;
    public ProgressDialogCompat progressDialog;
    public Handler handler;
    /**
     * The editor's tabs (wallpapers, static stickers, live stickers; DiyTabCheckListener), hidden while a sticker
     * panel is up.
     */
    public RadioGroup wallpaperGroup;
    /** The wallpaper tab's list (the saved DIY pictures) and its adapter. */
    public WallpaperList wallpaperList;
    public TileAdapter wallpaperAdapter;
    /** The sticker tabs' panel: its list, and the switch (its icon) that closes it. */
    public View stickerPanel;
    public RecyclerView stickerList;
    public View switchView;
    public ImageView switchIcon;
    public TileAdapter staticStickerAdapter;
    public TileAdapter liveStickerAdapter;
    /** Where the stickers' pictures are kept (live ones beside the static ones), and the configs listing them. */
    public String staticStickerFolder = WallpaperFiles.stickerDir;
    public String liveStickerFolder = WallpaperFiles.stickerDir;
    public String[] staticStickerSources = {WallpaperConfigStore.STICKER_CONFIG_KEY};
    public String[] liveStickerSources = {WallpaperConfigStore.DYNAMIC_PIC_CONFIG_KEY};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.renmeria_edit_activity);
        editView = (StickerCanvas) findViewById(R.id.renmeria_edit_canvas);
        wallpaperPath = getIntent().getStringExtra("wallpaper_path");
        editState = wallpaperPath != null ? 1 : 0;
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // 2002: the save finished.
                if (msg.what == 2002 && progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        };
        editView.setBgBmp(loadPicture(getIntent().getData()));
        if (wallpaperPath == null && getIntent().getData() == null) {
            startActivityForResult(new Intent(this, ImageSelectorActivity.class), REQUEST_PICTURE);
        }
        // The DIY configs are brought up to date; the sticker tabs offer those cached so far.
        com.belsanor.renmeria.config.DiyWpaperConfigService.startConfigUpdate(this);
        wallpaperGroup = findViewById(R.id.diy_tabs);
        wallpaperList = findViewById(R.id.diy_wallpaper_list);
        stickerPanel = findViewById(R.id.diy_sticker_panel);
        stickerList = findViewById(R.id.diy_sticker_list);
        switchView = switchIcon = findViewById(R.id.diy_sticker_switch);
        wallpaperAdapter = new TileAdapter(null);
        staticStickerAdapter = new TileAdapter(Boolean.FALSE);
        liveStickerAdapter = new TileAdapter(Boolean.TRUE);
        wallpaperGroup.setOnCheckedChangeListener(new DiyTabCheckListener(this));
        switchView.setOnClickListener(v -> {
            stickerPanel.setVisibility(View.GONE);
            wallpaperGroup.setVisibility(View.VISIBLE);
        });
        findViewById(R.id.renmeria_edit_save).setOnClickListener(v -> {
            if (editView.getBgBmp() != null) {
                new RenmeRiaTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });
    }

    /**
     * Shows the stickers of the cached config under source (live or static ones) in the sticker panel, each from its
     * picture on the device when files holds it (a sticker of a saved DIY picture), else from its URL.
     */
    public static void showStickers(RenmeRiaEdit editor, String source, ArrayList files, Boolean live) {
        String config = WallpaperConfigStore.readConfig(source);
        ArrayList stickers = config == null ? new ArrayList()
                : live ? WallpaperFiles.parseDynamicPics(config) : WallpaperFiles.parseStickers(config);
        for (Object sticker : stickers) {
            ((RenmeRiaBean) sticker).downloaded = files.contains(((RenmeRiaBean) sticker).localPath);
        }
        (live ? editor.liveStickerAdapter : editor.staticStickerAdapter).setItems(stickers);
    }

    /** Slides the sticker panel up into place. */
    public static Animator getStickerAnimator(RenmeRiaEdit editor) {
        return ObjectAnimator.ofFloat(editor.stickerPanel, View.TRANSLATION_Y, editor.stickerPanel.getHeight(), 0f);
    }

    /** The wallpaper tab's list: the saved DIY pictures, newest first. */
    public static class WallpaperList extends RecyclerView {
        public WallpaperList(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        /** Lists the tab's pictures afresh in the editor's wallpaper adapter. */
        public void setWallpaperTab(String tab) {
            ArrayList pictures = new ArrayList();
            for (Object path : WallpaperFiles.listOriginalFiles()) {
                RenmeRiaBean picture = new RenmeRiaBean();
                picture.localPath = (String) path;
                picture.downloaded = true;
                pictures.add(picture);
            }
            ((RenmeRiaEdit) getContext()).wallpaperAdapter.setItems(pictures);
        }
    }

    /**
     * Picture tiles: a tap puts a wallpaper on the canvas (live null), or a sticker in the middle of the picture
     * (a live one when live is TRUE), named by its picture's file so that saving keeps it there.
     */
    public final class TileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final ArrayList items = new ArrayList();
        private final Boolean live;

        TileAdapter(Boolean live) {
            this.live = live;
        }

        public void setItems(ArrayList pictures) {
            items.clear();
            items.addAll(pictures);
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView tile = new ImageView(RenmeRiaEdit.this);
            int size = (int) (64 * getResources().getDisplayMetrics().density);
            tile.setLayoutParams(new RecyclerView.LayoutParams(size, size));
            return new RecyclerView.ViewHolder(tile) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            RenmeRiaBean item = (RenmeRiaBean) items.get(position);
            ImageView tile = (ImageView) holder.itemView;
            tile.setContentDescription(item.name);
            Glide.with(RenmeRiaEdit.this).load(item.downloaded ? item.localPath : item.previewUrl).into(tile);
            tile.setOnClickListener(v -> {
                if (live == null) {
                    editView.setBgBmp(BitmapFactory.decodeFile(item.localPath));
                } else if (tile.getDrawable() instanceof BitmapDrawable) {
                    Sticker sticker = new Sticker(RenmeRiaEdit.this, ((BitmapDrawable) tile.getDrawable()).getBitmap(),
                            editView.getWidth() / 2, editView.getHeight() / 2,
                            BitmapFactory.decodeResource(getResources(), R.drawable.wallpaper_edit_page_icon_rotate_normal),
                            BitmapFactory.decodeResource(getResources(), R.drawable.wallpaper_edit_page_icon_overturn_normal),
                            BitmapFactory.decodeResource(getResources(), R.drawable.wallpaper_edit_page_icon_delete_normal));
                    sticker.name = new File(item.localPath).getName();
                    sticker.liveSticker = live;
                    editView.stickers.add(sticker);
                    editView.invalidate();
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    /** The picture picked in the image selector goes on the canvas; with none picked the editor closes. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICTURE) {
            return;
        }
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            finish();
            return;
        }
        editView.setBgBmp(loadPicture(data.getData()));
    }

    private Bitmap loadPicture(Uri data) {
        if (wallpaperPath != null) {
            return BitmapFactory.decodeFile(wallpaperPath);
        }
        if (data == null) {
            return null;
        }
        try (InputStream in = getContentResolver().openInputStream(data)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.renmeria_edit_exit)
                .setPositiveButton(android.R.string.ok, new DialogClickListener(this, 0))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /** Writes the bitmap as a PNG named name in dir, replacing an older one. */
    public static void saveBitmap(Bitmap bitmap, String dir, String name) throws IOException {
        if (bitmap == null) {
            return;
        }
        File folder = new File(dir);
        if (!folder.exists() && !folder.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
