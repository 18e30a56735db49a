/*
 * Draws the wallpaper as one full-screen OpenGL ES 2 quad whose pixels are pushed aside near
 * spreading rings. The wallpaper drawable is drawn into a bitmap of the surface size and uploaded
 * at the next draw after the surface is created or resized, or the wallpaper changes. Touch down
 * and move events add rings, up to MAX_RIPPLES, with the oldest dropped first. Each frame
 * updateRipples ages the rings, removes expired ones and packs their centre, radius and strength
 * into the uniform array. The fragment shader uses that array to shift each pixel's texture lookup
 * along the line from a ring's centre.
 */
package launcher.pie.launcher.liveEffect.wave;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.view.MotionEvent;

import java.util.ArrayList;

import launcher.pie.launcher.color.LauncherHelper;
import launcher.pie.launcher.liveEffect.GLQuad;

import unnamed.ShaderHelper;

/**
 * Water waves on the wallpaper: each touch starts a ring that spreads from the finger and fades;
 * the wallpaper is drawn with OpenGL ES 2, bent where the rings pass.
 */
public final class Wave extends LauncherHelper {
    /** One ring: its centre in px, when it started, and this frame's radius (px) and strength. */
    static final class Ripple {
        float x;
        float y;
        long startTime;
        float radius;
        float amplitude;
    }

    /**
     * Sets both the shader's uniform array length and its loop bound, and the size of
     * mRippleValues.
     */
    static final int MAX_RIPPLES = 8;
    /**
     * Lifetime of a ring, in milliseconds.
     */
    static final long RIPPLE_TIME = 2000;
    /**
     * The quad's positions go out unchanged as clip coordinates, so the quad has to cover the
     * whole viewport itself.
     */
    private static final String VERTEX_SHADER =
            "attribute vec4 aPosition;attribute vec2 aTexCoord;varying vec2 vTexCoord;"
            + "void main(){gl_Position=aPosition;vTexCoord=aTexCoord;}";
    /**
     * p is the pixel position; each live ring adds an offset along the unit vector d/l. The loop
     * has a constant bound and breaks at uCount, because GLSL ES 2 loops need constant bounds. The
     * l > 0 test avoids dividing by zero at a ring's centre.
     */
    private static final String FRAGMENT_SHADER =
            "precision mediump float;uniform sampler2D uTexture;uniform vec2 uSize;uniform int uCount;"
            + "uniform vec4 uRipples[" + MAX_RIPPLES + "];varying vec2 vTexCoord;"
            + "void main(){vec2 p=vTexCoord*uSize;vec2 o=vec2(0.0);"
            + "for(int i=0;i<" + MAX_RIPPLES + ";i++){if(i>=uCount)break;vec2 d=p-uRipples[i].xy;float l=length(d);"
            + "float w=uRipples[i].w*sin((l-uRipples[i].z)*0.08)*exp(-abs(l-uRipples[i].z)*0.02);"
            + "if(l>0.0)o+=d/l*w*12.0;}"
            + "gl_FragColor=texture2D(uTexture,(p+o)/uSize);}";

    private Context mContext;
    final ArrayList<Ripple> mRipples = new ArrayList<>();
    /**
     * Four floats per ring (x, y, radius, amplitude), read by the shader as the x, y, z and w of
     * one vec4.
     */
    private final float[] mRippleValues = new float[MAX_RIPPLES * 4];
    private final GLQuad mQuad = new GLQuad();
    private int mProgram;
    private final int[] mTexture = new int[1];
    /**
     * Starts true so the first draw with a known size loads the wallpaper.
     */
    private boolean mNeedLoadWallpaper = true;
    private int mWidth;
    private int mHeight;

    public Wave(Context context) {
        mContext = context;
    }

    @Override
    public void onSurfaceCreated() {
        mProgram = ShaderHelper.createProgram(VERTEX_SHADER, FRAGMENT_SHADER, null);
        GLES20.glGenTextures(1, mTexture, 0);
        mNeedLoadWallpaper = true;
    }

    @Override
    public void onSurfaceChanged(int width, int height) {
        GLES20.glViewport(0, 0, width, height);
        mWidth = width;
        mHeight = height;
        mNeedLoadWallpaper = true;
    }

    @Override
    public void onWallpaperChange() {
        mNeedLoadWallpaper = true;
    }

    @Override
    public void draw() {
        // The wallpaper bitmap needs the surface size, so loading waits for onSurfaceChanged.
        if (mNeedLoadWallpaper && mWidth > 0 && mHeight > 0) {
            loadWallpaper();
        }
        updateRipples(System.currentTimeMillis());
        GLES20.glUseProgram(mProgram);
        mQuad.bind(mProgram);
        GLES20.glUniform2f(GLES20.glGetUniformLocation(mProgram, "uSize"), mWidth, mHeight);
        // uCount stops the shader at the live rings, so old values past that point in
        // mRippleValues are ignored.
        GLES20.glUniform1i(GLES20.glGetUniformLocation(mProgram, "uCount"), mRipples.size());
        GLES20.glUniform4fv(GLES20.glGetUniformLocation(mProgram, "uRipples"), MAX_RIPPLES, mRippleValues, 0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTexture[0]);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }

    /**
     * A ring spreads across the longer screen side in RIPPLE_TIME and fades linearly; it is
     * dropped once that time is over.
     */
    private void updateRipples(long now) {
        // A ring reaches the longer side's length at the end of its life. On a 1080 x 1920
        // surface, 500 ms after the touch, progress is 0.25, the radius is 480 px and the
        // amplitude 0.75.
        float maxRadius = Math.max(mWidth, mHeight);
        // Walks backwards so that remove(i) does not skip the ring that moves into slot i.
        for (int i = mRipples.size() - 1; i >= 0; i--) {
            Ripple ripple = mRipples.get(i);
            float progress = (now - ripple.startTime) / (float) RIPPLE_TIME;
            if (progress >= 1) {
                mRipples.remove(i);
                continue;
            }
            ripple.radius = progress * maxRadius;
            ripple.amplitude = 1 - progress;
        }
        // Packed after the removals, so slot i in the uniform array is the i-th live ring.
        for (int i = 0; i < mRipples.size(); i++) {
            Ripple ripple = mRipples.get(i);
            mRippleValues[i * 4] = ripple.x;
            mRippleValues[i * 4 + 1] = ripple.y;
            mRippleValues[i * 4 + 2] = ripple.radius;
            mRippleValues[i * 4 + 3] = ripple.amplitude;
        }
    }

    /** location is this view's place on the screen; the event is in screen coordinates. */
    @Override
    public void handleTouchEvent(MotionEvent event, int[] location) {
        int action = event.getActionMasked();
        // Every down and every move event adds a ring, so dragging a finger leaves a trail of
        // them.
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE) {
            return;
        }
        // the oldest ring makes room for a new one
        if (mRipples.size() >= MAX_RIPPLES) {
            mRipples.remove(0);
        }
        Ripple ripple = new Ripple();
        // Subtracting the view's screen position gives view-local pixels, the same space as
        // vTexCoord * uSize in the shader.
        ripple.x = event.getRawX() - location[0];
        ripple.y = event.getRawY() - location[1];
        ripple.startTime = System.currentTimeMillis();
        ripple.amplitude = 1;
        mRipples.add(ripple);
    }

    private void loadWallpaper() {
        // Cleared first, so a missing wallpaper is not retried every frame, only after the next
        // change.
        mNeedLoadWallpaper = false;
        Drawable wallpaper = WallpaperManager.getInstance(mContext).getDrawable();
        if (wallpaper == null) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The drawable is stretched to the surface size.
        wallpaper.setBounds(0, 0, mWidth, mHeight);
        wallpaper.draw(canvas);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTexture[0]);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        // Clamping makes a shifted lookup past the border repeat the edge pixel instead of
        // wrapping.
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        // The pixels are in the texture now, so the bitmap is recycled.
        bitmap.recycle();
    }

    @Override
    public void release() {
        mRipples.clear();
        // Texture and program are deleted here, so this has to run with the GL context current.
        GLES20.glDeleteTextures(1, mTexture, 0);
        if (mProgram != 0) {
            GLES20.glDeleteProgram(mProgram);
            mProgram = 0;
        }
        mContext = null;
    }
}
