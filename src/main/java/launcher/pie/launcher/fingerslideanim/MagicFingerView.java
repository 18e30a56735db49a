/*
 * Shows a paged grid of finger-slide animation choices and applies the one the user taps.
 * onFinishInflate builds the pages, the item list and a parallel list of check-mark views, then
 * restores the saved choice by name. It must run before any click, since onClick reads those
 * lists. A tap plays the chosen animation on the launcher's FingerSlideAnimView, moves the check
 * mark and records the item's name.
 */
package launcher.pie.launcher.fingerslideanim;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import c.g.e.a;

import java.util.ArrayList;

import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.R;
import launcher.pie.launcher.setting.data.SettingData;

public class MagicFingerView extends FrameLayout implements View.OnClickListener {

    /**
     * Index of the selected item; it also indexes imageViews, which onFinishInflate fills in step
     * with items.
     */
    private int mPosition;
    /**
     * False only while item 0 is selected.
     */
    private boolean mEnable;
    private ViewPager viewPager;
    private LinearLayout llClose;
    private MagicFingerPageAdapter adapter;

    private ArrayList<ImageView> imageViews;

    private Launcher mLauncher;

    public MagicFingerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MagicFingerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mLauncher = Launcher.getLauncher(context);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llClose:
                setVisibility(GONE);
                break;
            case R.id.ll:
                // onFinishInflate tags each item view with its boxed index, so this cast unboxes
                // it.
                int position = (int) v.getTag();
                final FingerSlideAnimView fingerAnimView = mLauncher.getFingerAnimView();
                fingerAnimView.setResourceIDsWithAnim(items.get(position), true);
                fingerAnimView.start();

                // Only the tapped item's check mark stays visible.
                for (int i = 0; i < imageViews.size(); i++) {
                    ImageView imageView = imageViews.get(i);
                    imageView.setVisibility(position == i ? VISIBLE : GONE);
                }
                // Item 0 first plays its own animation, then at once restarts with a random
                // resource from MagicFingerItemHelper, passing false instead of true, and leaves
                // the finger view disabled; any other item enables it.
                if (position == 0) {
                    mEnable = false;
                    fingerAnimView.setResourceIDsWithAnim(MagicFingerItemHelper.getRandomAnimResource(), false);
                    fingerAnimView.start();
                } else {
                    mEnable = true;
                }
                fingerAnimView.setEnabled(mEnable);
                mPosition = position;

                Context context = getContext();
                // The name is recorded rather than the index because onFinishInflate restores the
                // choice by matching names.
                String name = items.get(mPosition).getName();
                a.A(context).w(a.e(context), "pref_magic_finger_position_name", name);
                break;
        }
    }

    private MagicFingerPageIndicator indicator;
    private ArrayList<MagicFingerItem> items;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        imageViews = new ArrayList<>();
        items = MagicFingerItemHelper.getItems();
        adapter = new MagicFingerPageAdapter();

        MagicFingerPage page = null;
        for (int i = 0; i < items.size(); i++) {
            // A page of five columns by two rows starts at every tenth item: with 23 items, pages
            // are made at i = 0, 10 and 20, and the last holds 3 items.
            if (i % 10 == 0) {
                page = (MagicFingerPage) LayoutInflater.from(getContext()).inflate(R.layout.magic_finger_page_layout, null);
                page.setColumns(5);
                page.setRows(2);
                adapter.list.add(page);
            }

            View item = LayoutInflater.from(getContext()).inflate(R.layout.magic_finger_page_item_layout, null);
            item.setTag(i);
            ImageView ivImg = item.findViewById(R.id.ivImg);
            ivImg.setImageResource(items.get(i).getImageID());
            ImageView ivCheck = item.findViewById(R.id.ivCheck);
            imageViews.add(ivCheck);
            item.setOnClickListener(this);
            page.addView(item);
        }

        viewPager = findViewById(R.id.viewPager);
        llClose = findViewById(R.id.llClose);
        indicator = findViewById(R.id.indicator);

        llClose.setOnClickListener(this);

        viewPager.setAdapter(adapter);

        // Restore the saved selection; falls back to the first item
        String name = SettingData.getPrefMagicFingerPositionName(getContext());
        ArrayList<MagicFingerItem> items = MagicFingerItemHelper.getItems();
        int pos = 0;
        for (int i = 0; i < items.size(); i++) {
            String name2 = items.get(i).getName();
            // TextUtils.equals treats two nulls as equal; the loop stops at the first matching
            // name.
            if (TextUtils.equals(name2, name)) {
                pos = i;
                break;
            }
        }
        mPosition = pos;
        // Only the field is set here; this class passes it to the finger view only on an item tap.
        mEnable = mPosition != 0;
        for (int i = 0; i < imageViews.size(); i++) {
            ImageView imageView = imageViews.get(i);
            imageView.setVisibility(mPosition == i ? VISIBLE : GONE);
        }

        indicator.setViewPager(viewPager);
    }
}
