/*
 * Draws a short-lived trail of bitmap particles behind finger touches on the launcher, plus a
 * one-time burst at a workspace icon. Touch events and a background burst thread add Bubble
 * particles with random speeds to a shared list. A self-reposting runnable redraws every 10 ms
 * while that list has entries, and each onDraw pass paints, moves and ages every particle,
 * dropping it when its countdown hits zero. setResourceIDsWithAnim loads the frames and per-style
 * tuning, and start only runs once frames are loaded.
 */
package launcher.pie.launcher.fingerslideanim;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.lib.request.NodeBean;
import com.lib.request.Request;

import java.util.ArrayList;
import java.util.Random;

import launcher.pie.launcher.BubbleTextView;
import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.Workspace;
import launcher.pie.launcher.color.LauncherHelper;

import unnamed.PreferenceStore;

public class FingerSlideAnimView extends View implements Workspace.ScrollListener {

    private final Launcher mLauncher;

    /**
     * Frames for the current effect; each bubble's location indexes into this array, and null
     * means there is nothing to draw, so start refuses to run.
     */
    private Bitmap[] mBitmaps;
    /**
     * True while the redraw runnable is posted; it keeps start from posting a second loop, and
     * stop clears it.
     */
    private boolean mStart;
    private final Paint mPaint;
    private final RectF drawRectF;
    private int[] mResourceIDs;

    private final Random random;

    private float lastPointX;
    private float lastPointY;
    /**
     * Point and time of the last added bubble, used to throttle spawning during a drag.
     */
    private long lastAddTime;
    /**
     * Effect type from the current item; it picks the sign of vertical speed in createBubble and
     * the drawing mode in onDraw.
     */
    private int mStyle = 1;
    /**
     * Tuning values below are overwritten per style by setResourceIDsWithAnim; showNumbers is a
     * bubble's lifetime in frames.
     */
    private int addNumbers = 1;
    private int showNumbers = 50;
    private int maxSpeedY = 10;
    private int minSpeedY = 5;
    private int maxSpeedX = 5;
    private int minSpeedX = 3;
    private boolean mEnable = true;

    /**
     * Live particles, shared by the touch handler, the posted burst tasks, onDraw and the
     * runnable's empty check.
     */
    private final ArrayList<Bubble> bubbles;
    private final Runnable runnable;

    private BubbleTextView mMagicFingerIconView;
    /**
     * Reused buffer holding the icon's window coordinates, which then serve as the burst origin.
     */
    final private int[] magicFingerLocation;


    /**
     * Lets touches spawn bubbles even while mEnable is false; set by overScrollFingerAnim and
     * cleared by stop.
     */
    private boolean randomAnimFlag = false;
    /**
     * Whether the one-time icon burst has already run; loaded in onFinishInflate.
     */
    private boolean mAlreadyShowAnim;
    private boolean mRandomAnimEnable;

    public FingerSlideAnimView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FingerSlideAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mLauncher = Launcher.getLauncher(context);
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaint.setAntiAlias(true);
        drawRectF = new RectF();
        magicFingerLocation = new int[2];

        random = new Random();
        bubbles = new ArrayList<>();
        // Redraws and reposts itself every 10 ms while any bubble is alive; once the list empties
        // it calls stop, which resets mStart so a later start can post it again.
        runnable = new Runnable() {
            @Override
            public void run() {
                postInvalidate();
                if (bubbles.size() > 0) {
                    postDelayed(this, 10L);
                } else {
                    stop();
                }
            }
        };
    }

    //获取一个随机初始状态的小球的属性
    private Bubble createBubble(float x, float y) {
        // Returns null when no frames are loaded, so every caller checks the result before adding
        // it.
        if (mBitmaps != null && mBitmaps.length > 0) {
            Bubble bubble = new Bubble();
            bubble.setX(x);
            bubble.setY(y);
            // Rejection sampling: draw in [0, maxSpeedX) until the value reaches minSpeedX, e.g.
            // max 5 and min 3 give a magnitude in [3, 5). The loop only ends if minSpeedX is below
            // maxSpeedX, which every style set in setResourceIDsWithAnim keeps.
            float speedX = random.nextFloat() * maxSpeedX;
            while (speedX < minSpeedX) {
                speedX = random.nextFloat() * maxSpeedX;
            }
            // A coin flip sends the bubble left or right.
            bubble.setSpeedX(random.nextBoolean() ? speedX : -speedX);
            float speedY = 0.0f;
            //speedY 为负时向上移动
            switch (this.mStyle) {
                //向上浮动，并带有目标X轴扩散
                case 1:
                    speedY = random.nextFloat() * maxSpeedY;
                    while (speedY < minSpeedY) {
                        speedY = random.nextFloat() * maxSpeedY;
                    }
                    speedY = -speedY;
                    break;
                case 2:
                    speedY = random.nextFloat() * maxSpeedY;
                    while (speedY < minSpeedY) {
                        speedY = random.nextFloat() * maxSpeedY;
                    }
                    if (!random.nextBoolean()) {
                        speedY = -speedY;
                    }
                    break;
                case 3:
                    speedY = random.nextFloat() * maxSpeedY;
                    while (speedY < minSpeedY) {
                        speedY = random.nextFloat() * maxSpeedY;
                    }
                    break;
                //向上旋转，并带有目标X轴扩散
                case 4:
                    speedY = random.nextFloat() * maxSpeedY;
                    while (speedY < minSpeedY) {
                        speedY = random.nextFloat() * maxSpeedY;
                    }
                    speedY = -speedY;
                    break;
                //向下旋转，并带有目标X轴扩散
                case 5:
                    speedY = random.nextFloat() * maxSpeedY;
                    while (speedY < minSpeedY) {
                        speedY = random.nextFloat() * maxSpeedY;
                    }
                    break;
                case 6:
                    speedY = random.nextFloat() * maxSpeedY;
                    while (speedY < minSpeedY) {
                        speedY = random.nextFloat() * maxSpeedY;
                    }
                    speedY = -speedY;
                    break;
                case 7:
                    speedY = random.nextFloat() * maxSpeedY;
                    while (speedY < minSpeedY) {
                        speedY = random.nextFloat() * maxSpeedY;
                    }
                    speedY = -speedY;
                    break;
                case 8:
                    speedY = random.nextFloat() * maxSpeedY;
                    while (speedY < minSpeedY) {
                        speedY = random.nextFloat() * maxSpeedY;
                    }
                    if (!random.nextBoolean())
                        speedY = -speedY;
                    break;
                default:
                    break;
            }
            bubble.setSpeedY(speedY);
            // The frame is chosen once and stays fixed for the bubble's life.
            bubble.setLocation(random.nextInt(mBitmaps.length));
            // The lifetime countdown starts at the current style's showNumbers.
            bubble.setShowNumbers(showNumbers);
            return bubble;
        }
        return null;
    }

    /**
     * Moves the bitmap's centre to the origin, rotates about it, then moves the centre to (x, y).
     * Each post call applies after the earlier ones, so rotating before the last translate spins
     * the bitmap about its own centre rather than the canvas origin.
     */
    private static void drawRotateBitmap(Canvas canvas, Paint paint, Bitmap bitmap, float degrees, float x, float y) {
        Matrix matrix = new Matrix();
        float halfWidth = bitmap.getWidth() * 1.0F / 2.0F;
        float halfHeight = bitmap.getHeight() * 1.0F / 2.0F;
        matrix.postScale(1.0F, 1.0F);
        matrix.postTranslate(-halfWidth, -halfHeight);
        matrix.postRotate(degrees);
        matrix.postTranslate(x, y);
        canvas.drawBitmap(bitmap, matrix, paint);
    }

    /**
     * Copies each node's name and preview URL into its resource item, replaces the helper's item
     * list, then looks up the chosen effect by name and applies and starts it. If the name is not
     * found, the current effect is left as it was.
     */
    public static void applyNodeItems(FingerSlideAnimView magicFingerView, ArrayList<NodeBean<MagicFingerItem>> nodeBeans, String currentPositionName) {
        ArrayList<MagicFingerItem> items = new ArrayList<>();
        for (int i = 0; i < nodeBeans.size(); i++) {
            NodeBean<MagicFingerItem> iconItem = nodeBeans.get(i);
            MagicFingerItem res = iconItem.getResources();
            res.setName(iconItem.getName());
            res.setPreviewUrl(iconItem.getPreview());
            items.add(res);
        }
        MagicFingerItemHelper.setItems(items);
        MagicFingerItem magicFingerItemByName = MagicFingerItemHelper.getMagicFingerItemByName(currentPositionName);
        if (magicFingerItemByName != null) {
            magicFingerView.setResourceIDs(magicFingerItemByName);
            magicFingerView.start();
        }
    }

    public boolean getEnable() {
        return this.mEnable;
    }

    public boolean getRandomAnimFlag() {
        return this.randomAnimFlag;
    }

    public final void initMagicFingerItems(final String currentPositionName) {
        // The effects at hand (built in, or the server's of an earlier run) apply the choice at once.
        MagicFingerItem current = MagicFingerItemHelper.getMagicFingerItemByName(currentPositionName);
        if (current != null) {
            setResourceIDs(current);
            start();
        }
        // The node request's list results, from onResult and the list form of onUpgrade, both go
        // through applyNodeItems; failures and the string upgrade are ignored, so the effect
        // picked from the items at hand stays.
        Request.Companion.requestNodeData(getContext(), "https://cdn.example/pie/", "magic_finger", "magic_finger", new Request.Callback<MagicFingerItem>() {
            @Override
            public void onResult(ArrayList<NodeBean<MagicFingerItem>> nodeBeans) {
                applyNodeItems(FingerSlideAnimView.this, nodeBeans, currentPositionName);
            }

            @Override
            public void onFail(Throwable error) {

            }

            @Override
            public void onUpgrade(ArrayList<NodeBean<MagicFingerItem>> nodeBeans) {
                applyNodeItems(FingerSlideAnimView.this, nodeBeans, currentPositionName);
            }

            @Override
            public void onUpgrade(String paramString) {

            }
        }, TypeToken.get(MagicFingerItem.class).getType());

    }

    /**
     * Each pass paints a bubble, then advances it by its speed and decrements its countdown, so
     * speeds are in pixels per frame.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmaps != null && mBitmaps.length > 0 && bubbles.size() > 0) {
            // Iterates over a copy so finished bubbles can be removed from the live list without
            // disturbing the loop.
            ArrayList<Bubble> snapshot = new ArrayList<>(bubbles);
            for (Bubble bubble : snapshot) {
                if (bubble.getShowNumbers() <= 0) {
                    bubbles.remove(bubble);
                } else {
                    // Index is taken before drawing; it is -1 if the bubble has left the list, and
                    // the bounds check below then skips the write-back.
                    int index = bubbles.indexOf(bubble);
                    Bitmap bitmap = mBitmaps[Bubble.getLocation(bubble)];
                    if (bitmap != null) {
                        // Rectangle of the bitmap's own size centred on the bubble position.
                        drawRectF.left = (bubble.getX() - bitmap.getWidth() / 2.0F);
                        drawRectF.top = (bubble.getY() - bitmap.getHeight() / 2.0F);
                        drawRectF.right = (drawRectF.left + bitmap.getWidth());
                        drawRectF.bottom = (drawRectF.top + bitmap.getHeight());
                        // Style 4 stays fully opaque and turns once over its life: with
                        // showNumbers 40, 40 frames left gives 360°, 20 gives 180°. Adding 2 to
                        // speedY each frame acts as gravity, so a bubble launched at -25 rises for
                        // about 12 frames and then falls.
                        if (this.mStyle == 4) {
                            mPaint.setAlpha(255);
                            float angle = 360.0F / showNumbers * bubble.getShowNumbers();
                            drawRotateBitmap(canvas, mPaint, bitmap, angle, bubble.getX(), bubble.getY());
                            bubble.setSpeedY(bubble.getSpeedY() + 2.0F);
                        } else if ((mStyle == 5) || mStyle == 7 || mStyle == 8) {
                            // Integer division sets the fade step: with showNumbers 60, 255 / 60
                            // is 4, so alpha starts at 240 and drops by 4 per frame while the
                            // bubble rotates as in style 4.
                            mPaint.setAlpha(255 / showNumbers * bubble.getShowNumbers());
                            float angle = 360.0F / showNumbers * bubble.getShowNumbers();
                            drawRotateBitmap(canvas, mPaint, bitmap, angle, bubble.getX(), bubble.getY());
                        } else {
                            // Unrotated styles fade the same way; with showNumbers 50 the step is
                            // 5 and alpha starts at 250.
                            mPaint.setAlpha(255 / showNumbers * bubble.getShowNumbers());
                            canvas.drawBitmap(bitmap, null, drawRectF, mPaint);
                        }
                    }
                    bubble.setX(bubble.getX() + bubble.getSpeedX());
                    bubble.setY(bubble.getY() + bubble.getSpeedY());
                    bubble.setShowNumbers(bubble.getShowNumbers() - 1);
                    if (index < bubbles.size() && index >= 0) {
                        bubbles.set(index, bubble);
                    }
                }
            }
        }
    }

    /**
     * Reads whether the one-time burst already ran and whether the random animation is enabled,
     * which defaults to true.
     */
    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        mAlreadyShowAnim = PreferenceManager.getDefaultSharedPreferences(mLauncher).getBoolean("pref_magic_finger_show_anim", false);
        mRandomAnimEnable = LauncherHelper.getBooleanCustomDefault(mLauncher, "pref_magic_finger_random_anim", true);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Spawns only while enabled or while the random flag is set; the return is false, so the event
     * is not reported as consumed.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        if (mEnable || randomAnimFlag) {
            float x = event.getX();
            float y = event.getY();
            long currentTimeMillis = System.currentTimeMillis();
            int action = event.getAction();
            // DOWN resets the reference point and adds one bubble; MOVE and UP add one only when
            // the finger is more than 30 px from the last spawn point and over 120 ms have passed.
            switch (action) {
                case MotionEvent.ACTION_MOVE:
                case MotionEvent.ACTION_UP: {
                    // The first added bubble resets the last point and time to this event, so
                    // later iterations see distance 0 and add nothing; each event yields at most
                    // one bubble.
                    for (int i = 0; i < addNumbers; i++) {
                        float dx = x - lastPointX;
                        float dy = y - lastPointY;
                        float distance = (float) Math.sqrt(dy * dy + dx * dx);
                        if (distance > 30.0f && Math.abs(currentTimeMillis - lastAddTime) > 120) {
                            lastPointX = x;
                            lastPointY = y;
                            lastAddTime = currentTimeMillis;
                            Bubble bubble = createBubble(x, y);
                            if (bubble != null) {
                                bubbles.add(bubble);
                            }
                        }
                    }
                    // Starts the redraw loop; this does nothing if it is already running or no
                    // frames are loaded.
                    start();
                    return false;
                }
                case MotionEvent.ACTION_DOWN:
                    lastPointX = x;
                    lastPointY = y;
                    lastAddTime = currentTimeMillis;
                    Bubble bubble = createBubble(x, y);
                    if (bubble != null) {
                        bubbles.add(bubble);
                    }
                    break;
            }
        }
        return false;
    }

    /**
     * With the random-animation preference on, the flag follows the argument; with it off, the
     * flag keeps its current value.
     */
    @Override
    public final void overScrollFingerAnim(boolean random) {
        if (!mRandomAnimEnable) {
            return;
        }
        if (random) {
            //开启随机
            randomAnimFlag = true;
            return;
        } else {
            randomAnimFlag = false;
            return;
        }
    }

    /**
     * Plays the one-time burst at the icon's position the first time a page scroll finds that icon
     * visible.
     */
    @Override
    public final void scrollToPage() {
        if (!mAlreadyShowAnim) {
            if (mMagicFingerIconView == null) {
                // The icon view is fetched lazily and cached after the first non-null result.
                mMagicFingerIconView = mLauncher.getWorkspace().getMagicFingerView();
            }
            Rect iconRect = new Rect();
            //magic finger 图标代表的View
            if (mMagicFingerIconView != null) {
                // getGlobalVisibleRect reports whether any part of the icon is on screen; the
                // burst only starts then.
                boolean iconVisible = mMagicFingerIconView.getGlobalVisibleRect(iconRect);
                mMagicFingerIconView.getLocationInWindow(this.magicFingerLocation);
                int[] location = this.magicFingerLocation;
                // Burst origin is the icon's horizontal centre, a quarter of its height below its
                // top, in window coordinates.
                location[0] += (mMagicFingerIconView.getMeasuredWidth() / 2);

                location[1] += (mMagicFingerIconView.getMeasuredHeight() / 4);


                if (iconVisible) {
                    // The thread only sleeps and posts; all frame changes and bubble creation run
                    // on the UI thread via post.
                    new Thread(() -> {
                        MagicFingerItem loveAnimResource = MagicFingerItemHelper.getLoveAnimResource();
                        post(() -> setResourceIDs(loveAnimResource));
                        //动画播放
                        int i = 2500;
                        while (i > 0) {
                            post(() -> {
                                for (int j = 0; j < this.addNumbers * 3; j++) {
                                    Bubble bubble = createBubble(this.magicFingerLocation[0], this.magicFingerLocation[1]);
                                    if (bubble != null)
                                        bubbles.add(bubble);
                                }
                                start();
                            });
                            i -= 200;
                            try {
                                Thread.sleep(200);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                        // Polls every 100 ms until the last particle has expired, so the chosen
                        // effect is restored only after the burst fades.
                        while (bubbles.size() != 0) {
                            try {
                                Thread.sleep(100);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
                        String positionName = sharedPreferences.getString("pref_magic_finger_position_name", "none");
                        post(() -> {
                            MagicFingerItem currentMagicFingerItem = MagicFingerItemHelper.getMagicFingerItemByName(positionName);
                            // With no effect chosen ("none"), touches are disabled and the burst
                            // frames stay loaded; otherwise touches are enabled and the chosen
                            // effect is applied and started.
                            if (TextUtils.equals(positionName, "none")) {
                                setEnabled(false);
                                MagicFingerItem loveAnimResource2 = MagicFingerItemHelper.getLoveAnimResource();
                                setResourceIDs(loveAnimResource2);
                            } else {
                                setEnabled(true);
                                if (currentMagicFingerItem != null) {
                                    setResourceIDs(currentMagicFingerItem);
                                    start();
                                }
                            }
                        });
                    }).start();
                    // Marked as shown as soon as the thread starts, so later scrolls do not launch
                    // a second burst, and the flag is also written through PreferenceStore.
                    mAlreadyShowAnim = true;
                    Editor setupEditor = PreferenceStore.getInstance(mLauncher).getEditor(PreferenceStore.getPreferencesName(mLauncher));
                    PreferenceStore.putEditorValue(setupEditor, "pref_magic_finger_show_anim", true);
                }
            }
        }
    }

    /**
     * Overrides View.setEnabled without calling super, so only mEnable changes and the View's own
     * enabled state is left alone.
     */
    @Override
    public void setEnabled(final boolean enabled) {
        if (mEnable == enabled) {
            return;
        }
        mEnable = enabled;
    }

    /**
     * Switches effect without the initial burst.
     */
    public void setResourceIDs(MagicFingerItem fingerItem) {
        setResourceIDsWithAnim(fingerItem, false);
    }

    public final void setResourceIDsWithAnim(MagicFingerItem fingerItem, boolean flag) {
        // Stopping first clears old bubbles, whose frame indexes may be out of range for the new
        // bitmap array.
        stop();
        this.mResourceIDs = fingerItem.getResourcesIDs();
        mStyle = fingerItem.getType();
        // Types outside 1 to 8 keep the previous tuning values.
        switch (mStyle) {
            case 1:
                showNumbers = 50;
                addNumbers = 1;
                maxSpeedY = 4;
                minSpeedY = 0;
                maxSpeedX = 4;
                minSpeedX = 0;
                break;
            case 2:
                showNumbers = 50;
                addNumbers = 1;
                maxSpeedY = 4;
                minSpeedY = 0;
                maxSpeedX = 4;
                minSpeedX = 0;
                break;
            case 3:
                showNumbers = 60;
                addNumbers = 1;
                maxSpeedY = 6;
                minSpeedY = 3;
                maxSpeedX = 3;
                minSpeedX = 0;
                break;
            case 4:
                showNumbers = 40;
                addNumbers = 3;
                maxSpeedY = 30;
                minSpeedY = 20;
                maxSpeedX = 5;
                minSpeedX = 0;
                break;
            case 5:
                showNumbers = 60;
                addNumbers = 1;
                maxSpeedY = 4;
                minSpeedY = 0;
                maxSpeedX = 4;
                minSpeedX = 0;
                break;
            case 6:
                showNumbers = 50;
                addNumbers = 1;
                maxSpeedY = 4;
                minSpeedY = 0;
                maxSpeedX = 4;
                minSpeedX = 0;
                break;
            case 7:
                showNumbers = 60;
                addNumbers = 1;
                maxSpeedY = 4;
                minSpeedY = 0;
                maxSpeedX = 4;
                minSpeedX = 0;
                break;
            case 8:
                showNumbers = 60;
                addNumbers = 1;
                maxSpeedY = 4;
                minSpeedY = 0;
                maxSpeedX = 4;
                minSpeedX = 0;
                break;
        }

        // With neither local resources nor online data, frames are cleared so start does nothing
        // until another effect is applied.
        if (mResourceIDs == null && fingerItem.getData() == null) {
            mBitmaps = null;
            stop();
            return;
        }

        // Local drawables are cast to BitmapDrawable; a null drawable leaves a null slot, which
        // onDraw skips.
        if (mResourceIDs != null && mResourceIDs.length > 0) {
            mBitmaps = new Bitmap[mResourceIDs.length];
            Drawable[] drawables = new Drawable[mResourceIDs.length];
            for (int i = 0; i < mResourceIDs.length; i++) {
                drawables[i] = mLauncher.getResources().getDrawable(mResourceIDs[i], null);
                if (drawables[i] != null) {
                    mBitmaps[i] = ((BitmapDrawable) drawables[i]).getBitmap();
                }
            }
        }

        // The first online frame is loaded as a probe, and the array is replaced only if it loads;
        // otherwise mBitmaps keeps what the earlier steps left. Later frames that fail to load
        // stay null and are skipped when drawing.
        if (fingerItem.getData() != null) { //在线情况下
            if (Request.Companion.loadBitmap(getContext(), fingerItem.getData()[0], fingerItem.getPreviewUrl()) != null) {
                mBitmaps = new Bitmap[fingerItem.getData().length];
                for (int i = 0; i < mBitmaps.length; i++) {
                    Bitmap bitmap = Request.Companion.loadBitmap(getContext(), fingerItem.getData()[i], fingerItem.getPreviewUrl());
                    mBitmaps[i] = bitmap;
                }
            }
        }

        // Seeds addNumbers × 10 bubbles at the view's horizontal centre and a quarter of its
        // height, e.g. 30 for style 4. start is not called here, so they appear when the loop next
        // runs.
        if (flag) {
            for (int i = 0; i < addNumbers * 10; i++) {
                Bubble bubble = createBubble(getWidth() / 2.0f, getHeight() / 4.0f);
                if (bubble != null) {
                    bubbles.add(bubble);
                }
            }
        }

    }

    /**
     * Requires loaded frames; mStart keeps a second call from posting a duplicate loop.
     */
    public final void start() {
        if (!mStart && mBitmaps != null) {
            post(runnable);
            mStart = true;
        }
    }

    /**
     * Clears all particles, cancels the loop, drops the random flag and redraws once to wipe the
     * last frame.
     */
    public final void stop() {
        bubbles.clear();
        removeCallbacks(runnable);
        mStart = false;
        randomAnimFlag = false;
        postInvalidate();
    }

    /**
     * Rereads the preference; when it is on, the burst frames are loaded, and when it is off, the
     * current effect is kept.
     */
    public final void upDateRandomAnimEnable() {
        mRandomAnimEnable = LauncherHelper.getBooleanCustomDefault(mLauncher, "pref_magic_finger_random_anim", true);
        if (mRandomAnimEnable) {
            MagicFingerItem loveAnimResource = MagicFingerItemHelper.getLoveAnimResource();
            setResourceIDs(loveAnimResource);
        }
    }

    /**
     * One particle: position, per-frame speed, a frame index into mBitmaps and a countdown of
     * frames left to live.
     */
    static final class Bubble {
        private float x;
        private float y;
        private int location;

        private float speedX;
        private float speedY;

        private int showNumbers;

        public static int getLocation(Bubble bubble) {
            return bubble.location;
        }

        public final int getShowNumbers() {
            return showNumbers;
        }

        public final float getSpeedX() {
            return speedX;
        }

        public final float getSpeedY() {
            return speedY;
        }

        public final float getX() {
            return x;
        }

        public final float getY() {
            return y;
        }

        public final void setLocation(int location) {
            this.location = location;
        }

        public final void setShowNumbers(int showNumbers) {
            this.showNumbers = showNumbers;
        }

        public final void setSpeedX(float speedX) {
            this.speedX = speedX;
        }

        public final void setSpeedY(float speedY) {
            this.speedY = speedY;
        }

        public final void setX(float x) {
            this.x = x;
        }

        public final void setY(float y) {
            this.y = y;
        }
    }
}
