package launcher.pie.launcher.fingerslideanim;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Random;

import launcher.pie.launcher.R;

/**
 * The finger-slide effects the chooser offers. Item 0, "none", has no particles and turns the
 * effect off; the server's list replaces the built-in one through setItems.
 */
public final class MagicFingerItemHelper {
    private static final MagicFingerItem LOVE = new MagicFingerItem("love", R.drawable.magic_finger_love, 1,
            new int[]{R.drawable.magic_finger_love});
    private static ArrayList<MagicFingerItem> sItems = new ArrayList<>();
    private static final Random sRandom = new Random();

    static {
        sItems.add(new MagicFingerItem("none", R.drawable.magic_finger_none, 1, null));
        sItems.add(LOVE);
        sItems.add(new MagicFingerItem("star", R.drawable.magic_finger_star, 4, new int[]{R.drawable.magic_finger_star}));
        sItems.add(new MagicFingerItem("snow", R.drawable.magic_finger_snow, 5, new int[]{R.drawable.magic_finger_snow}));
    }

    public static ArrayList<MagicFingerItem> getItems() {
        return sItems;
    }

    public static void setItems(ArrayList<MagicFingerItem> items) {
        sItems = items;
    }

    public static MagicFingerItem getMagicFingerItemByName(String name) {
        for (MagicFingerItem item : sItems) {
            if (TextUtils.equals(item.getName(), name)) {
                return item;
            }
        }
        return null;
    }

    public static MagicFingerItem getLoveAnimResource() {
        return LOVE;
    }

    /** One of the effects after "none", picked at random. */
    public static MagicFingerItem getRandomAnimResource() {
        return sItems.size() > 1 ? sItems.get(1 + sRandom.nextInt(sItems.size() - 1)) : LOVE;
    }
}
