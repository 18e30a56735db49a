/*
 * Draws a vertical strip of index characters at the view's right edge, lets the user drag along it
 * to pick one, and highlights a range of entries on request. The strip holds '@' and '#' followed
 * by an alphabet chosen from the default locale, and changeValue can replace it. onSizeChanged and
 * changeValue spread any spare height as a gap between entries; onSizeChanged also sets the touch
 * strip and the column's x. onTouchEvent turns the finger's y into an entry index, scrolls content
 * that does not fit, reports the entry to the listener and stores the focus and highlight that
 * onDraw reads. While touching, and during a 400 ms release animation, onDraw shifts and enlarges
 * entries near the finger.
 */
package launcher.pie.launcher.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DrawFilter;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.Locale;

import launcher.pie.launcher.R;
import launcher.pie.launcher.Utilities;
import launcher.pie.launcher.color.hao;

public class RulerView extends View {

    /**
     * The first argument clears dithering and the second turns on bitmap filtering; the flags
     * apply only while the history bitmap is drawn scaled.
     */
    final PaintFlagsDrawFilter mDrawFilter = new PaintFlagsDrawFilter(
            Paint.DITHER_FLAG, Paint.FILTER_BITMAP_FLAG);

    private OnRulerChangeListener mListener;

    /**
     * View height minus top and bottom padding, recomputed in changeValue and onSizeChanged.
     */
    private float mUsableHeight;

    /**
     * Height of all entries at one font row each; when they fit, it is raised to mUsableHeight,
     * which leaves no room to scroll.
     */
    private float mValuesHeight;
    private final Paint mTextPaint;
    /**
     * Starts as 23dp in pixels for the portrait padding, then becomes the measured width of "D",
     * which sizes the touch strip and places the column.
     */
    private int mAvailableWidth;

    /**
     * X of the letter column after translation. Text is center-aligned at x = 0, so letters sit on
     * this line unless shifted.
     */
    private float mTranslateX = 0;
    /**
     * Vertical scroll offset, kept between mUsableHeight - mValuesHeight and 0 by onTouchEvent.
     */
    private float mTranslateY = 0;

    int mDefaultColor = 0;
    int mLightColor = 0;

    // The color filter for bitmap

    private PorterDuffColorFilter mBitmapFilter;
    /**
     * Tints the history bitmap outside the highlighted range, using mDefaultColor's RGB at alpha
     * 100. mBitmapFilter tints highlighted entries with mLightColor.
     */
    private PorterDuffColorFilter mDefaultBitmapFilter;
    private final Bitmap mSuggestHistoryBitmap;

    private String mValues; // 字符值,大写字母
    private final float mFontSize;
    /**
     * Finger y in content coordinates (scroll removed, top padding added), compared with each
     * entry's baseline in onDraw.
     */
    private float mPositionY = 0;

    /**
     * Distance from the finger within which entries shift and grow: five font rows plus four gaps.
     */
    private float mScaleRange;

    /**
     * Y of the previous touch event; the difference from mEndY is the scroll step.
     */
    private float mStartY = 0;

    /**
     * Y of the latest touch event. A value above 0 also tells onDraw that a touch is active, until
     * the release animation resets it.
     */
    private float mEndY = 0;

    /**
     * Extra vertical space added after each entry when the entries are shorter than the usable
     * height.
     */
    private float mGap = 0;

    private int mLightStart = -1; // 选中的开始位置

    private int mLightEnd = -1; // 选中的结束位置
    private String mTouchLetter = "";
    /**
     * Non-zero only during the release animation, where it runs from mPositionY down to 0. Its
     * ratio to mPositionY fades the shift and growth.
     */
    private float mLastPositionY;

    /**
     * Touch area: the right strip, three character widths plus the right padding wide, from the
     * top to the bottom of the usable height.
     */
    private final Rect mTouchRect = new Rect();
    private ValueAnimator mReleaseAnimator;
    private final boolean showRulerViewBg = Utilities.IS_3D_DROID_LAUNCHER;
    /**
     * Entry under the finger, set in onTouchEvent; onDraw puts it in bold and places the focus
     * circle from it.
     */
    private int mFocusLetterIndex = -1;

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mSuggestHistoryBitmap = BitmapFactory.decodeResource(context
                .getResources(), R.drawable.ic_menu_recent_history);
        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mLightColor = context.getResources().getColor(R.color.color_ruler);
        mDefaultColor = hao.getIntCustomDefault(context,context.getResources().getInteger(R.color.drawerTextColor), "ui_drawer_color");
        
        final SharedPreferences prefs =
                PreferenceManager.getDefaultSharedPreferences(getContext());
        final String styleValue = prefs.getString("pref_drawer_bg_color_style", "Dark");
        if (TextUtils.equals(styleValue, "Light")) {
            mLightColor = Color.BLACK;// 黑
        } else {
            mLightColor = Color.WHITE;// 白
        }
        // Half the light color's alpha: for opaque white this gives argb(127, 255, 255, 255),
        // since 255 / 2 truncates to 127.
        mDefaultColor =
        		Color.argb(Color.alpha(mLightColor) / 2,
                 Color.red(mLightColor), Color.green(mLightColor), Color.blue(mLightColor));
        mBitmapFilter = new PorterDuffColorFilter(mLightColor, PorterDuff.Mode.SRC_IN);
        // Same RGB as mDefaultColor at a fixed alpha of 100, used for the inactive bitmap tint.
        int color = Color.argb(
                100,
                Color.red(mDefaultColor),
                Color.green(mDefaultColor),
                Color.blue(mDefaultColor));

         mDefaultBitmapFilter = new PorterDuffColorFilter(
                color,
                PorterDuff.Mode.SRC_IN);

        mTextPaint.setColor(mDefaultColor);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // setAlpha after setColor overrides the color's alpha, so unhighlighted text draws at
        // alpha 100 until onDraw first sets 88.
        mTextPaint.setAlpha(100);

        // Here mAvailableWidth holds 23dp in pixels, used as top and bottom padding in portrait
        // only.
        mAvailableWidth = Utilities.pxFromDp(23f, context.getResources()
                .getDisplayMetrics());
        Resources r = context.getResources();
        if (r.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            setPadding(getPaddingLeft(), mAvailableWidth,
                    getPaddingRight(), mAvailableWidth);
        }
        // Korean gets consonant jamo, Russian gets Cyrillic, and every other language gets A to Z.
        // Each list starts with "@#".
        String language = Locale.getDefault().getLanguage();
        if (language.equals(Locale.KOREA.getLanguage())){
            mValues = "@#ㄱㄲㄴㄷㄸㄹㅁㅂㅃㅅㅆㅇㅈㅉㅊㅋㅌㅍㅎ";
        } else if (language.equals("ru")) {
            mValues = "@#АБВГДЕЁЖЗИЙКЛМНОПРСТУФХЦЧШЩЪЫЬЭЮЯ";
        } else {
            mValues = "@#ABCDEFGHIJKLMNOPQRSTUVWXYZ";
        }
        mFontSize = getContext().getResources().getDimensionPixelSize(R.dimen.ruler_font_size);
        // The gap is not known yet; onSizeChanged recomputes this once the height is known.
        mValuesHeight = mValues.length() * mFontSize;
        mTextPaint.setTextSize(mFontSize);
        mAvailableWidth = (int) (mTextPaint.measureText("D"));
        final ViewConfiguration configuration = ViewConfiguration
                .get(getContext());
        configuration.getScaledTouchSlop();
    }

    /**
     * Animation update step: mLastPositionY = mPositionY × fraction (1 down to 0), so the ratio
     * onDraw uses falls from 1 to 0.
     */
    public static void applyPositionAnimation(RulerView target, ValueAnimator animation) {
        target.mLastPositionY = target.mPositionY * ((Float) animation.getAnimatedValue());
        target.invalidate();
    }

    /**
     * Called when the release animation ends; with mEndY and mLastPositionY at 0, onDraw draws
     * every entry unshifted at normal size.
     */
    public static void resetEndY(RulerView target) {
        target.mEndY = 0;
    }

    private int getRuleLength() {
        return mValues.length();
    }

    /**
     * Replaces the entries, clears the highlight, and redoes the gap and scale range from the
     * current height. Before layout the height is 0, the usable height is negative, and the gap
     * stays 0.
     */
    public final void changeValue(String value) {
        mValues = value;
        mTextPaint.setAlpha(88);
        mLightStart = -1;
        mLightEnd = -1;
        mValues = new String(mValues + "");
        mUsableHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        mValuesHeight = mValues.length() * mFontSize;
        // Example: font 30, 28 entries gives 840; with a usable height of 1120 the gap is (1120 -
        // 840) / 28 = 10, and the content height becomes 1120.
        if (mValuesHeight < mUsableHeight && mValues.length() > 0) {
            mGap = (mUsableHeight - mValuesHeight) / mValues.length();
            mValuesHeight = mUsableHeight;
        } else {
            mGap = 0;
        }
        // With font 30 and gap 10: 5 × 30 + 4 × 10 = 190 pixels.
        mScaleRange = 5f * mFontSize + 4f * mGap;
        invalidate();
    }

    private final int [] mLocationOnScreen = new int[2];
    /**
     * Uses the screen location stored in onSizeChanged, so it reads 0 until the first size change.
     */
    public int getLocationXOnScreen() {
        return mLocationOnScreen[0] - this.getPaddingRight();
    }
    /**
     * Finger y in content coordinates, offset by the view's screen y from the last size change.
     */
    public int getLocationYOnScreen() {
        return (int) mPositionY + mLocationOnScreen[1];
    }

    /**
     * One-element array holding the width plus the right padding.
     */
    public int[] getPosition() {
        final int [] ret = new int[1];
        ret[0] = this.getWidth() + this.getPaddingRight();
        return ret;
    }

    /**
     * Highlights the entries from the first name's index to the next name's index, inclusive;
     * while a finger is down, the highlight collapses to one entry.
     */
    public final void lightRuler(String firstAppName, String nextAppName, boolean isdown) {
        // Letters missing from mValues map to index 0. toUpperCase uses Locale.ROOT.
        int first = mValues.indexOf(firstAppName.toUpperCase(Locale.ROOT));
        int next = mValues.indexOf(nextAppName.toUpperCase(Locale.ROOT));
        // Compares the raw indexes with the stored ones, which were clamped, and redraws only when
        // they differ. Example with "@#ABC…": "c" gives 4 and "F" gives 7, so entries 4 to 7
        // light.
        if (first != mLightStart || next != mLightEnd) {
            mLightStart = first != -1 ? first : 0;
            mLightEnd = next != -1 ? next : 0;

            // A reversed range, such as first 7 and next 4, becomes 0 to 4.
            if (mLightStart > mLightEnd) {
                mLightStart = 0;
            }
            // 手指停留 且 点亮范围内 点亮停留位置
            if (isdown) {
                // With no finger down, mTouchLetter is "" and indexOf("") returns 0, so index 0
                // counts as touched here.
                int index = mValues.indexOf(mTouchLetter);
                // Checked against the raw first and next, which may be -1. Example: range 4 to 7
                // with "E" (6) touched lights only entry 6.
                if (index >= first && index <= next) {
                    // 在点亮范围内
                    mLightStart = index;
                    mLightEnd = mLightStart;
                } else {
                    // 不在点亮范围内
                    mLightEnd = mLightStart;
                }
            }
            invalidate();
        }
    }

    /**
     * Draws, in order, an optional backdrop, a focus circle behind the touched entry, then each
     * entry. Entries "2" and "1" draw as the history bitmap; every other entry draws as a letter.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        float y = 0;
        final int paddingTop = getPaddingTop();
        final int width = getWidth();
        final int height = getHeight();

        canvas.save();
        canvas.clipRect(0, 0, width, height);
        // Moves the column to mTranslateX and applies the scroll; positions below are relative to
        // that.
        canvas.translate(mTranslateX, mTranslateY);

        // A faint rounded backdrop, 15px wider than an "A" on each side, running from above the
        // first entry to 10px above the bottom.
        if (showRulerViewBg) {
            int textViewColor = mTextPaint.getColor();
            mTextPaint.setColor(0x12000000);
            mTextPaint.setTextSize(mFontSize);
            int textWidth = (int) (mTextPaint.measureText("A"));
             canvas.drawRoundRect(-textWidth / 2 - 15, -mTextPaint.ascent() + paddingTop
             - mSuggestHistoryBitmap.getHeight() - 10, textWidth / 2 + 15, height - 10,
             20, 20, mTextPaint);
            mTextPaint.setColor(textViewColor);
        }
        // The circle is drawn only when there is a focus entry and either a touch or the release
        // animation is in progress.
        if (mFocusLetterIndex >= 0 && (mLastPositionY != 0 || mEndY > 0)) {
             y = -mTextPaint.ascent() + paddingTop;
            if (mFocusLetterIndex >= 0) {
                 // Places the focus as if the first entry were bitmap-sized and each later one a
                 // font row plus a gap.
                 y += mSuggestHistoryBitmap.getHeight() + mGap;
                float baseY = y;
                y = baseY + (mFontSize + mGap) * (mFocusLetterIndex - 1);
            }
            float x;
            // During release this shift runs between -2T/3 and -2T/9, where T is mTranslateX minus
            // half the font size, and is then scaled down by the animation ratio.
            if (mLastPositionY != 0) {
                if (Math.abs(mPositionY - y) > mScaleRange) {
                    x = 0;
                } else {
                     x = (Math.min(mScaleRange,
                            Math.abs(mPositionY - y))
                            / mScaleRange
                            * (mTranslateX - mFontSize / 2)
                            / 3
                            * 2 - (mTranslateX - mFontSize / 2))
                            / 3
                            * 2 ;
                    // Ratio runs from 1 to 0 as the release animation plays, pulling the circle
                    // back to the column.
                    x = x * (mLastPositionY / mPositionY);
                }
            } else if (mEndY > 0) {

                // During a touch, x = (r - 1) × 2T/3 with r = min(1, distance / mScaleRange):
                // -2T/3 under the finger, 0 at the range edge.
                x = Math.min(mScaleRange, Math.abs(mPositionY - y))
                        / mScaleRange * (mTranslateX - mFontSize / 2) / 3
                        * 2 - (mTranslateX - mFontSize / 2) / 3 * 2;
            } else {
                x = 0;
            }
            int textviewColor = mTextPaint.getColor();
            float textviewSize = mTextPaint.getTextSize();
            mTextPaint.setTextSize(mFontSize * 1.2f);
            mTextPaint.setColor(getResources().getColor(R.color.all_apps_search_text));
            float textWidth = mTextPaint.measureText("A");
            mTextPaint.setTextSize(textviewSize);
            // Radius is 1.6 times the width of an "A" at 1.2× size, but at least 50px; the center
            // is half a font row above the baseline.
            canvas.drawCircle(x, y - mFontSize / 2, Math.max((int) (textWidth * 1.6), 50), mTextPaint);
            mTextPaint.setColor(textviewColor);

        }
        // Baseline of the first entry, measured from the top padding.
        y = -mTextPaint.ascent() + paddingTop;
        // x keeps its value after a bitmap entry and is reset after a letter
        float x = 0;
        for (int i = 0; i < mValues.length(); i++) {
            mTextPaint.setTextSize(mFontSize);
            float scale = 1f;
            // Entries beyond mScaleRange keep the last x and scale 1 while the release animation
            // runs.
            if (mLastPositionY != 0) {
                if (Math.abs(mPositionY - y) <= mScaleRange) {
                    x = (Math.min(mScaleRange, Math.abs(mPositionY - y))
                            / mScaleRange
                            * (mTranslateX - mFontSize / 2)
                            / 3
                            * 2
                            - (mTranslateX - mFontSize / 2))
                            / 3
                            * 2;
                    x = x * (mLastPositionY / mPositionY);
                    scale = mScaleRange
                            - Math.abs(Math.min(mScaleRange,
                                    Math.abs(mPositionY - y)));
                    // The bulge is scaled by the animation ratio, so growth fades to 1 as release
                    // ends.
                    scale = Math.abs(mLastPositionY / mPositionY * (scale / mScaleRange));
                    scale = 1f + scale / 2f;
                }
            } else if (mEndY > 0) {
                // Example: T = 300, range 190, distance 95 gives r = 0.5, so x = -100 and scale =
                // 1 + 0.5 / 2 = 1.25. Under the finger the scale is 1.5.
                x = Math.min(mScaleRange, Math.abs(mPositionY - y))
                        / mScaleRange * (mTranslateX - mFontSize / 2) / 3
                        * 2 - (mTranslateX - mFontSize / 2) / 3 * 2 ;
                scale = mScaleRange - Math.abs(Math.min(mScaleRange, Math.abs(mPositionY - y)));
                scale = scale / mScaleRange;
                scale = 1f + scale / 2f;
            }
            // Size is set on each pass because the previous entry may have enlarged it.
            mTextPaint.setTextSize(mFontSize * scale);

            String letter = mValues.substring(i, i + 1);
            int advanceY = mAvailableWidth;
            // Bitmap entry: drawn at 0.8 scale around half a character width, with filtering,
            // centered on (x - 5, y).
            if ("2".equals(letter)) {
                int saveCount = canvas.save();
                canvas.scale(0.8f, 0.8f, advanceY / 2, 0);
                DrawFilter df = canvas.getDrawFilter();
                canvas.setDrawFilter(mDrawFilter);
                // Highlighted bitmaps draw at full alpha with the light tint; alpha goes back to
                // 88 and the filter is cleared so letters are not tinted.
                if (i >= mLightStart && i <= mLightEnd) {
                    // Activated
                    mTextPaint.setColorFilter(mBitmapFilter);
                    mTextPaint.setAlpha(255);
                    canvas.drawBitmap(mSuggestHistoryBitmap, x - mSuggestHistoryBitmap.getWidth() / 2 - 5 , y
                            - mSuggestHistoryBitmap.getHeight() / 2, mTextPaint);
                    mTextPaint.setAlpha(88);
                    mTextPaint.setColorFilter(null);
                } else {
                    mTextPaint.setColorFilter(mDefaultBitmapFilter);
                    // Not activated
                    canvas.drawBitmap(mSuggestHistoryBitmap, x - mSuggestHistoryBitmap.getWidth() / 2 - 5, y
                                    - mSuggestHistoryBitmap.getHeight() / 2,
                                    mTextPaint);
                    mTextPaint.setColorFilter(null);
                }
                canvas.setDrawFilter(df);
                canvas.restoreToCount(saveCount);
                // Bitmap entries advance by the bitmap's height plus the gap instead of a font
                // row.
                y += mGap + mSuggestHistoryBitmap.getHeight();
            } else if ("1".equals(letter)) {
                int saveCount = canvas.save();
                canvas.scale(0.8f, 0.8f, advanceY / 2, 0);
                DrawFilter df = canvas.getDrawFilter();
                canvas.setDrawFilter(mDrawFilter);
                if (i >= mLightStart && i <= mLightEnd) {
                    mTextPaint.setColorFilter(mBitmapFilter);
                    mTextPaint.setAlpha(255);
                    canvas.drawBitmap(mSuggestHistoryBitmap, x - mSuggestHistoryBitmap.getWidth() / 2 - 5, y
                                    - mSuggestHistoryBitmap.getHeight() / 2,
                                    mTextPaint);
                    mTextPaint.setAlpha(88);
                    mTextPaint.setColorFilter(null);
                } else {
                    mTextPaint.setColorFilter(mDefaultBitmapFilter);
                    canvas.drawBitmap(mSuggestHistoryBitmap,
                            x - mSuggestHistoryBitmap.getWidth() / 2  - 5, y
                                    - mSuggestHistoryBitmap.getHeight() / 2,
                            mTextPaint);
                    mTextPaint.setColorFilter(null);
                }
                canvas.setDrawFilter(df);
                canvas.restoreToCount(saveCount);
                y += mGap + mSuggestHistoryBitmap.getHeight();
            } else {
                // A highlighted letter draws at alpha 255, and in bold if it is under the finger.
                // Afterward the typeface is reset to normal and alpha to 88.
                if (i >= mLightStart && i <= mLightEnd) {
                    // Activated
                    mTextPaint.setAlpha(255);
                    if (i == mFocusLetterIndex) {
                        mTextPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    }
                    canvas.drawText(letter, x, y, mTextPaint);
                    if (i == mFocusLetterIndex) {
                        mTextPaint.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                    mTextPaint.setAlpha(88);
                } else {
                    // Not activated
                    canvas.drawText(letter, x, y, mTextPaint);
                }
                // Letters advance one font row plus the gap. x returns to 0 so the next entry
                // starts unshifted unless the finger is near.
                y += mFontSize + mGap;
                x = 0;
            }

        }

        try{
            canvas.restore();
        } catch (Exception e) {}
    }

    /**
     * Recomputes the gap the same way changeValue does, then sets the touch strip, the column x
     * and the scale range, and records the screen location.
     */
    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mUsableHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        mValuesHeight = mValues.length() * mFontSize;
        if (mValuesHeight < mUsableHeight && mValues.length() > 0) {
            mGap = (mUsableHeight - mValuesHeight) / mValues.length();
            mValuesHeight = mUsableHeight;
        } else {
            mGap = 0;
        }
        // Example: width 200, character width 20, right padding 10 gives a strip from 130 to 200.
        int touchLeft = (int) (getWidth() - 3f * mAvailableWidth)  - getPaddingRight();
        int touchRight = getWidth();
        int touchTop = 0;
        int touchBottom = (int) mUsableHeight + getPaddingTop();
        mTouchRect.set(touchLeft, touchTop, touchRight,
                touchBottom);

        // Puts the letter centers one character width plus the right padding in from the right
        // edge.
        mTranslateX = getWidth() - mAvailableWidth - getPaddingRight();
        mScaleRange = 5f * mFontSize + 4f * mGap;
        invalidate();
        // Done after sizing so that getLocationXOnScreen and getLocationYOnScreen use fresh
        // values.
        this.getLocationOnScreen(mLocationOnScreen);
    }

    /**
     * Down and move events fall through to the scroll and index code after the switch. Up and
     * cancel start the release animation and return early.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        boolean ret = true;
        if (isEnabled()) {
            invalidate();
            switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Ending the animator runs its end listener, which zeroes mEndY, so this must
                // happen before mEndY is set from the new touch.
                if (mReleaseAnimator != null && mReleaseAnimator.isRunning()) {
                    mReleaseAnimator.end();
                }
                mStartY = event.getY();
                mEndY = event.getY();
                // 判断是否在有效区域(3个字符)
                if (!mTouchRect.contains((int) event.getX(), (int) mEndY)) {
                    mStartY = 0;
                    mEndY = 0;
                    // Returning false on a down event outside the strip declines the whole
                    // gesture, so the view receives none of its later events.
                    return false;
                }
                // Stops the release branch in onDraw, so the touch branch (mEndY > 0) takes over.
                mLastPositionY = 0;
                setPressed(true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // Tells the listener the touch ended before the animation starts; mTouchLetter is
                // cleared at the end of this case.
                if (mListener != null) {
                    mListener.onRulerChange("cancel_ruler");
                }
                ValueAnimator animator = mReleaseAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
                // The animation starts from the last finger position; see applyPositionAnimation.
                mLastPositionY = mPositionY;
                animator.setDuration(400).addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        RulerView.resetEndY(RulerView.this);
                        RulerView.this.invalidate();
                    }
                });

                animator.addUpdateListener(animation -> applyPositionAnimation(this, animation));

                animator.start();

                mTouchLetter = "";
                }
                // Skips the scroll and index update, so the highlight stays on the last touched
                // entry.
                return true;
            case MotionEvent.ACTION_MOVE: {
                mEndY = event.getY();
                setPressed(true);
                break;
                }

            // Other actions reset the touch state and un-press the view without changing the focus
            // or highlight.
            default:
                mStartY = 0;
                mEndY = 0;
                setPressed(false);
                return true;
            }

            // Shifts content against the finger's travel since the last event, then keeps
            // mTranslateY within [mUsableHeight - mValuesHeight, 0]. When the letters fit, mValuesHeight
            // equals mUsableHeight and the range is just 0, so nothing scrolls.
            mTranslateY -= mEndY - mStartY;
            // The next move then measures only the distance since this event.
            mStartY = mEndY;
            if (mTranslateY > 0) {
                mTranslateY = 0;
            } else if (mTranslateY < mUsableHeight - mValuesHeight) {
                mTranslateY = mUsableHeight - mValuesHeight;
            }
            // Clamped to the usable height, then moved into content coordinates by subtracting the
            // offset, which is never above 0.
            float positionY = event.getY() - getPaddingTop();
            if (positionY <= 0) {
                positionY = 0;
            } else if (positionY >= mUsableHeight) {
                positionY = mUsableHeight;
            }
            positionY = positionY - mTranslateY;
            mPositionY = getPaddingTop() + positionY;
            // Example: content y 200, font 30, gap 10 gives 200 / 40 = 5, which is "D" in
            // "@#ABCD…". The result is clamped to the last entry.
            int currentIndex = (int) ((positionY) / (mFontSize + mGap));
            currentIndex = currentIndex < 0 ? 0 : currentIndex;
            currentIndex = currentIndex >= getRuleLength() ? getRuleLength() - 1
                    : currentIndex;
            mFocusLetterIndex = currentIndex;
            if (mListener != null) {
                // The bounds check returns "" only for an empty strip, where the clamping above
                // yields -1.
                String current = currentIndex >= 0 && (currentIndex + 1) <=mValues.length() ? mValues
                        .substring(currentIndex, currentIndex + 1) : "";
                mTouchLetter = current;
                mListener.onRulerChange(current);
                // The highlight follows the touched entry, but only when a listener is set.
                // indexOf finds the first copy of a repeated character.
                mLightStart = mValues.indexOf(mTouchLetter);
                mLightEnd = mLightStart;

            }
        }
        return ret;
    }

    public void setOnRulerChangeListener(OnRulerChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
    }

    /** 根据抽屉背景样式更新标尺颜色 **/
    public final void updateRulerViewColor() {
        // Repeats the constructor's color setup from the preference. It does not redraw, so the
        // new colors show on the next invalidate.
        final SharedPreferences prefs =
                PreferenceManager.getDefaultSharedPreferences(getContext());
        final String styleValue = prefs.getString("pref_drawer_bg_color_style", "Dark");
        if (TextUtils.equals(styleValue, "Light")) {
            mLightColor = Color.BLACK;// 黑
        } else {
            mLightColor = Color.WHITE;// 白
        }
        mDefaultColor =
                Color.argb(Color.alpha(mLightColor) / 2, Color.red(mLightColor),
                        Color.green(mLightColor), Color.blue(mLightColor));
        mBitmapFilter = new PorterDuffColorFilter(mLightColor, PorterDuff.Mode.SRC_IN);
        int color = Color.argb(100, Color.red(mDefaultColor), Color.green(mDefaultColor),
                Color.blue(mDefaultColor));
        mDefaultBitmapFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
        mTextPaint.setColor(mDefaultColor);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setAlpha(100);
    }

    /** Told the letter touched on the ruler ("" or "cancel_ruler" when the touch ends). */
    public interface OnRulerChangeListener {
        void onRulerChange(String letter);
    }

}
