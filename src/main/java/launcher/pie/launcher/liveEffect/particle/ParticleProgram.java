package launcher.pie.launcher.liveEffect.particle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;

import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

import launcher.pie.launcher.R;
import launcher.pie.launcher.color.hao;
import launcher.pie.launcher.gesture.RotateGestureDetector;
import launcher.pie.launcher.gesture.ShoveGestureDetector;
import launcher.pie.launcher.liveEffect.LiveEffectItem;
import launcher.pie.launcher.setting.data.SettingData;

import unnamed.ColorStateListUtils;
import unnamed.DispatchRunnable5;
import unnamed.DispatchRunnable6;
import unnamed.NetworkUtils;
import unnamed.ShaderHelper;

/**
 * GL live effect of falling textured particles: the pictures of a ParticleItem (its drawables) or
 * of a PictureParticleItem (the user's photos saved for the effect), drawn as points with the
 * snow shaders (position, size, alpha per particle). Texture loads run on the GL thread at the
 * next draw.
 */
public final class ParticleProgram extends hao {
    private static final int DEFAULT_COUNT = 20;
    /** Floats per particle in the vertex buffer: x, y, z, size, alpha. */
    private static final int STRIDE = 5;
    /** Longest side of a photo texture, in pixels. */
    private static final int MAX_PHOTO_SIZE = 256;

    private final Context context;
    private final Random random = new Random();
    private final ArrayList<Runnable> pending = new ArrayList<>();
    private final float[] identity = new float[16];
    private LiveEffectItem item;
    private int program;
    private int mvpHandle;
    private int positionHandle;
    private int scaleHandle;
    private int alphaHandle;
    private int textureHandle;
    private int[] textures = new int[0];
    /** Per particle: x, y, fall speed, drift, size, alpha, texture slot; sorted by slot. */
    private float[][] particles = new float[0][];
    private float[] vertexData = new float[0];
    private FloatBuffer vertexBuffer;
    private long lastFrameTime;
    private int width;

    public ParticleProgram(Context context) {
        this.context = context;
        android.opengl.Matrix.setIdentityM(identity, 0);
    }

    public void setLiveEffectItem(LiveEffectItem item) {
        this.item = item;
        queueTextureLoad();
    }

    /** The user's photos for the picture effect become the textures (runs on the GL thread). */
    public static void clickPhotoEffectTab(ParticleProgram program) {
        if (!(program.item instanceof PictureParticleItem)) {
            return;
        }
        String[] paths = SettingData.getPrefPictureEffectPicturePath(program.context, program.item.getName());
        ArrayList<Integer> loaded = new ArrayList<>();
        if (paths != null) {
            for (String path : paths) {
                Bitmap bitmap = decodePhoto(path);
                if (bitmap != null) {
                    int texture = NetworkUtils.uploadTexture(bitmap);
                    bitmap.recycle();
                    if (texture != 0) {
                        loaded.add(texture);
                    }
                }
            }
        }
        int[] textures = new int[loaded.size()];
        for (int i = 0; i < textures.length; i++) {
            textures[i] = loaded.get(i);
        }
        program.setTextures(textures, ((PictureParticleItem) program.item).getCount(), null, null);
    }

    /** The chosen effect's drawables become the textures (runs on the GL thread). */
    public static void clickEffectButton(ParticleProgram program) {
        if (!(program.item instanceof ParticleItem)) {
            return;
        }
        ParticleItem particleItem = (ParticleItem) program.item;
        int[] ids = particleItem.getResourceIDs();
        int[] textures = new int[ids == null ? 0 : ids.length];
        for (int i = 0; i < textures.length; i++) {
            textures[i] = NetworkUtils.loadTexture(ids[i], program.context);
        }
        program.setTextures(textures, particleItem.getCount(), particleItem.getTypeNumbers(),
                particleItem.getTextureIndexs());
    }

    private static Bitmap decodePhoto(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int longest = Math.max(options.outWidth, options.outHeight);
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
        synchronized (pending) {
            pending.add(item instanceof PictureParticleItem
                    ? new DispatchRunnable5(1, this) : new DispatchRunnable6(26, this));
        }
    }

    /**
     * Replaces the textures and spawns the particles: typeNumbers[i] of texture textureIndexs[i]
     * when given, else count (or 20) spread over all textures.
     */
    private void setTextures(int[] newTextures, int count, int[] typeNumbers, int[] textureIndexs) {
        deleteTextures();
        textures = newTextures;
        ArrayList<float[]> spawned = new ArrayList<>();
        if (textures.length > 0) {
            if (typeNumbers != null && textureIndexs != null) {
                for (int type = 0; type < typeNumbers.length && type < textureIndexs.length; type++) {
                    for (int j = 0; j < typeNumbers[type]; j++) {
                        spawned.add(spawn(Math.max(0, Math.min(textureIndexs[type], textures.length - 1)), true));
                    }
                }
            } else {
                int total = count > 0 ? count : DEFAULT_COUNT;
                for (int j = 0; j < total; j++) {
                    spawned.add(spawn(j % textures.length, true));
                }
            }
        }
        float[][] list = spawned.toArray(new float[0][]);
        Arrays.sort(list, (a, b) -> Float.compare(a[6], b[6]));
        particles = list;
        vertexData = new float[list.length * STRIDE];
        vertexBuffer = ShaderHelper.toFloatBuffer(vertexData);
        lastFrameTime = 0;
    }

    /** A new particle of the texture slot: anywhere on screen at start, else just above the top. */
    private float[] spawn(int slot, boolean anywhere) {
        float[] p = new float[7];
        respawn(p, anywhere);
        p[6] = slot;
        return p;
    }

    private void respawn(float[] p, boolean anywhere) {
        p[0] = random.nextFloat() * 2f - 1f;
        p[1] = anywhere ? random.nextFloat() * 2.2f - 1.1f : 1.1f;
        p[2] = 0.1f + random.nextFloat() * 0.2f;
        p[3] = (random.nextFloat() - 0.5f) * 0.1f;
        p[4] = Math.max(width, 1) * (0.04f + random.nextFloat() * 0.04f);
        p[5] = 0.6f + random.nextFloat() * 0.4f;
    }

    private void deleteTextures() {
        if (textures.length > 0) {
            GLES20.glDeleteTextures(textures.length, textures, 0);
            textures = new int[0];
        }
    }

    @Override
    public void onSurfaceCreated() {
        program = ShaderHelper.createProgram(
                ColorStateListUtils.readRawText(R.raw.vertex_snow, context),
                ColorStateListUtils.readRawText(R.raw.fragment_snow, context), null);
        mvpHandle = GLES20.glGetUniformLocation(program, "uMVPMatrix");
        positionHandle = GLES20.glGetAttribLocation(program, "a_Position");
        scaleHandle = GLES20.glGetAttribLocation(program, "a_Scale");
        alphaHandle = GLES20.glGetAttribLocation(program, "a_Alpha");
        textureHandle = GLES20.glGetUniformLocation(program, "u_Texture");
        // A new GL context has none of the old textures.
        textures = new int[0];
        if (item != null) {
            queueTextureLoad();
        }
    }

    @Override
    public void onSurfaceChanged(int width, int height) {
        if (this.width != width) {
            this.width = width;
            for (float[] p : particles) {
                p[4] = width * (0.04f + random.nextFloat() * 0.04f);
            }
        }
    }

    @Override
    public void draw() {
        Runnable[] tasks;
        synchronized (pending) {
            tasks = pending.toArray(new Runnable[0]);
            pending.clear();
        }
        for (Runnable task : tasks) {
            task.run();
        }
        if (program == 0 || particles.length == 0) {
            return;
        }
        long now = System.currentTimeMillis();
        float seconds = lastFrameTime == 0 ? 0f : Math.min(now - lastFrameTime, 100L) / 1000f;
        lastFrameTime = now;
        for (int i = 0; i < particles.length; i++) {
            float[] p = particles[i];
            p[1] -= p[2] * seconds;
            p[0] += p[3] * seconds;
            if (p[1] < -1.1f || p[0] < -1.1f || p[0] > 1.1f) {
                respawn(p, false);
            }
            int base = i * STRIDE;
            vertexData[base] = p[0];
            vertexData[base + 1] = p[1];
            vertexData[base + 2] = 0f;
            vertexData[base + 3] = p[4];
            vertexData[base + 4] = p[5];
        }
        vertexBuffer.position(0);
        vertexBuffer.put(vertexData);

        GLES20.glUseProgram(program);
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        GLES20.glUniformMatrix4fv(mvpHandle, 1, false, identity, 0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glUniform1i(textureHandle, 0);
        vertexBuffer.position(0);
        GLES20.glVertexAttribPointer(positionHandle, 3, GLES20.GL_FLOAT, false, STRIDE * 4, vertexBuffer);
        GLES20.glEnableVertexAttribArray(positionHandle);
        vertexBuffer.position(3);
        GLES20.glVertexAttribPointer(scaleHandle, 1, GLES20.GL_FLOAT, false, STRIDE * 4, vertexBuffer);
        GLES20.glEnableVertexAttribArray(scaleHandle);
        vertexBuffer.position(4);
        GLES20.glVertexAttribPointer(alphaHandle, 1, GLES20.GL_FLOAT, false, STRIDE * 4, vertexBuffer);
        GLES20.glEnableVertexAttribArray(alphaHandle);
        // Particles are sorted by texture slot: one draw call per run of the same texture.
        int start = 0;
        while (start < particles.length) {
            int slot = (int) particles[start][6];
            int end = start;
            while (end < particles.length && (int) particles[end][6] == slot) {
                end++;
            }
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[slot]);
            GLES20.glDrawArrays(GLES20.GL_POINTS, start, end - start);
            start = end;
        }
        GLES20.glDisableVertexAttribArray(positionHandle);
        GLES20.glDisableVertexAttribArray(scaleHandle);
        GLES20.glDisableVertexAttribArray(alphaHandle);
    }

    @Override
    public void release() {
        deleteTextures();
        if (program != 0) {
            GLES20.glDeleteProgram(program);
            program = 0;
        }
        particles = new float[0][];
        item = null;
    }

    @Override
    public void onRotateBegin(RotateGestureDetector rotateGestureDetector) {
    }

    @Override
    public void onRotateEnd(RotateGestureDetector rotateGestureDetector) {
    }

    @Override
    public void onShoveBegin(ShoveGestureDetector shoveGestureDetector) {
    }

    @Override
    public void onShoveEnd(ShoveGestureDetector shoveGestureDetector) {
    }
}
