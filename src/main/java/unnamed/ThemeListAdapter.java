/*
 * Backs a grid of theme tiles. getView inflates or reuses a tile, shows the theme's name, picks a
 * preview image and sets the new, hot and applied badges. Bundled preview bitmaps are cached per
 * package name in mBitmaps. Installed app icons and the background colour chosen for each are
 * cached in mLogoBitmaps and mLogoBgColors, so a tile keeps its colour as the grid scrolls. The
 * theme list is held as passed in, not copied. recycle nulls the context and inflater, so getView
 * and uncached preview lookups must not run after it.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.welrovan.theme.store.fragment.ThemeTabFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import launcher.pie.launcher.R;

public final class ThemeListAdapter extends BaseAdapter {
    public static final String[] THEME_PREVIEW_NAME = new String[]{"theme_preview1", "theme_preview", "preview1", "themepreview"};
    /**
     * Background colours for app-icon tiles, picked by position % 3, so only the first three
     * entries are ever chosen.
     */
    private final Integer[] PREVIEW_BG_COLOR = new Integer[]{-9122305, -1379187, -80821, -1399809};
    /**
     * Pixel spacing read from a dimension resource. Four of these are taken from the screen width
     * before it is split into three tile widths.
     */
    private int itemPadding = 0;
    private Context mContext;
    private final PackageManager mPackageManager;
    /**
     * Placeholder shown while Glide loads a remote preview, and whenever no preview can be found
     * or loading throws.
     */
    private final PlaceholderDrawable mDefaultDrawable;
    /**
     * Each package key maps to a one-element array. A key whose drawable lookup found nothing
     * keeps an entry holding null, and the lookup is repeated on the next call.
     */
    protected final HashMap<String, Bitmap[]> mBitmaps;
    private final HashMap<String, Bitmap> mLogoBitmaps;
    public final HashMap<String, Integer> mLogoBgColors;
    private final List<ThemeInfo2> mThemeDataList;
    protected LayoutInflater mInflater;
    /**
     * Scale type and background state captured from the first freshly inflated image view. Reused
     * tiles are reset to these after the "more" tile or an icon tile changed them.
     */
    private ImageView.ScaleType mDefaultScaleType;
    private Drawable.ConstantState mDefaultBgState;

    public ThemeListAdapter(final Context context, final ArrayList<ThemeInfo2> list) {
        this.mContext = context;
        this.mPackageManager = context.getPackageManager();
        this.mDefaultDrawable = new PlaceholderDrawable(context);
        if (ThemeTabFragment.isSmallScreen) context.getResources();
        this.mBitmaps = new HashMap<>();
        this.mLogoBitmaps = new HashMap<>();
        this.mLogoBgColors = new HashMap<>();
        this.mThemeDataList = list;
        this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.itemPadding = context.getResources().getDimensionPixelSize(R.dimen.lib_theme_item_space_padding);
    }

    /**
     * Returns the bundled preview bitmap for a package name, decoding it once and caching it in
     * mBitmaps. Exact names are matched before suffixes. For example, "com.oro.launcher.o.ios"
     * gets theme_preview_android_ios rather than the theme_preview_ios that the ".ios" suffix
     * would pick. A key matching no rule returns null.
     */
    public final Bitmap loadPreviewBitmap(final String key) {
        Bitmap[] value = this.mBitmaps.get(key);
        // Proceed when a cache entry exists, or when both the list and the context are present.
        // Otherwise return null without touching the cache.
        if (value != null || (this.mThemeDataList != null && this.mContext != null)) {
            if (value == null) {
                value = new Bitmap[1];
                this.mBitmaps.put(key, value);
            }
            if (value[0] == null) {
                final Resources resources = this.mContext.getResources();
                int identifier = 0;
                if (key.equals("com.oro.launcher.Native")) {
                    identifier = resources.getIdentifier("theme_preview_native", "drawable", this.mContext.getPackageName());
                } else if (key.equals("com.oro.launcher.o")) {
                    identifier = resources.getIdentifier("theme_preview_android_o", "drawable", this.mContext.getPackageName());
                } else if (key.equals("com.oro.launcher.o.round")) {
                    identifier = resources.getIdentifier("theme_preview_android_o_round", "drawable", this.mContext.getPackageName());
                } else if (key.equals("com.oro.launcher.o.teardrop")) {
                    identifier = resources.getIdentifier("theme_preview_android_o_teardrop", "drawable", this.mContext.getPackageName());
                } else if (key.equals("com.oro.launcher.o.square")) {
                    identifier = resources.getIdentifier("theme_preview_android_square", "drawable", this.mContext.getPackageName());
                } else if (key.equals("com.oro.launcher.o.ios")) {
                    identifier = resources.getIdentifier("theme_preview_android_ios", "drawable", this.mContext.getPackageName());
                } else if (key.equals("com.oro.launcher.o.s8")) {
                    identifier = resources.getIdentifier("theme_preview_android_s8", "drawable", this.mContext.getPackageName());
                } else if (key.equals("com.oro.launcher.o.s8_no_unity")) {
                    identifier = resources.getIdentifier("theme_preview_android_s8_no_unity", "drawable", this.mContext.getPackageName());
                } else if (key.equals("native")) {
                    identifier = resources.getIdentifier("theme_preview_native", "drawable", this.mContext.getPackageName());
                } else if (key.endsWith(".androidL")) {
                    identifier = resources.getIdentifier("theme_preview_android_n", "drawable", this.mContext.getPackageName());
                } else if (key.endsWith(".androidO")) {
                    identifier = resources.getIdentifier("theme_preview_up", "drawable", this.mContext.getPackageName());
                } else if (key.endsWith(".androidO_native")) {
                    identifier = resources.getIdentifier("theme_preview_circle", "drawable", this.mContext.getPackageName());
                } else if (key.endsWith(".androidO_round")) {
                    identifier = resources.getIdentifier("theme_preview_up_round_icon", "drawable", this.mContext.getPackageName());
                } else if (key.endsWith(".teardrop")) {
                    identifier = resources.getIdentifier("theme_preview_teardrop", "drawable", this.mContext.getPackageName());
                } else if (key.endsWith(".square")) {
                    identifier = resources.getIdentifier("theme_preview_square", "drawable", this.mContext.getPackageName());
                } else if (key.endsWith(".colortheme")) {
                    identifier = resources.getIdentifier("theme_preview_color", "drawable", this.mContext.getPackageName());
                } else if (key.endsWith(".s8")) {
                    identifier = resources.getIdentifier("theme_preview_s8", "drawable", this.mContext.getPackageName());
                } else if (key.endsWith(".unity")) {
                    identifier = resources.getIdentifier("theme_preview_s8_unity", "drawable", this.mContext.getPackageName());
                } else if (key.endsWith(".ios")) {
                    identifier = resources.getIdentifier("theme_preview_ios", "drawable", this.mContext.getPackageName());
                } else if (key.endsWith(".androidP")) {
                    identifier = resources.getIdentifier("theme_preview_p", "drawable", this.mContext.getPackageName());
                }
                // getIdentifier returns 0 when the drawable does not exist, so value[0] stays null
                // and nothing is decoded.
                if (identifier > 0) {
                    value[0] = BitmapUtils.decodeResource(resources, identifier, 360, 640);
                }
            }
            return value[0];
        }
        return null;
    }

    @Override
    public final int getCount() {
        // Locks the shared list only while reading its size.
        synchronized (this.mThemeDataList) {
            return this.mThemeDataList.size();
        }
    }

    @Override
    public final Object getItem(final int index) {
        return this.mThemeDataList.get(index);
    }

    @Override
    public final long getItemId(final int position) {
        // The item id is simply the position.
        return position;
    }

    @Override
    public final View getView(int position, final View view, final ViewGroup parent) {
        View itemView = view;
        // Sizing runs only on inflation, so recycled tiles keep the size they were given then.
        if (view == null) {
            itemView = this.mInflater.inflate(R.layout.theme_list_item, parent, false);
            final View imageZone = (FrameLayout) itemView.findViewById(R.id.image_zone);
            final ViewGroup.LayoutParams layoutParams = imageZone.getLayoutParams();
            // For example, a 1080-pixel screen with 12-pixel padding gives (1080 - 48) / 3 = 344
            // wide and (int) (1.78 * 344) = 612 high.
            layoutParams.width = (ScreenMetrics.screenWidth - this.itemPadding * 4) / 3;
            layoutParams.height = (int) (1.78f * layoutParams.width);
            imageZone.setLayoutParams(layoutParams);
            final ImageView freshImage = (ImageView) itemView.findViewById(R.id.image_view);
            this.mDefaultScaleType = freshImage.getScaleType();
            // Storing the constant state lets each bind create a new background drawable, so tiles
            // never share one instance.
            this.mDefaultBgState = freshImage.getBackground() == null ? null : freshImage.getBackground().getConstantState();
        }
        final ThemeInfo2 themeInfo = this.mThemeDataList.get(position);
        final TextView textView = (TextView) itemView.findViewById(R.id.theme_name);
        final ImageView imageView = (ImageView) itemView.findViewById(R.id.image_view);
        final ImageView applyIcon = (ImageView) itemView.findViewById(R.id.apply_icon);
        textView.setText(themeInfo.name);
        // A non-empty display name replaces the raw name that was just set.
        if (!TextUtils.isEmpty(themeInfo.displayName)) {
            textView.setText(themeInfo.displayName);
        }
        // A row named with the theme_page_empty string is the "more" tile. It has no apply badge,
        // an opaque light-grey background and a centred icon. It returns early, so badges are
        // hidden and the tag is not set.
        if (TextUtils.equals(themeInfo.name, this.mContext.getResources().getString(R.string.theme_page_empty))) {
            applyIcon.setVisibility(View.GONE);
            itemView.findViewById(R.id.new_icon).setVisibility(View.GONE);
            itemView.findViewById(R.id.hot_icon).setVisibility(View.GONE);
            imageView.setBackgroundDrawable(this.mContext.getResources().getDrawable(R.drawable.rect_color_bg).mutate());
            ((GradientDrawable) imageView.getBackground()).setColor(0xFFE1E1E1);
            imageView.setImageResource(R.drawable.ic_theme_icon_pack_more);
            imageView.setScaleType(ImageView.ScaleType.CENTER);
            return itemView;
        }
        final HashMap<String, Integer> mLogoBgColors = this.mLogoBgColors;
        final HashMap<String, Bitmap> mLogoBitmaps = this.mLogoBitmaps;
        final PlaceholderDrawable mDefaultDrawable = this.mDefaultDrawable;
        // Undo any scale type or background left on a reused view by the "more" tile or an icon
        // tile.
        if (this.mDefaultScaleType != null) {
            imageView.setScaleType(this.mDefaultScaleType);
        }
        imageView.setBackgroundDrawable(this.mDefaultBgState == null ? null : this.mDefaultBgState.newDrawable());
        try {
            // Preview sources in order: the bundled drawable; previewPath via Glide unless
            // previewDisabled; previewUrl; the installed app's icon on a coloured tile; and
            // finally the placeholder.
            final Bitmap bitmap = this.loadPreviewBitmap(themeInfo.packageName);
            if (bitmap != null) {
                // Bundled previews are stretched to fill the tile in both directions.
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setImageBitmap(bitmap);
            } else {
                // A valid local preview path is used unless previews are disabled for this theme.
                // Otherwise a remote URL is loaded with the placeholder and high priority.
                if (BitmapUtils.isValidPath(themeInfo.previewPath) && !themeInfo.previewDisabled) {
                    loadPreviewImage(imageView, themeInfo);
                } else if (themeInfo.previewUrl != null) {
                    Glide.with(this.mContext).load(themeInfo.previewUrl).placeholder(mDefaultDrawable).priority(Priority.HIGH).into(imageView);
                } else {
                    Bitmap logoBitmap = mLogoBitmaps.get(themeInfo.packageName);
                    if (logoBitmap == null) {
                        // Fall back to the installed package's launcher icon
                        final PackageManager mPackageManager = this.mPackageManager;
                        if (mPackageManager != null) {
                            try {
                                // getPackageInfo throws NameNotFoundException for a package that
                                // is not installed. Other icon drawables are drawn into a bitmap.
                                // Exceptions are swallowed, which leaves logoBitmap null and shows
                                // the placeholder.
                                final PackageItemInfo applicationInfo = mPackageManager.getPackageInfo(themeInfo.packageName, 0).applicationInfo;
                                if (applicationInfo != null) {
                                    final Drawable icon = applicationInfo.loadIcon(mPackageManager);
                                    if (icon != null) {
                                        // A BitmapDrawable already holds a bitmap. Any other
                                        // drawable is painted into a new one, which is null when
                                        // the drawable has no positive intrinsic size.
                                        logoBitmap = icon instanceof BitmapDrawable ? ((BitmapDrawable) icon).getBitmap() : drawableToBitmap(icon);
                                    }
                                }
                            } catch (Exception ex) {
                            }
                        }
                    }
                    if (logoBitmap != null) {
                        Integer bgColor = mLogoBgColors.get(themeInfo.packageName);
                        // The colour is chosen once per package from the tile's first bound
                        // position, then reused. For example, first shown at position 4, the
                        // package gets 4 % 3 = 1, the second colour, for good.
                        if (bgColor == null) {
                            bgColor = this.PREVIEW_BG_COLOR[position % 3];
                            mLogoBgColors.put(themeInfo.packageName, bgColor);
                        }
                        // mutate gives this tile its own drawable state, so setColor does not
                        // recolour other views using the same resource.
                        imageView.setBackgroundDrawable(this.mContext.getResources().getDrawable(R.drawable.rect_color_bg).mutate());
                        ((GradientDrawable) imageView.getBackground()).setColor(bgColor);
                        imageView.setImageBitmap(logoBitmap);
                        imageView.setScaleType(ImageView.ScaleType.CENTER);
                        // Caching the bitmap skips the package manager lookup on later binds.
                        mLogoBitmaps.put(themeInfo.packageName, logoBitmap);
                    } else {
                        imageView.setImageDrawable(mDefaultDrawable);
                    }
                }
            }
        } catch (OutOfMemoryError outOfMemoryError) {
            // After an out-of-memory error, ask for a collection and show the placeholder. Badges
            // and the applied mark below are still set.
            System.gc();
            imageView.setImageDrawable(mDefaultDrawable);
        } catch (Exception ex2) {
            imageView.setImageDrawable(mDefaultDrawable);
        }
        // position is reused to hold the badge type. 1 shows the "new" icon, 2 shows the "hot"
        // icon, and any other value hides both.
        position = themeInfo.badgeType;
        final View newIcon = itemView.findViewById(R.id.new_icon);
        final View hotIcon = itemView.findViewById(R.id.hot_icon);
        switch (position) {
            case 1: {
                newIcon.setVisibility(View.VISIBLE);
                hotIcon.setVisibility(View.GONE);
                break;
            }
            case 2: {
                newIcon.setVisibility(View.GONE);
                hotIcon.setVisibility(View.VISIBLE);
                break;
            }
            default: {
                newIcon.setVisibility(View.GONE);
                hotIcon.setVisibility(View.GONE);
                break;
            }
        }
        itemView.setTag(themeInfo.packageName);
        // Only applied themes show the apply icon, and its image is reset each bind.
        if (themeInfo.applied) {
            applyIcon.setVisibility(View.VISIBLE);
            applyIcon.setImageResource(R.drawable.theme_apply_icon);
        } else {
            applyIcon.setVisibility(View.GONE);
        }
        return itemView;
    }

    /**
     * Empties the list that was passed to the constructor, so the caller's list is cleared too and
     * getCount returns 0. Each theme's recycle runs before the clear.
     */
    public final void recycle() {
        this.mContext = null;
        this.mInflater = null;
        final Iterator<ThemeInfo2> iterator = this.mThemeDataList.iterator();
        while (iterator.hasNext()) {
            iterator.next().recycle();
        }
        this.mThemeDataList.clear();
    }

    /**
     * Paints a drawable at its intrinsic size into a new ARGB_8888 bitmap. A zero or negative
     * width or height, as from a drawable with no intrinsic size, returns null.
     */
    static Bitmap drawableToBitmap(final Drawable drawable) {
        final int width = drawable.getIntrinsicWidth();
        final int height = drawable.getIntrinsicHeight();
        if (width <= 0 || height <= 0) {
            return null;
        }
        final Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(result);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return result;
    }

    /**
     * Logs the preview path, then has Glide load it into the view. The request is tied to that
     * view's lifecycle and has no placeholder.
     */
    public static void loadPreviewImage(final ImageView imageView, final ThemeInfo2 themeInfo2) {
        AppLogger.INSTANCE.getClass();
        Logger3.log(new Object[]{themeInfo2.previewPath});
        Glide.with(imageView).load(themeInfo2.previewPath).into(imageView);
    }
}
