/*
 * Stores custom icon data per key: bitmaps go to PNG files in a hidden ".changeicon" folder under
 * the app's base path, and string values go to the "change_icon" shared preferences. Names join a
 * key and an optional suffix with "_", and an older ":" form is still read. getValue moves old
 * values to the new form, and removeValue removes them. The one mPref field holds a
 * SharedPreferences for the getInstance object and a View for the view constructor, so the
 * preference methods work only on the former and onPressed only on the latter.
 */
package launcher.pie.launcher;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import launcher.pie.launcher.util.FileUtil;

import unnamed.BitmapUtils;
import unnamed.StringUtils;

public final class ChangeIconPreference
{
    private static ChangeIconPreference mSelf;
    private Object mPref;

    public ChangeIconPreference(View view)
    {
        mPref = view;
    }

    public ChangeIconPreference()
    {
    }

    /**
     * Key "app" with suffix "2" gives "app_2"; a null suffix gives just "app".
     */
    private static String combineBmpName(String key, String suffix)
    {
        if (suffix == null)
        {
            return key;
        } else
        {
            return StringUtils.concat(key, "_", suffix);
        }
    }

    /**
     * Same inputs give "app:2", the older naming form.
     */
    private static String combineBmpNameOld(String key, String suffix)
    {
        if (suffix == null)
        {
            return key;
        }
        else
        {
            return StringUtils.concat(key, ":", suffix);
        }
    }

    public static Bitmap getBitmap(String key, String suffix)
    {
        return BitmapUtils.decodeFile(getImgSavePath(key, combineBmpName(key, suffix)).getAbsolutePath());
    }

    public static Bitmap getBitmapOld(String key, String suffix)
    {
        return BitmapUtils.decodeFile(getImgSavePath(key, combineBmpNameOld(key, suffix)).getAbsolutePath());
    }

    /**
     * A null key gives null. The folder is created on demand on every call.
     */
    public static File getImgSavePath(String key, String fileName)
    {
        if (key == null)
        {
            return null;
        }
        File file = new File(FileUtil.getBasePath().concat("/.changeicon"));
        if (!file.exists())
        {
            file.mkdirs();
        }
        return new File(file, fileName);
    }

    /**
     * Created once; later calls ignore the context they are given.
     */
    public static ChangeIconPreference getInstance(Context context)
    {
        if (mSelf == null)
        {
            ChangeIconPreference instance = new ChangeIconPreference();
            instance.mPref = context.getSharedPreferences("change_icon", Context.MODE_PRIVATE);
            mSelf = instance;
        }
        return mSelf;
    }

    /**
     * The file is opened before the null check, so a null bitmap still leaves an empty file. PNG
     * is lossless, so the quality value of 100 has no effect.
     */
    public static void saveBmp(Bitmap bitmap, String key, String suffix)
    {
        FileOutputStream fileoutputstream = null;
        try
        {
            fileoutputstream = new FileOutputStream(getImgSavePath(key, combineBmpName(key, suffix)));
            if (bitmap != null)
            {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileoutputstream);
            }
        }
        catch (Exception exception)
        {
            if (bitmap != null)
            {
                bitmap.recycle();
            }
        }
        finally
        {
            // Close failures, including a stream that was never opened, are ignored
            try
            {
                fileoutputstream.close();
            }
            catch (Exception exception) { }
        }
    }

    public String getValue(String key, String suffix)
    {
        SharedPreferences sharedpreferences = (SharedPreferences)mPref;
        String oldValue = sharedpreferences.getString(combineBmpNameOld(key, suffix), null);
        // Migration needs a suffix, because with a null suffix the old and new names are the same.
        if (oldValue != null && suffix != null)
        {
            // Migrate the value stored under the old key format
            sharedpreferences.edit().remove(combineBmpNameOld(key, suffix)).commit();
            setValue(key, suffix, oldValue);
            return oldValue;
        } else
        {
            return sharedpreferences.getString(combineBmpName(key, suffix), null);
        }
    }

    public boolean onPressed()
    {
        View view = (View)mPref;
        // Returns false without acting when the view is not long-clickable.
        return view.isLongClickable() && view.performLongClick();
    }

    public void removeValue(String key, String suffix)
    {
        SharedPreferences sharedpreferences = (SharedPreferences)mPref;
        sharedpreferences.edit().remove(combineBmpName(key, suffix)).commit();
        File file = getImgSavePath(key, combineBmpName(key, suffix));
        // Old-format entries are cleared only when no new-format file exists.
        if (file.exists())
        {
            file.delete();
        } else
        {
            sharedpreferences.edit().remove(combineBmpNameOld(key, suffix)).commit();
            File oldFile = getImgSavePath(key, combineBmpNameOld(key, suffix));
            if (oldFile.exists())
            {
                oldFile.delete();
                return;
            }
        }
    }

    public void setValue(String key, String suffix, String value)
    {
        // An empty key or an empty suffix is ignored and nothing is written.
        if (!key.equals("") && (suffix == null || !suffix.equals("")))
        {
            SharedPreferences sharedpreferences = (SharedPreferences)mPref;
            String name = combineBmpName(key, suffix);
            sharedpreferences.edit().putString(name, value).commit();
        }
    }
}
