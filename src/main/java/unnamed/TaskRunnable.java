/*
 * Runs one of many small tasks selected by taskType on two untyped arguments, first and second,
 * which each case casts to the types it needs; a mismatched pair throws ClassCastException at the
 * cast. Most cases forward both arguments to a static method or apply a result to a view. A few do
 * their own work: setting a wallpaper from a decoded bitmap, loading an image with Glide and
 * posting its size back to the main thread, stamping view tags, and copying a stream into an
 * app-private cache file. Any taskType outside 0 to 28 runs the last case.
 */
package unnamed;

import android.app.WallpaperManager;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.firebase.perf.util.Timer;
import com.galnerel.edit.studio.MainActivity;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;
import com.welrovan.theme.store.MineThemeView;
import com.lib.request.Request$Companion$setLocalPreview$1;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.banner.LevelPlayBannerAdView;
import com.unity3d.mediation.rewarded.LevelPlayReward;
import com.weather.widget.LiuDigtalClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import launcher.pie.launcher.autotest.AutotestActivity;
import launcher.pie.launcher.badge.RedPointDrawable;
import launcher.pie.launcher.model.LoaderResults;
import launcher.pie.launcher.wallpaperchange.fragment.WallpaperChangeFragment;
import launcher.pie.launcher.welcomeguide.ThemeShapeSelectView;

public final class TaskRunnable implements Runnable {
    public final int taskType;
    public final Object first, second;

    /**
     * taskType picks the case in run(); first and second must match the types that case casts them
     * to, in that order.
     */
    public TaskRunnable(int taskType, Object first, Object second) {
        this.taskType = taskType;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        int taskType = this.taskType;
        // Declared before the switch so case 16 can close the stream after its try block has
        // finished or failed.
        FileOutputStream fileOutputStream = null;
        Object first = this.first;
        Object second = this.second;
        switch (taskType) {
            case 0:
                JobService jobService = (JobInfoSchedulerService) first;
                JobParameters jobParameters = (JobParameters) second;
                int i = JobInfoSchedulerService.a;
                // Finishes the job with wantsReschedule false, so the scheduler does not run it
                // again for this call.
                jobService.jobFinished(jobParameters, false);
                return;
            // Cases 1 to 3, 5, 10, 15 and 18 onward do nothing but pass both arguments to one
            // static method.
            case 1:
                LevelPlayNativeAd.d((LevelPlayNativeAd) first, (AdInfo) second);
                return;
            case 2:
                LevelPlayNativeAd.e((LevelPlayNativeAd) first, (IronSourceError) second);
                return;
            case 3:
                LiuDigtalClock.onItemsReady((LiuDigtalClock) first, (ItemIndex[]) second);
                return;
            // The result of the load is written into element 0 of the array passed as second, so
            // that array needs at least one element.
            case 4:
                ClockHolder viewHolder = (ClockHolder) first;
                ((ItemIndex[]) second)[0] = ImageLoader.getInstance().load(LiuDigtalClock.getImageKey(viewHolder.source));
                return;
            case 5:
                LoaderResults results = (LoaderResults) first;
                LoaderResults.bindItems(results, (ArrayList) second);
                return;
            // Sets the bitmap on the activity's icon view; like any view change, this has to run
            // on the UI thread.
            case 6:
                MainActivity mainActivity = (MainActivity) first;
                Bitmap bitmap = (Bitmap) second;
                mainActivity.getBinding().iconView.setImageBitmap(bitmap);
                return;
            case 7:
                TraceCollector traceCollector = (TraceCollector) first;
                TraceMetric traceMetric = traceCollector.collectMetric((Timer) second);
                // A null metric is dropped rather than added to the list.
                if (traceMetric != null) {
                    traceCollector.metrics.add(traceMetric);
                }
                return;
            case 8:
                MineThemeView mineThemeView = (MineThemeView) first;
                String path = (String) second;
                Context context = mineThemeView.getContext();
                Bitmap bitmap2 = BitmapUtils.decodeBitmap(path);
                // An undecodable path gives a null bitmap, and then the whole task does nothing.
                if (bitmap2 != null) {
                    context.getResources();
                    // The screen size from the window manager is used both to prepare the bitmap
                    // and for each apply call.
                    PointF pointF = WallpaperUtils.getScreenSize((WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
                    Bitmap bitmap3 = WallpaperUtils.prepareBitmap(bitmap2, pointF);
                    WallpaperUtils.applyWallpaper(context, bitmap3, pointF);
                    // From API 24 the same bitmap is also set with FLAG_LOCK, the lock-screen
                    // wallpaper.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        WallpaperUtils.applyWallpaperWithFlags(context, bitmap3, pointF, WallpaperManager.FLAG_LOCK);
                    }
                    WallpaperUtils.notifyWallpaperApplied(context);
                    // View.post runs the follow-up task on the view's UI thread after the
                    // wallpaper calls return.
                    mineThemeView.post(new RunnableTask2(29, mineThemeView));
                }
                return;
            case 9:
                ViewAttachment viewAttachment = (ViewAttachment) first;
                Bundle bundle = (Bundle) second;
                ((PendingRequest) viewAttachment.request).loading.set(false);
                // loading was cleared just above for every outcome. The callback, view binding and
                // show only happen with both a bundle and an owner, and show only when autoShow is
                // set.
                if (bundle != null && ((PendingRequest) viewAttachment.request).owner != null) {
                    ((PendingRequest) viewAttachment.request).callbackMessage = (Message) bundle.getParcelable("callback");
                    // The view is looked up by the request's key in the static viewsByKey map;
                    // with no entry it is not bound but can still be shown.
                    View view = (View) PendingRequest.viewsByKey.get(((PendingRequest) viewAttachment.request).key);
                    if (view != null) {
                        ((PendingRequest) viewAttachment.request).bindView(view);
                    }
                    if (((PendingRequest) viewAttachment.request).autoShow) {
                        ((PendingRequest) viewAttachment.request).show();
                    }
                }
                return;
            case 10:
                RedPointDrawable redPointDrawable = (RedPointDrawable) first;
                Context context2 = (Context) second;
                RedPointDrawable.update(redPointDrawable, context2);
                return;
            case 11:
                View view = (View) first;
                Drawable drawable = (Drawable) second;
                int previewState = Request$Companion$setLocalPreview$1.b;
                if (view instanceof ImageView) {
                    ((ImageView) view).setImageDrawable(drawable);
                } else if (view instanceof TextView) {
                    TextView textView = (TextView) view;
                    // Index 1 of getCompoundDrawables and the second argument are the top
                    // position, so the drawable replaces only the top compound drawable and keeps
                    // left, right and bottom.
                    textView.setCompoundDrawablesWithIntrinsicBounds(textView.getCompoundDrawables()[0], drawable, textView.getCompoundDrawables()[2], textView.getCompoundDrawables()[3]);
                } else {
                    // Any other view gets the drawable as its background.
                    view.setBackgroundDrawable(drawable);
                }
                return;
            case 12:
                LoadableSource loadableSource = (LoadableSource) first;
                ResultCallback resultCallback = (ResultCallback) second;
                // Only a GlideSource is loaded here; other sources go straight to getSize.
                if (loadableSource instanceof GlideSource) {
                    GlideSource glideSource = (GlideSource) loadableSource;
                    // Loads only when no bitmap is cached. get() blocks the calling thread for up
                    // to the 30000 ms timeout.
                    if (glideSource.bitmap == null) {
                        // get() waits for the request, so this case blocks its thread. A failure
                        // is printed and leaves bitmap null; the white ColorDrawable is the
                        // request's placeholder.
                        try {
                            glideSource.bitmap = (Bitmap) Glide.with(glideSource.context).setDefaultRequestOptions(new RequestOptions().timeout(30000)).asBitmap().load(glideSource.model).apply(glideSource.options.placeholder(new ColorDrawable(Color.WHITE))).submit().get();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                Point point = loadableSource.getSize();
                // getSize runs whether or not the load succeeded, and the result is delivered on
                // the main thread by a Handler on the main looper.
                new Handler(Looper.getMainLooper()).post(new DelayedCallback(1, resultCallback, point));
                return;
            case 13:
                ThemeShapeSelectView themeShapeSelectView = (ThemeShapeSelectView) first;
                File file = (File) second;
                boolean isChange = ThemeShapeSelectView.isChange;
                Bitmap bitmap4 = BitmapFactory.decodeFile(file.getAbsolutePath());
                // Same wallpaper steps as case 8 but for a file: no lock-screen call is made,
                // wallpaper info is saved, and no follow-up is posted. A null decode does nothing.
                if (bitmap4 != null) {
                    themeShapeSelectView.getResources();
                    PointF pointF2 = WallpaperUtils.getScreenSize((WindowManager) themeShapeSelectView.getContext().getSystemService(Context.WINDOW_SERVICE));
                    Bitmap bitmap5 = WallpaperUtils.prepareBitmap(bitmap4, pointF2);
                    WallpaperUtils.applyWallpaper(themeShapeSelectView.getContext(), bitmap5, pointF2);
                    WallpaperUtils.saveWallpaperInfo(themeShapeSelectView.getContext(), "", pointF2);
                    WallpaperUtils.notifyWallpaperApplied(themeShapeSelectView.getContext());
                }
                return;
            case 14:
                ViewTagHolder viewTagHolder = (ViewTagHolder) first;
                View[] viewArr = (View[]) second;
                // A key of -1 disables its step. When both keys are equal the clear runs second,
                // so the tag ends up null.
                if (viewTagHolder.timeTagKey != -1) {
                    for (View view2 : viewArr) {
                        // System.nanoTime stamps are only comparable with other nanoTime values in
                        // the same process.
                        view2.setTag(viewTagHolder.timeTagKey, Long.valueOf(System.nanoTime()));
                    }
                }
                if (viewTagHolder.clearTagKey != -1) {
                    int length = viewArr.length;
                    for (int index = 0; index < length; index++) {
                        viewArr[index].setTag(viewTagHolder.clearTagKey, null);
                    }
                    return;
                }
                return;
            case 15:
                WallpaperManager wallpaperManager = (WallpaperManager) first;
                Bitmap bitmapResizeBitmap = (Bitmap) second;
                WallpaperChangeFragment.applyWallpaper(wallpaperManager, bitmapResizeBitmap);
                return;
            case 16:
                Context context3 = (Context) first;
                InputStream inputStream = (InputStream) second;
                try {
                    // Copies the stream into a file named wallpaper_cache in the app-private
                    // "image" directory, replacing any earlier copy.
                    ContextWrapper cw = new ContextWrapper(context3);
                    // 路径/data/data/xxx.xxx.xxx（包名）/app_image
                    File directory = cw.getDir("image", Context.MODE_PRIVATE);
                    File cacheFile = new File(directory, "wallpaper_cache");
                    // created gates the copy below and is cleared when preparing the empty cache
                    // file throws.
                    boolean created = true;
                    try {
                        // getDir already creates the directory, so mkdirs here only runs if it has
                        // vanished. A failed mkdirs returns before any output stream is opened.
                        if (!directory.exists()) {
                            if (!directory.mkdirs()) {
                                Log.e("gh5", "创建缓存目录失败：" + directory.getAbsolutePath());
                                return;
                            }
                        }
                        // Deleting first and then calling createNewFile leaves an empty file to
                        // write into.
                        if (cacheFile.exists()) {
                            try {
                                cacheFile.delete();
                            } catch (Throwable ignore) {
                            }
                        }
                        cacheFile.createNewFile();
                    } catch (IOException e2) {
                        Log.e("gh5", "保存壁纸缓存失败", e2);
                        created = false;
                    }
                    // The copy is skipped when the cache file could not be created
                    if (created) {
                        try {
                            fileOutputStream = new FileOutputStream(cacheFile);
                            int length = -1;
                            // Copies in 4 KiB chunks until read returns -1 at end of stream.
                            byte[] buffer = new byte[1024 * 4];
                            while ((length = inputStream.read(buffer)) != -1) {
                                fileOutputStream.write(buffer, 0, length);
                            }
                            fileOutputStream.flush();
                            String path2 = cacheFile.getAbsolutePath();
                        } catch (Exception e5) {
                            Log.e("gh5", "保存壁纸缓存失败", e5);
                            // A failed copy deletes the partial file so no truncated cache is
                            // left.
                            cacheFile.delete();
                        }
                    }
                    // reset rewinds the stream to its mark so it can be read again. A stream
                    // without mark support throws, and that is swallowed by the outer catch like
                    // every other failure here.
                    inputStream.reset();
                } catch (Throwable e3) {
                }
                // The output stream is closed only if it was opened; a close failure is ignored.
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                        return;
                    } catch (Exception ignore) {
                    }
                    return;
                }
                return;
            case 17:
                AutotestActivity autotestActivity = (AutotestActivity) first;
                File reportFile = (File) second;
                try {
                    // The toast shows only while the activity has window focus, and any exception
                    // from it is swallowed.
                    if (autotestActivity.hasWindowFocus()) {
                        Toast.makeText(autotestActivity, "Share sheet blocked - report saved to:\n" + reportFile.getAbsolutePath(), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e4) {
                }
                return;
            case 18:
                com.ironsource.an anVar = (com.ironsource.an) first;
                String message = (String) second;
                com.ironsource.an.a(anVar, message);
                return;
            case 19:
                com.ironsource.cw cwVar = (com.ironsource.cw) first;
                com.ironsource.iq[] placements = (com.ironsource.iq[]) second;
                com.ironsource.cw.j(cwVar, placements);
                return;
            case 20:
                IronSourceError error = (IronSourceError) first;
                com.ironsource.e7 e7Var = (com.ironsource.e7) second;
                com.ironsource.e7.b(error, e7Var);
                return;
            case 21:
                com.ironsource.hm hmVar = (com.ironsource.hm) first;
                LevelPlayReward levelPlayReward = (LevelPlayReward) second;
                com.ironsource.hm.k(hmVar, levelPlayReward);
                return;
            case 22:
                com.ironsource.kw kwVar = (com.ironsource.kw) first;
                com.ironsource.iq iqVar = (com.ironsource.iq) second;
                com.ironsource.kw.f(kwVar, iqVar);
                return;
            case 23:
                com.ironsource.lj ljVar = (com.ironsource.lj) first;
                com.ironsource.zj zjVar = (com.ironsource.zj) second;
                com.ironsource.lj.c(ljVar, zjVar);
                return;
            case 24:
                LevelPlayAdError levelPlayAdError = (LevelPlayAdError) first;
                com.ironsource.ml mlVar = (com.ironsource.ml) second;
                com.ironsource.ml.b(levelPlayAdError, mlVar);
                return;
            case 25:
                com.ironsource.ml mlVar2 = (com.ironsource.ml) first;
                String str = (String) second;
                com.ironsource.ml.q(mlVar2, str);
                return;
            case 26:
                TestSuiteActivity testSuiteActivity = (TestSuiteActivity) first;
                LevelPlayBannerAdView levelPlayBannerAdView = (LevelPlayBannerAdView) second;
                com.ironsource.mv.c(testSuiteActivity, levelPlayBannerAdView);
                return;
            case 27:
                IronSourceError error1 = (IronSourceError) first;
                com.ironsource.nj njVar = (com.ironsource.nj) second;
                com.ironsource.nj.b(error1, njVar);
                return;
            case 28:
                com.ironsource.pr prVar = (com.ironsource.pr) first;
                IronSourceError error2 = (IronSourceError) second;
                com.ironsource.pr.i(prVar, error2);
                return;
            // Reached for 29 and for every other unmatched taskType, including negative values.
            default:
                com.ironsource.qm qmVar = (com.ironsource.qm) first;
                LevelPlayAdInfo levelPlayAdInfo = (LevelPlayAdInfo) second;
                com.ironsource.qm.k(qmVar, levelPlayAdInfo);
                return;
        }
    }
}
