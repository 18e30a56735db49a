/*
 * Feeds a grid of theme cards. Each cell's image size comes from the screen width and column
 * count, and its picture comes from a preview file, the theme package's own resources, a URL
 * loaded with Glide, or a drawable bundled with the app. Bitmaps go into a shared cache as
 * one-element arrays, so a slot is stored before its bitmap is decoded. A failed decode leaves an
 * empty holder that later calls try to fill again. getView also reads and repairs each theme's
 * stored like count and sets up the click and like listeners.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.welrovan.theme.IconThemeBase;
import com.welrovan.theme.store.NewThemeTabActivity;
import com.welrovan.theme.store.fragment.ThemeTabFragment;

import java.io.File;
import java.util.ArrayList;

import launcher.pie.launcher.R;

public final class ThemeLatestAdapter extends BaseAdapter {

    public final NewThemeTabActivity activity;
    public final LayoutInflater inflater;
    /**
     * Holds ThemeInfo2 items; getCount and loadPreview tolerate a null list, while getItem and
     * getView index it directly.
     */
    public final ArrayList themes;
    /**
     * Keys are package names for resource previews and the package name plus ":file" for file
     * previews; values are one-element Bitmap arrays.
     */
    public final BitmapCache bitmapCache;
    /**
     * Cell image size in pixels, used both for the ImageView's layout and as the target size when
     * decoding.
     */
    public final int itemWidth;
    public final int itemHeight;
    public final PlaceholderDrawable placeholder;

    public ThemeLatestAdapter(NewThemeTabActivity activity, ArrayList themes) {
        this.activity = activity;
        placeholder = new PlaceholderDrawable(activity);

        if (ThemeTabFragment.isSmallScreen) {
            activity.getResources();
        }

        bitmapCache = new BitmapCache(10);
        this.themes = themes;

        int numColumns = activity.getResources().getInteger(R.integer.theme_grid_columns_online);
        int gridItemGap = 14;
        // Screen width minus one gap before, between and after the columns
        int width = (int) ((ScreenMetrics.screenWidth - (numColumns + 1) * gridItemGap * ScreenMetrics.density) / numColumns);

        // Tablets get cells twice as wide as the column arithmetic gives.
        if (activity.getResources().getBoolean(R.bool.is_tablet)) {
            width *= 2;
        }
        this.itemWidth = width;
        // Height is 1.78 times the width, so 322 becomes 573.
        this.itemHeight = (int) (this.itemWidth * 1.78f);

        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return themes != null ? themes.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return themes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever the list changes.
        return position;
    }

    // Decodes a preview file, cached by theme package; a file that cannot be decoded is deleted.
    public final Bitmap loadBitmap(int position, String path) {
        // The cache is shared with loadPreview, so file previews are keyed by the package name
        // with a suffix, and neither method returns the other's bitmap.
        ThemeInfo2 themeInfo = (ThemeInfo2) themes.get(position);
        // A theme without a package name gets no cache entry and is decoded again on every call.
        String themePkg = themeInfo.packageName != null ? themeInfo.packageName + ":file" : null;
        Bitmap[] cached = null;
        if (themePkg != null) {
            cached = (Bitmap[]) bitmapCache.get(themePkg);
        }
        if (cached == null) {
            cached = new Bitmap[1];
            if (themePkg != null) {
                bitmapCache.put(themePkg, cached);
            }
        }
        // An empty holder means there has been no decode yet or an earlier one failed, so the file
        // is decoded again here.
        if (cached[0] == null) {
            cached[0] = BitmapUtils.decodeFile(path, itemWidth, itemHeight);
            if (cached[0] == null) {
                try {
                    // An undecodable file is removed, and any failure to remove it is ignored; the
                    // holder stays empty.
                    new File(path).delete();
                } catch (Exception e) {
                }
            }
        }
        return cached[0];
    }

    /**
     * Drawable names tried in this order when a theme package names no preview through its string
     * resource.
     */
    public static final String[] previewNames = {
        "theme_preview1", "theme_preview", "preview",
        "preview1", "themepreview"
    };

    /**
     * Like state of the row bound last; each getView call overwrites both fields.
     */
    public Boolean liked;
    public int likeNum;


    // Loads the preview drawable from the theme package, or a bundled one for the built-in themes.
    public final Bitmap loadPreview(String packageName) {
        Context ctx = null;
        Bitmap[] cached = null;
        if (packageName != null) {
            cached = (Bitmap[]) bitmapCache.get(packageName);
        }
        // A cached bitmap skips all resource lookups. A missing entry or an empty holder leads to
        // a fresh context and a new holder that replaces the old one.
        if (cached == null || cached[0] == null) {
            if (themes == null) {
                return null;
            }
            NewThemeTabActivity self = activity;
            try {
                // CONTEXT_IGNORE_SECURITY lets the adapter read another package's resources. A
                // package that isn't installed falls back to the activity, so the lookups below
                // search the app's own resources.
                ctx = self.createPackageContext(packageName, Context.CONTEXT_IGNORE_SECURITY);
            } catch (PackageManager.NameNotFoundException e) {
                ctx = self;
            }
            if (ctx == null) {
                return null;
            }
            cached = new Bitmap[1];
            if (packageName != null) {
                bitmapCache.put(packageName, cached);
            }
        }
        if (cached[0] == null) {
            int previewResId = 0;
            NewThemeTabActivity self2 = activity;
            Resources res = ctx.getResources();

            // These package names map to drawables bundled with the app, looked up by the
            // activity's package name through ctx's resources.
            if (packageName.equals("com.oro.launcher.Native")) {
                previewResId = res.getIdentifier("theme_preview_native", "drawable", self2.getPackageName());
            } else if (packageName.equals("com.oro.launcher.o")) {
                previewResId = res.getIdentifier("theme_preview_android_o", "drawable", self2.getPackageName());
            } else if (packageName.equals("com.oro.launcher.o.round")) {
                previewResId = res.getIdentifier("theme_preview_android_o_round", "drawable", self2.getPackageName());
            } else if (packageName.equals("com.oro.launcher.o.teardrop")) {
                previewResId = res.getIdentifier("theme_preview_android_o_teardrop", "drawable", self2.getPackageName());
            } else if (packageName.equals("com.oro.launcher.o.square")) {
                previewResId = res.getIdentifier("theme_preview_android_square", "drawable", self2.getPackageName());
            } else if (packageName.equals("com.oro.launcher.o.ios")) {
                previewResId = res.getIdentifier("theme_preview_android_ios", "drawable", self2.getPackageName());
            } else if (packageName.equals("com.oro.launcher.o.s8")) {
                previewResId = res.getIdentifier("theme_preview_android_s8", "drawable", self2.getPackageName());
            } else if (packageName.equals("com.oro.launcher.o.s8_no_unity")) {
                previewResId = res.getIdentifier("theme_preview_android_s8_no_unity", "drawable", self2.getPackageName());
            } else {
                Resources pkgRes = ctx.getResources();
                // A theme can name its preview through a string resource called theme_preview1,
                // whose value is the drawable name.
                int nameIdent = pkgRes.getIdentifier("theme_preview1", "string", ctx.getPackageName());
                if (nameIdent > 0) {
                    previewResId = pkgRes.getIdentifier(pkgRes.getString(nameIdent), "drawable", ctx.getPackageName());
                }
                if (previewResId == 0) {
                    int i = 0;
                    while (i < previewNames.length) {
                        previewResId = pkgRes.getIdentifier(previewNames[i], "drawable", ctx.getPackageName());
                        // Stops at the first positive id; if no name matches, previewResId stays
                        // 0.
                        if (previewResId <= 0) { i++; }
                        else break;
                    }
                }
            }
            // The holder stays cached even if this returns null, so the next call tries again.
            cached[0] = BitmapUtils.decodeResource(res, previewResId, itemWidth, itemHeight);
        }
        return cached[0];
    }

    /**
     * Shows the file preview for a row. A null bitmap gives the placeholder and reports the path
     * to BitmapUtils.onPreviewFailed. Running out of memory requests a garbage collection and
     * shows the placeholder.
     */
    public void bindThumbnail(ImageView imageView, ThemeInfo2 themeInfo, int position) {
        PlaceholderDrawable placeholder = this.placeholder;
        try {
            String path = themeInfo.previewPath;
            Bitmap bmp = loadBitmap(position, path);
            if (bmp == null) {
                imageView.setImageDrawable(placeholder);
                BitmapUtils.onPreviewFailed(path);
            } else {
                imageView.setImageDrawable(new BitmapDrawable(bmp));
            }
        } catch (OutOfMemoryError e) {
            System.gc();
            imageView.setImageDrawable(placeholder);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        NewThemeTabActivity activity = this.activity;
        if (view == null) {
            // A recycled convertView is reused; a new one is inflated without attaching, since the
            // list adds it to parent itself.
            view = inflater.inflate(R.layout.theme_latest_view_item, parent, false);
        }
        LinearLayout descContainer = view.findViewById(R.id.description_container);
        TextView themeName = view.findViewById(R.id.theme_name);
        ImageView themeIcon = view.findViewById(R.id.theme_like_icon);
        TextView themeNumText = view.findViewById(R.id.theme_like_num);
        View likeBtn = (LinearLayout) view.findViewById(R.id.theme_like);
        ImageView imageView = view.findViewById(R.id.image_view);

        // The size is set on every bind so recycled views keep the cell size.
        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        lp.width = itemWidth;
        lp.height = itemHeight;
        imageView.setLayoutParams(lp);

        PlaceholderDrawable placeholder = this.placeholder;
        ThemeInfo2 themeInfo = (ThemeInfo2) themes.get(position);

        // The listener is replaced on every bind so a recycled view acts on the theme now at this
        // position.
        imageView.setOnClickListener(new ThemeClickListener(this, themeInfo, position));

        try {
            // Installed themes show their package preview at once; a file, URL or bundled drawable
            // below may replace it.
            if (!themeInfo.isRemote) {
                Bitmap previewBmp = loadPreview(themeInfo.packageName);
                if (previewBmp != null) {
                    imageView.setImageBitmap(previewBmp);
                }
            }

            String imagePath = themeInfo.previewPath;
            // A local file wins only for themes that are not remote; remote themes go to their
            // URL.
            if (BitmapUtils.fileExists(imagePath) && !themeInfo.isRemote) {
                bindThumbnail(imageView, themeInfo, position);
            } else if (themeInfo.previewUrl != null) {
                // Glide is tied to the activity's lifecycle and shows the placeholder until the
                // image arrives.
                Glide.with((Activity) activity)
                        .load(themeInfo.previewUrl)
                        .placeholder(placeholder)
                        .priority(Priority.HIGH)
                        .into(imageView);
            } else {
                String defaultThemePkg = themeInfo.packageName;
                // A null package name makes this switch throw. The catch below turns that into the
                // placeholder. A remote theme with a name not listed shows the placeholder too.
                switch (defaultThemePkg) {
                    case "com.oro.launcher.Native": {
                        int resId = activity.getResources().getIdentifier("theme_preview_native", "drawable", activity.getPackageName());
                        Glide.with((Activity) activity).load(resId).placeholder(placeholder).into(imageView);
                        break;
                    }
                    case "com.oro.launcher.o": {
                        int resId = activity.getResources().getIdentifier("theme_preview_android_o", "drawable", activity.getPackageName());
                        Glide.with((Activity) activity).load(resId).placeholder(placeholder).into(imageView);
                        break;
                    }
                    case "com.oro.launcher.o.round": {
                        int resId = activity.getResources().getIdentifier("theme_preview_android_o_round", "drawable", activity.getPackageName());
                        Glide.with((Activity) activity).load(resId).placeholder(placeholder).into(imageView);
                        break;
                    }
                    case "com.oro.launcher.o.teardrop": {
                        int resId = activity.getResources().getIdentifier("theme_preview_android_o_teardrop", "drawable", activity.getPackageName());
                        Glide.with((Activity) activity).load(resId).placeholder(placeholder).into(imageView);
                        break;
                    }
                    case "com.oro.launcher.o.square": {
                        int resId = activity.getResources().getIdentifier("theme_preview_android_square", "drawable", activity.getPackageName());
                        Glide.with((Activity) activity).load(resId).placeholder(placeholder).into(imageView);
                        break;
                    }
                    case "com.oro.launcher.o.ios": {
                        int resId = activity.getResources().getIdentifier("theme_preview_android_ios", "drawable", activity.getPackageName());
                        Glide.with((Activity) activity).load(resId).placeholder(placeholder).into(imageView);
                        break;
                    }
                    case "com.oro.launcher.o.s8": {
                        int resId = activity.getResources().getIdentifier("theme_preview_android_s8", "drawable", activity.getPackageName());
                        Glide.with((Activity) activity).load(resId).placeholder(placeholder).into(imageView);
                        break;
                    }
                    case "com.oro.launcher.o.s8_no_unity": {
                        int resId = activity.getResources().getIdentifier("theme_preview_android_s8_no_unity", "drawable", activity.getPackageName());
                        Glide.with((Activity) activity).load(resId).placeholder(placeholder).into(imageView);
                        break;
                    }
                    default:
                        if (themeInfo.isRemote) {
                            // Clearing cancels any Glide request still bound to this recycled
                            // view, so an older image cannot replace the placeholder.
                            Glide.with((Activity) activity).clear(imageView);
                            imageView.setImageDrawable(placeholder);
                        }
                        break;
                }
            }
        } catch (OutOfMemoryError e) {
            System.gc();
            imageView.setImageDrawable(placeholder);
        } catch (Exception e) {
            imageView.setImageDrawable(placeholder);
        }

        themeName.setText(themeInfo.name);

        // The count comes from IconThemeBase, given the theme's online count and name.
        likeNum = IconThemeBase.getThemeLikeNum(activity, themeInfo.onlineLikeNum, themeInfo.name);
        liked = IconThemeBase.getThemeIsLike(activity, themeInfo.name);
        // A stored count may only exceed the theme's count by one; otherwise reset it
        if (likeNum - themeInfo.onlineLikeNum > 1 || likeNum - themeInfo.onlineLikeNum < 0) {
            // Example: with an online count of 10, a stored 11 is kept, while 12 or 9 is replaced
            // by 10 and saved back.
            likeNum = themeInfo.onlineLikeNum;
            IconThemeBase.setThemeLikeNum(activity, likeNum, themeInfo.name);
        }
        themeNumText.setText("" + likeNum);
        // The like state is stored on the item as well as in the adapter field.
        themeInfo.liked = liked;

        if (liked) {
            themeIcon.setImageResource(R.drawable.ic_love_selected);
        } else {
            themeIcon.setImageResource(R.drawable.ic_love);
        }

        // The listener receives this row's count text and icon views along with the item.
        likeBtn.setOnClickListener(new LikeClickListener2(this, themeInfo, themeNumText, themeIcon, 1));
        // The tag lets callers find the bound item from the view.
        view.setTag(themeInfo);
        return view;
    }

}
