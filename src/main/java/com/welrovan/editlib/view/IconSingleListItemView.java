/*
 * Custom LinearLayout that reads its layout and column count from XML attributes, inflates that
 * layout into itself and keeps the inflated root as contentLayout. It also derives an icon pixel
 * size from the screen density. A pause flag is guarded by pauseLock, and setPauseWork flips it
 * and signals so that threads waiting on the lock can resume.
 */
package com.welrovan.editlib.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import java.util.HashMap;

import launcher.pie.launcher.R;

import unnamed.ListItemInfo;
import unnamed.StyleableAttrs;

public class IconSingleListItemView extends LinearLayout{
    public ListItemInfo itemInfo;
    public final Context context;
    public final LinearLayout contentLayout;
    public int columnNum = 5;
    public final int iconSize;
    public final HashMap itemCache = new HashMap();
    public Resources resources;

    public boolean pauseWork = false;
    /**
     * Monitor for pauseWork; a thread must hold it to wait on it, and setPauseWork wakes the
     * waiters only when work resumes.
     */
    public final Object pauseLock = new Object();


    public IconSingleListItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IconSingleListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.ICON_SINGLE_LIST_ITEM_VIEW, defStyleAttr, 0);
        // Index 1 picks the layout to inflate, falling back to the bundled item layout; index 0 is
        // the column count, default 5.
        int id = typedArray.getResourceId(1, R.layout.icon_single_list_item_view);
        this.columnNum = typedArray.getInt(0, 5);
        typedArray.recycle();
        ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(id, this);

        // inflate attached the layout to this view, so child 0 is its root; the cast fails unless
        // that root is a LinearLayout.
        this.contentLayout = ((LinearLayout) getChildAt(0));
        int density = context.getResources().getDisplayMetrics().densityDpi;
        int iconSize;
        // Use the next higher density bucket for icons
        switch(density){
            case 120:
                iconSize = 160;
                break;

            case 160:
                iconSize = 240;
                break;

            case 213:
            case 240:
                iconSize = 320;
                break;

            case 320:
                iconSize = 480;
                break;

            case 480:
                iconSize = 640;
                break;

            default:
                // Other densities scale by 1.5 and round, e.g. 640 dpi gives (int)(960.5) = 960.
                iconSize =(int)(1.5F * density + 0.5F);

        }

        this.iconSize = iconSize;
    }

    public int getColumnNum(){
        return this.columnNum;
    }

    public void setPauseWork(boolean pauseWork){
        synchronized(pauseLock){
            this.pauseWork = pauseWork;
            if(!this.pauseWork){
                this.pauseLock.notifyAll();
            }
        }
    }
}
