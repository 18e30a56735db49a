/*
 * Binds a RecyclerView grid of theme previews, with one cell per entry of the given list plus a
 * trailing cell that opens more themes, all sized from screen width, column count and padding. A
 * preview comes from a bitmap cache keyed by package name, then a local preview file decoded at
 * cell size, a remote URL through Glide, or a bundled drawable picked by package name, with a
 * placeholder on failure. Each bind also reads the stored like count and liked state through
 * IconThemeBase and attaches click listeners. recycle clears the activity and inflater, so it must
 * follow the last view creation and bind.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.welrovan.theme.IconThemeBase;
import com.welrovan.theme.store.fragment.ThemeTabFragment;

import j$.util.Objects;

import java.io.File;
import java.util.List;

import launcher.pie.launcher.R;

public class ThemeAdapter extends RecyclerView.Adapter {

    /**
     * Kept by reference, not copied. Its size is also the position of the extra cell, so every
     * size change moves that cell.
     */
    private final List<ThemeInfo2> mThemeDataList;
    /**
     * Maps a package name to a one-element Bitmap array. An empty array is stored before decoding,
     * so loadBitmap and getBitmapByPkg fill and share the same slot for a package.
     */
    private final BitmapCache mBitmaps;
    /**
     * Shown whenever no preview can be loaded, and used as the Glide placeholder while a URL or
     * drawable loads.
     */
    private final PlaceholderDrawable mDefaultDrawable;
    /**
     * Horizontal padding in pixels, subtracted once from the screen width before it is split into
     * columns, and also the spacing given to mItemDecoration.
     */
    private final float itemPadding;
    public final GridSpacingItemDecoration mItemDecoration;
    protected LayoutInflater mInflater;
    /**
     * mIsLike and mNum hold the like state of the most recently bound cell only, and each bind
     * overwrites them.
     */
    private Boolean mIsLike;
    /**
     * widthSize and heightSize are the decode size for preview bitmaps, set once at construction
     * from ScreenMetrics.screenWidth.
     */
    private final int widthSize;
    private final int wallpaperColumn;
    private int heightSize;
    private int mNum;
    private Activity mContext;
    /**
     * Set only by setSwitchTabTheme and never cleared. Once it is true, URL preview loads run at
     * Glide's low priority.
     */
    private boolean isThemeOnline = false;

    public ThemeAdapter(Context context, List themeDataList) {
        // Throws ClassCastException if context is not an Activity.
        mContext = ((Activity) context);
        mDefaultDrawable = new PlaceholderDrawable(context);
        if (ThemeTabFragment.isSmallScreen) {
            mContext.getResources();
        }
        mBitmaps = new BitmapCache(10);
        mThemeDataList = themeDataList;
        wallpaperColumn = mContext.getResources().getInteger(R.integer.theme_grid_columns_online);
        itemPadding = context.getResources().getDimension(R.dimen.lib_theme_item_space_padding);
        // For example, a 1080 px screen with 30 px padding and 3 columns gives (1080 - 30) / 3 =
        // 350, so heightSize is 1.78 × 350 = 623, or 2.1 times the width under isWinnerLauncher.
        widthSize = (int) ((ScreenMetrics.screenWidth - itemPadding) / wallpaperColumn);
        heightSize = (int) (1.78f * widthSize);
        if (ThemeTabFragment.isWinnerLauncher) heightSize = (int) (widthSize * 2.1f);
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Uses the same column count and padding as the width math above, so the spacing and the
        // cell size agree.
        mItemDecoration = new GridSpacingItemDecoration(wallpaperColumn, (int) itemPadding);
    }

    /**
     * These static accessors let code outside the class read and change the private context and
     * like fields by passing the adapter in.
     */
    public static Activity getContext(ThemeAdapter adapter) {
        return adapter.mContext;
    }

    public static Boolean getIsLike(ThemeAdapter adapter) {
        return adapter.mIsLike;
    }

    public static int getNum(ThemeAdapter adapter) {
        return adapter.mNum;
    }

    public static void setIsLike(ThemeAdapter adapter, Boolean isLike) {
        adapter.mIsLike = isLike;
    }

    public static void setNum(ThemeAdapter adapter, int num) {
        adapter.mNum = num;
    }

    /**
     * Lowers the priority of later URL preview loads. Cells already bound keep the request they
     * started with.
     */
    public final void setSwitchTabTheme() {
        isThemeOnline = true;
    }

    /**
     * Decodes filePath at cell size into the cache slot of the theme at position, so the cache key
     * is its package name, not the path. A slot already filled for that package is returned
     * without reading the file. A null package name skips the cache, so the file is decoded on
     * every call.
     */
    public final Bitmap loadBitmap(int position, String filePath) {
        ThemeInfo2 info = mThemeDataList.get(position);
        final String packageName = info.packageName;
        BitmapCache imageCache = mBitmaps;
        Bitmap[] cached = packageName == null ? null : (Bitmap[]) imageCache.get(packageName);
        if (cached == null) {
            cached = new Bitmap[1];
            if (packageName != null) {
                imageCache.put(packageName, cached);
            }
        }

        if (cached[0] == null) {
            cached[0] = BitmapUtils.decodeFile(filePath, widthSize, heightSize);
            // A file that fails to decode is deleted, any error from the delete is ignored, and
            // null is returned.
            if (cached[0] == null) {
                try {
                    new File(filePath).delete();
                } catch (Exception e) {
                }
            }
        }
        return cached[0];
    }

    /**
     * Shows the cached or decoded local preview, or else the placeholder. On null the path is also
     * handed to BitmapUtils.deleteCorrupt. On OutOfMemoryError it asks for a garbage collection
     * and shows the placeholder instead of failing the bind.
     */
    public final void loadPreview(ImageView imageView, ThemeInfo2 info, int position) {
        PlaceholderDrawable defaultWallpaperDrawable = mDefaultDrawable;
        try {
            Bitmap bitmap = loadBitmap(position, info.previewPath);
            if (bitmap != null) {
                imageView.setImageDrawable(new BitmapDrawable(bitmap));
            } else {
                imageView.setImageDrawable(defaultWallpaperDrawable);
                BitmapUtils.deleteCorrupt(info.previewPath);
            }
        } catch (OutOfMemoryError e) {
            System.gc();
            imageView.setImageDrawable(defaultWallpaperDrawable);
        }
    }

    /**
     * Returns the cached bitmap for a package; on a miss it decodes a bundled preview drawable for
     * one of eight known package names. getIdentifier gives 0 when no drawable of that name
     * exists, and then nothing is decoded. Unknown or null keys return null, and after recycle a
     * miss also returns null before mContext is used.
     */
    public Bitmap getBitmapByPkg(String key) {
        BitmapCache imageCache = mBitmaps;
        Bitmap[] cached = key == null ? null : (Bitmap[]) imageCache.get(key);
        if (cached == null || cached[0] == null) {
            if (mThemeDataList == null) return null;
            if (mContext == null) return null;
            // A new empty slot replaces any cached empty one, so the decode below fills the slot
            // that the cache holds.
            cached = new Bitmap[1];
            if (key != null) {
                imageCache.put(key, cached);
            }
        }
        if (cached[0] == null && key != null) {
            Resources resources = mContext.getResources();
            int resourceId = 0;
            if (key.equals("com.oro.launcher.Native")) {
                resourceId = resources.getIdentifier("theme_preview_native", "drawable", mContext.getPackageName());
            } else if (key.equals("com.oro.launcher.o")) {
                resourceId = resources.getIdentifier("theme_preview_android_o", "drawable", mContext.getPackageName());
            } else if (key.equals("com.oro.launcher.o.round")) {
                resourceId = resources.getIdentifier("theme_preview_android_o_round", "drawable", mContext.getPackageName());
            } else if (key.equals("com.oro.launcher.o.teardrop")) {
                resourceId = resources.getIdentifier("theme_preview_android_o_teardrop", "drawable", mContext.getPackageName());
            } else if (key.equals("com.oro.launcher.o.square")) {
                resourceId = resources.getIdentifier("theme_preview_android_square", "drawable", mContext.getPackageName());
            } else if (key.equals("com.oro.launcher.o.ios")) {
                resourceId = resources.getIdentifier("theme_preview_android_ios", "drawable", mContext.getPackageName());
            } else if (key.equals("com.oro.launcher.o.s8")) {
                resourceId = resources.getIdentifier("theme_preview_android_s8", "drawable", mContext.getPackageName());
            } else if (key.equals("com.oro.launcher.o.s8_no_unity")) {
                resourceId = resources.getIdentifier("theme_preview_android_s8_no_unity", "drawable", mContext.getPackageName());
            }
            if (resourceId > 0) {
                cached[0] = BitmapUtils.decodeResource(resources, resourceId, widthSize, heightSize);
            }
        }
        return cached[0];
    }

    @Override
    public int getItemCount() {
        // A null or empty list shows no cells at all, not even the extra one.
        final List<ThemeInfo2> themes = this.mThemeDataList;
        // one extra slot for the "more themes" item at the end
        return CollectionUtils2.isNotEmpty(themes) ? themes.size() + 1 : 0;
    }

    /**
     * Binds either the extra cell, at the position equal to the list size, or a theme cell. It
     * resets each view property that either kind changes, because holders are reused.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ItemViewHolder3 itemViewHolder = ((ItemViewHolder3) holder);
        // The cell width is recomputed from the system display width on every bind, unlike
        // widthSize, which was fixed at construction. The image height starts at heightSize and
        // may change below.
        final int fixSize = (int) (Resources.getSystem().getDisplayMetrics().widthPixels / 1.0f);
        int size = (int) ((fixSize - itemPadding) / wallpaperColumn);
        final View wallpaperView = itemViewHolder.itemView;
        ImageView arrowView = itemViewHolder.arrowView;
        wallpaperView.getLayoutParams().width = size;
        ImageView imageView = itemViewHolder.checkView;
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = size;
        layoutParams.height = heightSize;
        final List<ThemeInfo2> themes = mThemeDataList;

        // The extra cell hides the description and prime badge, loads the more-themes drawable and
        // uses a 1:1.78 ratio, which matches the 1.78 height factor of heightSize.
        if (position == themes.size()) {
            itemViewHolder.container.setVisibility(View.GONE);
            arrowView.setVisibility(View.GONE);
            final Activity context = this.mContext;
            Glide.with(context).load(R.drawable.theme_latest_more_themes).into(imageView);
            imageView.setOnClickListener(new MoreThemesClickListener(this));

            if (imageView.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
                params.dimensionRatio = "1:1.78";
                params.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
                params.height = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT;
                imageView.setLayoutParams(params);
            }
            return;
        }

        // The extra cell sets this container to GONE, so theme cells set it back to visible.
        itemViewHolder.container.setVisibility(View.VISIBLE);
        final ThemeInfo2 info = themes.get(position);

        // Themes with 9:19 previews get a taller ratio. Both branches set the size because holders are
        // reused across themes.
        if (imageView.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
            if (CollectionUtils2.isNotEmpty(info.previews919)) {
                params.dimensionRatio = "W,19.5:9";
            } else {
                params.dimensionRatio = "W,16:9";
            }
            params.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
            params.height = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT;
            imageView.setLayoutParams(params);
        } else {
            if (CollectionUtils2.isNotEmpty(info.previews919)) {
                // E.g. widthSize 350 gives 758 px with 9:19 previews; without them the height is
                // heightSize.
                layoutParams.height = (int) (widthSize * 19.5f / 9f);
            } else {
                layoutParams.height = heightSize;
            }
            imageView.setLayoutParams(layoutParams);
        }

        // arrowView is null when the layout has no prime_icon view. Otherwise it shows only for
        // prime themes.
        if (arrowView != null) {
            if (info.isPrime) {
                arrowView.setVisibility(View.VISIBLE);
            } else {
                arrowView.setVisibility(View.GONE);
            }
        }
        imageView.setOnClickListener(new ThemeClickListener(this, info, position));

        final PlaceholderDrawable defaultWallpaperDrawable = mDefaultDrawable;
        try {
            // A cached bitmap for the package, if there is one, is shown first, and the branches
            // below may replace it with a fresh load.
            Bitmap bitmap = getBitmapByPkg(info.packageName);
            Objects.toString(bitmap);
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
            }

            // Remote items skip the local file even when it exists.
            if (BitmapUtils.exists(info.previewPath) && !info.isRemote) {
                // Cancels any Glide request still pending on this reused view, so a late URL
                // result cannot replace the local preview.
                Glide.with(this.mContext).clear(imageView);
                loadPreview(imageView, info, position);
            } else if (info.previewUrl != null) {
                // Priority is HIGH until setSwitchTabTheme is called, and LOW after that.
                RequestBuilder builder = Glide.with(this.mContext)
                        .load(info.previewUrl)
                        .placeholder(defaultWallpaperDrawable);
                builder.priority(isThemeOnline ? Priority.LOW : Priority.HIGH)
                        .into(imageView);
            } else {
                int resourceCode;
                // A null packageName makes this switch throw NullPointerException, which the catch
                // below turns into the placeholder. Names not listed show the placeholder unless a
                // cached bitmap was shown above.
                switch (info.packageName) {
                    case "com.oro.launcher.Native":
                        resourceCode = mContext.getResources().getIdentifier("theme_preview_native", "drawable", mContext.getPackageName());
                        // Loaded through Glide by resource id even when getBitmapByPkg already
                        // cached the same drawable above.
                        Glide.with(this.mContext)
                                .load(resourceCode)
                                .placeholder(defaultWallpaperDrawable)
                                .into(imageView);
                        break;
                    case "com.oro.launcher.o":
                        resourceCode = mContext.getResources().getIdentifier("theme_preview_android_o", "drawable", mContext.getPackageName());
                        Glide.with(this.mContext)
                                .load(resourceCode)
                                .placeholder(defaultWallpaperDrawable)
                                .into(imageView);
                        break;
                    case "com.oro.launcher.o.round":
                        resourceCode = mContext.getResources().getIdentifier("theme_preview_android_o_round", "drawable", mContext.getPackageName());
                        Glide.with(this.mContext)
                                .load(resourceCode)
                                .placeholder(defaultWallpaperDrawable)
                                .into(imageView);
                        break;
                    case "com.oro.launcher.o.teardrop":
                        resourceCode = mContext.getResources().getIdentifier("theme_preview_android_o_teardrop", "drawable", mContext.getPackageName());
                        Glide.with(this.mContext)
                                .load(resourceCode)
                                .placeholder(defaultWallpaperDrawable)
                                .into(imageView);
                        break;
                    case "com.oro.launcher.o.square":
                        resourceCode = mContext.getResources().getIdentifier("theme_preview_android_square", "drawable", mContext.getPackageName());
                        Glide.with(this.mContext)
                                .load(resourceCode)
                                .placeholder(defaultWallpaperDrawable)
                                .into(imageView);
                        break;
                    case "com.oro.launcher.o.ios":
                        resourceCode = mContext.getResources().getIdentifier("theme_preview_android_ios", "drawable", mContext.getPackageName());
                        Glide.with(this.mContext)
                                .load(resourceCode)
                                .placeholder(defaultWallpaperDrawable)
                                .into(imageView);
                        break;
                    case "com.oro.launcher.o.s8":
                        resourceCode = mContext.getResources().getIdentifier("theme_preview_android_s8", "drawable", mContext.getPackageName());
                        Glide.with(this.mContext)
                                .load(resourceCode)
                                .placeholder(defaultWallpaperDrawable)
                                .into(imageView);
                        break;
                    case "com.oro.launcher.o.s8_no_unity":
                        resourceCode = mContext.getResources().getIdentifier("theme_preview_android_s8_no_unity", "drawable", mContext.getPackageName());
                        Glide.with(this.mContext)
                                .load(resourceCode)
                                .placeholder(defaultWallpaperDrawable)
                                .into(imageView);
                        break;
                    default:
                        // Cancels a pending Glide load on the reused view and keeps the cached
                        // bitmap if one was shown; otherwise the placeholder is shown.
                        Glide.with(this.mContext).clear(imageView);
                        if (bitmap == null) {
                            imageView.setImageDrawable(defaultWallpaperDrawable);
                        }
                        break;
                }
            }
        } catch (OutOfMemoryError e) {
            System.gc();
            imageView.setImageDrawable(defaultWallpaperDrawable);
        } catch (Exception e) {
            imageView.setImageDrawable(defaultWallpaperDrawable);
        }

        TextView nameView = itemViewHolder.titleView;
        nameView.setText(info.name);

        Activity activity = this.mContext;
        String name = info.name;
        // The stored count defaults to info.onlineLikeNum and may exceed it by at most 1. With onlineLikeNum
        // 10, a stored 11 is kept, while 12 or 9 is reset to 10 and saved.
        this.mNum = IconThemeBase.getThemeLikeNum(activity, info.onlineLikeNum, name);
        this.mIsLike = IconThemeBase.getThemeIsLike(this.mContext, info.name);
        if (this.mNum - info.onlineLikeNum > 1 || this.mNum - info.onlineLikeNum < 0) {
            this.mNum = info.onlineLikeNum;
            IconThemeBase.setThemeLikeNum(this.mContext, this.mNum, info.name);
        }
        itemViewHolder.subtitleView.setText(this.mNum + "");
        // info.liked is set from this stored state, and the like icon shows the selected or the
        // plain heart to match.
        info.liked = this.mIsLike;

        boolean flag = this.mIsLike;
        ImageView likeIcon = itemViewHolder.iconView;
        if (flag) {
            likeIcon.setImageResource(R.drawable.ic_love_selected);
        } else {
            likeIcon.setImageResource(R.drawable.ic_love);
        }
        itemViewHolder.actionContainer.setOnClickListener(new LikeClickListener2(this, info, itemViewHolder.subtitleView, itemViewHolder.iconView, 0));
        // Tags the cell view with its theme, replacing the tag from any earlier bind.
        wallpaperView.setTag(info);
    }

    /**
     * Type 1 marks the extra cell at position size and 0 marks every theme, and onCreateViewHolder
     * inflates the same layout for both.
     */
    @Override
    public final int getItemViewType(int position) {
        final List<ThemeInfo2> themes = this.mThemeDataList;
        return position == themes.size() ? 1 : 0;
    }

    /**
     * Finds each child view once and keeps it in the holder for every later bind. It uses
     * mInflater, which recycle sets to null.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = mInflater.inflate(R.layout.theme_latest_view_item, parent, false);
        ItemViewHolder3 holder = new ItemViewHolder3(view);
        holder.container = (LinearLayout) view.findViewById(R.id.description_container);
        holder.titleView = (TextView) view.findViewById(R.id.theme_name);
        holder.iconView = (ImageView) view.findViewById(R.id.theme_like_icon);
        holder.subtitleView = (TextView) view.findViewById(R.id.theme_like_num);
        holder.actionContainer = (LinearLayout) view.findViewById(R.id.theme_like);
        holder.checkView = (ImageView) view.findViewById(R.id.image_view);
        holder.arrowView = (ImageView) view.findViewById(R.id.prime_icon);
        return holder;
    }

    /**
     * Drops the activity and inflater references. Afterwards getBitmapByPkg returns null on a
     * cache miss. View creation and binding use both references, so neither may come after this
     * call.
     */
    public final void recycle() {
        mContext = null;
        mInflater = null;
    }

}
