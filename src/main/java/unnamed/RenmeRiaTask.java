/*
 * Runs one of three file jobs for the sticker wallpaper editor off the UI thread, chosen by the
 * constructor that built the task. Type 0 empties or deletes the File in target and reports the
 * outcome to the MessageHandler in argument. Type 1 saves the editor's bitmaps under a timestamp
 * name chosen in onPreExecute, starts a type 2 task and then opens RenmeRiaSaveActivity. Type 2
 * writes the sticker layout as JSON under that same name. Like any AsyncTask, an instance can be
 * executed only once.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Handler;

import com.renmeria.RenmeRiaEdit;
import com.renmeria.RenmeRiaSaveActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import launcher.pie.launcher.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RenmeRiaTask extends AsyncTask {
    /**
     * 0 clears a directory, 1 saves the editor's images, 2 writes the sticker JSON; only the
     * constructors set it.
     */
    public final int taskType;
    /**
     * The object the job works on: a File for type 0, a RenmeRiaEdit for type 1, a StickerCanvas
     * for type 2. Type 0's constructor does not set it; if it is left null, the job reports 0.
     */
    public Object target;
    /**
     * For type 0, the MessageHandler that onPostExecute uses without a null check. For type 1, the
     * file name made in onPreExecute. For type 2, the file name given to the constructor.
     */
    public Object argument;

    /**
     * Creates a type 2 task. A type 1 save builds one with its own timestamp name, so the JSON
     * matches the saved images.
     */
    public RenmeRiaTask(StickerCanvas stickerCanvas, String str) {
        this.taskType = 2;
        this.argument = str;
        this.target = stickerCanvas;
    }

    @Override
    public final Object doInBackground(Object[] voidArr) {
        Boolean result;
        int i = this.taskType;
        int i2 = 0;
        switch (i) {
            case 0:
                // A cancelled task returns null; AsyncTask then calls onCancelled instead of
                // onPostExecute, so no message is sent.
                if (!isCancelled()) {
                    File publicDir = (File) this.target;
                    if (publicDir != null) {
                        try {
                            if (publicDir.isDirectory()) {
                                // Only the directory's direct entries are deleted; a subdirectory
                                // that still holds files stays, because File.delete fails on it
                                // and the result is ignored. If listFiles returns null, the
                                // exception is caught below and 0 is returned.
                                File[] files = publicDir.listFiles();
                                int length = files.length;
                                while (i2 < length) {
                                    files[i2].delete();
                                    i2++;
                                }
                            } else if (publicDir.exists()) {
                                publicDir.delete();
                            }
                            // 1 means no exception occurred, even if a delete returned false or
                            // the path did not exist.
                            return 1;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return 0;
                }
                return null;
            case 1:
                RenmeRiaEdit renmeRiaEdit = (RenmeRiaEdit) this.target;
                String str = renmeRiaEdit.wallpaperPath;
                if (str != null) {
                    WallpaperFiles.deleteWallpaperFiles(str);
                }
                StickerCanvas stickerCanvas = renmeRiaEdit.editView;
                if (stickerCanvas == null) {
                    result = Boolean.FALSE;
                } else {
                    try {
                        // The background, composed and static bitmaps go to three directories
                        // under the same timestamp name, so one name links them. Each sticker's
                        // bitmap is saved under the sticker's own name.
                        RenmeRiaEdit.saveBitmap(stickerCanvas.getBgBmp(), WallpaperFiles.originalDir, (String) this.argument);
                        RenmeRiaEdit.saveBitmap(renmeRiaEdit.editView.getLiveOrStaticBitmap(), WallpaperFiles.wallpaperDir, (String) this.argument);
                        RenmeRiaEdit.saveBitmap(renmeRiaEdit.editView.getStaticBitmap(), WallpaperFiles.staticWallpaperDir, (String) this.argument);
                        Iterator it = renmeRiaEdit.editView.getImgLists().iterator();
                        while (it.hasNext()) {
                            Sticker sticker = (Sticker) it.next();
                            RenmeRiaEdit.saveBitmap(sticker.contentBitmap, WallpaperFiles.stickerDir, sticker.name);
                        }
                        StickerCanvas stickerCanvas2 = renmeRiaEdit.editView;
                        String str2 = (String) this.argument;
                        // The JSON is written by a separate type 2 task on the thread pool with
                        // the same name. This task reports TRUE without waiting for it.
                        new RenmeRiaTask(stickerCanvas2, str2).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                        result = Boolean.TRUE;
                    } catch (IOException e2) {
                        e2.printStackTrace();
                        result = Boolean.FALSE;
                    }
                }
                return result;
            default:
                String str3 = (String) this.argument;
                JSONObject jSONObject = new JSONObject();
                JSONArray jSONArray = new JSONArray();
                StickerCanvas stickerCanvas3 = (StickerCanvas) this.target;
                ArrayList arrayList = stickerCanvas3.stickers;
                Rect rect = stickerCanvas3.contentRect;
                Iterator it2 = arrayList.iterator();
                while (it2.hasNext()) {
                    Sticker sticker2 = (Sticker) it2.next();
                    JSONObject jSONObject2 = new JSONObject();
                    try {
                        jSONObject2.put("isLiveSticker", sticker2.liveSticker);
                        jSONObject2.put("name", sticker2.name);
                        jSONObject2.put("position_x", sticker2.position.x);
                        jSONObject2.put("position_y", sticker2.position.y);
                        jSONObject2.put("rotation", sticker2.rotation);
                        jSONObject2.put("scale", sticker2.scale);
                        jSONObject2.put("center_rotation", sticker2.diagonalAngle);
                        jSONObject2.put("flip_horizontal", sticker2.flipHorizontal);
                        jSONObject2.put("flip_vertical", sticker2.flipVertical);
                        Bitmap bitmap = sticker2.contentBitmap;
                        // A sticker without a content bitmap records width and height 0.
                        jSONObject2.put("width", bitmap != null ? bitmap.getWidth() : 0);
                        Bitmap bitmap2 = sticker2.contentBitmap;
                        jSONObject2.put("height", bitmap2 != null ? bitmap2.getHeight() : 0);
                    } catch (JSONException e3) {
                        e3.printStackTrace();
                    }
                    // The content size sits in its own try, so it is recorded even when the
                    // sticker fields above failed; every sticker gets the same contentRect size.
                    try {
                        jSONObject2.put("contentWidth", rect.width());
                        jSONObject2.put("contentHeight", rect.height());
                    } catch (JSONException e4) {
                        e4.printStackTrace();
                    }
                    jSONArray.put(jSONObject2);
                }
                try {
                    // name points into jsonDir and imgPath into originalDir, where a type 1 save
                    // stored the background bitmap under this same file name.
                    jSONObject.put("name", String.valueOf(WallpaperFiles.jsonDir) + File.separator + str3);
                    jSONObject.put("imgPath", String.valueOf(WallpaperFiles.originalDir) + File.separator + str3);
                    jSONObject.put("stickers", jSONArray);
                } catch (JSONException e5) {
                    e5.printStackTrace();
                }
                File file = new File(PathBuilder2.appendAndBuild(File.separator, str3, new StringBuilder().append(WallpaperFiles.jsonDir)));
                // An existing file is replaced by a new empty one. Otherwise the parent
                // directories are created first so that createNewFile can succeed.
                if (file.exists()) {
                    try {
                        file.delete();
                        file.createNewFile();
                    } catch (IOException e6) {
                        e6.printStackTrace();
                    }
                } else {
                    file.getParentFile().mkdirs();
                    try {
                        file.createNewFile();
                    } catch (IOException e7) {
                        e7.printStackTrace();
                    }
                }
                try {
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    // The JSON text is encoded with the platform default charset.
                    fileOutputStream.write(jSONObject.toString().getBytes());
                    fileOutputStream.flush();
                    fileOutputStream.close();
                } catch (Exception e8) {
                    e8.printStackTrace();
                }
                return null;
        }
    }

    @Override
    public void onPostExecute(Object obj) {
        switch (this.taskType) {
            case 0:
                // A result of 0 sends message 6 and 1 sends message 5; doInBackground returns no
                // other value for this type.
                Integer num = (Integer) obj;
                Object obj2 = this.argument;
                MessageHandler messageHandler = (MessageHandler) obj2;
                switch (num.intValue()) {
                    case 0:
                        messageHandler.sendEmptyMessage(6);
                        break;
                    case 1:
                        messageHandler.sendEmptyMessage(5);
                        break;
                }
                super.onPostExecute((Integer) obj);
                break;
            // The save activity is started and message 2002 is sent whether the save reported TRUE
            // or FALSE.
            case 1:
                super.onPostExecute((Boolean) obj);
                RenmeRiaEdit renmeRiaEdit = (RenmeRiaEdit) this.target;
                renmeRiaEdit.startActivity(new Intent(renmeRiaEdit, (Class<?>) RenmeRiaSaveActivity.class));
                Handler handler = renmeRiaEdit.handler;
                if (handler != null) {
                    handler.sendEmptyMessage(2002);
                }
                break;
            default:
                super.onPostExecute(obj);
                break;
        }
    }

    @Override
    public void onPreExecute() {
        switch (this.taskType) {
            case 1:
                super.onPreExecute();
                RenmeRiaEdit renmeRiaEdit = (RenmeRiaEdit) this.target;
                int i = RenmeRiaEdit.editState;
                // Runs on the UI thread before doInBackground. The dialog is stored on the
                // activity and can be cancelled with back, but not by touching outside it.
                ProgressDialogCompat progressDialogCompat = new ProgressDialogCompat(renmeRiaEdit, R.style.DiyCustomDialog);
                progressDialogCompat.dialogStyle = -1;
                renmeRiaEdit.progressDialog = progressDialogCompat;
                progressDialogCompat.setProgressStyle(0);
                renmeRiaEdit.progressDialog.setCancelable(true);
                renmeRiaEdit.progressDialog.setCanceledOnTouchOutside(false);
                renmeRiaEdit.progressDialog.show();
                // The name has the form yyyyMMdd_HHmmss.png, with .png kept literally. Setting it
                // here lets doInBackground and the JSON task share it, and two saves within the
                // same second get the same name.
                this.argument = new SimpleDateFormat("yyyyMMdd_HHmmss'.png'").format(new Date(System.currentTimeMillis()));
                break;
            default:
                super.onPreExecute();
                break;
        }
    }

    @Override
    public void onProgressUpdate(Object[] objArr) {
        switch (this.taskType) {
            case 0:
                super.onProgressUpdate((Void[]) objArr);
                break;
            default:
                super.onProgressUpdate(objArr);
                break;
        }
    }

    /**
     * Creates a type 0 task; target and argument stay null until they are assigned.
     */
    public RenmeRiaTask() {
        this.taskType = 0;
    }

    /**
     * Creates a type 1 task for the given editor activity; onPreExecute fills in the file name
     * later.
     */
    public RenmeRiaTask(RenmeRiaEdit renmeRiaEdit) {
        this.taskType = 1;
        this.target = renmeRiaEdit;
    }
}
