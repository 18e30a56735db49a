/*
 * Runs one of three background jobs on an AsyncTask, chosen by mode. Mode 0 fetches three
 * wallpaper catalogs, live, water ripple and video, and hands the combined list to a
 * LiveWallpaperTabView. Mode 1 parses an SVG stream and shows it in an SVGImageView. Any other
 * mode loads a bitmap from a path and applies it as the wallpaper for an activity held through a
 * WeakReference. doInBackground produces the result on a worker thread, and onPostExecute consumes
 * it on the UI thread with the same mode switch. Only the SVG constructor sets target, so for the
 * other modes the caller must assign it before executing the task.
 */
package unnamed;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.WindowManager;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGImageView;
import com.caverock.androidsvg.SVGParseException;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.welrovan.theme.store.ThemeDownloadActivity;
import com.welrovan.theme.store.livewallpaper.LiveWallpaperTabView;
import com.welrovan.theme.store.livewallpaper.videowallpaper.VideoWallpaperService;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;

import launcher.pie.launcher.LauncherApplication;
import launcher.pie.launcher.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class WallpaperTask extends AsyncTask {
    /**
     * Selects the branch in both doInBackground and onPostExecute, so the result type produced by
     * one matches what the other casts to.
     */
    public final int mode;
    /**
     * Its type depends on mode. Mode 0 uses an ObjectHolder wrapping the tab view, mode 1 an
     * SVGImageView, and other modes a WeakReference to a ThemeDownloadActivity.
     */
    public Object target;

    /**
     * Leaves target unset, and it has to be filled in before execute for every mode this
     * constructor is used with.
     */
    public WallpaperTask(int i) {
        this.mode = i;
    }

    @Override
    public final void onPostExecute(Object obj) {
        switch (this.mode) {
            case 0:
                final ArrayList arrayList = (ArrayList) obj;
                super.onPostExecute(arrayList);
                final ObjectHolder holder = (ObjectHolder) this.target;
                // A null holder means there is no view to update, and the fetched list is dropped.
                if (holder != null) {
                    final LiveWallpaperTabView liveWallpaperTabView2 = (LiveWallpaperTabView) holder.target;
                    liveWallpaperTabView2.wallpapers = arrayList;
                    // The list is shuffled only when CollectionUtils2.hasItems reports items, so
                    // the display order differs between fetches.
                    if (CollectionUtils2.hasItems(arrayList)) {
                        Collections.shuffle(liveWallpaperTabView2.wallpapers);
                    }
                    // The first delivery builds and attaches the adapter. Later deliveries only
                    // swap in the new list and refresh.
                    if (liveWallpaperTabView2.adapter == null) {
                        final Context context = liveWallpaperTabView2.getContext();
                        final WallpaperAdapter wallpaperAdapter = new WallpaperAdapter();
                        wallpaperAdapter.context = context;
                        wallpaperAdapter.wallpapers = liveWallpaperTabView2.wallpapers;
                        WallpaperManager.getInstance(context);
                        wallpaperAdapter.videoService = new VideoWallpaperService();
                        final int columns = context.getResources().getInteger(R.integer.theme_grid_columns_online);
                        final int spacing = context.getResources()
                                .getDimensionPixelSize(R.dimen.lib_theme_item_space_padding);
                        // item height keeps a 16:9 ratio to the column width
                        wallpaperAdapter.previewHeight = (int) ((wallpaperAdapter.previewWidth = (ScreenMetrics.screenWidth - (columns + 1) * spacing) / columns) * 1.777F);
                        liveWallpaperTabView2.adapter = wallpaperAdapter;
                        liveWallpaperTabView2.recyclerView.setAdapter(wallpaperAdapter);
                    } else {
                        liveWallpaperTabView2.adapter.wallpapers = liveWallpaperTabView2.wallpapers;
                        liveWallpaperTabView2.adapter.notifyDataSetChanged();
                    }
                }
                break;
            case 1:
                // The result is null when parsing failed, and then the view keeps what it shows.
                final SVG svgResult2 = (SVG) obj;
                final SVGImageView imageView = (SVGImageView) this.target;
                if (svgResult2 != null) {
                    imageView.setSVG(svgResult2);
                }
                break;

            default:
                final ThemeDownloadActivity activity = (ThemeDownloadActivity) ((WeakReference) this.target).get();
                // If the activity was collected or is finishing, nothing is reported and the
                // result is ignored.
                if (activity != null && !activity.isFinishing()) {
                    final int status = ThemeDownloadActivity.status;
                    activity.onWallpaperApplied();
                    super.onPostExecute(obj);
                    break;
                }
                break;
        }
    }

    public WallpaperTask(SVGImageView view) {
        this.mode = 1;
        this.target = view;
    }

    @Override
    public final Object doInBackground(final Object[] array) {
        switch (this.mode) {
            case 0:
                // The final list joins the three catalogs in a fixed order: live, then water
                // ripple, then video.
                final ArrayList<Object> list = new ArrayList<Object>();
                final ArrayList<Object> list2 = new ArrayList<Object>();
                // The setting "pref_wallpaper_content_base_url", when set, replaces the wallpaper server's address.
                final String base = PreferenceManager.getDefaultSharedPreferences(LauncherApplication.getContext())
                        .getString("pref_wallpaper_content_base_url", "https://content.example/");
                // Each catalog sits in its own try block, so a failure in one still lets the later
                // catalogs load.
                try {
                    // Two steps: the first response is JSON whose "data" field holds the URL of
                    // the real catalog, which is then fetched.
                    final String response = BitmapUtils.requestString(new Bundle(), base + "wp/livewpcfg.php?p=livewp");
                    final String configUrl = new JSONObject(response).getString("data");
                    final JSONObject config = new JSONObject(BitmapUtils.requestString(new Bundle(), configUrl));
                    // The version is read and discarded. getInt throws a JSONException if it is
                    // missing or not a number, which ends this catalog before any item is added.
                    config.getInt("config_version");
                    final JSONArray wallpapers = config.getJSONArray("data");
                    // A JSONException partway through the loop keeps the items already added,
                    // because list2 is still appended at the end.
                    for (int i = 0; i < wallpapers.length(); ++i) {
                        final JSONObject jsonObject2 = wallpapers.getJSONObject(i);
                        final String string = jsonObject2.getString("wallpaper_name");
                        final String type = jsonObject2.getString("wallpaper_type");
                        final WallpaperItem2 wallpaperItem2 = new WallpaperItem2(type, string);
                        wallpaperItem2.downloadUrl = jsonObject2.getString("wallpaper_url");
                        wallpaperItem2.previewUrl = jsonObject2.getString("wallpaper_preview");
                        list2.add(wallpaperItem2);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                final ArrayList<Object> list3 = new ArrayList<Object>();
                // Declared outside the try so the finally block can disconnect whichever
                // connection is current when an exception interrupts the requests.
                HttpURLConnection httpURLConnection = null;
                try {
                    // Uses the same two-step pattern as the live catalog, done with
                    // HttpURLConnection directly and 8-second connect and read timeouts.
                    httpURLConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(base + "wp/get_waterripple_wp.php").openConnection());
                    httpURLConnection.setRequestMethod("GET");
                    httpURLConnection.setReadTimeout(8000);
                    httpURLConnection.setConnectTimeout(8000);
                    final InputStream inputStream = httpURLConnection.getInputStream();
                    final BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                    final StringBuilder chars = new StringBuilder();
                    // readLine strips line breaks, so the lines are joined with nothing between
                    // them. That still works for JSON, where line breaks only separate tokens.
                    while (true) {
                        final String line = bufferedReader.readLine();
                        if (line == null) {
                            break;
                        }
                        chars.append(line);
                    }
                    bufferedReader.close();
                    inputStream.close();
                    httpURLConnection.disconnect();
                    final String string2 = new JSONObject(chars.toString()).getString("data");
                    // Reassigning the variable makes the finally block disconnect this second
                    // connection instead of the first one.
                    httpURLConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(string2).openConnection());
                    httpURLConnection.setConnectTimeout(8000);
                    httpURLConnection.setReadTimeout(8000);
                    httpURLConnection.setRequestMethod("GET");
                    final InputStream inputStream2 = httpURLConnection.getInputStream();
                    final BufferedReader bufferedReader2 = new BufferedReader(new InputStreamReader(inputStream2));
                    final StringBuilder chars2 = new StringBuilder();
                    while (true) {
                        final String line = bufferedReader2.readLine();
                        if (line == null) {
                            break;
                        }
                        chars2.append(line);
                    }
                    bufferedReader2.close();
                    inputStream2.close();
                    httpURLConnection.disconnect();
                    final JSONObject rippleConfig = new JSONObject(chars2.toString());
                    // The version value is unused, but a missing key throws and aborts this
                    // catalog.
                    rippleConfig.getString("config_version");
                    final JSONArray rippleWallpapers = rippleConfig.getJSONArray("data");
                    for (int j = 0; j < rippleWallpapers.length(); ++j) {
                        final JSONObject jsonObject3 = rippleWallpapers.getJSONObject(j);
                        final String string3 = jsonObject3.getString("wallpaper_name");
                        // All items from this catalog get the fixed type
                        // "type_water_ripple_wallpaper" instead of a type read from the JSON.
                        final WallpaperItem2 wallpaperItem3 = new WallpaperItem2("type_water_ripple_wallpaper", string3);
                        wallpaperItem3.downloadUrl = jsonObject3.getString("wallpaper_url");
                        wallpaperItem3.previewUrl = jsonObject3.getString("wallpaper_preview");
                        // getString throws if "wallpaper_size" is absent, which stops the loop.
                        // Items added before it are kept.
                        final String size = jsonObject3.getString("wallpaper_size");

                        // the formatted size is not used
                        try {
                            String.format("%.2f", Double.parseDouble(size) / 1024.0 / 1024.0);
                        } catch (Exception ex) {
                        }
                        list3.add(wallpaperItem3);
                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    if (httpURLConnection != null) {
                        httpURLConnection.disconnect();
                    }
                }
                final ArrayList<WallpaperItem2> list4 = new ArrayList<WallpaperItem2>();
                try {
                    // Video entries need "video_name" and "video_views". The thumbnail and video
                    // URLs use optString, so a missing one becomes an empty string.
                    final String videoConfig = BitmapUtils.requestString(new Bundle(), base + "videowp/getcfg.txt");
                    final JSONArray jsonArray = new JSONObject(videoConfig).getJSONArray("video_wallpapers");
                    for (int l = 0; l < jsonArray.length(); ++l) {
                        final JSONObject jsonObject4 = jsonArray.getJSONObject(l);
                        final String string4 = jsonObject4.getString("video_name");
                        final WallpaperItem2 wallpaperItem4 = new WallpaperItem2("type_video_wallpaper", string4);
                        wallpaperItem4.viewCount = jsonObject4.getInt("video_views");
                        wallpaperItem4.previewUrl = jsonObject4.optString("thumbnail_url");
                        wallpaperItem4.videoUrl = jsonObject4.optString("video_url");
                        // Characters outside the allowed set are percent-encoded, for example "my
                        // clip.jpg" becomes "my%20clip.jpg". '%' is in the allowed set, so
                        // sequences that are already escaped are not encoded twice.
                        wallpaperItem4.previewUrl = Uri.encode(wallpaperItem4.previewUrl, "-![.:/,%?&=]");
                        wallpaperItem4.videoUrl = Uri.encode(wallpaperItem4.videoUrl, "-![.:/,%?&=]");
                        list4.add(wallpaperItem4);
                    }
                    // The reverse runs only after the whole array parses. If an exception occurs
                    // mid-loop, the partial list is kept in its original order.
                    Collections.reverse(list4);
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                list.addAll(list2);
                list.addAll(list3);
                list.addAll(list4);
                return list;

            case 1:
                // The task parameters are InputStreams, and only the first one is read.
                InputStream[] array2 = (InputStream[]) array;
                SVG svgResult = null;

                try {
                    InputStream inputStream3 = array2[0];
                    // A parse failure is logged and leaves the result null, which onPostExecute
                    // treats as nothing to show.
                    SVG parsed = SVG.getFromInputStream(inputStream3);
                    svgResult = parsed;
                } catch (SVGParseException e) {
                    Log.e("SVGImageView", "Parse error loading URI: " + e.getMessage());
                } finally {
                    try {
                        // The stream is closed on success and on parse failure, and any error from
                        // close is ignored. Exceptions other than SVGParseException still
                        // propagate after the close.
                        array2[0].close();
                    } catch (IOException e2) {
                    }
                }
                return svgResult;
            default:
                final ThemeDownloadActivity activity = (ThemeDownloadActivity) ((WeakReference) this.target).get();
                // Checked before any work, so a collected or finishing activity skips loading
                // entirely.
                if (activity == null || activity.isFinishing()){
                    return null;
                }
                // The parameters are file path strings, and only the first is loaded.
                final String[] paths = (String[]) array;
                String string5 = paths[0];
                Bitmap bitmap = BitmapUtils.loadBitmap(string5);
                // A bitmap that fails to load results in no wallpaper change and a null result.
                if (bitmap != null) {
                    // A 2-second pause happens only when DeviceUtils.shouldDelay() is true. An
                    // interrupt just ends the pause early.
                    if (DeviceUtils.shouldDelay()) {
                        try {
                            Thread.sleep(2000L);
                        } catch (InterruptedException ex2) {
                        }
                    }
                    activity.getResources();
                    final PointF screenSize = WallpaperUtils.getScreenSize((WindowManager) activity.getSystemService("window"));
                    // The bitmap is adapted to the measured screen size before it is applied.
                    final Bitmap scaled = WallpaperUtils.prepareBitmap(bitmap, screenSize);
                    WallpaperUtils.applyWallpaper(activity, scaled, screenSize);
                    // On API level 24 and above, a second apply with flags value 2 follows the
                    // first one.
                    if (Build.VERSION.SDK_INT >= 24) {
                        WallpaperUtils.applyWallpaperWithFlags(activity, scaled, screenSize, 2);
                    }
                    // The applied path and screen size are recorded after applying, and then the
                    // activity is notified.
                    WallpaperUtils.saveWallpaperInfo(activity, string5, screenSize);
                    WallpaperUtils.notifyWallpaperApplied(activity);
                }
                return null;
        }
    }

}
