/*
 * Shows live wallpaper entries in a RecyclerView and applies or fetches the one whose preview is
 * tapped. onCreateViewHolder sizes each preview and makes the adapter its click listener, and
 * onBindViewHolder fills the row and tags the preview with its position. onClick reads that tag
 * back to pick the WallpaperItem2. For each known type, onClick either saves the local path and
 * starts the matching wallpaper service when the files already exist, or shows the shared progress
 * dialog and starts a DownloadTask carrying a follow-up callback. The dialog, the latest task and
 * the tapped item are kept in fields shared across calls.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welrovan.theme.store.KKStoreTabHostActivity;
import com.welrovan.theme.store.ThemeDownloadActivity;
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
import java.util.ArrayList;

import launcher.pie.launcher.R;

public final class WallpaperAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * Raw list of WallpaperItem2 entries; its indexes are the adapter positions stored in the
     * preview tags.
     */
    public ArrayList wallpapers;
    public Context context;
    /**
     * Created on the first showProgressDialog call and reused afterwards.
     */
    public ThemeDownloadDialog progressDialog;
    /**
     * The most recently started download; each downloadWallpaper call replaces it.
     */
    public DownloadTask downloadTask;
    /**
     * Applied to every preview's layout params in onCreateViewHolder; left at 0 they give a
     * zero-sized preview.
     */
    public int previewWidth;
    public int previewHeight;
    /**
     * Set on each tap by a prime user, before any download starts.
     */
    public WallpaperItem2 selectedItem;
    /**
     * Only assigned in the video branch of onClick, to a path under the external files directory.
     */
    public String currentVideoPath;
    public VideoWallpaperService videoService;

    /**
     * Lazily builds and configures the dialog once, then shows it on every call. It can be
     * cancelled with back but not by touching outside, and its dismissal goes to a
     * DismissDispatcher bound to this adapter.
     */
    public final void showProgressDialog() {
        if (this.progressDialog == null) {
            ThemeDownloadDialog dialog = new ThemeDownloadDialog(this.context, R.style.ThemeCustomDialog, R.layout.theme_download_dialog);
            this.progressDialog = dialog;
            dialog.setProgressStyle(0);
            Window window = this.progressDialog.getWindow();
            if (window != null) {
                window.getAttributes().gravity = 17;
            }
            this.progressDialog.setCancelable(true);
            this.progressDialog.setCanceledOnTouchOutside(false);
            this.progressDialog.setOnDismissListener(new DismissDispatcher(this, 1));
        }
        this.progressDialog.show();
    }
    /**
     * Starts an asynchronous download and unzip. The unzipLocation directory is created first if
     * it is missing, and runnable reaches the task only through the ClockHolder2 listener, which
     * is attached before execute.
     */
    public final void downloadWallpaper(String downloadURL, String unzipDirectory, String unzipLocation, String zipFileName, Runnable runnable) {
        DownloadTask task = new DownloadTask();
        task.listener = null;
        task.downloadUrl = downloadURL;
        task.unzipDirectory = unzipDirectory;
        task.unzipLocation = unzipLocation;
        task.fileList = new ArrayList();
        task.zipFileName = zipFileName;
        File directory = new File(unzipLocation);
        if (!directory.exists()) {
            directory.mkdirs();
        }
        this.downloadTask = task;
        task.listener = new ClockHolder2(29, this, runnable);
        task.execute(new Void[0]);
    }
    @Override
    public int getItemCount() {
        return this.wallpapers.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        WallpaperViewHolder holder = (WallpaperViewHolder) viewHolder;
        WallpaperItem2 wallpaperItem = (WallpaperItem2) this.wallpapers.get(i);
        // Glide loads the preview URL asynchronously and shows a PlaceholderDrawable until the
        // image arrives.
        Glide.with(this.context).load(wallpaperItem.previewUrl).placeholder(new PlaceholderDrawable(this.context)).into(holder.previewImage);
        // The position tag is what onClick reads back to find the tapped item.
        holder.previewImage.setTag(Integer.valueOf(i));
        TextView textView = holder.nameText;
        String name = wallpaperItem.name;
        // Capitalises only the first letter, so sPACE wAVES becomes Space waves; an empty name
        // makes substring(0, 1) throw.
        textView.setText(name.substring(0, 1).toUpperCase() + name.substring(1).toLowerCase());
        // The prime icon is optional in the layout; when present it is hidden for prime users and
        // shown to everyone else.
        if (holder.primeIcon != null) {
            holder.primeIcon.setVisibility(KKStoreTabHostActivity.primeUser ? View.GONE : View.VISIBLE);
        }
        String type = wallpaperItem.type;
        // Only the video type shows the view counter. Types not listed here leave viewsContainer
        // as a recycled holder last had it, and a null type throws NullPointerException.
        switch (type) {
            case "xperiaz01":
            case "xperiaz02":
            case "xperiaz03":
            case "hypnotic_clock":
            case "type_water_ripple_wallpaper":
            case "gradient":
            case "space":
            case "bezier_clock":
            case "particle":
                holder.viewsContainer.setVisibility(View.GONE);
                break;
            case "type_video_wallpaper":
                holder.viewsContainer.setVisibility(View.VISIBLE);
                holder.viewsText.setText(wallpaperItem.viewCount + "");
                break;
        }
    }

    @Override
    public void onClick(View view) {
        Context context = this.context;

        // Only taps on a preview image are handled; other views are ignored.
        if (view.getId() == R.id.iv_preview) {
            // Non-prime users are sent to ThemeDownloadActivity, and nothing is applied or
            // downloaded.
            if (!KKStoreTabHostActivity.primeUser) {
                ThemeDownloadActivity.start(context);
                return;
            }

            int position = (Integer) view.getTag();
            WallpaperItem2 item = (WallpaperItem2) this.wallpapers.get(position);
            this.selectedItem = item;
            String url = item.downloadUrl;
            String fileName = item.name;
            String localPath = item.localPath;
            String type = item.type;
            // Download target folder built from the store path, the separator and the
            // LiveWallpaper folder; each download passes it as both unzipDirectory and
            // unzipLocation.
            String path = PathBuilder.build(File.separator, ".ThemePlay/wallpaper/LiveWallpaper", new StringBuilder().append(KKStoreTabHostActivity.storePath));
            // Archive file name built by DrawImage.concat from the item name and the .zip suffix.
            String zipPath = DrawImage.concat(fileName, ".zip");

            // Every downloadable type follows one pattern. If its files are already on disk, it
            // saves their location and starts its wallpaper service. Otherwise it shows the
            // progress dialog and downloads, handing the listener a callback built from this
            // adapter, the item and a small selector int.
            switch (type) {
                case "bezier_clock": {
                    // This type checks localPath exactly as given, not resolved under the store
                    // path.
                    File file = new File(localPath);
                    if (file.exists()) {
                        // The item name is committed to shared preferences before the path is
                        // saved and the service is set; commit() writes synchronously.
                        context.getApplicationContext().getSharedPreferences("live_wallpaper_shared_preferences", 4).edit()
                                .putString("bezier_clock_live_wallpaper_name", fileName).commit();
                        ColorStateListUtils.saveBezierClockPath(context, localPath);
                        ColorStateListUtils.setLiveWallpaper(context, BezierWallpaperService.class);
                        return;
                    }
                    showProgressDialog();
                    downloadWallpaper(url, path, path, zipPath, new ItemDownloadLambda(this, item, 0));
                    return;
                }
                case "xperiaz01": {
                    // Here localPath is checked relative to the store path: storePath, the
                    // separator and localPath are appended in that order.
                    File file = new File(PathBuilder2.appendAndBuild(new StringBuilder(), KKStoreTabHostActivity.storePath, File.separator, localPath));
                    if (file.exists()) {
                        ColorStateListUtils.saveXperiaZ01Path(context, localPath);
                        ColorStateListUtils.setLiveWallpaper(context, XperiaZ01WallpaperServices.class);
                        return;
                    }
                    showProgressDialog();
                    downloadWallpaper(url, path, path, zipPath, new ItemDownloadLambdaC(this, item, 1));
                    return;
                }
                case "xperiaz02": {
                    File file = new File(PathBuilder2.appendAndBuild(new StringBuilder(), KKStoreTabHostActivity.storePath, File.separator, localPath));
                    if (file.exists()) {
                        ColorStateListUtils.saveXperiaZ02Path(context, localPath);
                        ColorStateListUtils.setLiveWallpaper(context, XperiaZ02WallpaperServices.class);
                        return;
                    }
                    showProgressDialog();
                    downloadWallpaper(url, path, path, zipPath, new ItemDownloadLambda(this, item, 2));
                    return;
                }
                case "xperiaz03": {
                    File file = new File(PathBuilder2.appendAndBuild(new StringBuilder(), KKStoreTabHostActivity.storePath, File.separator, localPath));
                    if (file.exists()) {
                        ColorStateListUtils.saveXperiaZ03Path(context, localPath);
                        ColorStateListUtils.setLiveWallpaper(context, XperiaZ03WallpaperServices.class);
                        return;
                    }
                    showProgressDialog();
                    downloadWallpaper(url, path, path, zipPath, new WallpaperCleanupTask(this, item, 1));
                    return;
                }
                // Needs no downloaded files, so the service is set straight away.
                case "gradient":
                    ColorStateListUtils.setLiveWallpaper(context, GradientWallpaperService.class);
                    return;
                case "hypnotic_clock": {
                    File file = new File(localPath);
                    if (file.exists()) {
                        ColorStateListUtils.saveHypnoClockPath(context, localPath);
                        ColorStateListUtils.setLiveWallpaper(context, Clock2WallpaperService.class);
                        return;
                    }
                    showProgressDialog();
                    downloadWallpaper(url, path, path, zipPath, new WallpaperCleanupTask(this, item, 0));
                    return;
                }
                case "particle": {
                    File file = new File(PathBuilder2.appendAndBuild(new StringBuilder(), KKStoreTabHostActivity.storePath, File.separator, localPath));
                    if (file.exists()) {
                        context.getApplicationContext().getSharedPreferences("live_wallpaper_shared_preferences", 4).edit()
                                .putString("particle_wallpaper_name", fileName).commit();
                        ColorStateListUtils.saveParticlePath(context, localPath);
                        ColorStateListUtils.setLiveWallpaper(context, ParticleWallpaperServices.class);
                        return;
                    }
                    showProgressDialog();
                    downloadWallpaper(url, path, path, zipPath, new ItemDownloadLambda(this, item, 1));
                    return;
                }
                case "space": {
                    // Existence is checked on resourcePath, while only resourceName is saved.
                    String folder = item.resourcePath;
                    File file = new File(folder);
                    if (file.exists()) {
                        ColorStateListUtils.saveSpaceConfig(context, item.resourceName);
                        ColorStateListUtils.setLiveWallpaper(context, SpaceWallpaperServices.class);
                        return;
                    }
                    showProgressDialog();
                    downloadWallpaper(url, path, path, zipPath, new ItemDownloadLambda(this, item, 3));
                    return;
                }
                case "type_video_wallpaper": {
                    String thumbnail = item.previewUrl;
                    String preview = item.videoUrl;

                    // A video is applied directly only when the video wallpaper is neither the
                    // active wallpaper nor already running; otherwise the preview screen opens.
                    if (!ColorStateListUtils.isLiveWallpaperActive(context, VideoWallpaperService.class.getName()) && !VideoWallpaperService.running) {
                        // Expected file is VideoWallpaper/<name>.mp4 under the external files
                        // directory, so a video named Ocean gives VideoWallpaper/Ocean.mp4.
                        this.currentVideoPath = (context.getExternalFilesDir(null) + File.separator) + "VideoWallpaper/" + fileName + ".mp4";
                        // If the file is missing, the preview screen is opened rather than a
                        // download being started here.
                        if (new File(this.currentVideoPath).exists()) {
                            WallpaperHelper.saveVideoPath(context, this.currentVideoPath);
                            WallpaperHelper.saveVideoName(context, fileName);
                            // getClass() on videoService throws NullPointerException if the field
                            // is null, before setToWallpaper runs.
                            this.videoService.getClass();
                            VideoWallpaperService.setToWallpaper(context);
                        } else {
                            VideoPreviewActivity.start(position, context, thumbnail, preview, fileName);
                        }
                    } else {
                        VideoPreviewActivity.start(position, context, thumbnail, preview, fileName);
                    }
                    return;
                }
                case "type_water_ripple_wallpaper": {
                    String imagePath = item.imagePath;
                    File fileA = new File(PathBuilder2.appendAndBuild(new StringBuilder(), KKStoreTabHostActivity.storePath, File.separator, localPath));
                    File fileB = new File(PathBuilder2.appendAndBuild(new StringBuilder(), KKStoreTabHostActivity.storePath, File.separator, imagePath));
                    // Both the wallpaper file and its image must exist under the store path; if
                    // either is missing, the archive is downloaded.
                    if (fileA.exists() && fileB.exists()) {
                        ColorStateListUtils.saveWaterRipplePaths(context, localPath, imagePath);
                    } else {
                        showProgressDialog();
                        downloadWallpaper(url, path, path, zipPath, new ItemDownloadLambdaC(this, item, 0));
                    }
                    return;
                }
                // Unknown types do nothing.
                default:
                    return;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = PathBuilder.inflate(viewGroup, R.layout.livewallpaper_list_item, viewGroup, false);
        WallpaperViewHolder viewHolder = new WallpaperViewHolder(view);
        viewHolder.previewImage = (ImageView) view.findViewById(R.id.iv_preview);
        viewHolder.viewsContainer = (LinearLayout) view.findViewById(R.id.ll_views);
        viewHolder.viewsText = (TextView) view.findViewById(R.id.tv_views);
        viewHolder.nameText = (TextView) view.findViewById(R.id.wallpaper_name);
        viewHolder.primeIcon = (ImageView) view.findViewById(R.id.prime_icon);
        // Every preview gets the same fixed size from previewWidth and previewHeight, whatever the
        // image's own size.
        ViewGroup.LayoutParams params = viewHolder.previewImage.getLayoutParams();
        params.width = this.previewWidth;
        params.height = this.previewHeight;
        viewHolder.previewImage.setLayoutParams(params);
        // The adapter itself is the click listener; onClick tells previews apart by view id and
        // position tag.
        viewHolder.previewImage.setOnClickListener(this);
        return viewHolder;
    }
}
