/*
 * Draws a libGDX live wallpaper in which touches make water ripples over a background image.
 * create() compiles three shaders, builds a unit quad, reads the background and mask paths from
 * shared preferences, loads both textures, allocates three framebuffers and seeds each with the
 * mask through updateLayout. Each render() rotates the three buffers and runs a simulation pass,
 * writing the next state from the two previous ones plus any touch. It then draws that state
 * together with the background to the screen. Setting reload makes the next frame reload both
 * images, and no frame is drawn while the mask, background or buffers are missing.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidWallpaperListener;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.VertexAttribute;
import com.badlogic.gdx.graphics.VertexAttributes;
import com.badlogic.gdx.graphics.glutils.GLFrameBuffer;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Matrix4;
import com.welrovan.theme.store.livewallpaper.wave.WaveLiveWallpaperService;

import java.io.File;

public final class RippleWallpaper extends ApplicationAdapter implements AndroidWallpaperListener {
    public String backgroundPath;
    public Texture backgroundTexture;
    /**
     * Simulation buffer size, set once from the quality choice in the constructor.
     */
    public final int bufferHeight;
    public final int bufferWidth;
    public ShaderProgram chosenTestShader;
    public ShaderProgram chooserShader;
    public int height;
    public long lastTime;
    public String maskPath;
    public Texture maskTexture;
    public PingPongBuffers pingPong;
    /**
     * Cover layout of the background, with its v coordinates flipped; also used to place the mask.
     */
    public Prefs pippicoords;
    public boolean reload;
    public ShaderProgram renderShader;
    /**
     * Cover layout of the simulation buffer on screen; render() uses its scale to map touches into
     * buffer pixels.
     */
    public Prefs rippicoords;
    public ScreenQuad screenRect;
    public final WaveLiveWallpaperService service;
    public final String storage;
    /**
     * Touch x and y in buffer pixels plus a flag that is 1.0 only on frames that start a ripple.
     */
    public final float[] touchPoint;
    public WidgetBroadcastReceiver wallpaperChangedPushRecevier;
    public int width;

    public RippleWallpaper(WaveLiveWallpaperService service, int chooser) {
        this.maskPath = "wave/mask1.png";
        this.backgroundPath = "wave/background1.jpg";
        this.reload = false;
        this.lastTime = 0L;
        this.touchPoint = new float[3];
        int quality = StringUtils.ordinal(chooser);
        // Maps quality to buffer size: 0 gives 512x512, 2 gives 2048x1024, 3 gives 2048x2048, and
        // any other value gives 1024x512.
        if (quality == 0) {
            this.bufferWidth = 512;
            this.bufferHeight = 512;
        } else if (quality != 2) {
            if (quality != 3) {
                this.bufferWidth = 1024;
                this.bufferHeight = 512;
            } else {
                this.bufferWidth = 2048;
                this.bufferHeight = 2048;
            }
        } else {
            this.bufferWidth = 2048;
            this.bufferHeight = 1024;
        }
        this.service = service;
        // Prefers the app-specific external files directory and falls back to the external storage
        // root when it is null.
        File externalFilesDir = service.getExternalFilesDir(null);
        if (externalFilesDir != null) {
            this.storage = externalFilesDir.getPath();
        } else {
            this.storage = Environment.getExternalStorageDirectory().getAbsolutePath();
        }
    }

    // Recomputes the cover layouts and redraws the mask into every ping-pong buffer.
    public final void updateLayout(int width, int height) {
        this.width = width;
        this.height = height;
        PingPongBuffers buffers = this.pingPong;
        this.rippicoords = makeCoverLayout(buffers.buffers[buffers.current].getColorBufferTexture(), this.width, this.height, false);
        this.pippicoords = makeCoverLayout(this.backgroundTexture, this.width, this.height, true);
        // The real scales are saved in valueCache and forced to 1.0, so computeRectBounds runs at
        // unit scale; lines below restore them right after.
        Prefs preferenceStore = this.rippicoords;
        float[] fArr = (float[]) preferenceStore.valueCache;
        float[] fArr2 = (float[]) preferenceStore.editorCache;
        fArr[0] = fArr2[0];
        fArr[1] = fArr2[1];
        fArr2[0] = 1.0f;
        fArr2[1] = 1.0f;
        int[] rectBounds = preferenceStore.computeRectBounds();
        Prefs preferenceStore2 = this.rippicoords;
        float[] fArr3 = (float[]) preferenceStore2.editorCache;
        float[] fArr4 = (float[]) preferenceStore2.valueCache;
        fArr3[0] = fArr4[0];
        fArr3[1] = fArr4[1];
        // Every buffer, not just the current one, is cleared to opaque black and gets the mask, so
        // the first simulation frames read the same starting state from all three.
        for (GLFrameBuffer gLFrameBuffer : this.pingPong.buffers) {
            gLFrameBuffer.begin();
            Gdx.gl20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
            Gdx.gl20.glClear(GL20.GL_COLOR_BUFFER_BIT);
            ScreenQuad quad = this.screenRect;
            quad.shader = this.chosenTestShader;
            quad.projection.setToOrtho2D(0.0f, 0.0f, this.bufferWidth, this.bufferHeight);
            this.screenRect.shader.begin();
            // The mask is drawn with the background's layout, so it lines up with the background
            // image.
            this.screenRect.setCoordinates(0, this.pippicoords);
            this.screenRect.bindTexture(0, this.maskTexture);
            this.screenRect.drawRect(rectBounds[0], rectBounds[1], rectBounds[2], rectBounds[3]);
            this.screenRect.shader.end();
            gLFrameBuffer.end();
        }
    }

    @Override
    public final void create() {
        ShaderProgram chooser = new ShaderProgram(Gdx.files.internal("wave/shaders/waveShader.vert"), Gdx.files.internal("wave/shaders/waveShader.frag"));
        this.chooserShader = chooser;
        // Each shader that fails to compile is logged and create() returns early, leaving
        // screenRect and the textures null; render() then draws nothing and reload cannot recover.
        if (!chooser.isCompiled()) {
            LogHelper.logWithPrefix(this.chooserShader.getLog(), "Error compiling shader: ");
            return;
        }
        ShaderProgram render = new ShaderProgram(Gdx.files.internal("wave/shaders/waveShader.vert"), Gdx.files.internal("wave/shaders/waveRender.frag"));
        this.renderShader = render;
        if (!render.isCompiled()) {
            LogHelper.logWithPrefix(this.renderShader.getLog(), "Error compiling shader: ");
            return;
        }
        ShaderProgram test = new ShaderProgram(Gdx.files.internal("wave/shaders/waveShader.vert"), Gdx.files.internal("wave/shaders/testShader.frag"));
        this.chosenTestShader = test;
        if (!test.isCompiled()) {
            LogHelper.logWithPrefix(this.chosenTestShader.getLog(), "Error compiling shader: ");
            return;
        }
        ScreenQuad quad = new ScreenQuad();
        quad.projection = new Matrix4();
        // Four vertices of six floats each: a 2D position and two texture-coordinate pairs, 24
        // floats in all.
        quad.mesh = new Mesh(true, 24, 4, new VertexAttribute(VertexAttributes.Usage.Position, 2, "a_position"), new VertexAttribute(VertexAttributes.Usage.TextureCoordinates, 2, "a_texCoord0"), new VertexAttribute(VertexAttributes.Usage.TextureCoordinates, 2, "a_texCoord1"));
        // Unit square with both texture-coordinate pairs equal to the position; drawRect and
        // setCoordinates adjust it per draw.
        quad.vertices = new float[]{0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 1.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 0.0f, 1.0f, 0.0f, 1.0f, 0.0f};
        // Corner order (0,0), (0,1), (1,0), (1,1).
        quad.mesh.setIndices(new short[]{0, 1, 3, 2});
        Matrix4 matrix4 = quad.projection;
        matrix4.setToOrtho2D(0.0f, 0.0f, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        this.screenRect = quad;
        // Both paths are relative to storage.
        this.backgroundPath = this.service.getApplicationContext().getSharedPreferences("live_wallpaper_shared_preferences", Context.MODE_MULTI_PROCESS).getString("water_ripple_wallpaper_background_path", "");
        this.maskPath = this.service.getApplicationContext().getSharedPreferences("live_wallpaper_shared_preferences", Context.MODE_MULTI_PROCESS).getString("water_ripple_wallpaper_mask_path", "");
        File backgroundFile = new File(StringUtils.builderWith(this.storage, File.separator).append(this.backgroundPath).toString());
        File maskFile = new File(StringUtils.builderWith(this.storage, File.separator).append(this.maskPath).toString());
        // Both files must exist and be non-directories; otherwise no textures or buffers are made
        // and frames stay empty until a successful reload.
        if (!backgroundFile.exists() || !maskFile.exists() || backgroundFile.isDirectory() || maskFile.isDirectory()) {
            return;
        }
        this.maskTexture = new Texture(Gdx.files.external(this.maskPath));
        this.backgroundTexture = new Texture(Gdx.files.external(this.backgroundPath));
        // A failure creating buffers or seeding them nulls pingPong, so render() skips frames
        // until a reload recreates them.
        try {
            this.pingPong = new PingPongBuffers(this.bufferWidth, this.bufferHeight);
            updateLayout(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        } catch (Exception e) {
            this.pingPong = null;
            e.printStackTrace();
        }
    }

    @Override
    public final void dispose() {
        if (this.chooserShader != null) {
            this.chooserShader.dispose();
        }
        if (this.renderShader != null) {
            this.renderShader.dispose();
        }
        if (this.chosenTestShader != null) {
            this.chosenTestShader.dispose();
        }
        Texture mask = this.maskTexture;
        if (mask != null) {
            mask.dispose();
        }
        Texture background = this.backgroundTexture;
        if (background != null) {
            background.dispose();
        }
        PingPongBuffers buffers = this.pingPong;
        if (buffers != null) {
            buffers.dispose();
        }
        if (this.screenRect != null) {
            this.screenRect.dispose();
        }
        this.service.unregisterReceiver(this.wallpaperChangedPushRecevier);
    }

    @Override
    public final void iconDropped(int x, int y) {
    }

    @Override
    public final void offsetChange(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {
    }

    @Override
    public final void previewStateChange(boolean isPreview) {
    }

    @Override
    public final void render() {
        // Reload needs screenRect, so it only works after create() got past shader compilation.
        if (this.reload && this.screenRect != null) {
            File backgroundFile = new File(StringUtils.builderWith(this.storage, File.separator).append(this.backgroundPath).toString());
            File maskFile = new File(StringUtils.builderWith(this.storage, File.separator).append(this.maskPath).toString());
            if (backgroundFile.isFile() && maskFile.isFile()) {
                Texture mask = this.maskTexture;
                if (mask != null) {
                    mask.dispose();
                }
                Texture background = this.backgroundTexture;
                if (background != null) {
                    background.dispose();
                }
                this.maskTexture = new Texture(Gdx.files.external(this.maskPath));
                this.backgroundTexture = new Texture(Gdx.files.external(this.backgroundPath));
                // Recreates the buffers if create() failed to make them.
                if (this.pingPong == null) {
                    this.pingPong = new PingPongBuffers(this.bufferWidth, this.bufferHeight);
                }
                updateLayout(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
            }
            // The flag is cleared even when either file is missing, keeping the old textures;
            // another reload must be requested.
            this.reload = false;
        }
        if (this.maskTexture == null || this.backgroundTexture == null || this.pingPong == null) {
            return;
        }
        // The first drawn frame seeds lastTime, so a touch only counts once 500 ms have passed.
        if (this.lastTime == 0) {
            this.lastTime = System.currentTimeMillis();
        }
        PingPongBuffers buffers = this.pingPong;
        // Rotates roles across the three buffers: with current 1, older is 0, newer 1, output 2;
        // next frame current 2 gives older 1, newer 2, output 0, so the last output becomes newer
        // and the oldest buffer is overwritten.
        buffers.current = (buffers.current + 1) % 3;
        Texture olderState = buffers.buffers[(buffers.current + 2) % 3].getColorBufferTexture();
        Texture newerState = this.pingPong.buffers[this.pingPong.current].getColorBufferTexture();
        Texture output = this.pingPong.buffers[(this.pingPong.current + 1) % 3].getColorBufferTexture();
        // Inputs are sampled with nearest filtering, and the output with linear filtering, which
        // smooths it when stretched to the screen in the second pass.
        Texture.TextureFilter textureFilter = Texture.TextureFilter.Nearest;
        olderState.setFilter(textureFilter, textureFilter);
        newerState.setFilter(textureFilter, textureFilter);
        Texture.TextureFilter textureFilter2 = Texture.TextureFilter.Linear;
        output.setFilter(textureFilter2, textureFilter2);
        this.pingPong.buffers[(this.pingPong.current + 1) % 3].begin();
        this.screenRect.projection.setToOrtho2D(0.0f, 0.0f, this.bufferWidth, this.bufferHeight);
        ScreenQuad quad = this.screenRect;
        quad.shader = this.chooserShader;
        quad.shader.begin();
        this.screenRect.setCoordinates(0, null);
        this.screenRect.setCoordinates(1, null);
        this.screenRect.bindTexture(0, olderState);
        this.screenRect.bindTexture(1, newerState);
        this.chooserShader.setUniformf("size", this.bufferWidth, this.bufferHeight);
        this.chooserShader.setUniformf("time", 0.0f);
        long elapsed = System.currentTimeMillis() - this.lastTime;
        float[] touch = this.touchPoint;
        // Holding a finger adds at most one disturbance every 500 ms; the position is shifted by
        // the layout bounds and divided by scale, so x=300, bounds[0]=100 and scale 2 give 200,
        // with y flipped from the top-down input.
        if (Gdx.input.isTouched() && elapsed >= 500) {
            this.lastTime = System.currentTimeMillis();
            float scale = ((float[]) this.rippicoords.editorCache)[0];
            int[] rectBounds = this.rippicoords.computeRectBounds();
            touch[0] = ((Gdx.input.getX() + rectBounds[0]) - 0.0f) / scale;
            touch[1] = (((Gdx.graphics.getHeight() - Gdx.input.getY()) + rectBounds[1]) - 0.0f) / scale;
            touch[2] = 1.0f;
        } else {
            touch[0] = 0.0f;
            touch[1] = 0.0f;
            touch[2] = 0.0f;
        }
        this.chooserShader.setUniformf("point", touch[0], touch[1], touch[2]);
        this.screenRect.drawRect(0.0f, 0.0f, this.bufferWidth, this.bufferHeight);
        this.screenRect.shader.end();
        this.pingPong.buffers[(this.pingPong.current + 1) % 3].end();
        // The screen is cleared to white before the final draw.
        Gdx.gl20.glClearColor(1.0f, 1.0f, 1.0f, 1.0f);
        Gdx.gl20.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
        // The viewport is reset to the screen size for the on-screen pass.
        Gdx.gl20.glViewport(0, 0, this.width, this.height);
        this.screenRect.projection.setToOrtho2D(0.0f, 0.0f, this.width, this.height);
        ScreenQuad quad2 = this.screenRect;
        quad2.shader = this.renderShader;
        quad2.shader.begin();
        this.renderShader.setUniformf("size", this.bufferWidth, this.bufferHeight);
        // The ripple output uses the buffer's cover layout and the background its own flipped
        // layout.
        this.screenRect.setCoordinates(0, this.rippicoords);
        this.screenRect.setCoordinates(1, this.pippicoords);
        this.screenRect.bindTexture(0, output);
        this.screenRect.bindTexture(1, this.backgroundTexture);
        ScreenQuad quad3 = this.screenRect;
        float[] region = (float[]) this.rippicoords.handler;
        float[] scales = (float[]) this.rippicoords.editorCache;
        // Region size times scale gives back the view size, so a 1080-wide view draws a 1080-wide
        // rect.
        quad3.drawRect(0.0f, 0.0f, Math.round(region[2] * scales[0]), Math.round(region[3] * scales[1]));
        this.screenRect.shader.end();
    }

    @Override
    public final void resize(int width, int height) {
        super.resize(width, height);
        // Before resources exist, a resize is ignored; create() and reload read the current screen
        // size themselves.
        if (this.maskTexture == null || this.backgroundTexture == null || this.pingPong == null) {
            return;
        }
        updateLayout(width, height);
    }

    /**
     * Builds a cover fit: scale is the larger of the two ratios, so the texture fills the view and
     * the overflow is cropped equally on both sides. For a 512x512 texture in a 1080x1920 view the
     * scale is 3.75, the cover is 1920x1920 and offsetX is 420. texCoords become 0.21875, 0,
     * 0.78125, 1, and region becomes 112, 0, 288, 512.
     */
    public static Prefs makeCoverLayout(Texture texture, float viewWidth, float viewHeight, boolean flipY) {
        float width = texture.getWidth();
        float height = texture.getHeight();
        float scale = Math.max(viewWidth / width, viewHeight / height);
        int scaledWidth = Math.round(width * scale);
        int scaledHeight = Math.round(height * scale);
        float coverWidth = scaledWidth;
        float coverHeight = scaledHeight;
        float offsetX = (coverWidth - viewWidth) / 2.0f;
        float offsetY = (coverHeight - viewHeight) / 2.0f;
        // The returned Prefs carries the u/v range in context, the crop rect in texture pixels in
        // handler, the x and y scales in editorCache, and a scratch pair in valueCache.
        Prefs preferenceStore = new Prefs(7, false);
        preferenceStore.cache = new int[4];
        float[] texCoords = new float[4];
        preferenceStore.context = texCoords;
        float[] region = new float[4];
        preferenceStore.handler = region;
        float[] scales = new float[2];
        preferenceStore.editorCache = scales;
        preferenceStore.valueCache = new float[2];
        if (coverWidth != 0.0f) {
            int sign = coverHeight > 0.0f ? 1 : coverHeight == 0.0f ? 0 : -1;
        }
        // A zero view dimension makes the region use the full cover size instead.
        if (viewWidth == 0.0f || viewHeight == 0.0f) {
            viewWidth = coverWidth;
            viewHeight = coverHeight;
        }
        float top = offsetY / coverHeight;
        float right = (offsetX + viewWidth) / coverWidth;
        float bottom = (offsetY + viewHeight) / coverHeight;
        // flipY swaps the two v values, drawing the texture upside down relative to an unflipped
        // layout.
        float firstY = flipY ? bottom : top;
        float secondY = !flipY ? bottom : top;
        texCoords[0] = offsetX / coverWidth;
        texCoords[1] = firstY;
        texCoords[2] = right;
        texCoords[3] = secondY;
        region[0] = offsetX / scale;
        region[1] = offsetY / scale;
        region[2] = viewWidth / scale;
        region[3] = viewHeight / scale;
        scales[0] = scale;
        scales[1] = scale;
        return preferenceStore;
    }
}
