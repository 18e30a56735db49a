/*
 * Static helpers for the DIY wallpaper and sticker files kept under baseDir. They delete and list
 * files in its subdirectories, parse JSON config text into RenmeRiaBean lists, read and write
 * small text files, and turn the current system wallpaper into a screen-sized bitmap. The only
 * shared state is the static path strings, each built once at class load from baseDir through
 * PathBuilder.build, so changing baseDir afterwards leaves them as they were. Parsing, reading and
 * writing report failures by printing or swallowing them and returning empty or default values.
 */
package unnamed;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;

import launcher.pie.launcher.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class WallpaperFiles {

    public static String baseDir = "/.ThemePlay/wallpaper/renmeRia/";
    /**
     * Static initializers run in textual order, so baseDir has to stay declared above every field
     * built from it.
     */
    public static String configPath = PathBuilder.build(baseDir, "renmeria_cfg_new", new StringBuilder());
    public static String stickerConfigPath = PathBuilder.build(baseDir ,"sticker_cfg", new StringBuilder());
    public static String dynamicPicPath = PathBuilder.build(baseDir, "launcher_dynamic_pic", new StringBuilder());

    public static String jsonDir = PathBuilder.build(baseDir, "diyJson", new StringBuilder());
    public static String originalDir = PathBuilder.build(baseDir, "diyOriginal", new StringBuilder());
    public static String wallpaperDir = PathBuilder.build(baseDir, "renmeRia", new StringBuilder());
    public static String staticWallpaperDir = PathBuilder.build(baseDir, "renmeRiaStatic", new StringBuilder());
    public static String liveStickerZipDir = PathBuilder.build(baseDir,"/diyLiveStickerZip/", new StringBuilder());

    public static String liveStickerUnzipDir = PathBuilder.build(baseDir, "/diyLiveStickerUnZip/", new StringBuilder());
    public static String cropDir = PathBuilder.build(baseDir, "diyCrop", new StringBuilder());
    public static String stickerDir = PathBuilder.build(baseDir, "diySticker", new StringBuilder());


    /**
     * 删除过小(不足2KB)的文件
     *
     * @return 文件是否仍然存在
     */
    public static boolean deleteSmallFile(String filepath) {
        File file = new File(filepath);
        if(file.exists()) {
            // The cast applies to the length before the division, so whole kilobytes are counted:
            // 2047 bytes gives 1 and the file is deleted, while 2048 gives 2 and it is kept.
            int fileSize = (int) file.length() / 1024;
            if(fileSize <= 1) file.delete();
        }
        // Returns false for a missing or deleted file, and true when the file was kept or delete
        // failed.
        return file.exists();
    }
    /**
     * 删除diy进应用中的图片
     *
     * @param imgPath 图片保存的路径
     * @return void
     */
    public static void deleteWallpaperFiles(String imgPath) {
        // The trailing dot gives getFileName an end marker: "/a/b/photo" becomes "/a/b/photo." and
        // yields "photo", just as "/a/b/photo.png" does.
        if (!imgPath.contains(".png")) imgPath += ".";
		File wallpaperFile = new File(wallpaperDir + File.separator + getFileName(imgPath) + ".png");
        File staticWallpaperFile = new File(staticWallpaperDir + File.separator + getFileName(imgPath) + ".png");
        // The JSON file is stored under the bare name with no extension.
        File jsonFile = new File(jsonDir + File.separator + getFileName(imgPath));
        File originalFile = new File(originalDir + File.separator + getFileName(imgPath) + ".png");

        // Delete results are ignored, so any of the four files may already be missing.
        wallpaperFile.delete();
        staticWallpaperFile.delete();
        jsonFile.delete();
        originalFile.delete();
    }

    /**
     * 获取给定路径中的文件名
     *
     * @param path 这里传入图片路径或者Json路径
     * @return java.lang.String 文件名
     */
   public static String getFileName(String path) {
        // Returns the text between the last slash and the last dot, or null when either is
        // missing; the last dot must come after the last slash, otherwise substring throws, as for
        // "/x.y/pic".
        int startIndex = path.lastIndexOf(("/"));
        int endIndex = path.lastIndexOf(".");
        String fileName = null;
        if (startIndex != -1 && endIndex != -1) fileName = path.substring(startIndex + 1, endIndex);
        return fileName;
    }

    /**
     * 解析动态桌面content
     * @param content 需要解析的json内容
     * @return 返回DiyWallpaperBean列表
     */
    public static ArrayList parseDynamicPics(String content){
        ArrayList list=new ArrayList();
        JSONArray jsonArray=null;
        try {
            JSONObject jsonObj=new JSONObject(content);
            // Any JSONException ends the whole loop, but beans already added are still returned.
            jsonArray=jsonObj.getJSONArray("launcher_dynamic_pic");
            for(int i=0;i<jsonArray.length();i++){
                RenmeRiaBean bean=new RenmeRiaBean();

                JSONObject item=jsonArray.getJSONObject(i);
                // name and category_name are required and throw when missing, while optString
                // turns a missing preview_url or url into an empty string.
                bean.name=item.getString("name");
                JSONArray categoryAryay=item.getJSONArray("category_name");
                // Only the first category is kept; a non-string element throws ClassCastException,
                // which the JSONException handler does not catch.
                bean.category=(String) categoryAryay.get(0);
                bean.previewUrl=item.optString("preview_url");
                bean.url=item.optString("url");
                // The local file name comes from the preview URL before it is encoded, and the
                // file is placed in stickerDir.
                String fileName=WallpaperFiles.getFileName(bean.previewUrl);
                bean.localPath= stickerDir+File.separator+fileName+".png";
                //对URL中的特殊字符编码
                bean.previewUrl=Uri.encode(bean.previewUrl,"-![.:/,%?&=]");
                bean.url=Uri.encode(bean.url,"-![.:/,%?&=]");

                // Entries whose preview URL is empty are skipped.
                if(!TextUtils.isEmpty(bean.previewUrl)) list.add(bean);

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * Returns 0 when the content does not parse or has no config_version that JSONObject can read
     * as an int.
     */
    public static int getConfigVersion(String content){
        int configVersion=0;
        try {
            JSONObject jsonObj=new JSONObject(content);
           configVersion=jsonObj.getInt("config_version");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return configVersion;
    }

    /**
     * 解析Sticker
     */
    public static ArrayList parseStickers(String content){
        ArrayList list=new ArrayList();
        JSONArray jsonArray=null;
        try {
            JSONObject jsonObj=new JSONObject(content);
            jsonArray=jsonObj.getJSONArray("launcher_sticker");
            for(int i=0;i<jsonArray.length();i++){
                RenmeRiaBean bean=new RenmeRiaBean();

                JSONObject item=jsonArray.getJSONObject(i);
                bean.name=item.getString("name");
                JSONArray categoryAryay=item.getJSONArray("category_name");
                bean.category=(String) categoryAryay.get(0);
                // Parses the same way as parseDynamicPics, except that the array key is
                // launcher_sticker, the url field serves as the preview URL, and bean.url is never
                // set.
                bean.previewUrl=item.optString("url");
                String fileName=WallpaperFiles.getFileName(bean.previewUrl);
                bean.localPath= stickerDir+File.separator+fileName+".png";
                //对URL中的特殊字符编码
                bean.previewUrl=Uri.encode(bean.previewUrl,"-![.:/,%?&=]");

                if(!TextUtils.isEmpty(bean.previewUrl))  list.add(bean);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * 读取给定路径中的文件读取成string
     * @param path 文件路径
     * @return String
     */
    public static String readFile(String path)  {
        InputStream is = null;
        try {
            is = new FileInputStream(path);
        }catch (Exception e){

        }
        String res="";
        if (is == null) {
            // A file that can't be opened yields an empty string rather than an error.
            return "";
        }
        try {
            BufferedReader br = new BufferedReader(new InputStreamReader(is, "UTF-8"));
            StringBuffer sb = new StringBuffer();
            String line = null;

                // readLine strips line breaks and none are added back, so "a\nb" is returned as
                // "ab".
                while ((line = br.readLine())!= null) {
                    sb.append(line);
                }
                return sb.toString();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    is.close();
                }catch (IOException e){}
            }
            return res;
        }

    /**
     * 获取当前的wallpaper位图
     */
    public static Bitmap getCurrentWallpaperBitmap(Context context) {
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
        Bitmap result = null;
        if (wallpaperManager != null) {
            Drawable drawable = null;
            try {
                drawable = wallpaperManager.getDrawable();
                if (drawable instanceof BitmapDrawable) {
                    result = ((BitmapDrawable) drawable).getBitmap();
                }
            } catch (Exception e) {
            }

            try {
                // A null or recycled bitmap triggers one reload after forgetLoadedWallpaper drops
                // the manager's cached copy.
                if (result == null || result.isRecycled()) {
                    wallpaperManager.forgetLoadedWallpaper();
                    drawable = wallpaperManager.getDrawable();
                    if (drawable instanceof BitmapDrawable) {
                        result = ((BitmapDrawable) drawable).getBitmap();
                    }
                }
                wallpaperManager.forgetLoadedWallpaper();
            } catch (Exception e) {
            }
        }

        if (result == null) {
            Resources res = context.getResources();
            ThreadLocal threadLocal = ThreadLocalHolder.value;
            // The bundled default is used when the system wallpaper could not be obtained as a
            // bitmap; the cast assumes that resource is a BitmapDrawable.
            result = ((BitmapDrawable) res.getDrawable(R.drawable.wallpaper_default,null)).getBitmap();
        }

        int mScreenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int mScreenHeight = context.getResources().getDisplayMetrics().heightPixels;
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) (context.getSystemService(Context.WINDOW_SERVICE));
        wm.getDefaultDisplay().getRealMetrics(metrics);
        // Width comes from the resource display metrics but height from the real display size,
        // which includes areas such as system bars.
        mScreenHeight = metrics.heightPixels;
        int cropWidth = result.getHeight();
        // cropWidth is the width of a region with the screen's aspect ratio and the bitmap's full
        // height, never narrower than the screen; for a 2160x1920 wallpaper on a 1080x1920 screen
        // it is 1080.
        cropWidth = (int) ((mScreenWidth * 1.0f / mScreenHeight) * cropWidth);
        if (cropWidth < mScreenWidth) {
            cropWidth = mScreenWidth;
        }
        Bitmap mWallpaperBitmap = result;
        if (mWallpaperBitmap.getWidth() > cropWidth) {
            // Wider bitmaps are cropped around the horizontal center, so in the example above the
            // crop starts at x = 540 and is 1080 wide; narrower ones are only scaled.
            mWallpaperBitmap = Bitmap.createBitmap(mWallpaperBitmap, (mWallpaperBitmap.getWidth() - cropWidth) / 2, 0, cropWidth, mWallpaperBitmap.getHeight());
        }
        // The result always has the screen size, so an uncropped bitmap with a different aspect
        // ratio is stretched.
        return Bitmap.createScaledBitmap(mWallpaperBitmap, mScreenWidth, mScreenHeight, true);
    }

    /**
     * 读取文件名读取json文件得到图片路径
     *
     */
    public static String readImagePath(String filePath)  {
        File file = new File(filePath);
        if (!file.exists()) return  "";
        BufferedReader reader = null;
        String line = null;
        try {
            reader = new BufferedReader(new FileReader(file));
            // Only the first line is read, so the JSON must sit on a single line.
            line = reader.readLine();
        } catch (Exception e) {

        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e1) {
                }
            }
        }
        String imgPath = null;
        try {
            JSONObject json = new JSONObject(line);
            imgPath = json.optString("imgPath");
        } catch (Exception e) {
            // A missing file, an unreadable first line or invalid JSON all end as an empty string,
            // and optString also gives an empty string when imgPath is absent.
            imgPath = "";
        }
        return imgPath;
    }


    /**
     * 获取与静态壁纸对应的diy壁纸列表;
     *
     * @return java.util.ArrayList
     */
    public static ArrayList listStaticWallpapers() {
        ArrayList allFiles = new ArrayList();
        File staticFile = new File(staticWallpaperDir);
        File[] staticWallpapers = staticFile.listFiles();
        File[] dynamicWallpapers = (new File(wallpaperDir)).listFiles();

        // 为了让两个文件数组里边的文件一一对应排序, 先通过比较文件名字进行排序;
        if(staticWallpapers == null || dynamicWallpapers == null) return allFiles;
        int len = staticWallpapers.length;
        // paired[i] holds the file in wallpaperDir whose name matches the i-th static file
        // ignoring case, or null when none does; if several match, the last one listed wins.
        File[] paired = new File[len];
        for(int i = 0; i < staticWallpapers.length; i ++) {
            for(File f : dynamicWallpapers) {
                if(staticWallpapers[i].getName().equalsIgnoreCase(f.getName())) paired[i] = f;
            }
        }
        int found = 0;
        // Compacts matches to the front in place, which works because found never passes the
        // current index: [a, null, b] becomes [a, b, b] and copyOf trims it to [a, b].
        for (File f : paired) if (f != null) paired[found++] = f;
        paired = Arrays.copyOf(paired, found);
        Arrays.sort(paired, new AscendingScoreComparator(7));
        for(int i = 0; i < paired.length; i ++) {
            // The returned paths point into wallpaperDir, not staticWallpaperDir.
            allFiles.add(paired[i].getPath());
        }

        return allFiles;
    }



    /**
     * 获取原始diy图片列表;
     *
     * @return java.util.ArrayList
     */
    public static ArrayList listOriginalFiles() {
        File originalFile = new File(originalDir);
        File[] originalWallpapers = originalFile.listFiles();
        ArrayList originalPath = new ArrayList();
        // listFiles returns null when the directory is missing or unreadable, which yields an
        // empty list.
        if(originalWallpapers != null) {
            Arrays.sort(originalWallpapers, new DescendingScoreComparator(8));
            for (int i = 0; i < originalWallpapers.length; i ++) {
                originalPath.add(originalWallpapers[i].getPath());
            }
        }
        return originalPath;
    }


    /**
     * 获取指定文件夹下的sticker列表
     *
     * @return java.util.ArrayList
     */
    public static ArrayList listStickerFiles(String  sticker_name) {
        String dir = PathBuilder.build(File.separator, sticker_name, new StringBuilder().append(liveStickerUnzipDir));
        File stickerFile = new File(dir);
        // The folder path is built from liveStickerUnzipDir, File.separator and sticker_name
        // through PathBuilder.build, and a missing folder gives an empty list.
        File[] originalWallpapers = stickerFile.listFiles();
        ArrayList originalPath = new ArrayList();
        if(originalWallpapers != null) {
            Arrays.sort(originalWallpapers, new DescendingScoreComparator(9));
            for (int i = 0; i < originalWallpapers.length; i ++) {
                originalPath.add(originalWallpapers[i].getPath());
            }
        }
        return originalPath;
    }

    /**
     * The sticker pictures kept in the folder, by path.
     */
    public static ArrayList getStaticStickers(String folder) {
        ArrayList paths = new ArrayList();
        File[] files = new File(folder).listFiles();
        // The null check in the loop condition turns a missing folder into an empty list; entries
        // are unsorted, keep whatever order listFiles gives, and include subfolders.
        for (int i = 0; files != null && i < files.length; i ++) {
            paths.add(files[i].getPath());
        }
        return paths;
    }

    /**
     * The live stickers' pictures in the folder: parseDynamicPics keeps them beside the static ones.
     */
    public static ArrayList getLiveStickers(String folder) {
        // Delegates unchanged, so live and static sticker folders are listed the same way.
        return getStaticStickers(folder);
    }

    public static void writeFile(String params, String filePath)  {
    try {
        File file = new File(filePath);
        if (!file.exists()) {
            // Missing parent folders are created first; a path without a parent gives null here,
            // and the resulting exception is only printed.
            file.getParentFile().mkdirs();
            file.createNewFile();
        }
        // FileOutputStream truncates, so existing content is replaced; getBytes uses the platform
        // default charset while readFile decodes UTF-8.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(params.getBytes());
        }
    }catch (Exception e){
        e.printStackTrace();
    }
    }
}
