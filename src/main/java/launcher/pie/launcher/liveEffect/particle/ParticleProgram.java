/*
 * Draws a particle live effect with OpenGL ES 2. Setting an item, or a new surface, queues a task
 * in mPending, and draw runs the queued tasks first, on the thread that draws, before anything is
 * rendered. Building textures clears and rebuilds the particles, but only once the surface size is
 * known; otherwise onSurfaceChanged builds them later. createParticles chooses, by the item's
 * name, either a factory that mixes several particle types or one particle class repeated count
 * times. Each frame every particle is updated, skipped while fully transparent, and drawn as one
 * textured quad through its own model matrix times an orthographic projection whose height spans
 * [-1, 1].
 */
package launcher.pie.launcher.liveEffect.particle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.opengl.Matrix;

import java.util.ArrayList;

import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.color.hao;
import launcher.pie.launcher.liveEffect.GLQuad;
import launcher.pie.launcher.liveEffect.LiveEffectItem;
import launcher.pie.launcher.setting.data.SettingData;

import unnamed.DispatchRunnable5;
import unnamed.DispatchRunnable6;
import unnamed.ShaderHelper;

/**
 * Draws a particle effect with OpenGL ES 2: the item's pictures (a ParticleItem's drawables, or the
 * photos saved for a PictureParticleItem) become textures on the GL thread at the next draw, the
 * particles the effect's name stands for are built, and each frame every particle moves
 * (Particle.update) and is drawn as a textured quad. Positions are in the particles' space: y up,
 * the height spanning [-1, 1] and the width [-w/h, w/h]. On the launcher, the tilt it last read
 * reaches the particles that follow it.
 */
public final class ParticleProgram extends hao {
    /**
     * Places the quad with the combined projection and model matrix and passes the texture
     * coordinate through unchanged.
     */
    private static final String VERTEX_SHADER =
            "uniform mat4 uMatrix;attribute vec4 aPosition;attribute vec2 aTexCoord;varying vec2 vTexCoord;"
            + "void main(){gl_Position=uMatrix*aPosition;vTexCoord=aTexCoord;}";
    /**
     * Scales the whole texel, colour as well as alpha, by uAlpha, so the colour stays
     * premultiplied for the GL_ONE blend set in draw.
     */
    private static final String FRAGMENT_SHADER =
            "precision mediump float;uniform sampler2D uTexture;uniform float uAlpha;varying vec2 vTexCoord;"
            + "void main(){gl_FragColor=texture2D(uTexture,vTexCoord)*uAlpha;}";
    /** Longest side of a photo texture, in pixels. */
    private static final int MAX_PHOTO_SIZE = 256;

    private final Context mContext;
    private LiveEffectItem mItem;
    /**
     * Tasks queued from any thread under this list's own lock; draw empties it and runs them, so
     * GL work they do happens during a frame.
     */
    private final ArrayList<Runnable> mPending = new ArrayList<>();
    /**
     * Filled by createParticles and emptied by setTextures and release; every particle holds the
     * texture arrays it was built with.
     */
    final ArrayList<Particle> mParticles = new ArrayList<>();
    /**
     * GL texture names, one per picture and in the same order as mTexWidth and mTexHeight; null
     * means there are no textures, and draw then draws nothing.
     */
    private int[] mTexHandle;
    private int[] mTexWidth;
    private int[] mTexHeight;
    private int mWidth;
    private int mHeight;
    /**
     * Wall-clock time of the last onPause, handed to each particle on resume; set back to 0
     * afterwards.
     */
    private long mPauseTime;
    private int mProgram;
    private final GLQuad mQuad = new GLQuad();
    /**
     * Projection, model and combined matrices are kept as fields and overwritten every frame.
     */
    private final float[] mProjection = new float[16];
    private final float[] mModel = new float[16];
    private final float[] mMatrix = new float[16];

    public ParticleProgram(Context context) {
        mContext = context;
    }

    public void setLiveEffectItem(LiveEffectItem item) {
        mItem = item;
        // The new item's pictures become textures at the next draw, not here.
        queueTextureLoad();
    }

    /** The user's photos for the picture effect become the textures (runs on the GL thread). */
    public static void clickPhotoEffectTab(ParticleProgram program) {
        // Only a picture item takes photos; for any other item nothing changes.
        if (!(program.mItem instanceof PictureParticleItem)) {
            return;
        }
        ArrayList<Bitmap> bitmaps = new ArrayList<>();
        // The path list may be null, and files that fail to decode are skipped, so there can be
        // fewer bitmaps than paths or none, which leaves no textures and nothing drawn.
        String[] paths = SettingData.getPrefPictureEffectPicturePath(program.mContext, program.mItem.getName());
        for (int i = 0; paths != null && i < paths.length; i++) {
            Bitmap bitmap = decodePhoto(paths[i]);
            if (bitmap != null) {
                bitmaps.add(bitmap);
            }
        }
        program.setTextures(bitmaps);
    }

    /** The chosen effect's drawables become the textures (runs on the GL thread). */
    public static void clickEffectButton(ParticleProgram program) {
        if (!(program.mItem instanceof ParticleItem)) {
            return;
        }
        ArrayList<Bitmap> bitmaps = new ArrayList<>();
        // One bitmap per resource id, in order, so a particle's texture index counts along
        // getResourceIDs.
        for (int id : ((ParticleItem) program.mItem).getResourceIDs()) {
            bitmaps.add(BitmapFactory.decodeResource(program.mContext.getResources(), id));
        }
        program.setTextures(bitmaps);
    }

    /**
     * Decodes in two passes: first only the bounds, then the pixels, halving the size until the
     * longest side is at most MAX_PHOTO_SIZE. For a 3000 px photo the sample size goes 1, 2, 4, 8,
     * 16, since 3000 / 8 = 375 is still above 256 while 3000 / 16 = 187 is not, so the photo loads
     * at 187 px.
     */
    private static Bitmap decodePhoto(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int longest = Math.max(options.outWidth, options.outHeight);
        // A file that cannot be read as an image leaves the bounds at -1, which lands here and
        // gives null.
        if (longest <= 0) {
            return null;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (longest / options.inSampleSize > MAX_PHOTO_SIZE) {
            options.inSampleSize *= 2;
        }
        return BitmapFactory.decodeFile(path, options);
    }

    private void queueTextureLoad() {
        synchronized (mPending) {
            // Picture items and all other items get different tasks, each run later by draw.
            mPending.add(mItem instanceof PictureParticleItem
                    ? new DispatchRunnable5(1, this) : new DispatchRunnable6(26, this));
        }
    }

    /** Replaces the textures with the pictures and builds the particles anew for them. */
    private void setTextures(ArrayList<Bitmap> bitmaps) {
        // Old GL textures are freed first, and the particles are dropped because they point at the
        // old texture arrays.
        deleteTextures();
        mParticles.clear();
        // With no pictures mTexHandle stays null after deleteTextures, so draw shows nothing until
        // the next load.
        if (bitmaps.isEmpty()) {
            return;
        }
        mTexHandle = new int[bitmaps.size()];
        mTexWidth = new int[bitmaps.size()];
        mTexHeight = new int[bitmaps.size()];
        GLES20.glGenTextures(bitmaps.size(), mTexHandle, 0);
        for (int i = 0; i < bitmaps.size(); i++) {
            Bitmap bitmap = bitmaps.get(i);
            mTexWidth[i] = bitmap.getWidth();
            mTexHeight[i] = bitmap.getHeight();
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTexHandle[i]);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
            // The pixels are already in the GL texture, so the bitmap is recycled and must not be
            // used again.
            bitmap.recycle();
        }
        // Before the first onSurfaceChanged the size is 0; the particles are then built there
        // instead.
        if (mWidth > 0 && mHeight > 0) {
            createParticles((float) mWidth / mHeight);
        }
    }

    private void deleteTextures() {
        if (mTexHandle != null) {
            GLES20.glDeleteTextures(mTexHandle.length, mTexHandle, 0);
            mTexHandle = null;
        }
    }

    @Override
    public void onSurfaceCreated() {
        // A new GL context needs its own compiled program.
        mProgram = ShaderHelper.createProgram(VERTEX_SHADER, FRAGMENT_SHADER, null);
        // A new GL context has none of the old textures.
        mTexHandle = null;
        // mItem is null until setLiveEffectItem is called or after release, and then there is
        // nothing to load.
        if (mItem != null) {
            queueTextureLoad();
        }
    }

    @Override
    public void onSurfaceChanged(int width, int height) {
        GLES20.glViewport(0, 0, width, height);
        mWidth = width;
        mHeight = height;
        // The width-to-height ratio bounds x. A 1080 x 1920 surface gives 0.5625, so x spans
        // [-0.5625, 0.5625] while y spans [-1, 1].
        float xMax = (float) width / height;
        Matrix.orthoM(mProjection, 0, -xMax, xMax, -1, 1, -10, 10);
        // Builds the particles only when textures exist and none were built yet; a resize with
        // particles already present keeps them as they are.
        if (mParticles.isEmpty() && mTexHandle != null) {
            createParticles(xMax);
        }
    }

    @Override
    public void draw() {
        Runnable[] tasks;
        // The tasks are copied and the list cleared under the lock, then run outside it. Other
        // threads can therefore queue while textures upload, and anything queued meanwhile waits
        // for the next frame.
        synchronized (mPending) {
            tasks = mPending.toArray(new Runnable[0]);
            mPending.clear();
        }
        for (Runnable task : tasks) {
            task.run();
        }
        // Nothing is drawn until both the size and the textures exist.
        if (mWidth == 0 || mHeight == 0 || mTexHandle == null) {
            return;
        }
        // The tilt is read from the launcher every frame; under any other context the particles
        // get no tilt.
        if (mContext instanceof Launcher) {
            setGravityValues(((Launcher) mContext).getGravity());
        }
        GLES20.glUseProgram(mProgram);
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        // The quad is bound once and shared by every particle.
        mQuad.bind(mProgram);
        for (Particle particle : mParticles) {
            // Every particle moves before the alpha check, so invisible ones keep moving and can
            // fade back in.
            particle.update(mWidth, mHeight);
            float alpha = particle.getAlpha();
            if (alpha <= 0) {
                continue;
            }
            setModelMatrix(particle);
            // Projection times model: the model transform applies to the vertices first.
            Matrix.multiplyMM(mMatrix, 0, mProjection, 0, mModel, 0);
            GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(mProgram, "uMatrix"), 1, false, mMatrix, 0);
            GLES20.glUniform1f(GLES20.glGetUniformLocation(mProgram, "uAlpha"), alpha);
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            // Each particle's textureIndex has to lie within mTexHandle.
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTexHandle[particle.textureIndex]);
            // Four vertices as a triangle strip make the quad.
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        }
    }

    /** Feeds the tilt to the particles that follow it. */
    public void setGravityValues(float[] values) {
        for (Particle particle : mParticles) {
            // Only particles that report gravity support get the tilt values.
            if (particle.isSupportGravitySensor()) {
                particle.setGravityValues(values);
            }
        }
    }

    @Override
    public void onPause() {
        mPauseTime = System.currentTimeMillis();
    }

    @Override
    public void onResume() {
        // particles continue where they stopped rather than jumping ahead by the pause
        for (Particle particle : mParticles) {
            particle.onResume(mPauseTime);
        }
        // 0 marks that no pause is in progress.
        mPauseTime = 0;
    }

    @Override
    public void release() {
        // Deletes GL objects, so it has to run on the thread with the GL context. Setting mItem to
        // null keeps a later onSurfaceCreated from queueing a load.
        mParticles.clear();
        deleteTextures();
        if (mProgram != 0) {
            GLES20.glDeleteProgram(mProgram);
            mProgram = 0;
        }
        mItem = null;
    }

    @Override
    public void disposed() {
        release();
    }

    /**
     * Each Matrix call post-multiplies, so a vertex is scaled first, then rotated, then moved to
     * (x, y, z).
     */
    private void setModelMatrix(Particle particle) {
        Matrix.setIdentityM(mModel, 0);
        Matrix.translateM(mModel, 0, particle.x, particle.y, particle.z);
        if (particle.isSupportProjectionRotation()) {
            // Turns about the y axis by projectionAngle, in degrees as Matrix.rotateM takes them,
            // before the in-plane rotation below.
            Matrix.rotateM(mModel, 0, particle.projectionAngle, 0, 1, 0);
        }
        if (particle.isCustomAxisOfRotation()) {
            // turns about a point of the picture (its custom axis) rather than its centre
            Matrix.translateM(mModel, 0, particle.customAxisStartX, particle.customAxisStartY, 0);
            Matrix.rotateM(mModel, 0, particle.angle, 0, 0, 1);
            Matrix.translateM(mModel, 0, -particle.customAxisStartX, -particle.customAxisStartY, 0);
        } else {
            Matrix.rotateM(mModel, 0, particle.angle, particle.axisX, particle.axisY, particle.axisZ);
        }
        // The scale comes from the particle's own percentage of its texture size, times its scale
        // factor.
        float halfWidth = particle.getWidthPercentage(particle.getTextureWidth()) * particle.scale;
        float halfHeight = particle.getHeightPercentage(particle.getTextureHeight()) * particle.scale;
        // A negative scale mirrors the picture on that axis.
        Matrix.scaleM(mModel, 0, particle.isFlipX() ? -halfWidth : halfWidth,
                particle.isFlipY() ? -halfHeight : halfHeight, 1);
    }

    /**
     * Builds the particles of the effect named by the item: a count of one kind, or through a
     * factory a number of each type (the item's typeNumbers, with its textureIndexs).
     */
    private void createParticles(float size) {
        ParticleFactoryAdapter factory = null;
        // Any name not listed here leaves factory null and falls to the one-class path below.
        switch (mItem.getName()) {
            case "leaves0":
                factory = new LeavesFactory();
                break;
            case "leaves1":
                factory = new Leaves1Factory();
                break;
            case "leaves4":
                // Only leaves4 gets a CollisionHelper handed to its factory.
                factory = new Leaves4Factory().setCollisionHelper(new CollisionHelper());
                break;
            case "leaves7":
                factory = new Leaves7Factory();
                break;
            case "leaves8":
                factory = new Leaves8Factory();
                break;
            case "flower3":
                factory = new Flower3Factory();
                break;
            case "flower4":
                factory = new Flower4Factory();
                break;
        }
        if (factory != null) {
            // The factory path takes its type counts and per-type texture indices from the
            // ParticleItem.
            ParticleItem item = (ParticleItem) mItem;
            factory.setSize(size);
            mParticles.addAll(new ParticleGroup<>(factory, mTexHandle, mTexWidth, mTexHeight,
                    item.getTypeNumbers(), item.getTextureIndexs()).getParticles());
            return;
        }
        // Both item kinds carry their own count; each of the count particles is made by
        // createParticle.
        int count = mItem instanceof ParticleItem ? ((ParticleItem) mItem).getCount()
                : ((PictureParticleItem) mItem).getCount();
        for (int i = 0; i < count; i++) {
            mParticles.add(createParticle(mItem.getName(), size));
        }
    }

    /**
     * The particle of the named effect; a name with no particle of its own (rain, shower, star,
     * raindrops, feather) falls like snow with its own pictures.
     */
    private Particle createParticle(String name, float size) {
        int[] h = mTexHandle;
        int[] w = mTexWidth;
        int[] ht = mTexHeight;
        switch (name) {
            case "blow bubbles":
                return new BlowBubblesParticle(h, w, ht);
            case "music":
            case "rock_music":
                return new MusicParticle(h, w, ht);
            // Some particle classes take the width ratio as well, others only the texture arrays.
            case "snow2":
                return new Snow2Particle(size, h, w, ht);
            case "firefly":
                return new FireflyParticle(h, w, ht);
            case "dandelion2":
                return new Dandelion2Particle(h, w, ht);
            case "leaves2":
                return new Leaves2Particle(size, h, w, ht);
            case "leaves3":
                return new Leaves3Particle(size, h, w, ht);
            case "leaves5":
                return new Leaves5Particle(size, h, w, ht);
            case "peach_blossom1":
                // The two peach blossom names use the same class with variant 0 or 1.
                return new Peach2Particle(h, w, ht, 0);
            case "peach_blossom2":
                return new Peach2Particle(h, w, ht, 1);
            case "rose":
                return new FlowerParticle(h, w, ht, 0);
            case "rose2":
                return new Rose2Particle(h, w, ht, 0);
            case "lotus_lamp":
                return new Lotus2FallParticle(h, w, ht);
            case "flower1":
                return new Flower1Particle(size, h, w, ht);
            case "flower2":
                return new Flower2Particle(size, h, w, ht);
            case "flower5":
                return new Flower5Particle(size, h, w, ht);
            case "picture_paper":
                return new PicturePaperParticle(h, w, ht);
            case "picture_disc":
                return new PictureDiscParticle(h, w, ht);
            case "picture_bubbles":
                return new PictureBubblesParticle(h, w, ht);
            // Every name not matched here gets a snowflake particle.
            default:
                return new SnowflakeParticle(h, w, ht);
        }
    }
}
