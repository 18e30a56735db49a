/*
 * Dispatches a view click to one of six behaviours chosen by the action code given at
 * construction, casting the stored target and payload to the types that branch expects. Codes 0
 * and 1 update picker selection state. Code 2 opens a fixed store link and closes a dialog. Codes
 * 3 and 4 open a theme either in ThemeDownloadActivity or through FeatureFlags2.openStore. Any
 * other code forwards a PopupMenuBuilder to the target's k callback. Each code must be paired with
 * matching target and payload types, or onClick throws ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.customization.model.iconback.IconBackOption;
import com.android.customization.model.mask.IconMaskOption;
import com.android.wallpaper.picker.CustomizationPickerFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.gallery.imageselector.ImageSelectorActivity;
import com.gallery.imageselector.entry.Image;
import com.welrovan.theme.store.ThemeDownloadActivity;

import java.util.ArrayList;

import launcher.pie.launcher.R;

import rounded.corners.roundcorner.MainActivity;

public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick; target and payload are untyped here and cast per
     * branch.
     */
    public final int action;
    public final Object payload;
    public final Object target;

    public ActionClickListener2(int action, Object target, Object payload) {
        this.action = action;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Fixes the action at 5 so onClick always reaches the default branch, and builds the
     * PopupMenuBuilder payload from target.h as title and the context of target.a.
     */
    public ActionClickListener2(androidx.appcompat.widget.m target) {
        this.action = 5;
        this.target = target;
        Context context = target.a.getContext();
        CharSequence title = target.h;
        PopupMenuBuilder builder = new PopupMenuBuilder();
        builder.e = 4096;
        builder.g = 4096;
        builder.l = null;
        builder.m = null;
        builder.n = false;
        builder.o = false;
        builder.p = 16;
        builder.i = context;
        builder.a = title;
        payload = builder;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Object payload = this.payload;
        Object target = this.target;
        switch (action) {
            case 0: {
                PickerHolder holder = (PickerHolder) target; IconPickerFragment fragment = holder.d; IconMaskOption iconMaskOption = (IconMaskOption) payload;
                // A mask other than "none" is refused with a toast unless fragment.j.d is
                // non-empty and its first IconBackOption has a non-empty backTitle; "none" always
                // passes this check.
                if (!"none".equals(iconMaskOption.iconMaskName) && (fragment.j.d == null || fragment.j.d.size() == 0 || TextUtils.isEmpty(((IconBackOption) fragment.j.d.get(0)).backTitle))) {
                    Toast.makeText(fragment.i, R.string.icon_mask_selcted_check_msg, Toast.LENGTH_SHORT).show();
                } else {
                    // Only one view stays selected: the previous one is cleared before the clicked
                    // view is stored in h, and g is emptied so it holds just this option.
                    if (fragment.h != null) {
                        fragment.h.setSelected(false);
                    }
                    fragment.g.clear();
                    fragment.g.add(iconMaskOption);
                    fragment.h = (ImageView) view;
                    view.setSelected(true);
                    // CustomizationPickerFragment.n runs only when the icon_mask_size_mode
                    // resource is false and a mask other than "none" was picked.
                    if ((!holder.b.getResources().getBoolean(R.bool.icon_mask_size_mode) && !"none".equals(iconMaskOption.iconMaskName)) == true) {
                        CustomizationPickerFragment.n(fragment.i.getSupportFragmentManager(), 3, fragment.l);
                    }
                    IconPickerFragment.refresh(fragment);
                }
                return;
            }
            case 1: {
                PicturePickerHolder holder2 = (PicturePickerHolder) target;
                ArrayList<Image> arrayOfImage = holder2.d; int i = holder2.g;
                // A limit g of 0 or less means no limit; with g = 3 and three images already in d,
                // the click only shows a toast and nothing is added.
                if (i > 0 && arrayOfImage.size() >= i) {
                    ToastHelper.makeText(holder2.a, 0, holder2.a.getResources().getString(R.string.toast_already_select_enough_pictures, i)).show();
                }
                else {
                    Image image = (Image) payload;
                    arrayOfImage.add(image);
                    ObjectHolder holder3 = holder2.f;
                    // Without f the image is still added to d, but no preview is loaded.
                    if (holder3 != null) {
                        int image_data = arrayOfImage.size();
                        ImageSelectorActivity activity = (ImageSelectorActivity) holder3.target;
                        activity.L = image;
                        activity.M = image_data;
                        String path = image.a;
                        Uri uri = image.e;
                        // The content Uri is used when present, otherwise the file path; both
                        // loads skip the disk cache and animation.
                        if (uri != null) {
                            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(activity).load(uri).skipMemoryCache(false)).diskCacheStrategy(DiskCacheStrategy.NONE)).dontAnimate()).into(activity.J);
                        }
                        else {
                            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(activity).load(path).skipMemoryCache(false)).diskCacheStrategy(DiskCacheStrategy.NONE)).dontAnimate()).into(activity.J);
                        }
                        // The bitmap is always decoded from the path, even when the preview came
                        // from the Uri; decodeFile returns null if the path cannot be decoded.
                        activity.N = BitmapFactory.decodeFile(path);
                        activity.H.setVisibility(View.VISIBLE);
                    }
                }
                return;
            }
            case 2: {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.welrovan.notelauncher&referrer=utm_source%3Droundcorner"));
                // A failure to start the link is swallowed, and the dialog is dismissed either
                // way.
                try {
                    ((MainActivity) target).startActivity(intent);
                } catch (Exception ignored) {
                }
                ((DialogHolder2) payload).dismiss();
                return;
            }
            case 3: {
                Activity activity = ((ThemeLatestAdapter) target).activity; ThemeInfo2 themeInfo2 = (ThemeInfo2) payload;
                // When l is true the whole ThemeInfo2 goes to ThemeDownloadActivity as the
                // "theme_data" extra; otherwise the store is opened with field c.
                if (themeInfo2.l) {
                    Intent intent2 = new Intent(activity, ThemeDownloadActivity.class);
                    intent2.putExtra("theme_data", themeInfo2);
                    activity.startActivity(intent2);
                } else {
                    FeatureFlags2.openStore(activity, themeInfo2.c);
                }
                return;
            }
            case 4: {
                // Same routing as code 3, with the holder's d as the context.
                ThemeAdapterHolder themeAdapterHolder = (ThemeAdapterHolder) target; ThemeInfo2 themeInfo = (ThemeInfo2) payload;
                if (themeInfo.l) {
                    Intent intent2 = new Intent(themeAdapterHolder.d, ThemeDownloadActivity.class);
                    intent2.putExtra("theme_data", themeInfo);
                    themeAdapterHolder.d.startActivity(intent2);
                } else {
                    FeatureFlags2.openStore(themeAdapterHolder.d, themeInfo.c);
                }
                return;
            }
            default: {
                androidx.appcompat.widget.m mVar = (androidx.appcompat.widget.m) target;
                // Forwards only when k is set and l is true; the first argument is always 0.
                if (!(mVar.k == null || !mVar.l)) {
                    mVar.k.onMenuItemSelected(0, (PopupMenuBuilder) payload);
                }
                return;
            }
        }
    }
}
