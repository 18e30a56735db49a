/*
 * Feeds a RecyclerView grid of theme cards, each sized from the screen width and column count and
 * showing a preview picture, the theme name and an applied marker. On each bind the picture comes
 * from one of several sources, and later ones replace earlier ones: a preview drawable inside a
 * local theme's package, or else its app icon on a random colored background; then a preview file
 * on disk, a remote preview URL through Glide, or a drawable bundled with this app for a fixed set
 * of package names. Decoded previews, icons and background colors are kept in maps keyed by
 * package name, so a rebound row reuses them. Binding an applied theme also records its position
 * and info as the adapter's current selection.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import launcher.pie.launcher.R;

public final class ThemeAdapter2 extends RecyclerView.Adapter {
    /**
     * Maps a package name to the Integer background color picked for its icon card, so the random
     * pick stays the same each time the row is bound again.
     */
    public final HashMap colorCache;
    public Context context;
    /**
     * Maps a package name to the app icon bitmap shown when a local theme has no preview drawable.
     * It is filled only after an icon has been shown.
     */
    public final HashMap iconCache;
    /**
     * Card height at 1.78 times the width, close to a 16:9 portrait shape. It is also the target
     * height when previews are decoded.
     */
    public final int itemHeight;
    /**
     * Card width in pixels, fixed at construction and shared by every card and every preview
     * decode.
     */
    public final int itemWidth;
    public LayoutInflater inflater;
    public List themes;
    /**
     * Background color ints for icon cards, indexed with (int) (Math.random() * 4), which always
     * lands on 0 through 3.
     */
    public final Integer[] BACKGROUND_COLORS = {-9122305, -1379187, -80821, -1399809};
    /**
     * Maps a package name to a one-element Bitmap array. loadPreview and loadPackagePreview share
     * it, so whichever runs first for a package fills the slot that the other then returns.
     */
    public final HashMap previewCache;
    public final PlaceholderDrawable placeholder;
    public final GridSpacingItemDecoration itemDecoration;
    public final PackageManager packageManager;
    /**
     * Stays -1 until a row whose theme is applied is bound. Binding rows that are not applied
     * never resets it.
     */
    public int selectedPosition = -1;
    /**
     * Set together with selectedPosition from the most recently bound applied theme.
     */
    public ThemeInfo2 selectedTheme;
    /**
     * Drawable names tried in this order inside a theme package when its theme_preview1 string
     * does not lead to a drawable.
     */
    public static final String[] PREVIEW_NAMES = {"theme_preview1", "theme_preview", "preview", "preview1", "themepreview"};

    /**
     * The three caches start empty, and themeList is kept by reference rather than copied, so
     * later changes to that list show up in getItemCount and binding.
     */
    public ThemeAdapter2(Context context, ArrayList themeList) {
        this.context = context;
        this.previewCache = new HashMap();
        this.placeholder = new PlaceholderDrawable(context);
        this.iconCache = new HashMap();
        this.colorCache = new HashMap();
        this.packageManager = context.getPackageManager();
        this.themes = themeList;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        int columns = this.context.getResources().getInteger(R.integer.theme_grid_columns_latest);
        int spacing = context.getResources().getDimensionPixelSize(R.dimen.lib_theme_item_space_padding);
        // ScreenMetrics.screenWidth is read only here, so its value at construction fixes the card
        // size. Example: width 1080, spacing 24 and 2 columns give (1080 - 24) / 2 = 528, then
        // itemHeight (int) (528 * 1.78) = 939.
        this.itemWidth = (ScreenMetrics.screenWidth - spacing) / columns;
        this.itemHeight = (int) (this.itemWidth * 1.78F);
        // The decoration gets the same column count and spacing that were subtracted from the
        // screen width above.
        this.itemDecoration = new GridSpacingItemDecoration(columns, spacing);
    }

    /**
     * Returns the preview decoded from the file at path, down-sampled toward the card size, and
     * caches it under the package name of the theme at position. Once cached, the bitmap is
     * returned without reading path again, even if a different path is passed.
     */
    public final Bitmap loadPreview(int position, String path) {
        String packageName = ((ThemeInfo2) this.themes.get(position)).packageName;
        Bitmap[] holder = (Bitmap[]) this.previewCache.get(packageName);
        if (holder == null) {
            holder = new Bitmap[1];
            this.previewCache.put(packageName, holder);
        }
        // An empty slot is decoded again on every call, so a failed decode is retried on the next
        // bind.
        if (holder[0] == null) {
            holder[0] = BitmapUtils.decodeSampledFile(path, this.itemWidth, this.itemHeight);
            // A file that cannot be decoded is deleted and null is returned. Any exception thrown
            // by the delete is ignored.
            if (holder[0] == null) {
                try {
                    new File(path).delete();
                } catch (Exception ignored) {
                }
            }
        }
        return holder[0];
    }

    /**
     * Returns a preview drawable read from inside the theme's own package, decoded at card size
     * and cached under packageName. It returns null when nothing is cached for the package and
     * themes is null.
     */
    public final Bitmap loadPackagePreview(String packageName) {
        Bitmap[] holder = (Bitmap[]) this.previewCache.get(packageName);
        Context pluginContext = null;
        
        if (holder == null) {
            if (this.themes == null) {
                return null;
            }
            try {
                // If the package is not installed, the adapter's own context stands in, so the
                // lookups below search this app's resources under this app's package name.
                pluginContext = this.context.createPackageContext(packageName, Context.CONTEXT_IGNORE_SECURITY);
            } catch (PackageManager.NameNotFoundException e) {
                pluginContext = this.context;
            }
            if (pluginContext == null) {
                return null;
            }
            // The slot is stored before decoding, so even a null result stays cached and later
            // calls never repeat the lookup.
            holder = new Bitmap[1];
            this.previewCache.put(packageName, holder);
        }
        
        // pluginContext is set only on the path that created the holder above. When a holder
        // already existed it stays null, so an empty slot is returned as null without another
        // lookup.
        if (holder[0] == null && pluginContext != null) {
            Resources resources = pluginContext.getResources();
            Resources pluginResources = pluginContext.getResources();
            int previewId = 0;
            // First choice is a string resource named theme_preview1 whose value is the name of
            // the preview drawable. getIdentifier returns 0 for a name it cannot find.
            int nameId = pluginResources.getIdentifier("theme_preview1", "string", pluginContext.getPackageName());
            if (nameId > 0) {
                previewId = pluginResources.getIdentifier(pluginResources.getString(nameId), "drawable", 
                        pluginContext.getPackageName());
            }
            // Otherwise the fixed names are tried in order and the first id above 0 wins. If none
            // matches, previewId is still 0 when it is passed to the decoder.
            if (previewId == 0) {
                for (int i = 0; i < PREVIEW_NAMES.length; i++) {
                    previewId = pluginResources.getIdentifier(PREVIEW_NAMES[i], "drawable", 
                            pluginContext.getPackageName());
                    if (previewId > 0) {
                        break;
                    }
                }
            }
            holder[0] = BitmapUtils.decodeSampledResource(resources, previewId, this.itemWidth, this.itemHeight);
        }
        return holder[0];
    }

    /**
     * Shows the on-disk preview for the theme at position. When no bitmap comes back it shows the
     * placeholder and passes the path to BitmapUtils.onPreviewFailed.
     */
    public final void bindPreview(ImageView imageView, ThemeInfo2 theme, int position) {
        PlaceholderDrawable placeholderDrawable = this.placeholder;
        try {
            Bitmap preview = loadPreview(position, theme.previewPath);
            if (preview == null) {
                imageView.setImageDrawable(placeholderDrawable);
                BitmapUtils.onPreviewFailed(theme.previewPath);
            } else {
                imageView.setImageDrawable(new BitmapDrawable(preview));
            }
        } catch (OutOfMemoryError e) {
            System.gc();
            imageView.setImageDrawable(placeholderDrawable);
        }
    }

    @Override
    public final int getItemCount() {
        // A null list counts as empty, so the grid shows no rows instead of failing.
        if (this.themes != null) {
            return this.themes.size();
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Every holder comes from onCreateViewHolder, so this cast matches it.
        IconViewHolder holder = (IconViewHolder) viewHolder;
        ThemeInfo2 theme = (ThemeInfo2) this.themes.get(position);
        // Forces each card to the computed column width, whatever width the inflated layout
        // declares.
        holder.itemView.getLayoutParams().width = this.itemWidth;
        ImageView imageView = holder.icon;
        // MATCH_CONSTRAINT height lets the ratio decide the height. Tall themes use 19.5:9, the
        // rest 16:9.
        if (imageView.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
            if (!CollectionUtils2.isTallAspect(theme.aspect)) {
                params.dimensionRatio = "W,16:9";
            } else {
                params.dimensionRatio = "W,19.5:9";
            }
            params.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
            params.height = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT;
            imageView.setLayoutParams(params);
        } else {
            // Without ConstraintLayout params the height is set in pixels. With itemWidth 528, a
            // tall theme gets (int) (528 * 19.5 / 9) = 1144 and any other theme gets itemHeight,
            // 939.
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            if (CollectionUtils2.isTallAspect(theme.aspect)) {
                params.height = (int) (this.itemWidth * 19.5F / 9.0F);
            } else {
                params.height = this.itemHeight;
            }
            imageView.setLayoutParams(params);
        }
        HashMap colorCache = this.colorCache;
        HashMap iconCache = this.iconCache;
        PlaceholderDrawable placeholderDrawable = this.placeholder;
        
        try {
            // The background and any Glide request left over from the theme this recycled view
            // showed before are cleared first, so neither an old color nor a late load lands on
            // this theme.
            imageView.setBackgroundDrawable(null);
            Glide.with(this.context).clear(imageView);
            // Remote themes skip the package lookups and depend on previewUrl, a bundled preview
            // or the placeholder further down.
            if (!theme.isRemote) {
                Bitmap preview = loadPackagePreview(theme.packageName);
                if (preview != null) {
                    // FIT_XY stretches the package preview to fill the whole card.
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    imageView.setImageBitmap(preview);
                } else {
                    // No preview drawable: show the app icon on a colored background instead
                    Bitmap icon = (Bitmap) iconCache.get(theme.packageName);
                    // The package manager is asked only when the icon cache has no entry for this
                    // package.
                    if (icon == null && this.packageManager != null) {
                        try {
                            // An icon that is not a BitmapDrawable is drawn into a bitmap. An
                            // exception leaves icon null and the placeholder is shown.
                            PackageItemInfo info = this.packageManager.getPackageInfo(theme.packageName, 0).applicationInfo;
                            if (info != null) {
                                Drawable drawable = info.loadIcon(this.packageManager);
                                if (drawable != null) {
                                    icon = drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : ThemeListAdapter.drawableToBitmap(drawable);
                                }
                            }
                        } catch (Exception ignored) {
                        }
                    }
                    if (icon != null) {
                        Integer color = (Integer) colorCache.get(theme.packageName);
                        if (color == null) {
                            // The color is stored right after it is picked, so this package keeps
                            // the same background on every later bind.
                            color = this.BACKGROUND_COLORS[(int) (Math.random() * 4)];
                            colorCache.put(theme.packageName, color);
                        }
                        // mutate() gives this view its own drawable state, so setColor below does
                        // not recolor other views that use rect_color_bg. The cast assumes a
                        // GradientDrawable; a ClassCastException falls to the catch below and
                        // shows the placeholder.
                        imageView.setBackgroundDrawable(this.context.getResources().getDrawable(R.drawable.rect_color_bg).mutate());
                        GradientDrawable drawable = (GradientDrawable) imageView.getBackground();
                        drawable.setColor(color);
                        imageView.setImageBitmap(icon);
                        // CENTER draws the icon at its own size in the middle of the colored card
                        // instead of stretching it.
                        imageView.setScaleType(ImageView.ScaleType.CENTER);
                        iconCache.put(theme.packageName, icon);
                    } else {
                        imageView.setImageDrawable(placeholderDrawable);
                    }
                }
            }
            // This check runs for local themes no matter what was shown above. An existing preview
            // file replaces the package preview or icon, and bindPreview handles a file that fails
            // to decode.
            if (BitmapUtils.fileExists(theme.previewPath) && !theme.isRemote) {
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                bindPreview(imageView, theme, position);
            } else if (theme.previewUrl != null) {
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(this.context).load(theme.previewUrl).placeholder(placeholderDrawable).priority(Priority.HIGH).into(imageView);
            } else {
                String packageName = theme.packageName;
                int previewRes;
                // Themes with neither a file nor a URL fall back to preview drawables bundled in
                // this app for a fixed set of package names. A null packageName makes this switch
                // throw NullPointerException, which the catch below turns into the placeholder.
                switch (packageName) {
                    case "com.oro.launcher.o":
                        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        previewRes = this.context.getResources().getIdentifier("theme_preview_android_o", "drawable", 
                                this.context.getPackageName());
                        Glide.with(this.context).load(previewRes).placeholder(placeholderDrawable).into(imageView);
                        break;
                    case "com.oro.launcher.o.teardrop":
                        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        previewRes = this.context.getResources().getIdentifier("theme_preview_android_o_teardrop", "drawable", 
                                this.context.getPackageName());
                        Glide.with(this.context).load(previewRes).placeholder(placeholderDrawable).into(imageView);
                        break;
                    case "com.oro.launcher.o.s8":
                        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        previewRes = this.context.getResources().getIdentifier("theme_preview_android_s8", "drawable", 
                                this.context.getPackageName());
                        Glide.with(this.context).load(previewRes).placeholder(placeholderDrawable).into(imageView);
                        break;
                    case "com.oro.launcher.o.s8_no_unity":
                        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        previewRes = this.context.getResources().getIdentifier("theme_preview_android_s8_no_unity", "drawable", 
                                this.context.getPackageName());
                        Glide.with(this.context).load(previewRes).placeholder(placeholderDrawable).into(imageView);
                        break;
                    case "com.oro.launcher.o.ios":
                        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        previewRes = this.context.getResources().getIdentifier("theme_preview_android_ios", "drawable", 
                                this.context.getPackageName());
                        Glide.with(this.context).load(previewRes).placeholder(placeholderDrawable).into(imageView);
                        break;
                    case "com.oro.launcher.o.emui":
                        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        previewRes = this.context.getResources().getIdentifier("theme_preview_android_emui", "drawable", 
                                this.context.getPackageName());
                        Glide.with(this.context).load(previewRes).placeholder(placeholderDrawable).into(imageView);
                        break;
                    case "com.oro.launcher.o.round":
                        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        previewRes = this.context.getResources().getIdentifier("theme_preview_android_o_round", "drawable", 
                                this.context.getPackageName());
                        Glide.with(this.context).load(previewRes).placeholder(placeholderDrawable).into(imageView);
                        break;
                    case "com.oro.launcher.o.square":
                        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        previewRes = this.context.getResources().getIdentifier("theme_preview_android_square", "drawable", 
                                this.context.getPackageName());
                        Glide.with(this.context).load(previewRes).placeholder(placeholderDrawable).into(imageView);
                        break;
                    case "com.welrovan.theme.parallax_theme":
                        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        previewRes = this.context.getResources().getIdentifier("theme_preview_android_parallax", "drawable", 
                                this.context.getPackageName());
                        Glide.with(this.context).load(previewRes).placeholder(placeholderDrawable).into(imageView);
                        break;
                    case "com.oro.launcher.wallpaper_adapter_native":
                        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        previewRes = this.context.getResources().getIdentifier("theme_preview_android_wp_native", "drawable", 
                                this.context.getPackageName());
                        Glide.with(this.context).load(previewRes).placeholder(placeholderDrawable).into(imageView);
                        break;
                    case "com.oro.launcher.wallpaper_adapter_circle":
                        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        previewRes = this.context.getResources().getIdentifier("theme_preview_android_wp_circle", "drawable", 
                                this.context.getPackageName());
                        Glide.with(this.context).load(previewRes).placeholder(placeholderDrawable).into(imageView);
                        break;
                    case "com.oro.launcher.wallpaper_adapter_samsung":
                        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        previewRes = this.context.getResources().getIdentifier("theme_preview_android_wp_samsung", "drawable", 
                                this.context.getPackageName());
                        Glide.with(this.context).load(previewRes).placeholder(placeholderDrawable).into(imageView);
                        break;
                    case "com.oro.launcher.wallpaper_adapter_ios":
                        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        previewRes = this.context.getResources().getIdentifier("theme_preview_android_wp_ios", "drawable", 
                                this.context.getPackageName());
                        Glide.with(this.context).load(previewRes).placeholder(placeholderDrawable).into(imageView);
                        break;
                    case "com.oro.launcher.wallpaper_adapter_gradient_samsung_1":
                        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        previewRes = this.context.getResources().getIdentifier("theme_preview_android_wp_samsung_1_large", "drawable", 
                                this.context.getPackageName());
                        Glide.with(this.context).load(previewRes).placeholder(placeholderDrawable).into(imageView);
                        break;
                    case "com.oro.launcher.wallpaper_adapter_gradient_samsung_2":
                        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        previewRes = this.context.getResources().getIdentifier("theme_preview_android_wp_samsung_2_large", "drawable", 
                                this.context.getPackageName());
                        Glide.with(this.context).load(previewRes).placeholder(placeholderDrawable).into(imageView);
                        break;
                    case "com.oro.launcher.wallpaper_adapter_gradient_samsung_3":
                        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        previewRes = this.context.getResources().getIdentifier("theme_preview_android_wp_samsung_3_large", "drawable", 
                                this.context.getPackageName());
                        Glide.with(this.context).load(previewRes).placeholder(placeholderDrawable).into(imageView);
                        break;
                    case "com.oro.launcher.Native":
                        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        previewRes = this.context.getResources().getIdentifier("theme_preview_native", "drawable", 
                                this.context.getPackageName());
                        Glide.with(this.context).load(previewRes).placeholder(placeholderDrawable).into(imageView);
                        break;
                    default:
                        // Other local themes keep whatever the package branch already set; only
                        // remote ones get the placeholder.
                        if (theme.isRemote) {
                            imageView.setImageDrawable(placeholderDrawable);
                        }
                        break;
                }
            }
        } catch (OutOfMemoryError e) {
            System.gc();
            imageView.setImageDrawable(placeholderDrawable);
        } catch (Exception e) {
            imageView.setImageDrawable(placeholderDrawable);
        }
        
        // A new listener is made on each bind and carries this adapter, the theme and its position
        // at bind time.
        imageView.setOnClickListener(new OnThemeClickListener(this, theme, position));
        holder.title.setText(theme.name);
        holder.itemView.setTag(theme.packageName);
        // The marker is set both ways because a recycled view may still show VISIBLE from an
        // applied theme it held before.
        if (theme.applied) {
            holder.container.setVisibility(View.VISIBLE);
            this.selectedPosition = position;
            this.selectedTheme = theme;
        } else {
            holder.container.setVisibility(View.GONE);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the item view itself.
        View iconView = this.inflater.inflate(R.layout.mine_theme_view_item, parent, false);
        IconViewHolder holder = new IconViewHolder(iconView);
        // The holder's view fields are filled once here from the item layout's ids, so
        // onBindViewHolder reads them without any lookups.
        holder.icon = (ImageView) iconView.findViewById(R.id.mine_theme_pic);
        holder.title = (TextView) iconView.findViewById(R.id.mine_theme_name);
        holder.container = (RelativeLayout) iconView.findViewById(R.id.ic_mine_apply);
        return holder;
    }
}
