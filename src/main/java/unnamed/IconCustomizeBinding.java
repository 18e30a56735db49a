/*
 * Binding for one screen: the constructor fetches its views through mapBindings and VIEW_IDS into
 * final fields, then marks itself dirty and requests a rebind. executeBindings binds nothing and
 * only clears dirtyFlags, so the flag just records whether a rebind request is outstanding. Every
 * read and write of dirtyFlags is synchronized on the binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import launcher.pie.launcher.R;

public final class IconCustomizeBinding extends DataBinding {

    public final ImageView addButton;
    public final TextView applyButton;
    public final TextView changeIconButton;
    public final ViewPager viewPager;
    public final LinearLayout customIconLayout;
    public final ImageView iconView;
    public final TextView iconTextSize;
    public final ImageView minusButton;
    public final TextView okButton;
    public final LinearLayout optionsLayout;
    public final TextView previewText;
    public final FrameLayout previewContainer;
    public final TextView resetButton;
    public final TextView saveButton;
    public final TabLayout tabLayout;
    public long dirtyFlags;
    /**
     * Maps each view id to its slot in the array returned by mapBindings. Slots run from 1 to 16,
     * which is why 17 is passed as the array length.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.toolbar, 1);
        VIEW_IDS.put(R.id.custom_icon, 2);
        VIEW_IDS.put(R.id.reset, 3);
        VIEW_IDS.put(R.id.ok, 4);
        VIEW_IDS.put(R.id.options, 5);
        VIEW_IDS.put(R.id.preview, 6);
        VIEW_IDS.put(R.id.change_icon, 7);
        VIEW_IDS.put(R.id.save, 8);
        VIEW_IDS.put(R.id.apply, 9);
        VIEW_IDS.put(R.id.preview_container, 10);
        VIEW_IDS.put(R.id.icon, 11);
        VIEW_IDS.put(R.id.minus, 12);
        VIEW_IDS.put(R.id.icon_text_size, 13);
        VIEW_IDS.put(R.id.add, 14);
        VIEW_IDS.put(R.id.tab_layout, 15);
        VIEW_IDS.put(R.id.container, 16);
    }

    public IconCustomizeBinding(View root) {

        super(null, root, 0);
        // Each field takes the slot its id got in VIEW_IDS, e.g. R.id.add maps to 14 and fills
        // addButton; slot 0 is cast to a ConstraintLayout.
        final Object[] bindings = mapBindings(root, 17, VIEW_IDS);
        this.addButton = (ImageView) bindings[14];
        this.applyButton = (TextView) bindings[9];
        this.changeIconButton = (TextView) bindings[7];
        this.viewPager = (ViewPager) bindings[16];
        this.customIconLayout = (LinearLayout) bindings[2];
        this.iconView = (ImageView) bindings[11];
        this.iconTextSize = (TextView) bindings[13];
        ConstraintLayout mboundView0 = (ConstraintLayout) bindings[0];
        this.minusButton = (ImageView) bindings[12];
        this.okButton = (TextView) bindings[4];
        this.optionsLayout = (LinearLayout) bindings[5];
        this.previewText = (TextView) bindings[6];
        this.previewContainer = (FrameLayout) bindings[10];
        this.resetButton = (TextView) bindings[3];
        this.saveButton = (TextView) bindings[8];
        this.tabLayout = (TabLayout) bindings[15];
        Toolbar mboundView1 = (Toolbar) bindings[1];
        // dirtyFlags starts at -1 and invalidateAll then sets it to 1, so hasPendingBindings is
        // true from construction until executeBindings runs.
        this.dirtyFlags = -1;
        mboundView0.setTag(null);

        this.setRootTag(root);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only resets dirtyFlags; no view is updated here.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // dirtyFlags is set to 1 under the lock, and requestRebind is then called outside it.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }


}
