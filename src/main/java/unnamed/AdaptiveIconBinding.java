/*
 * Gives typed access to the views of the adaptive-icon settings layout, so callers use fields
 * instead of repeated view lookups. The static table maps each view id to a slot number. The
 * public constructor asks DataBinding.mapBindings for a 58-slot array over the given view, and the
 * private constructor casts each slot into its field. pendingBindingFlags records whether a rebind
 * is pending: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reads it, each under the object's own lock. No variables are bound, so a
 * rebind only resets the flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import launcher.pie.launcher.R;

/**
 * Each public view field is final and set once in the private constructor from the mapped array,
 * so the references do not change for the life of the binding.
 */
public final class AdaptiveIconBinding extends DataBinding {
    // view id -> index in the bindings array
    public static final SparseIntArray VIEW_ID_INDICES = new SparseIntArray();
    /**
     * Field names do not always follow the view ids: backButton holds R.id.back, contentFrame
     * holds R.id.content, enableIconShapeRow holds R.id.enable_icon_shape, and
     * iconThemeMaskingSwitch holds R.id.icon_theme_masking.
     */
    public final ImageView backButton;
    public final FrameLayout contentFrame;
    public final LinearLayout enableIconShapeRow;
    public final LinearLayout flowerShapeContainer;
    public final RelativeLayout fragmentContainer;
    public final SwitchCompat iconThemeMaskingSwitch;
    public final LinearLayout previewIconsLayout;
    public final RadioButton shapeAmber;
    public final RadioButton shapeCircle;
    public final RadioButton shapeEight;
    public final RadioButton shapeEleven;
    public final RadioButton shapeFifteen;
    public final RadioButton shapeFive;
    public final RadioButton shapeFlowerEight;
    public final RadioButton shapeFlowerEleven;
    public final RadioButton shapeFlowerFive;
    public final RadioButton shapeFlowerFour;
    public final RadioButton shapeFlowerNine;
    public final RadioButton shapeFlowerOne;
    public final RadioButton shapeFlowerSeven;
    public final RadioButton shapeFlowerSix;
    public final RadioButton shapeFlowerTen;
    public final RadioButton shapeFlowerThree;
    public final RadioButton shapeFlowerTwelve;
    public final RadioButton shapeFlowerTwo;
    public final RadioButton shapeFour;
    public final RadioButton shapeFourteen;
    /**
     * shapeGroup (slot 11) and flowerShapeContainer (slot 12) are the only container fields among
     * the shape views. shapeOtherTitle (slot 25) is a TextView, and every other shape field is a
     * RadioButton.
     */
    public final GridLayout shapeGroup;
    public final RadioButton shapeHeart;
    public final RadioButton shapeHexagon;
    public final RadioButton shapeHive;
    public final RadioButton shapeLemon;
    public final RadioButton shapeNine;
    public final RadioButton shapeNone;
    public final RadioButton shapeOctagon;
    public final TextView shapeOtherTitle;
    public final RadioButton shapeOne;
    public final RadioButton shapeRoundPentagon;
    public final RadioButton shapeRoundRectangle;
    public final RadioButton shapeRoundedSquare;
    public final RadioButton shapeSeven;
    public final RadioButton shapeSix;
    public final RadioButton shapeSquare;
    public final RadioButton shapeSquareSmallCorners;
    public final RadioButton shapeSquircle;
    public final RadioButton shapeStamp;
    public final RadioButton shapeStar;
    public final RadioButton shapeTen;
    public final RadioButton shapeTeardrop;
    public final RadioButton shapeThirteen;
    public final RadioButton shapeThree;
    public final RadioButton shapeTwelve;
    public final RadioButton shapeTwo;
    /**
     * Nonzero means a rebind is pending. The constructor first sets -1, and invalidateAll replaces
     * it with 2 before the constructor returns. executeBindings writes 0.
     */
    public long pendingBindingFlags;

    static {
        // Slots run from 1 to 57, and slot 0 is left out of the table. Together with slot 0 that
        // makes the 58 passed to mapBindings. Adding a view means adding an entry here, raising
        // that count and reading the new slot in the constructor.
        VIEW_ID_INDICES.put(R.id.fragment_container, 1);
        VIEW_ID_INDICES.put(R.id.back, 2);
        VIEW_ID_INDICES.put(R.id.preview_icons, 3);
        VIEW_ID_INDICES.put(R.id.legacy_icon, 4);
        VIEW_ID_INDICES.put(R.id.content, 5);
        VIEW_ID_INDICES.put(R.id.main_settings, 6);
        VIEW_ID_INDICES.put(R.id.enable_icon_shape, 7);
        VIEW_ID_INDICES.put(android.R.id.title, 8);
        VIEW_ID_INDICES.put(android.R.id.widget_frame, 9);
        VIEW_ID_INDICES.put(R.id.icon_theme_masking, 10);
        VIEW_ID_INDICES.put(R.id.shape_group, 11);
        VIEW_ID_INDICES.put(R.id.flower_shape_container, 12);
        VIEW_ID_INDICES.put(R.id.shape_flower_1, 13);
        VIEW_ID_INDICES.put(R.id.shape_flower_2, 14);
        VIEW_ID_INDICES.put(R.id.shape_flower_3, 15);
        VIEW_ID_INDICES.put(R.id.shape_flower_4, 16);
        VIEW_ID_INDICES.put(R.id.shape_flower_5, 17);
        VIEW_ID_INDICES.put(R.id.shape_flower_6, 18);
        VIEW_ID_INDICES.put(R.id.shape_flower_7, 19);
        VIEW_ID_INDICES.put(R.id.shape_flower_8, 20);
        VIEW_ID_INDICES.put(R.id.shape_flower_9, 21);
        VIEW_ID_INDICES.put(R.id.shape_flower_10, 22);
        VIEW_ID_INDICES.put(R.id.shape_flower_11, 23);
        VIEW_ID_INDICES.put(R.id.shape_flower_12, 24);
        VIEW_ID_INDICES.put(R.id.shape_other_title, 25);
        VIEW_ID_INDICES.put(R.id.shape_none, 26);
        VIEW_ID_INDICES.put(R.id.shape_square_small_corners, 27);
        VIEW_ID_INDICES.put(R.id.shape_rounded_square, 28);
        VIEW_ID_INDICES.put(R.id.shape_squircle, 29);
        VIEW_ID_INDICES.put(R.id.shape_square, 30);
        VIEW_ID_INDICES.put(R.id.shape_circle, 31);
        VIEW_ID_INDICES.put(R.id.shape_teardrop, 32);
        VIEW_ID_INDICES.put(R.id.shape_hexagon, 33);
        VIEW_ID_INDICES.put(R.id.shape_4, 34);
        VIEW_ID_INDICES.put(R.id.shape_amber, 35);
        VIEW_ID_INDICES.put(R.id.shape_stamp, 36);
        VIEW_ID_INDICES.put(R.id.shape_octagon, 37);
        VIEW_ID_INDICES.put(R.id.shape_lemon, 38);
        VIEW_ID_INDICES.put(R.id.shape_hive, 39);
        VIEW_ID_INDICES.put(R.id.shape_round_pentagon, 40);
        VIEW_ID_INDICES.put(R.id.shape_round_rectangle, 41);
        VIEW_ID_INDICES.put(R.id.shape_heart, 42);
        VIEW_ID_INDICES.put(R.id.shape_star, 43);
        VIEW_ID_INDICES.put(R.id.shape_1, 44);
        VIEW_ID_INDICES.put(R.id.shape_2, 45);
        VIEW_ID_INDICES.put(R.id.shape_3, 46);
        VIEW_ID_INDICES.put(R.id.shape_5, 47);
        VIEW_ID_INDICES.put(R.id.shape_6, 48);
        VIEW_ID_INDICES.put(R.id.shape_7, 49);
        VIEW_ID_INDICES.put(R.id.shape_8, 50);
        VIEW_ID_INDICES.put(R.id.shape_9, 51);
        VIEW_ID_INDICES.put(R.id.shape_10, 52);
        VIEW_ID_INDICES.put(R.id.shape_11, 53);
        VIEW_ID_INDICES.put(R.id.shape_12, 54);
        VIEW_ID_INDICES.put(R.id.shape_13, 55);
        VIEW_ID_INDICES.put(R.id.shape_14, 56);
        VIEW_ID_INDICES.put(R.id.shape_15, 57);
    }

    public AdaptiveIconBinding(final View view) {
        // The count 58 must stay one greater than the highest slot in VIEW_ID_INDICES. If it is
        // smaller, reading slot 57 for shapeFifteen would fall outside the array. Class
        // initialization fills the shared table before this constructor can run.
        this(view, DataBinding.mapBindings(view, 58, AdaptiveIconBinding.VIEW_ID_INDICES));
    }

    private AdaptiveIconBinding(final View view, final Object[] mapBindings) {
        super(null, view, 0);
        // Each field reads the slot its id was given in the table, for example R.id.back maps to
        // 2, which becomes backButton. If the layout has a different view class under that id, the
        // cast throws ClassCastException.
        this.backButton = (ImageView) mapBindings[2];
        this.contentFrame = (FrameLayout) mapBindings[5];
        this.enableIconShapeRow = (LinearLayout) mapBindings[7];
        this.flowerShapeContainer = (LinearLayout) mapBindings[12];
        this.fragmentContainer = (RelativeLayout) mapBindings[1];
        this.iconThemeMaskingSwitch = (SwitchCompat) mapBindings[10];
        this.previewIconsLayout = (LinearLayout) mapBindings[3];
        // The numbered shapes are not in table order. shapeFour reads slot 34 (R.id.shape_4),
        // which sits between the hexagon and amber entries. Shapes 1 to 3 read slots 44 to 46, and
        // shapes 5 to 15 read slots 47 to 57.
        this.shapeOne = (RadioButton) mapBindings[44];
        this.shapeTen = (RadioButton) mapBindings[52];
        this.shapeEleven = (RadioButton) mapBindings[53];
        this.shapeTwelve = (RadioButton) mapBindings[54];
        this.shapeThirteen = (RadioButton) mapBindings[55];
        this.shapeFourteen = (RadioButton) mapBindings[56];
        this.shapeFifteen = (RadioButton) mapBindings[57];
        this.shapeTwo = (RadioButton) mapBindings[45];
        this.shapeThree = (RadioButton) mapBindings[46];
        this.shapeFour = (RadioButton) mapBindings[34];
        this.shapeFive = (RadioButton) mapBindings[47];
        this.shapeSix = (RadioButton) mapBindings[48];
        this.shapeSeven = (RadioButton) mapBindings[49];
        this.shapeEight = (RadioButton) mapBindings[50];
        this.shapeNine = (RadioButton) mapBindings[51];
        this.shapeAmber = (RadioButton) mapBindings[35];
        this.shapeCircle = (RadioButton) mapBindings[31];
        // Flower shapes are consecutive: R.id.shape_flower_1 maps to slot 13, and so on up to
        // R.id.shape_flower_12 at slot 24. So shapeFlowerN reads slot 12 + N, for example
        // shapeFlowerTen reads slot 22.
        this.shapeFlowerOne = (RadioButton) mapBindings[13];
        this.shapeFlowerTen = (RadioButton) mapBindings[22];
        this.shapeFlowerEleven = (RadioButton) mapBindings[23];
        this.shapeFlowerTwelve = (RadioButton) mapBindings[24];
        this.shapeFlowerTwo = (RadioButton) mapBindings[14];
        this.shapeFlowerThree = (RadioButton) mapBindings[15];
        this.shapeFlowerFour = (RadioButton) mapBindings[16];
        this.shapeFlowerFive = (RadioButton) mapBindings[17];
        this.shapeFlowerSix = (RadioButton) mapBindings[18];
        this.shapeFlowerSeven = (RadioButton) mapBindings[19];
        this.shapeFlowerEight = (RadioButton) mapBindings[20];
        this.shapeFlowerNine = (RadioButton) mapBindings[21];
        this.shapeGroup = (GridLayout) mapBindings[11];
        this.shapeHeart = (RadioButton) mapBindings[42];
        this.shapeHexagon = (RadioButton) mapBindings[33];
        this.shapeHive = (RadioButton) mapBindings[39];
        this.shapeLemon = (RadioButton) mapBindings[38];
        this.shapeNone = (RadioButton) mapBindings[26];
        this.shapeOctagon = (RadioButton) mapBindings[37];
        this.shapeOtherTitle = (TextView) mapBindings[25];
        this.shapeRoundPentagon = (RadioButton) mapBindings[40];
        this.shapeRoundRectangle = (RadioButton) mapBindings[41];
        this.shapeRoundedSquare = (RadioButton) mapBindings[28];
        this.shapeSquare = (RadioButton) mapBindings[30];
        this.shapeSquareSmallCorners = (RadioButton) mapBindings[27];
        this.shapeSquircle = (RadioButton) mapBindings[29];
        this.shapeStamp = (RadioButton) mapBindings[36];
        this.shapeStar = (RadioButton) mapBindings[43];
        this.shapeTeardrop = (RadioButton) mapBindings[32];
        // -1 sets every bit, so the binding counts as pending from this point. The invalidateAll
        // call below overwrites it with 2.
        this.pendingBindingFlags = -1;
        ((LinearLayout) mapBindings[0]).setTag("layout/activity_adaptiveicon_0");
        // Both the layout tag on the root LinearLayout in slot 0 and this root tag are set before
        // invalidateAll requests the first rebind.
        setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound, so executing only clears the flag. Taking the lock orders this write
        // against invalidateAll and hasPendingBindings on other threads.
        synchronized (this) {
            this.pendingBindingFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // The read takes the same lock as the writers, so a flag that invalidateAll sets on
        // another thread is seen here.
        synchronized (this) {
            return this.pendingBindingFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings return true, and 2 is the only bit this
            // method sets.
            this.pendingBindingFlags = 2;
        }
        // The rebind is requested after the lock is released, so the flag is already set when the
        // request is made.
        this.requestRebind();
    }
}
