/*
 * Draws a Newton's cradle of picture balls hung on gray strings, animated on a repeating
 * four-second cycle. The host sets the surface size through onSurfaceChanged, and the pictures and
 * scale through setLiveEffectItem. Both of these rebuild the ball layout through initBalls. Each
 * draw call turns elapsed time into a curve value, and updateSwingAngle turns that value into
 * per-ball angles, positions and hit boxes before the balls are painted with the current fade
 * alpha. Page changes start 500 ms fades in or out, and a tap on a ball opens its picture in a
 * viewer.
 */
package launcher.pie.launcher.liveEffect.newtoncradle;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.Random;

import launcher.pie.launcher.color.LauncherHelper;
import launcher.pie.launcher.liveEffect.LiveEffectItem;
import launcher.pie.launcher.liveEffect.PolylineInterpolator;

import unnamed.AdFlags;
import unnamed.IntrinsicsHelper;
import unnamed.PathBuilder2;

public final class NewtonCradle extends LauncherHelper {
    /**
     * Swing curve used for two or more balls; its output times 15 gives the end balls' angle in
     * degrees.
     */
    private PolylineInterpolator mInterpolator;
    /**
     * Swing curve for a single ball, which swings in both directions.
     */
    private PolylineInterpolator mInterpolator2;
    private int mWidth;
    private int mHeight;
    /**
     * String length in pixels, reset by initBalls to a fifth of the surface height; every string
     * hangs from y 0.
     */
    private int mLineHeight = 600;
    private final Random mRandom;
    private Paint mPaint;
    private ArrayList<Ball> mBalls;
    private ArrayList<Bitmap> mBitmaps;
    private Matrix mMatrix;
    private Context mContext;
    /**
     * Number of balls; setLiveEffectItem sets it to the count of decoded pictures, and zero stops
     * initBalls from laying anything out.
     */
    private int mCount = 5;
    /**
     * Picture paths stored at the same index as the ball that shows them; entries past the decoded
     * pictures stay null.
     */
    private String[] imgPaths;

    /**
     * Start of the current four-second cycle; 0 means the next draw starts a new cycle.
     */
    private long mStartTime = 0;
    private int mBallWidth;
    private float mScale = 1.0f;
    private NewtonCradleItem mNewtonCradleItem;

    /**
     * Ranges from 0 to 1; draw multiplies it by 255 for the paint alpha, and taps are ignored at
     * 0.
     */
    private float mFadeAlpha = 1;//淡入透明度
    private boolean mFadeOut = false;//单屏淡出
    private boolean mFadeIn = false;//单屏淡入
    private long mFadeStartTime;//开始时间

    public NewtonCradle(Context context) {
        mContext = context;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBalls = new ArrayList<>();
        mBitmaps = new ArrayList<>();
        mMatrix = new Matrix();
        mRandom = new Random();
        mInterpolator = new PolylineInterpolator(0, 1, 0, -1, 0);
        mInterpolator.setInterpolator(new DecelerateInterpolator(), 0);
        mInterpolator.setInterpolator(new AccelerateInterpolator(), 1);
        mInterpolator.setInterpolator(new DecelerateInterpolator(), 2);
        mInterpolator.setInterpolator(new AccelerateInterpolator(), 3);

        mInterpolator2 = new PolylineInterpolator(-1, 1, -1);
        mInterpolator2.setInterpolator(new AccelerateDecelerateInterpolator());
    }


    /**
     * 初始化小球信息
     */
    private void initBalls() {
        // Nothing is laid out until the surface has a size and the ball count is nonzero.
        if (mWidth <= 0 || mHeight <= 0 || mCount == 0) return;
        mLineHeight = mHeight / 5;
        // The ball diameter is 5/12 of the string length times the scale: a height of 1920 gives a
        // 384 px string and 160 px balls at scale 1.
        int width = (int) (5f / 12f * mLineHeight * mScale);
        if (mCount == mBalls.size() && mBallWidth == width) {
            // doesn't need change anything.
            return;
        }
        mBallWidth = width;
        mBalls.clear();
        float x = 0;
        if (mCount > 1) {
            // Integer math centers the row, with centers one diameter apart so that neighbours
            // touch at rest: a width of 1080 and five 160 px balls give centers at 220, 380, 540,
            // 700 and 860.
            x = (mWidth - (mCount - 1) * mBallWidth) / 2;
        } else {
            x = mWidth / 2;
        }
        for (int i = 0; i < mCount; i++) {
            Ball ball = new Ball();
            ball.centerX = ball.startX = x + mBallWidth * i;
            // At rest the ball hangs straight down, so its center sits one string length below the
            // top.
            ball.centerY = 0 + mLineHeight;
            mBalls.add(ball);
        }
    }

    /**
     * A positive angle moves a ball left of its hanging point (x = startX - L·sin, y = L·cos). The
     * right flag is set when the new angle is smaller than the old one, which means the ball is
     * heading right.
     */
    private void updateSwingAngle(float progress) {
        float touchSwingAngle = 15.0f * progress;
        if (mCount == 1) {
            Ball ball = mBalls.get(0);
            Ball.setRight(ball, ball.swingAngle - touchSwingAngle > 0);
            ball.swingAngle = touchSwingAngle;
            ball.centerX = (float) (ball.startX - mLineHeight * Math.sin
                    (touchSwingAngle * Math.PI / 180));
            ball.centerY = (float) (0 + mLineHeight * Math.cos
                    (touchSwingAngle * Math.PI / 180));
            ball.bound.set(ball.centerX - mBallWidth / 2f, ball.centerY -
                    mBallWidth / 2f, ball.centerX + mBallWidth / 2f, ball.centerY + mBallWidth / 2f);
            return;
        }
        for (int i = 0; i < mBalls.size(); i++) {
            Ball ball = mBalls.get(i);
            if (i < 1) { // first ball
                // The first ball takes only the positive half of the curve, so it swings out to
                // the left and otherwise hangs still.
                float firstAngle = Math.max(0, touchSwingAngle);
                Ball.setRight(ball, ball.swingAngle - firstAngle > 0);
                ball.swingAngle = firstAngle;
                ball.centerX = (float) (ball.startX - mLineHeight * Math.sin
                        (firstAngle * Math.PI / 180));
                ball.centerY = (float) (0 + mLineHeight * Math.cos
                        (firstAngle * Math.PI / 180));
            } else if (i < mBalls.size() - 1) {
                // Middle balls ignore the curve and jiggle by their own shake step.
                ball.updateShakeAngle();
                ball.centerX = (float) (ball.startX - mLineHeight * Math.sin
                        (ball.swingAngle * Math.PI / 180));
                ball.centerY = (float) (0 + mLineHeight * Math.cos
                        (ball.swingAngle * Math.PI / 180));
            } else { // last ball
                // The last ball takes only the negative half of the curve, so it swings out to the
                // right while the first ball rests.
                float lastAngle = Math.min(0, touchSwingAngle);
                Ball.setRight(ball, ball.swingAngle - lastAngle > 0);
                ball.swingAngle = lastAngle;
                ball.centerX = (float) (ball.startX - mLineHeight * Math.sin(ball.swingAngle * Math.PI / 180));
                ball.centerY = (float) (0 + mLineHeight * Math.cos(ball.swingAngle * Math.PI / 180));
            }
            // The hit box is a square one diameter wide around the center, and handleClick uses
            // it.
            ball.bound.set(ball.centerX - mBallWidth / 2f, ball.centerY
                            - mBallWidth / 2f,
                    ball.centerX + mBallWidth / 2f, ball.centerY + mBallWidth / 2f);
        }
        for (int i = 1; i < mBalls.size() - 1; i++) {
            Ball ball = mBalls.get(i);
            // While both end balls are within 1 degree of vertical, each frame gives the middle
            // balls a fresh random shake step.
            boolean firstAtRest = Math.abs(mBalls.get(0).swingAngle) < 1;
            boolean lastAtRest = Math.abs(mBalls.get(mBalls.size() - 1).swingAngle) < 1;
            if (firstAtRest && lastAtRest) {
                ball.shakeStep = IntrinsicsHelper.randomInRange(mRandom, 0.03f, 0.02f);
            }
            int pre = i - 1;
            Ball preBall = null;
            Ball nextBall = null;
            if (pre >= 0) preBall = mBalls.get(pre);
            int next = i + 1;
            if (next < mBalls.size()) {
                nextBall = mBalls.get(next);
            }
            if (preBall == null || nextBall == null) continue;
            double preDistance = Math.hypot((ball.centerX - preBall.centerX),
                    (ball.centerY - preBall.centerY));
            double nextDistance = Math.hypot((ball.centerX - nextBall.centerX),
                    (ball.centerY - nextBall.centerY));
            // Direction passes along the row. A middle ball touching a right-moving left neighbour
            // (center distance at most one diameter, as at rest) moves right; otherwise, one
            // touching a left-moving right neighbour moves left.
            if (preDistance <= mBallWidth && Ball.isRight(preBall)) {
                Ball.setRight(ball, true);
            } else if (nextDistance <= mBallWidth && !Ball.isRight(nextBall)) {
                Ball.setRight(ball, false);
            }
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (mStartTime == 0) {
            mStartTime = System.currentTimeMillis();
        }
        // After 4000 ms the cycle restarts, so progress runs from 0 to 1 and repeats; for example,
        // 1000 ms into a cycle gives 0.25.
        long dueTime = System.currentTimeMillis() - mStartTime;
        if (dueTime > 4000) {
            mStartTime = 0;
            dueTime = 0;
        }
        float progress = dueTime / 4000f;
        if (mCount == 1) {
            updateSwingAngle(mInterpolator2.getInterpolation(progress));
        } else {
            updateSwingAngle(mInterpolator.getInterpolation(progress));
        }

        if (mFadeOut) {
            // Fades last 500 ms; fadeOut and fadeIn back-date the start time so the alpha
            // continues from its current value.
            mFadeAlpha = 1 - (System.currentTimeMillis() - mFadeStartTime) / 500f;
            if (mFadeAlpha < 0) {
                mFadeAlpha = 0;
                mFadeOut = false;
            }
        }
        if (mFadeIn) {
            mFadeAlpha = (System.currentTimeMillis() - mFadeStartTime) / 500f;
            if (mFadeAlpha > 1) {
                mFadeAlpha = 1;
                mFadeIn = false;
            }
        }

        // Angles still advance while there are no pictures or the effect is invisible, so the
        // cycle keeps running.
        if (mBitmaps.size() == 0) {
            return;
        }

        int alpha = (int) (mFadeAlpha * 255f);
        if (alpha == 0) return;

        mPaint.setColor(Color.GRAY);
        mPaint.setAlpha(alpha);

        for (int i = 0; i < mBalls.size(); i++) {
            Ball ball = mBalls.get(i);
            canvas.drawLine(ball.startX, 0, ball.centerX, ball.centerY, mPaint);
            // Pictures are drawn only when there is one bitmap per ball, while strings are drawn
            // either way.
            if (mBitmaps.size() == mBalls.size()) {
                int bitmapWidth = mBitmaps.get(i).getWidth();
                int bitmapHeight = mBitmaps.get(i).getHeight();
                // Each bitmap is scaled to the ball diameter, rotated by the swing angle about its
                // scaled center, and then moved so that center sits on the ball center. For
                // example, a 320 px wide bitmap with 160 px balls gets scale 0.5 and a horizontal
                // pivot of 80.
                float scale = (float) mBallWidth / bitmapWidth;
                float px = scale * bitmapWidth / 2;
                float py = scale * bitmapHeight / 2;
                mMatrix.setScale(scale, scale);
                mMatrix.postRotate(ball.swingAngle, px, py);
                mMatrix.postTranslate(ball.centerX - px, ball.centerY - py);
                canvas.drawBitmap(mBitmaps.get(i), mMatrix, mPaint);
            }
        }


    }

    /**
     * Per-ball state: swing angle in degrees, hanging point, current center and hit box, plus the
     * right flag used by shaking and by direction passing.
     */
    static final class Ball {

        public float swingAngle; // degree.
        public float shakeStep = 0.1f;
        public float centerX;
        public float centerY;
        public float startX;
        public final RectF bound = new RectF();
        private boolean right = false;

        /**
         * Changes the angle by shakeStep on each call, adding it while right is set and
         * subtracting it otherwise. The direction reverses once the angle passes ±2 degrees, so a
         * middle ball oscillates around that band.
         */
        void updateShakeAngle() {
            if (swingAngle > 2) {
                right = false;
            } else if (swingAngle < -2) {
                right = true;
            }
            swingAngle = right ? swingAngle + shakeStep : swingAngle - shakeStep;
        }
        static boolean isRight(Ball ball) {
            return ball.right;
        }
        static void setRight(Ball ball,boolean right) {
            ball.right = right;
        }

    }



    @Override
    public void onSurfaceCreated() {

    }

    @Override
    public void onSurfaceChanged(int width, int height) {
        // The layout is rebuilt only when the size actually changes.
        if (this.mWidth != width || this.mHeight != height) {
            this.mWidth = width;
            this.mHeight = height;
            initBalls();
        }
    }

    @Override
    public void handleClick(float x, float y, int[] location) {
        // Converts screen coordinates into surface coordinates using the surface's on-screen
        // offset.
        x -= location[0];
        y -= location[1];
        int index = -1;
        // Taps are ignored while the effect is fully faded out, and the first ball whose hit box
        // contains the point wins.
        if (mFadeAlpha != 0) {
            for (int i = 0; i < mBalls.size(); i++) {
                if (mBalls.get(i).bound.contains(x, y)) {
                    index = i;
                    break;
                }
            }
        }

        if (mFadeAlpha == 0 || index < 0) return;
        if (imgPaths == null) return;
        String path = imgPaths[index];

        Context context = mContext;
        // With no path for the tapped ball, a main intent in the gallery category is handed to
        // AdFlags.startViewer instead.
        if (path == null) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_APP_GALLERY);
            AdFlags.startViewer(context, intent);
            return;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);

        Uri imageUri = null;
        File file = TextUtils.isEmpty(path) ? null : new File(path);
        if (file != null && file.exists()) {
            // From API 24, file URIs cannot be passed to other apps, so a FileProvider content URI
            // is used, with the package name plus ".provider" as its authority.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                imageUri = FileProvider.getUriForFile(context,
                        context.getPackageName() + ".provider", file);
            } else {
                imageUri = Uri.fromFile(file);
            }
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent
                .FLAG_GRANT_WRITE_URI_PERMISSION);
        // If the file is missing, the viewer gets only the image type and no data.
        if (imageUri != null) {
            intent.setDataAndType(imageUri, "image/*");
        } else {
            intent.setType("image/*");
        }
        // Launch failures, such as no matching activity, are swallowed.
        try {
            context.startActivity(intent);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void release() {
        // Drops the context, pictures, balls and drawing helpers; nothing reassigns these fields
        // afterwards.
        mContext = null;
        mBitmaps.clear();
        mBitmaps = null;
        mBalls.clear();
        mBalls = null;
        mInterpolator2 = null;
        mInterpolator = null;
        mPaint = null;
        mMatrix = null;
    }

    public void fadeOut() {
        if (mFadeAlpha == 0) return;
        // Back-dates the start so that draw resumes from the current alpha: at 0.6, start = now -
        // 200 ms, and 1 - 200/500 = 0.6. Starting this fade cancels a fade-in.
        mFadeStartTime = System.currentTimeMillis() - (long) ((1 - mFadeAlpha) * 500f);
        mFadeOut = true;
        mFadeIn = false;
    }

    public void fadeIn() {
        if (mFadeAlpha == 1) return;
        // Uses the same back-dating for fading in: an alpha of 0.6 gives start = now - 300 ms, and
        // 300/500 = 0.6.
        mFadeStartTime = System.currentTimeMillis() - (long) (mFadeAlpha * 500f);
        mFadeIn = true;
        mFadeOut = false;
    }


    public void setLiveEffectItem(LiveEffectItem item) {
        // The item must be a NewtonCradleItem, or the cast throws; its pictures and then its scale
        // are applied, and the layout is rebuilt when either changes.
        mNewtonCradleItem = (NewtonCradleItem) item;

        String[] paths = mNewtonCradleItem.getPicturePaths(mContext);
        // A null or empty path list keeps the current pictures and ball count.
        if (paths != null && paths.length >= 1) {
            mBitmaps.clear();
            imgPaths = new String[paths.length];
            for (int i = 0; i < paths.length; i++) {
                // Missing or undecodable files are skipped, so the ball count equals the number of
                // usable pictures.
                if (new File(paths[i]).exists()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(paths[i]);
                    if (bitmap == null) continue;
                    // keep the path at the same index as its bitmap (and ball)
                    imgPaths[mBitmaps.size()] = paths[i];
                    mBitmaps.add(bitmap);
                }
            }
            // With zero usable pictures, initBalls leaves the old balls in place, and draw stops
            // after updating angles because no bitmaps remain.
            mCount = mBitmaps.size();
            initBalls();
        }

        float scale = mNewtonCradleItem.getScale(mContext);
        if (mScale == scale) return;
        mScale = scale;
        initBalls();
    }

    @Override
    public void onPageChange(int currentPage, int pageCount) {
        // The stored display-screen preference decides visibility. A value of -2 fades in on every
        // page, -1 only when currentPage equals pageCount, and any other value only on that page
        // number; every other case fades out.
        LiveEffectItem liveEffectItem = mNewtonCradleItem;
        String name = liveEffectItem.getName();
        int screen = getPrefPictureEffectDisplayScreen(mContext,name);
        if (screen == -2) fadeIn();
        else if (screen == -1) {
            if (currentPage == pageCount) fadeIn();
            else fadeOut();
        } else if (screen == currentPage) {
            fadeIn();
        } else fadeOut();
    }
}
