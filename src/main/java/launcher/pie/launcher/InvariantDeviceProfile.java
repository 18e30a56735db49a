package launcher.pie.launcher;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

/**
 * The grid of the home screen that does not change with the window: rows, columns, hotseat
 * icons and icon size in dp.
 */
public class InvariantDeviceProfile {
    public int numRows = 5;
    public int numColumns = 4;
    public int numHotseatIcons = 4;
    public int verticalDrawerColumns = 4;
    public float iconSize = 56;
    public float iconTextSize = 13;
    /** Size in pixels of the icon bitmaps that are made and cached. */
    public int iconBitmapSize;

    public InvariantDeviceProfile(Context context) {
        iconBitmapSize = (int) Math.ceil(iconSize * metrics(context).density);
        loadGrid(context);
    }

    /** The grids the home screen offers, "rows x columns" (the drawer's grid sizes). */
    public static String[] getGridNames(Context context) {
        return context.getResources().getStringArray(R.array.drawer_portrait_grid_values);
    }

    /** The grid chosen in the picker ("default_grid" of the launcher's preferences), else the first. */
    public static String getGridName(Context context) {
        return context.getSharedPreferences(unnamed.PreferenceStore.getPreferencesName(context), Context.MODE_PRIVATE)
                .getString("default_grid", getGridNames(context)[0]);
    }

    /** Rows and columns of a grid name such as "5x4". */
    public static int[] parseGrid(String name) {
        String[] parts = name.split("x");
        return new int[] {Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim())};
    }

    /** Takes the chosen grid's rows and columns; the pages made from now on have them. */
    public void loadGrid(Context context) {
        int[] size = parseGrid(getGridName(context));
        numRows = size[0];
        numColumns = size[1];
    }

    public DeviceProfile getDeviceProfile(Context context) {
        return new DeviceProfile$Builder(context, this).build();
    }

    static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
