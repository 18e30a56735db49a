package launcher.pie.launcher.folder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;

import launcher.pie.launcher.BubbleTextView;
import launcher.pie.launcher.CellLayout;
import launcher.pie.launcher.ExtendedEditText;
import launcher.pie.launcher.ExtendedEditText$OnBackKeyListener;
import launcher.pie.launcher.FolderInfo;
import launcher.pie.launcher.FolderInfo$FolderListener;
import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.R;
import launcher.pie.launcher.ShortcutInfo;
import launcher.pie.launcher.dragndrop.DragLayer;
import launcher.pie.launcher.interpolator.BezierInterpolator;

/**
 * An open folder over the home screen: its name, which can be edited, and its apps in pages of
 * four by four cells, in rank order. Back or closing puts the name edit into the folder.
 */
public class Folder extends LinearLayout implements FolderInfo$FolderListener, TextView.OnEditorActionListener,
        ExtendedEditText$OnBackKeyListener {
    private static final int PAGE_COLUMNS = 4;
    private static final int PAGE_ROWS = 4;

    protected final Launcher mLauncher;
    public FolderInfo mInfo;
    public FolderIcon mFolderIcon;
    public ExtendedEditText mFolderName;
    FolderViewPager mContent;
    private boolean mIsOpen;
    /** Eases the open and close animations (Folder$6 reads it). */
    private final BezierInterpolator mCloseInterpolator =
            new BezierInterpolator(new PointF(0.0f, 0.0f), new PointF(0.78f, 0.12f));

    public Folder(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLauncher = Launcher.getLauncher(context);
    }

    static Folder fromXml(Launcher launcher) {
        return (Folder) LayoutInflater.from(launcher).inflate(R.layout.user_folder, null);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mContent = (FolderViewPager) findViewById(R.id.viewpager);
        mFolderName = (ExtendedEditText) findViewById(R.id.edit);
        mFolderName.setOnEditorActionListener(this);
        mFolderName.setOnBackKeyListener(this);
        mFolderName.setCustomSelectionActionModeCallback(new Folder$1());
    }

    void bind(FolderInfo info) {
        mInfo = info;
        info.addListener(this);
        mFolderName.setText(info.title);
    }

    public int getItemCount() {
        return mInfo.contents.size();
    }

    public boolean isOpen() {
        return mIsOpen;
    }

    /** The folder open over the launcher's home screen, or null. */
    public static Folder getOpen(Launcher launcher) {
        DragLayer dragLayer = launcher.getDragLayer();
        for (int i = dragLayer.getChildCount() - 1; i >= 0; i--) {
            View child = dragLayer.getChildAt(i);
            if (child instanceof Folder && ((Folder) child).mIsOpen) {
                return (Folder) child;
            }
        }
        return null;
    }

    /** Shows the folder over the home screen, its pages filled from its items. */
    public void animateOpen() {
        if (mIsOpen) {
            return;
        }
        if (getParent() == null) {
            DragLayer.LayoutParams lp = new DragLayer.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = android.view.Gravity.CENTER;
            mLauncher.getDragLayer().addView(this, lp);
        }
        mIsOpen = true;
        mFolderName.setText(mInfo.title);
        rebuildPages();
        // Fades in while growing from 0.9 of its size.
        ValueAnimator opening = ValueAnimator.ofFloat(0f, 1f);
        opening.addUpdateListener(new Folder$6(this, 0f, 0f));
        opening.setDuration(200L);
        opening.start();
    }

    public void close(boolean animate) {
        if (!mIsOpen) {
            return;
        }
        mIsOpen = false;
        doneEditingFolderName();
        if (animate) {
            ValueAnimator closing = ValueAnimator.ofFloat(1f, 0f);
            closing.addUpdateListener(new Folder$6(this, 0f, 0f));
            closing.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    onCloseComplete(Folder.this);
                }
            });
            closing.setDuration(150L);
            closing.start();
        } else {
            onCloseComplete(this);
        }
    }

    public static BezierInterpolator getCloseInterpolator(Folder folder) {
        return folder.mCloseInterpolator;
    }

    public static void onCloseComplete(Folder folder) {
        folder.clearFocus();
        if (folder.getParent() != null) {
            ((ViewGroup) folder.getParent()).removeView(folder);
        }
    }

    /** The edited name becomes the folder's title (its icon follows). */
    private void doneEditingFolderName() {
        String newTitle = mFolderName.getText().toString();
        if (!TextUtils.equals(newTitle, mInfo.title)) {
            mInfo.setTitle(newTitle);
        }
        mFolderName.clearFocus();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            mFolderName.dispatchBackKey();
            return true;
        }
        return false;
    }

    @Override
    public boolean onBackKey() {
        doneEditingFolderName();
        return true;
    }

    private void rebuildPages() {
        FolderPageAdapter adapter = new FolderPageAdapter();
        adapter.list = new ArrayList<>();
        adapter.titles = new ArrayList<>();
        ArrayList<ShortcutInfo> items = new ArrayList<>(mInfo.contents);
        Collections.sort(items, new Folder$20());
        CellLayout page = null;
        BubbleTextView icon = null;
        for (int i = 0; i < items.size(); i++) {
            int inPage = i % (PAGE_COLUMNS * PAGE_ROWS);
            if (inPage == 0) {
                page = new CellLayout(getContext());
                page.setGridSize(PAGE_COLUMNS, PAGE_ROWS);
                adapter.list.add(page);
                adapter.titles.add(mInfo.title);
            }
            ShortcutInfo item = items.get(i);
            icon = (BubbleTextView) LayoutInflater.from(getContext())
                    .inflate(R.layout.folder_application, page, false);
            icon.applyFromShortcutInfo(item, false);
            icon.setOnClickListener(mLauncher);
            page.addViewToCellLayout(icon, -1, (int) item.id, new CellLayout.LayoutParams(
                    inPage % PAGE_COLUMNS, inPage / PAGE_COLUMNS, 1, 1), true);
        }
        mContent.setAdapter(adapter);
        // Shift+Tab on the folder itself moves the focus to its last app.
        setOnKeyListener(icon == null ? null : new Folder$16(this, icon));
    }

    @Override
    public void onAdd(ShortcutInfo item, int rank) {
    }

    @Override
    public void onRemove(ShortcutInfo item) {
    }

    @Override
    public void onTitleChanged(CharSequence title) {
        if (!mFolderName.hasFocus()) {
            mFolderName.setText(title);
        }
    }

    @Override
    public void onItemsChanged(boolean animate) {
        if (mIsOpen) {
            rebuildPages();
        }
    }
}
