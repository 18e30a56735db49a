/*
 * Handles item clicks for two kinds of list, chosen by the mode given at construction. In mode 0
 * it replays the click on the list of a PopupListDialog and then closes that dialog. In any other
 * mode the target is a MineWallpaperView. Its first cell sends a wallpaper request through the
 * host activity's StoreDispatcher. Each later cell looks up a WallpaperItem and branches on its
 * type string: it opens an activity for a still image, hands off a water ripple or video
 * wallpaper, or checks that a background file exists before storing its path and starting the
 * matching live wallpaper service.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.welrovan.theme.store.KKStoreTabHostActivity;
import com.welrovan.theme.store.MineWallpaperView;
import com.welrovan.theme.store.WallpaperCropperActivity;
import com.welrovan.theme.store.WallpaperSetActivity;
import com.welrovan.theme.store.fragment.WallpaperTabFragment;
import com.welrovan.theme.store.livewallpaper.bezierclock.BezierWallpaperService;
import com.welrovan.theme.store.livewallpaper.gradient.GradientWallpaperService;
import com.welrovan.theme.store.livewallpaper.hypnoclock.Clock2WallpaperService;
import com.welrovan.theme.store.livewallpaper.particle.ParticleWallpaperServices;
import com.welrovan.theme.store.livewallpaper.space.SpaceWallpaperServices;
import com.welrovan.theme.store.livewallpaper.videowallpaper.VideoPreviewActivity;
import com.welrovan.theme.store.livewallpaper.videowallpaper.VideoWallpaperService;
import com.welrovan.theme.store.livewallpaper.wavez.XperiaZ01WallpaperServices;
import com.welrovan.theme.store.livewallpaper.wavez.XperiaZ02WallpaperServices;
import com.welrovan.theme.store.livewallpaper.wavez.XperiaZ03WallpaperServices;

import java.io.File;

/**
 * One listener class serves both list kinds; the switch on mode decides how the shared target
 * field is cast and used.
 */
public final class ThemeItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Selects the behaviour: 0 treats target as a PopupListDialog, and every other value treats it
     * as a MineWallpaperView.
     */
    public final int mode;
    /**
     * Must match mode, because onItemClick casts it without checking; a mismatch throws
     * ClassCastException on the first click.
     */
    public final Object target;

    /**
     * The caller must pair mode and target correctly; nothing is validated here.
     */
    public ThemeItemClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // Only 0 is singled out, so any other mode value, such as 1 or 7, takes the wallpaper
        // path.
        switch (this.mode) {
            case 0:
                // Forward the click to the dialog's list, then close the dialog
                PopupListDialog dialog = (PopupListDialog) this.target;
                // The click arrives on this listener's own list, but it is replayed on the
                // dialog's list so that list's listener does the real work.
                AdapterView listView = dialog.listView;
                int index = position;
                // Moves the dialog list to the clicked position first, so its selection matches
                // the item about to be reported.
                listView.setSelection(index);
                // performItemClick is called only when a listener is set. The item id passed on
                // comes from the dialog's adapter, not from the id argument of this click.
                if (listView.getOnItemClickListener() != null) {
                    listView.performItemClick(view, index, dialog.adapter.getItemId(index));
                }
                // The dialog closes whether or not a listener handled the click.
                dialog.dismiss();
                return;
            default:
                // In this mode the clicks come from the wallpaper grid, and the view supplies both
                // its item list and the activity used to start screens and services.
                MineWallpaperView wallpaperView = (MineWallpaperView) this.target;
                Activity activity = wallpaperView.activity;
                // Position 0 is the extra leading cell, which fetches more wallpapers through the
                // store instead of applying one.
                if (position == 0) {
                    int viewMode = MineWallpaperView.sMode;
                    // The request can only go out when the view sits inside
                    // KKStoreTabHostActivity, because that activity owns the dispatcher; in any
                    // other context the click does nothing.
                    if (wallpaperView.getContext() instanceof KKStoreTabHostActivity) {
                        StoreDispatcher dispatcher = ((KKStoreTabHostActivity) wallpaperView.getContext()).storeDispatcher;
                        // The id is read once and stored in the request below together with the
                        // WALLPAPER composer key.
                        int themeId = ThemeIds.getId();
                        ComposerKeys composerKey = ComposerKeys.WALLPAPER;
                        // Fields are filled one by one before dispatch; action is assigned twice,
                        // and only the second value is still set when the request is sent.
                        StoreRequest request = new StoreRequest();
                        request.action = RequestAction.INSTANCE;
                        ThemeIds.getId();
                        request.action = RequestFlag.INSTANCE;
                        request.id = themeId;
                        request.key = composerKey;
                        // The second argument to dispatch is null for this request.
                        dispatcher.dispatch(request, null);
                        return;
                    }
                    // Both branches of the position 0 case return, so the item lookup below never
                    // runs for the leading cell.
                    return;
                }
                // The first grid cell is not a wallpaper, so the list is offset by one
                int itemIndex = position - 1;
                // The list is read with the shifted index; for example, a click on position 3
                // reads item 2.
                WallpaperItem wallpaperItem = (WallpaperItem) wallpaperView.wallpaperItems.get(itemIndex);
                // The type string picks the branch; it must not be null, because equals is called
                // on it directly.
                if (wallpaperItem.type.equals("normal")) {
                    Intent intent = new Intent();
                    // A static flag on the wallpaper tab fragment chooses between the cropper
                    // screen and the plain set screen; both receive the same file Uri.
                    if (WallpaperTabFragment.useCropper) {
                        intent.setClass(wallpaperView.getContext(), WallpaperCropperActivity.class);
                    } else {
                        intent.setClass(wallpaperView.getContext(), WallpaperSetActivity.class);
                    }
                    // Resolve the full-size image from the thumbnail path, trying .jpg, .jpeg and .png
                    String imagePath = wallpaperItem.path.replace("thumb/", "").replace(".png", ".jpg");
                    // For example, a path ending in thumb/a.png becomes a.jpg. If that file is
                    // missing it becomes a.jpeg, and if that is missing too it becomes a.png. Note
                    // that replace acts on every occurrence in the path, not only on the
                    // extension.
                    if (!new File(imagePath).exists()) {
                        imagePath = imagePath.replace(".jpg", ".jpeg");
                        if (!new File(imagePath).exists()) {
                            // The .png path is used even if that file does not exist either; no
                            // existence check follows the last step.
                            imagePath = imagePath.replace(".jpeg", ".png");
                        }
                    }
                    // The Uri points at whichever candidate was chosen last, so the started
                    // activity must cope with a missing file.
                    intent.setData(Uri.fromFile(new File(imagePath)));
                    // Request code 1 is what the activity's result callback will receive when the
                    // set or crop screen finishes.
                    activity.startActivityForResult(intent, 1);
                } else if (wallpaperItem.type.equals("type_water_ripple_wallpaper")) {
                    String name = wallpaperItem.name;
                    String rootPath = KKStoreTabHostActivity.rootPath;
                    String separator = File.separator;
                    String type = wallpaperItem.type;
                    int kind;
                    // This branch is entered only when the type is type_water_ripple_wallpaper, so
                    // this switch always yields kind 4.
                    switch (type) {
                        case "xperiaz01":
                            kind = 0;
                            break;
                        case "xperiaz02":
                            kind = 1;
                            break;
                        case "xperiaz03":
                            kind = 2;
                            break;
                        case "hypnotic_clock":
                            kind = 3;
                            break;
                        case "type_water_ripple_wallpaper":
                            kind = 4;
                            break;
                        case "bezier_clock":
                            kind = 5;
                            break;
                        case "particle":
                            kind = 6;
                            break;
                        default:
                            kind = -1;
                            break;
                    }
                    String backgroundPath;
                    String maskPath;
                    // With kind 4 both paths are relative: background.png and mask.png inside the
                    // item's folder under .ThemePlay/wallpaper/LiveWallpaper.
                    switch (kind) {
                        case 0:
                        case 1:
                        case 2:
                        case 6:
                            backgroundPath = MiscUtils.concatAll(".ThemePlay/wallpaper/LiveWallpaper", separator, name, separator, "background.jpg");
                            maskPath = null;
                            break;
                        case 3:
                        case 5: {
                            StringBuilder builder = new StringBuilder();
                            PathBuilder.appendAll(builder, KKStoreTabHostActivity.rootPath, separator, ".ThemePlay/wallpaper/LiveWallpaper", separator);
                            backgroundPath = BatteryTextUpdater.appendAll(builder, name, separator, "background.jpg");
                            maskPath = null;
                            break;
                        }
                        case 4:
                            backgroundPath = MiscUtils.concatAll(".ThemePlay/wallpaper/LiveWallpaper", separator, name, separator, "background.png");
                            maskPath = MiscUtils.concatAll(".ThemePlay/wallpaper/LiveWallpaper", separator, name, separator, "mask.png");
                            break;
                        default:
                            backgroundPath = null;
                            maskPath = null;
                            break;
                    }
                    // The existence checks add KKStoreTabHostActivity.rootPath and a separator in
                    // front of the relative paths, while the relative forms are what gets handed
                    // on below.
                    File backgroundFile = new File(BatteryTextUpdater.appendAll(new StringBuilder(), KKStoreTabHostActivity.rootPath, separator, backgroundPath));
                    File maskFile = new File(BatteryTextUpdater.appendAll(new StringBuilder(), KKStoreTabHostActivity.rootPath, separator, maskPath));
                    // If either file is missing the click does nothing.
                    if (backgroundFile.exists() && maskFile.exists()) {
                        // Receives the relative paths, not the rootPath-prefixed ones that were
                        // just checked.
                        ColorStateListUtils.setWaterRippleWallpaper(activity, backgroundPath, maskPath);
                    }
                } else if (wallpaperItem.type.equals("type_video_wallpaper")) {
                    String videoName = wallpaperItem.name;
                    StringBuilder pathBuilder = new StringBuilder();
                    // getExternalFilesDir(null) returns the app-specific external directory as a
                    // File, which is appended here through its string form.
                    pathBuilder.append(activity.getExternalFilesDir((String) null));
                    pathBuilder.append("/");
                    StringBuilder fileBuilder = new StringBuilder("VideoWallpaper/");
                    fileBuilder.append(videoName);
                    fileBuilder.append(".mp4");
                    // The result, for example <externalFilesDir>/VideoWallpaper/name.mp4, is
                    // written back to the view so the view keeps the last chosen video path.
                    wallpaperView.videoPath = pathBuilder.append(fileBuilder.toString()).toString();
                    // Boolean.valueOf always returns one of the two shared constants, so the
                    // identity comparison below acts like a true check.
                    Object exists = Boolean.valueOf(new File(wallpaperView.videoPath).exists());
                    if (exists == Boolean.TRUE) {
                        // When the video service is not the current live wallpaper, the path and
                        // name are saved first, because the service is started right after and
                        // reads them.
                        if (!WallpaperHelper.isLiveWallpaperSet(activity, VideoWallpaperService.class.getName())) {
                            WallpaperHelper.saveVideoPath(activity, wallpaperView.videoPath);
                            WallpaperHelper.saveVideoName(activity, videoName);
                            // Runs only after both saves, so the service starts with the new
                            // video's path and name already stored.
                            VideoWallpaperService.setAsWallpaper(activity);
                        } else {
                            // When the video service is already active, a preview screen opens
                            // instead, given the item index and the video name.
                            VideoPreviewActivity.start(itemIndex, activity, null, null, videoName);
                        }
                    }
                } else {
                    // Gradient wallpapers need no files, so the service starts at once.
                    if (wallpaperItem.type.equals("gradient")) {
                        // Every live wallpaper branch below ends with this same call, differing
                        // only in the service class passed.
                        ColorStateListUtils.startLiveWallpaper(activity, GradientWallpaperService.class);
                    } else if (wallpaperItem.type.equals("bezier_clock")) {
                        String name = wallpaperItem.name;
                        String rootPath = KKStoreTabHostActivity.rootPath;
                        String separator = File.separator;
                        String type = wallpaperItem.type;
                        String backgroundPath;
                        switch (type) {
                            case "xperiaz01":
                            case "xperiaz02":
                            case "xperiaz03":
                            case "particle":
                                backgroundPath = MiscUtils.concatAll(".ThemePlay/wallpaper/LiveWallpaper", separator, name, separator, "background.jpg");
                                break;
                            case "hypnotic_clock":
                            case "bezier_clock": {
                                StringBuilder builder = new StringBuilder();
                                PathBuilder.appendAll(builder, KKStoreTabHostActivity.rootPath, separator, ".ThemePlay/wallpaper/LiveWallpaper", separator);
                                backgroundPath = BatteryTextUpdater.appendAll(builder, name, separator, "background.jpg");
                                break;
                            }
                            case "type_water_ripple_wallpaper":
                                backgroundPath = MiscUtils.concatAll(".ThemePlay/wallpaper/LiveWallpaper", separator, name, separator, "background.png");
                                break;
                            default:
                                backgroundPath = null;
                                break;
                        }
                        // The path built above already starts from rootPath, so it is checked as
                        // it stands without adding another prefix; it is never null here.
                        if (new File(backgroundPath).exists()) {
                            // The background path is stored before the service starts, so the
                            // service can read it when it loads.
                            ColorStateListUtils.setBezierClockBackground(activity, backgroundPath);
                            ColorStateListUtils.startLiveWallpaper(activity, BezierWallpaperService.class);
                        }
                    } else if (wallpaperItem.type.equals("hypnotic_clock")) {
                        String name = wallpaperItem.name;
                        String rootPath = KKStoreTabHostActivity.rootPath;
                        String separator = File.separator;
                        String type = wallpaperItem.type;
                        String backgroundPath;
                        switch (type) {
                            case "xperiaz01":
                            case "xperiaz02":
                            case "xperiaz03":
                            case "particle":
                                backgroundPath = MiscUtils.concatAll(".ThemePlay/wallpaper/LiveWallpaper", separator, name, separator, "background.jpg");
                                break;
                            case "hypnotic_clock":
                            case "bezier_clock": {
                                StringBuilder builder = new StringBuilder();
                                PathBuilder.appendAll(builder, KKStoreTabHostActivity.rootPath, separator, ".ThemePlay/wallpaper/LiveWallpaper", separator);
                                backgroundPath = BatteryTextUpdater.appendAll(builder, name, separator, "background.jpg");
                                break;
                            }
                            case "type_water_ripple_wallpaper":
                                backgroundPath = MiscUtils.concatAll(".ThemePlay/wallpaper/LiveWallpaper", separator, name, separator, "background.png");
                                break;
                            default:
                                backgroundPath = null;
                                break;
                        }
                        if (new File(backgroundPath).exists()) {
                            ColorStateListUtils.setHypnoClockBackground(activity, backgroundPath);
                            ColorStateListUtils.startLiveWallpaper(activity, Clock2WallpaperService.class);
                        }
                    } else if (wallpaperItem.type.equals("particle")) {
                        String name = wallpaperItem.name;
                        String rootPath = KKStoreTabHostActivity.rootPath;
                        String separator = File.separator;
                        String type = wallpaperItem.type;
                        String backgroundPath;
                        switch (type) {
                            case "xperiaz01":
                            case "xperiaz02":
                            case "xperiaz03":
                            case "particle":
                                backgroundPath = MiscUtils.concatAll(".ThemePlay/wallpaper/LiveWallpaper", separator, name, separator, "background.jpg");
                                break;
                            case "hypnotic_clock":
                            case "bezier_clock": {
                                StringBuilder builder = new StringBuilder();
                                PathBuilder.appendAll(builder, KKStoreTabHostActivity.rootPath, separator, ".ThemePlay/wallpaper/LiveWallpaper", separator);
                                backgroundPath = BatteryTextUpdater.appendAll(builder, name, separator, "background.jpg");
                                break;
                            }
                            case "type_water_ripple_wallpaper":
                                backgroundPath = MiscUtils.concatAll(".ThemePlay/wallpaper/LiveWallpaper", separator, name, separator, "background.png");
                                break;
                            default:
                                backgroundPath = null;
                                break;
                        }
                        // For example, with root R and item name n the file checked is
                        // R/.ThemePlay/wallpaper/LiveWallpaper/n/background.jpg, assuming the
                        // separator is a slash.
                        if (new File(BatteryTextUpdater.appendAll(new StringBuilder(), KKStoreTabHostActivity.rootPath, separator, backgroundPath)).exists()) {
                            // The relative path, without rootPath, is what gets stored for the
                            // service.
                            ColorStateListUtils.setParticleBackground(activity, backgroundPath);
                            ColorStateListUtils.startLiveWallpaper(activity, ParticleWallpaperServices.class);
                        }
                    } else if (wallpaperItem.type.equals("xperiaz01")) {
                        String name = wallpaperItem.name;
                        String rootPath = KKStoreTabHostActivity.rootPath;
                        String separator = File.separator;
                        String type = wallpaperItem.type;
                        String backgroundPath;
                        switch (type) {
                            case "xperiaz01":
                            case "xperiaz02":
                            case "xperiaz03":
                            case "particle":
                                backgroundPath = MiscUtils.concatAll(".ThemePlay/wallpaper/LiveWallpaper", separator, name, separator, "background.jpg");
                                break;
                            case "hypnotic_clock":
                            case "bezier_clock": {
                                StringBuilder builder = new StringBuilder();
                                PathBuilder.appendAll(builder, KKStoreTabHostActivity.rootPath, separator, ".ThemePlay/wallpaper/LiveWallpaper", separator);
                                backgroundPath = BatteryTextUpdater.appendAll(builder, name, separator, "background.jpg");
                                break;
                            }
                            case "type_water_ripple_wallpaper":
                                backgroundPath = MiscUtils.concatAll(".ThemePlay/wallpaper/LiveWallpaper", separator, name, separator, "background.png");
                                break;
                            default:
                                backgroundPath = null;
                                break;
                        }
                        // Same relative path plus rootPath check as in the particle branch; a
                        // missing background means nothing is started.
                        if (new File(BatteryTextUpdater.appendAll(new StringBuilder(), KKStoreTabHostActivity.rootPath, separator, backgroundPath)).exists()) {
                            ColorStateListUtils.setXperiaZ01Background(activity, backgroundPath);
                            ColorStateListUtils.startLiveWallpaper(activity, XperiaZ01WallpaperServices.class);
                        }
                    } else if (wallpaperItem.type.equals("xperiaz02")) {
                        String name = wallpaperItem.name;
                        String rootPath = KKStoreTabHostActivity.rootPath;
                        String separator = File.separator;
                        String type = wallpaperItem.type;
                        String backgroundPath;
                        switch (type) {
                            case "xperiaz01":
                            case "xperiaz02":
                            case "xperiaz03":
                            case "particle":
                                backgroundPath = MiscUtils.concatAll(".ThemePlay/wallpaper/LiveWallpaper", separator, name, separator, "background.jpg");
                                break;
                            case "hypnotic_clock":
                            case "bezier_clock": {
                                StringBuilder builder = new StringBuilder();
                                PathBuilder.appendAll(builder, KKStoreTabHostActivity.rootPath, separator, ".ThemePlay/wallpaper/LiveWallpaper", separator);
                                backgroundPath = BatteryTextUpdater.appendAll(builder, name, separator, "background.jpg");
                                break;
                            }
                            case "type_water_ripple_wallpaper":
                                backgroundPath = MiscUtils.concatAll(".ThemePlay/wallpaper/LiveWallpaper", separator, name, separator, "background.png");
                                break;
                            default:
                                backgroundPath = null;
                                break;
                        }
                        if (new File(BatteryTextUpdater.appendAll(new StringBuilder(), KKStoreTabHostActivity.rootPath, separator, backgroundPath)).exists()) {
                            ColorStateListUtils.setXperiaZ02Background(activity, backgroundPath);
                            ColorStateListUtils.startLiveWallpaper(activity, XperiaZ02WallpaperServices.class);
                        }
                    } else if (wallpaperItem.type.equals("xperiaz03")) {
                        String name = wallpaperItem.name;
                        String rootPath = KKStoreTabHostActivity.rootPath;
                        String separator = File.separator;
                        String type = wallpaperItem.type;
                        String backgroundPath;
                        switch (type) {
                            case "xperiaz01":
                            case "xperiaz02":
                            case "xperiaz03":
                            case "particle":
                                backgroundPath = MiscUtils.concatAll(".ThemePlay/wallpaper/LiveWallpaper", separator, name, separator, "background.jpg");
                                break;
                            case "hypnotic_clock":
                            case "bezier_clock": {
                                StringBuilder builder = new StringBuilder();
                                PathBuilder.appendAll(builder, KKStoreTabHostActivity.rootPath, separator, ".ThemePlay/wallpaper/LiveWallpaper", separator);
                                backgroundPath = BatteryTextUpdater.appendAll(builder, name, separator, "background.jpg");
                                break;
                            }
                            case "type_water_ripple_wallpaper":
                                backgroundPath = MiscUtils.concatAll(".ThemePlay/wallpaper/LiveWallpaper", separator, name, separator, "background.png");
                                break;
                            default:
                                backgroundPath = null;
                                break;
                        }
                        if (new File(BatteryTextUpdater.appendAll(new StringBuilder(), KKStoreTabHostActivity.rootPath, separator, backgroundPath)).exists()) {
                            ColorStateListUtils.setXperiaZ03Background(activity, backgroundPath);
                            ColorStateListUtils.startLiveWallpaper(activity, XperiaZ03WallpaperServices.class);
                        }
                    } else if (wallpaperItem.type.equals("space")) {
                        String type = wallpaperItem.type;
                        String name = wallpaperItem.name;
                        String rootPath = KKStoreTabHostActivity.rootPath;
                        String separator = File.separator;
                        StringBuilder zipBuilder = new StringBuilder();
                        PathBuilder.appendAll(zipBuilder, KKStoreTabHostActivity.rootPath, separator, ".ThemePlay/wallpaper/LiveWallpaper", separator);
                        // For example, item name n gives the zip path <prefix>n.zip and the folder
                        // path <prefix>n.
                        String zipPath = PathBuilder.appendAndBuild(name, ".zip", zipBuilder);
                        StringBuilder dirBuilder = new StringBuilder();
                        PathBuilder.appendAll(dirBuilder, KKStoreTabHostActivity.rootPath, separator, ".ThemePlay/wallpaper/LiveWallpaper", separator);
                        // The folder path is the zip path without the .zip ending.
                        String dirPath = dirBuilder.append(name).toString();
                        if (!type.equals("hypnotic_clock")) {
                            type.equals("bezier_clock");
                        }
                        // The space wallpaper is shipped as a zip; the service gets the folder path
                        if (new File(zipPath).exists()) {
                            // The folder path, not the zip path, is stored before the space
                            // service starts; the zip is only checked for existence.
                            ColorStateListUtils.setSpaceWallpaperPath(activity, dirPath);
                            ColorStateListUtils.startLiveWallpaper(activity, SpaceWallpaperServices.class);
                        }
                    }
                }
                // Any type not matched by the branches above gets through with no action.
                return;
        }
    }
}
