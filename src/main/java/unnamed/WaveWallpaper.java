/*
 * Runs a libGDX live wallpaper. It draws a tinted square background texture and a set of fading
 * particle sprites that drift and react to pointer deltas from Gdx.input. create reads the
 * configuration and sets state 1. The next render then loads the background if requested, builds
 * the camera, batch, backdrop and particles, and switches to state 2. Later renders only animate
 * and draw in state 2. resize returns to state 1 when the screen size or orientation changed, and
 * offsetChange pans the backdrop target. Screen dimensions and the tint are shared through static
 * fields of TaskRunner and WallpaperColor.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.view.WindowManager;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.backends.android.AndroidWallpaperListener;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.welrovan.theme.store.KKStoreTabHostActivity;

import java.io.File;
import java.util.Random;

public final class WaveWallpaper extends InputAdapter implements ApplicationListener, AndroidWallpaperListener {
    public Backdrop backdrop;
    public OrthographicCamera camera;
    public GestureListener gestureListener;
    public SpriteBatch batch;
    public final WallpaperConfig config;
    public final Context context;
    /**
     * Counts offsetChange calls while idle; pause resets it to 0.
     */
    public int frameCount;
    /**
     * Minimum milliseconds per frame. create sets it to 1000 / 30 = 33 through integer division.
     */
    public int frameDelayMs;
    public float offsetX;
    public float sizeScale;
    public int fps;
    public Vector3 tmpVector;
    /**
     * Starts true and is cleared by offsetChange once more than three offset events have arrived.
     * Nothing shown sets it true again.
     */
    public boolean idle;
    public boolean previewing;
    /**
     * The constructor sets this true but create sets it false. After create, render takes the
     * plain drift branch unless something sets it again.
     */
    public boolean touchEnabled;
    public boolean horizontal;
    /**
     * One-shot request for render to reload the background texture during the next build.
     */
    public boolean needsTextureLoad;
    public boolean textureReady;
    public float speed;
    /**
     * Multiplies deltaTilt after it has been copied into gravity, so gravity keeps the unscaled
     * deltas.
     */
    public final float waveSpeed;
    public Wave[] waves;
    public int waveCount;
    public boolean drawSprites;
    /**
     * 1 means rebuild the scene on the next render; 2 means animate and draw. These are the only
     * values set here.
     */
    public int state;
    public float deltaTime;
    /**
     * Input deltas remapped for device rotation, rewritten each frame in state 2. A rotation
     * outside 0/90/180/270 keeps the previous frame's values.
     */
    public final Vector2 deltaTilt;
    public final Vector2 gravity;
    public final TextureSet textures;
    /**
     * Time of the previous paced frame, used by the sleep at the end of render.
     */
    public long lastFrameTime;

    public WaveWallpaper(Context context, WallpaperConfig config) {
        this.waveSpeed = 6.0f;
        this.waves = null;
        this.speed = 1.0f;
        this.textureReady = true;
        this.touchEnabled = true;
        this.drawSprites = true;
        this.waveCount = 20;
        this.idle = true;
        this.frameCount = 0;
        this.sizeScale = 1.0f;
        this.state = 1;
        this.previewing = false;
        this.deltaTime = 0.0f;
        this.textures = new TextureSet();
        this.fps = 30;
        this.frameDelayMs = 0;
        this.lastFrameTime = 0L;
        this.offsetX = 0.0f;
        this.needsTextureLoad = false;
        this.horizontal = true;
        this.deltaTilt = new Vector2();
        this.gravity = new Vector2();
        this.context = context;
        this.config = config;
    }

    @Override // com.badlogic.gdx.backends.android.AndroidWallpaperListener
    public final void offsetChange(float xOffset, float yOffset, float xStep, float yStep, int xPixels, int yPixels) {
        // Offsets are ignored until the scene is built. The first four calls only raise frameCount
        // from 0 to 4, and the fifth clears idle and pans. After pause, frameCount counts again
        // but idle stays false.
        if (this.state == 2) {
            int i = this.frameCount;
            if (i > 3) {
                this.idle = false;
            } else {
                this.frameCount = i + 1;
            }
            if (this.idle) {
                return;
            }
            if (this.previewing) {
                // The preview centers the backdrop horizontally and ignores the launcher offset.
                this.offsetX = (TaskRunner.screenWidth - this.backdrop.size.x) / 2.0f;
                return;
            }
            if (this.horizontal) {
                // Maps xOffset 0..1 across the overflow width. For example, with a 1080-wide
                // screen, scrollSize.x 1920 and xOffset 0.5, the result is (1080 − 1920) × 0.5 − 0
                // = −420.
                this.offsetX = ((TaskRunner.screenWidth - this.backdrop.scrollSize.x) * xOffset) - this.backdrop.scrollShift;
            } else {
                this.offsetX = (TaskRunner.screenWidth - this.backdrop.size.x) / 2.0f;
            }
            float f = this.offsetX;
            // Every offset, zero included, is copied to the target that the backdrop eases toward.
            this.backdrop.target.x = f;
        }
    }

    @Override // com.badlogic.gdx.backends.android.AndroidWallpaperListener
    public final void iconDropped(int x, int y) {
    }

    @Override // com.badlogic.gdx.backends.android.AndroidWallpaperListener
    public final void previewStateChange(boolean isPreview) {
        this.previewing = isPreview;
    }

    @Override // com.badlogic.gdx.ApplicationListener
    public final void create() {
        // Loads the particle texture from a packaged asset through PackedTextureData with a fixed
        // mode argument.
        this.textures.particle = new Texture(new PackedTextureData(Gdx.files.internal("wavez/textures/item.png"), 4448));
        // When the asset's byte length, written as a decimal string, differs from a fixed string,
        // the particle becomes a blank 1×1 RGB565 texture.
        if (!String.valueOf(Gdx.files.internal("wavez/textures/item.png").length()).equals("4938")) {
            this.textures.particle = new Texture(1, 1, Pixmap.Format.RGB565);
        }
        // Particles use only the top-left 16×16 pixels of the particle texture.
        this.textures.particleRegion = new TextureRegion(this.textures.particle, 0, 0, 16, 16);
        this.gestureListener = new GestureListener(this);
        // Gestures go to gestureListener; this object's own InputAdapter methods are not
        // registered here.
        Gdx.input.setInputProcessor(new GestureDetector(this.gestureListener));
        TaskRunner.setLandscape(this.context.getResources().getConfiguration().orientation == 2);
        // Makes the first build in render load the background named in the configuration.
        this.needsTextureLoad = true;
        String colorCode = this.config.colorCode;
        char c = 65535;
        // The hash of a one-character string is its char code, so 49–53 pick "1"–"5" and equals
        // confirms the match. Any other code falls to parseColor. colorCode must be non-null
        // because hashCode is called on it.
        switch (colorCode.hashCode()) {
            case 49:
                if (colorCode.equals("1")) {
                    c = 0;
                    break;
                }
                break;
            case 50:
                if (colorCode.equals("2")) {
                    c = 1;
                    break;
                }
                break;
            case 51:
                if (colorCode.equals("3")) {
                    c = 2;
                    break;
                }
                break;
            case 52:
                if (colorCode.equals("4")) {
                    c = 3;
                    break;
                }
                break;
            case 53:
                if (colorCode.equals("5")) {
                    c = 4;
                    break;
                }
                break;
        }
        switch (c) {
            case 0:
                WallpaperColor.color = 16721703;
                break;
            case 1:
                WallpaperColor.color = 65280;
                break;
            case 2:
                WallpaperColor.color = 65520;
                break;
            case 3:
                WallpaperColor.color = 16732140;
                break;
            case 4:
                WallpaperColor.color = 12540;
                break;
            default:
                try {
                    WallpaperColor.color = Color.parseColor(this.config.colorCode);
                    break;
                } catch (Exception e) {
                    // An unparseable code stores -1, so Color.red, green and blue in render give
                    // 255 each and the backdrop is tinted 1.0, 1.0, 1.0.
                    WallpaperColor.color = -1;
                    break;
                }
        }
        // Each create resets the tuning fields whatever the constructor set.
        this.horizontal = true;
        this.drawSprites = true;
        this.waveCount = 20;
        this.sizeScale = 1.0f;
        this.speed = 1.0f;
        this.textureReady = true;
        this.touchEnabled = false;
        this.fps = 30;
        this.lastFrameTime = System.currentTimeMillis();
        this.frameDelayMs = 1000 / 30;
        // Forces the scene to be built on the next render.
        this.state = 1;
    }

    @Override // com.badlogic.gdx.ApplicationListener
    public final void dispose() {
        // Each resource is disposed once and its reference nulled, so a repeated dispose skips it.
        if (this.batch != null) {
            this.batch.dispose();
            this.batch = null;
        }
        if (this.textures.particle != null) {
            this.textures.particle.dispose();
            this.textures.particle = null;
        }
        if (this.textures.background != null) {
            this.textures.background.dispose();
            this.textures.background = null;
            this.textures.backgroundRegion = null;
        }
    }

    @Override // com.badlogic.gdx.ApplicationListener
    public final void pause() {
        this.frameCount = 0;
    }

    @Override // com.badlogic.gdx.ApplicationListener
    public final void render() {
        int i = this.state;
        int i2 = 0;
        if (i == 1) {
            // Cleared first, so a failed load is not retried on later rebuilds.
            if (this.needsTextureLoad) {
                this.needsTextureLoad = false;
                String backgroundPath = this.config.backgroundPath;
                TextureSet textureSet = this.textures;
                // Frees any earlier background before loading a new one; errors while disposing
                // are ignored.
                try {
                    Texture texture = textureSet.background;
                    if (texture != null) {
                        texture.dispose();
                        textureSet.background = null;
                        textureSet.backgroundRegion = null;
                    }
                } catch (Exception unused) {
                }
                StringBuilder builder = new StringBuilder().append(KKStoreTabHostActivity.storeDir);
                String storePath = Outlines.concat(File.separator, backgroundPath, builder);
                // This file is only checked for existence in the non-asset branch. The texture
                // itself is read through Gdx.files.external(backgroundPath).
                File file = new File(storePath);
                // Asset paths strip the URL prefix. Loading is tried with mode 0 and then with
                // mode 4448 only if the first attempt threw; both failures are swallowed. With no
                // background, no region is set and render skips the backdrop draw.
                if (backgroundPath.startsWith("file:///android_asset")) {
                    if (textureSet.background == null) {
                        try {
                            FileHandle internal = Gdx.files.internal(backgroundPath.replace("file:///android_asset/", ""));
                            PackedTextureData packedTextureData = new PackedTextureData(internal, 0);
                            Texture texture2 = new Texture(packedTextureData);
                            textureSet.background = texture2;
                        } catch (Exception unused2) {
                        }
                    }
                    if (textureSet.background == null) {
                        try {
                            FileHandle internal2 = Gdx.files.internal(backgroundPath.replace("file:///android_asset/", ""));
                            PackedTextureData packedTextureData2 = new PackedTextureData(internal2, 4448);
                            Texture texture3 = new Texture(packedTextureData2);
                            textureSet.background = texture3;
                        } catch (Exception unused3) {
                        }
                    }
                    if (textureSet.background != null) {
                        // The region insets by one pixel on each side of a 1024-wide area.
                        textureSet.backgroundRegion = new TextureRegion(textureSet.background, 1, 1, 1022, 1022);
                    }
                } else {
                    // This branch has no try, so a load failure propagates out of render. A
                    // missing file leaves the background unset.
                    if (file.exists() && !file.isDirectory()) {
                        FileHandle external = Gdx.files.external(backgroundPath);
                        PackedTextureData packedTextureData3 = new PackedTextureData(external, 4448);
                        Texture texture4 = new Texture(packedTextureData3);
                        textureSet.background = texture4;
                        textureSet.backgroundRegion = new TextureRegion(textureSet.background, 1, 1, 1022, 1022);
                    }
                }
            }
            if (this.textures.background != null) {
                this.textures.background.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            }
            this.textures.particle.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            this.tmpVector = new Vector3();
            // The camera is centered on the screen so world units equal pixels. Integer division
            // means a 1081-wide screen centers at x 540.
            TaskRunner.updateScreenSize();
            if (this.camera == null) {
                this.camera = new OrthographicCamera(TaskRunner.screenWidth, TaskRunner.screenHeight);
            }
            this.camera.viewportWidth = TaskRunner.screenWidth;
            this.camera.viewportHeight = TaskRunner.screenHeight;
            this.camera.position.set(TaskRunner.screenWidth / 2, TaskRunner.screenHeight / 2, 0.0f);
            this.camera.update();
            if (this.batch == null) {
                this.batch = new SpriteBatch();
            }
            this.batch.setProjectionMatrix(this.camera.combined);
            // The backdrop is a square with side max(width, height) centered on the screen. For
            // 1080×1920 the side is 1920, x is 540 − 960 = −420 and y is 0.
            this.backdrop = new Backdrop((TaskRunner.screenWidth / 2.0f) - (Math.max(TaskRunner.screenWidth, TaskRunner.screenHeight) / 2.0f), (TaskRunner.screenHeight / 2.0f) - (Math.max(TaskRunner.screenWidth, TaskRunner.screenHeight) / 2.0f), Math.max(TaskRunner.screenWidth, TaskRunner.screenHeight), Math.max(TaskRunner.screenWidth, TaskRunner.screenHeight));
            Backdrop backdrop = this.backdrop;
            // The scroll area equals the square with no shift, so horizontal panning spans
            // screenWidth − side.
            backdrop.scrollSize = backdrop.size;
            backdrop.scrollShift = 0.0f;
            int tintColor = WallpaperColor.color;
            backdrop.red = Color.red(tintColor) / 255.0f;
            backdrop.green = Color.green(tintColor) / 255.0f;
            backdrop.blue = Color.blue(tintColor) / 255.0f;
            Random random = new Random();
            // Rebuilding replaces every particle, so particle state does not survive a resize.
            this.waves = new Wave[this.waveCount];
            int waveIndex = 0;
            while (true) {
                Wave[] waveArr = this.waves;
                if (waveIndex >= waveArr.length) {
                    break;
                }
                float n = BatteryTextUpdater.randomFloat(random, 20.0f, 6.0f) * this.sizeScale;
                float nextFloat = random.nextFloat() * TaskRunner.screenWidth;
                float nextFloat2 = random.nextFloat();
                float f = TaskRunner.screenHeight / 4.0f;
                float h6 = Outlines.mulAdd(f, 2.0f, nextFloat2, f);
                waveArr[waveIndex] = new Wave(nextFloat, h6, n, n);
                // Recomputed on every pass with the same values. For a 1080 width and a 1920 side,
                // centeredX is −420 and threshold is 210.
                this.gestureListener.contentWidth = this.gestureListener.owner.backdrop.size.x;
                float f2 = (TaskRunner.screenWidth - this.gestureListener.contentWidth) / 2.0f;
                this.gestureListener.centeredX = f2;
                this.gestureListener.threshold = Math.abs(f2 / 2.0f);
                waveIndex++;
            }
            // The scene stays built until resize sets state back to 1.
            this.state = 2;
        }
        if (this.state == 2) {
            // The frame's elapsed seconds scaled by speed drive all motion and fading below.
            this.deltaTime = Gdx.graphics.getDeltaTime() * this.speed;
            // The axis mapping depends on both the native orientation and the current rotation, so
            // the deltas keep a consistent direction on screen.
            if (Gdx.input.getNativeOrientation() != Input.Orientation.Portrait) {
                switch (Gdx.input.getRotation()) {
                    case 0:
                        this.deltaTilt.x = -Gdx.input.getDeltaX();
                        this.deltaTilt.y = Gdx.input.getDeltaY();
                        break;
                    case 90:
                        this.deltaTilt.x = -Gdx.input.getDeltaY();
                        this.deltaTilt.y = -Gdx.input.getDeltaX();
                        break;
                    case 180:
                        this.deltaTilt.x = Gdx.input.getDeltaX();
                        this.deltaTilt.y = -Gdx.input.getDeltaY();
                        break;
                    case 270:
                        this.deltaTilt.x = Gdx.input.getDeltaY();
                        this.deltaTilt.y = Gdx.input.getDeltaX();
                        break;
                }
            } else {
            switch (Gdx.input.getRotation()) {
                case 0:
                    this.deltaTilt.x = Gdx.input.getDeltaY();
                    this.deltaTilt.y = Gdx.input.getDeltaX();
                    break;
                case 90:
                    this.deltaTilt.x = -Gdx.input.getDeltaX();
                    this.deltaTilt.y = Gdx.input.getDeltaY();
                    break;
                case 180:
                    this.deltaTilt.x = -Gdx.input.getDeltaY();
                    this.deltaTilt.y = -Gdx.input.getDeltaX();
                    break;
                case 270:
                    this.deltaTilt.x = Gdx.input.getDeltaX();
                    this.deltaTilt.y = -Gdx.input.getDeltaY();
                    break;
            }
            }
            // gravity takes the unscaled deltas before deltaTilt is multiplied by waveSpeed.
            this.gravity.set(this.deltaTilt);
            this.deltaTilt.scl(this.waveSpeed);
            Gdx.gl20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
            Gdx.gl20.glClear(16640);
            // The backdrop is drawn opaque in its own batch pass; the particles use blending in a
            // second pass.
            this.batch.disableBlending();
            this.batch.begin();
            Backdrop backdrop2 = this.backdrop;
            Vector2 vector2 = backdrop2.position;
            float f3 = vector2.x;
            // Only target.x is set by offsetChange. Each frame recomputes position.x from it and
            // the current value with factor 0.1.
            vector2.x = DrawImage.interpolate(backdrop2.target.x, f3, 0.1f, f3);
            TextureRegion textureRegion = this.textures.backgroundRegion;
            if (textureRegion != null) {
                SpriteBatch spriteBatch = this.batch;
                Backdrop backdrop3 = this.backdrop;
                spriteBatch.setColor(backdrop3.red, backdrop3.green, backdrop3.blue, backdrop3.alpha);
                SpriteBatch spriteBatch2 = this.batch;
                Vector2 vector22 = this.backdrop.position;
                float f5 = vector22.x;
                float f6 = vector22.y;
                Rectangle rectangle = this.backdrop.bounds;
                spriteBatch2.draw(textureRegion, f5, f6, rectangle.width, rectangle.height);
                // Resets the batch color so the backdrop tint does not carry into later draws.
                this.batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
            }
            this.batch.end();
            this.batch.enableBlending();
            this.batch.begin();
            // Switches the blend factors for the particle pass; 688 sets them back before end.
            this.batch.setBlendFunction(770, 1);
            while (true) {
                Wave[] waveArr2 = this.waves;
                if (i2 >= waveArr2.length) {
                    break;
                }
                // In this mode each particle's anchor drifts, and its tilt offset eases toward
                // gravity × tiltFactor at rate tiltEasing. The drawn position is anchor minus
                // tilt. Both branches shrink drift by damping every frame.
                if (this.touchEnabled) {
                    Wave wave = waveArr2[i2];
                    float f7 = this.deltaTime;
                    wave.anchor.x += (wave.velocity.x + wave.drift.x) * f7;
                    wave.anchor.y += (wave.velocity.y + wave.drift.y) * f7;
                    Vector2 vector23 = wave.tilt;
                    float f8 = vector23.x;
                    float f10 = wave.tiltFactor;
                    float f11 = wave.tiltEasing;
                    vector23.x += ((this.gravity.x * f10) - f8) * f11;
                    vector23.y += ((f10 * this.gravity.y) - vector23.y) * f11;
                    wave.adjusted.set(wave.anchor.x - wave.tilt.x, wave.anchor.y - wave.tilt.y);
                    wave.position.set(wave.adjusted);
                    wave.drift.scl(wave.damping);
                    wave.refresh();
                } else {
                    Wave wave2 = waveArr2[i2];
                    float f12 = this.deltaTime;
                    wave2.position.x += (wave2.velocity.x + wave2.drift.x) * f12;
                    wave2.position.y += (wave2.velocity.y + wave2.drift.y) * f12;
                    wave2.drift.scl(wave2.damping);
                    wave2.refresh();
                }
                Wave wave3 = this.waves[i2];
                float f13 = this.deltaTime;
                wave3.fadeTime += f13;
                float f14 = wave3.fadeTime / wave3.fadeDuration;
                // A zero fadeDuration never enters this branch, because fadeTime is not negative,
                // so the division result goes unused. Otherwise alpha is linear: start 0, range
                // 0.8, duration 2 and fadeTime 0.5 give 0.2.
                if (wave3.fadeTime < wave3.fadeDuration) {
                    wave3.alpha = wave3.alphaStart + (f14 * wave3.alphaRange);
                } else {
                    wave3.alpha = wave3.alphaEnd;
                    if (wave3.loopFade) {
                        // swap start and end so the fade runs back
                        float f15 = wave3.alphaStart;
                        float previousEnd = wave3.alphaEnd;
                        wave3.alpha = previousEnd;
                        wave3.alphaStart = previousEnd;
                        wave3.alphaEnd = f15;
                        // A fade from 0.2 to 0.8 becomes start 0.8, end 0.2 and range −0.6, so
                        // alpha ramps back down.
                        wave3.alphaRange = f15 - previousEnd;
                        wave3.fadeTime = 0.0f;
                    }
                }
                if (this.drawSprites) {
                    SpriteBatch spriteBatch3 = this.batch;
                    Wave wave4 = this.waves[i2];
                    spriteBatch3.setColor(wave4.red, wave4.green, wave4.blue, wave4.alpha);
                    SpriteBatch spriteBatch4 = this.batch;
                    TextureRegion textureRegion3 = this.textures.particleRegion;
                    Wave wave5 = this.waves[i2];
                    Vector2 vector24 = wave5.position;
                    float f16 = vector24.x - wave5.origin.x;
                    Vector2 vector25 = wave5.position;
                    float f17 = vector25.y - wave5.origin.y;
                    Vector2 vector26 = wave5.origin;
                    float f18 = vector26.x;
                    float f19 = vector26.y;
                    float f20 = wave5.width;
                    float f21 = wave5.height;
                    float f22 = wave5.scale;
                    // The sprite's lower-left corner is position minus origin. It uses equal x and
                    // y scale and no rotation.
                    spriteBatch4.draw(textureRegion3, f16, f17, f18, f19, f20, f21, f22, f22, 0.0f);
                }
                i2++;
            }
            this.batch.setBlendFunction(770, 771);
            this.batch.end();
            try {
                // Paces to frameDelayMs. If a frame took 20 ms against 33, the thread sleeps 13
                // ms. Any Throwable, including interruption, is printed and the frame still ends.
                long elapsed = System.currentTimeMillis() - this.lastFrameTime;
                long delay = this.frameDelayMs;
                if (elapsed < delay) {
                    Thread.sleep(delay - elapsed);
                    this.lastFrameTime = System.currentTimeMillis();
                } else {
                    this.lastFrameTime = System.currentTimeMillis();
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    @Override // com.badlogic.gdx.ApplicationListener
    public final void resize(int width, int height) {
        // Snapshots the previous size and orientation so the comparison below can detect a change.
        int i = TaskRunner.screenWidth;
        int i2 = TaskRunner.screenHeight;
        boolean z = TaskRunner.landscape;
        TaskRunner.updateScreenSize();
        ((WindowManager) this.context.getApplicationContext().getSystemService("window")).getDefaultDisplay().getOrientation();
        Configuration r3 = this.context.getResources().getConfiguration();
        boolean z2 = true;
        if (r3.orientation != 2) {
            z2 = false;
        }
        TaskRunner.setLandscape(z2);
        // An unchanged size and orientation keep the current scene. Any difference triggers a full
        // rebuild on the next render.
        if (TaskRunner.landscape == z && TaskRunner.screenWidth == i && TaskRunner.screenHeight == i2) {
            return;
        }
        this.state = 1;
    }

    @Override // com.badlogic.gdx.ApplicationListener
    public final void resume() {
    }
}
