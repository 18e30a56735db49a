/*
 * Renders a group of textured window surfaces with OpenGL ES 2.0 through one shared shader
 * program. On each draw pass, runOnDraw waits until every surface reports paused, then builds the
 * program once. It names each surface's uniforms, gives every bitmap its own texture unit, and
 * uploads the bitmaps. drawFrame clears the buffers and draws each surface's mesh with alpha
 * blending, loading the surface's model matrix into the shared scene uniforms first. updateView
 * and updateProjection write the camera and frustum into those same uniforms, and releaseGl /
 * releaseAll tear down the GL objects and the surface resources. The shader sources and
 * surfaceView must be set before the first draw pass, since initProgram and getViewport read them.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.opengl.Matrix;

import com.zenleria.magicsurfaceview.MagicSurfaceView;

import java.util.ArrayList;
import java.util.Iterator;

import launcher.pie.launcher.magicsurfaceview.updater.MacWindowAnimUpdater;

public final class SurfaceRenderer extends GlFilterGroup {
    /**
     * Holds the projection matrix (transform), the look-at view matrix and the MVP, model and
     * camera uniforms; combineMatrices is called after any one of them changes.
     */
    public final TransformGroupFilter sceneUniforms;
    /**
     * Distance of the eye from the z = 0 plane; updateProjection scales the frustum by it so that
     * plane fills the view.
     */
    public final float cameraDistance;
    public final MutableFloatArray eye;
    public final MutableFloatArray center;
    public final MutableFloatArray up;
    public final ArrayList surfaces;
    public final ArrayList pendingEffects;
    public final Uniform ambientUniform;
    /**
     * Visible half-open extents of the z = 0 plane as (width, height); the longer side is always
     * 1, see updateProjection.
     */
    public final MutableFloatArray aspect;
    /**
     * Latched: once true it is never recomputed, even if a surface later leaves the paused state.
     */
    public boolean allSurfacesReady;
    public boolean viewDirty;
    public boolean initialized;
    public java.lang.String vertexShaderSource;
    public java.lang.String fragmentShaderSource;
    public MagicSurfaceView surfaceView;
    public Rect viewport;
    public ShaderProgram2 program;
    /**
     * One texture name for each surface body bitmap plus one for each of its layers, in the same
     * order as the texture units.
     */
    public int[] textureIds;

    public SurfaceRenderer() {
        aspect = new MutableFloatArray(2);
        allSurfacesReady = false;
        viewDirty = false;
        initialized = false;
        TransformGroupFilter transformGroupFilter = new TransformGroupFilter();
        transformGroupFilter.transform = new float[16];
        transformGroupFilter.viewMatrix = new float[16];
        Uniform mvpUniform = new Uniform("u_mvp_matrix");
        mvpUniform.value = new float[16];
        mvpUniform.markDirty();
        transformGroupFilter.rotationFilter = mvpUniform;
        Uniform modelUniform = new Uniform("u_m_matrix");
        modelUniform.value = new float[16];
        modelUniform.markDirty();
        transformGroupFilter.scaleFilter = modelUniform;
        Uniform cameraUniform = new Uniform("u_camera");
        cameraUniform.value = new MutableFloatArray(3);
        cameraUniform.markDirty();
        transformGroupFilter.outputFilter = cameraUniform;
        sceneUniforms = transformGroupFilter;
        cameraDistance = 5.0F;
        eye = new MutableFloatArray(0.0F, 0.0F, cameraDistance);
        center = new MutableFloatArray(0.0F, 0.0F, 0.0F);
        up = new MutableFloatArray(0.0F, 1.0F, 0.0F);
        surfaces = new ArrayList();
        pendingEffects = new ArrayList();
        Uniform ambientColor = new Uniform("u_ambient_color");
        ambientColor.value = new MutableFloatArray(1.0F, 1.0F, 1.0F, 1.0F);
        ambientColor.markDirty();
        ambientUniform = ambientColor;
    }

    /**
     * Binds textureId before checking the bitmap, so a null bitmap leaves an empty texture bound
     * and texture.textureId unchanged.
     */
    public static void uploadTexture(TextureData texture, int textureId) {
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        Bitmap bitmap;
        if ((bitmap = texture.bitmap) != null) {
            // Uploads mip level 0 only, which is why the min filter below is plain linear and not
            // a mipmap mode.
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
            texture.textureId = textureId;
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        }
    }

    /**
     * Must run on the GL thread after initProgram has succeeded, because it relies on the program
     * being in use and the textures being uploaded.
     */
    public final void drawFrame() {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        if (surfaces != null) {
            Iterator iterator = surfaces.iterator();
            while (iterator.hasNext()) {
                WindowAnimSurfaceRenderer surface = (WindowAnimSurfaceRenderer) iterator.next();
                ShaderVariable enabledProperty = surface.enabledProperty;
                // Uniform values are pushed before the model matrix and draw call, so the shader
                // sees this surface's bitmap, shininess and layers.
                surface.bitmapProperty.runOnDraw();
                surface.radiusProperty.runOnDraw();
                ArrayList layers;
                if ((layers = surface.layers) != null) {
                    Iterator iterator3 = layers.iterator();
                    while (iterator3.hasNext()) {
                        ((ShaderVariable) iterator3.next()).runOnDraw();
                    }
                }
                float[] modelMatrix = surface.matrix;
                MacWindowAnimUpdater macAnimUpdater = surface.animUpdater;
                if (macAnimUpdater != null) {
                    macAnimUpdater.runOnDraw();
                }
                if (WindowAnimHelper.prepareUpdater(surface.animUpdater) && WindowAnimHelper.prepareUpdater(null)) {
                    MacWindowAnimUpdater currentUpdater = surface.animUpdater;
                    TransformGroupFilter transformGroupFilter = this.sceneUniforms;
                    // With an updater, or without a mesh, the model matrix is reset to identity
                    // instead.
                    if (currentUpdater == null && surface.mesh != null) {
                        // Without an updater the model matrix is just the mesh translation
                        Matrix.setIdentityM(modelMatrix, 0);
                        FlaggedBuffer flaggedBuffer = VectorPool.obtain(3);
                        float[] offset = flaggedBuffer.values;
                        MutableFloatArray translation = surface.mesh.offset;
                        // Copies at most three components; a shorter offset leaves the remaining
                        // entries as the pooled buffer held them.
                        for (int i = 0; i < offset.length; i++) {
                            float[] translationValues = translation.values;
                            if (i > translationValues.length - 1) {
                                break;
                            }
                            offset[i] = translationValues[i];
                        }
                        flaggedBuffer.mUpdateCount.addAndGet(1);
                        Matrix.translateM(modelMatrix, 0, offset[0], offset[1], offset[2]);
                        flaggedBuffer.pending = true;
                        ShaderVariable scaleFilter = transformGroupFilter.scaleFilter;
                        // The model matrix is copied into the u_m_matrix uniform and the MVP is
                        // recomputed before the mesh's attributes are bound.
                        System.arraycopy(modelMatrix, 0, scaleFilter.value, 0, modelMatrix.length);
                        transformGroupFilter.combineMatrices();
                        scaleFilter.markDirty();
                    } else {
                        Matrix.setIdentityM(modelMatrix, 0);
                        ShaderVariable scaleFilter = transformGroupFilter.scaleFilter;
                        System.arraycopy(modelMatrix, 0, scaleFilter.value, 0, modelMatrix.length);
                        transformGroupFilter.combineMatrices();
                        scaleFilter.markDirty();
                    }
                    Mesh2 mesh = surface.mesh;
                    if (mesh != null) {
                        mesh.runOnDraw();
                    }
                    // The surface's flag uniform is set true only around its own draw call and
                    // reset after, so each draw renders just this surface in the shared shader.
                    enabledProperty.setValue(Boolean.TRUE);
                    GLES20.glDisable(GLES20.GL_CULL_FACE);
                    GLES20.glFrontFace(GLES20.GL_CCW);
                    // Depth testing with LEQUAL is used only for surfaces that need a redraw;
                    // other surfaces draw without depth so they simply blend over earlier ones.
                    if (surface.needsRedraw) {
                        GLES20.glEnable(GLES20.GL_DEPTH_TEST);
                        GLES20.glDepthFunc(GLES20.GL_LEQUAL);
                        GLES20.glDepthMask(true);
                    } else {
                        GLES20.glDisable(GLES20.GL_DEPTH_TEST);
                    }
                    GLES20.glEnable(GLES20.GL_BLEND);
                    // Standard source-alpha blending, so transparent bitmap pixels show what was
                    // drawn before.
                    GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
                    Mesh2 meshProgram2 = surface.mesh;
                    if (meshProgram2 != null) {
                        // indexOffset is passed as the offset into the bound element buffer; the
                        // count is the full index array length.
                        GLES20.glDrawElements(GLES20.GL_TRIANGLE_STRIP, meshProgram2.indices.length, GLES20.GL_UNSIGNED_SHORT, meshProgram2.indexOffset);
                    }
                    GLES20.glDisable(GLES20.GL_DEPTH_TEST);
                    GLES20.glDisable(GLES20.GL_BLEND);
                    enabledProperty.setValue(Boolean.FALSE);
                    WindowAnimHelper.doStartedAndStopped(surface.animUpdater);
                }
            }
        }
    }

    /**
     * Maps normalized view coordinates (0..1, y growing downward) onto the z = 0 plane centered on
     * the origin; for example, with aspect (1, 0.5), x = 0.75 and y = 0.25 give (0.25, 0.125, 0).
     */
    public final void toWorld(float x, float y, MutableFloatArray out) {
        float width = this.aspect.values[0];
        float height = this.aspect.values[1];
        out.setXYZ((-width / 2.0F) + (width * x), (height / 2.0F) - (height * y), 0.0F);
    }

    /**
     * Computed once and cached; a later size change of the view is not picked up while viewport
     * stays non-null.
     */
    public final Rect getViewport() {
        if (this.viewport == null) {
            this.viewport = ViewportHelper.computeViewport(this.surfaceView);
        }
        return this.viewport;
    }

    public final void initProgram() {
        // Each failure path below returns without setting initialized, so the next runOnDraw tries
        // again from scratch.
        if (this.initialized || !checkAllSurfacesReady()) {
            return;
        }
        java.lang.String vertexShaderCode = this.vertexShaderSource;
        java.lang.String fragmentShaderCode = this.fragmentShaderSource;
        ShaderProgram2 program = new ShaderProgram2();
        program.released = false;
        // The creating thread is recorded because releaseGl deletes the program only from that
        // same thread.
        program.threadId = Thread.currentThread().getId();
        int id = GLES20.glCreateProgram();
        // A zero handle means compilation failed; every object created so far is deleted before
        // returning.
        int vertexShader = MathUtils.loadShader(GLES20.GL_VERTEX_SHADER, vertexShaderCode);
        if (vertexShader != 0) {
            int fragmentShader = MathUtils.loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentShaderCode);
            if (fragmentShader != 0 && id != 0) {
                GLES20.glAttachShader(id, vertexShader);
                MathUtils.checkGlError("glAttachShader");
                GLES20.glAttachShader(id, fragmentShader);
                MathUtils.checkGlError("glAttachShader");
                GLES20.glLinkProgram(id);
                int[] linkStatus = new int[1];
                GLES20.glGetProgramiv(id, GLES20.GL_LINK_STATUS, linkStatus, 0);
                // On a link failure the log is read before deletion, since it is no longer
                // available once the program is gone.
                if (linkStatus[0] != GLES20.GL_TRUE) {
                    java.lang.String programInfoLog = GLES20.glGetProgramInfoLog(id);
                    GLES20.glDeleteProgram(id);
                    GLES20.glDeleteShader(vertexShader);
                    GLES20.glDeleteShader(fragmentShader);
                    DebugLog.error(DrawImage.concat("Could not link program: ", programInfoLog));
                    return;
                }
            } else {
                GLES20.glDeleteShader(vertexShader);
                GLES20.glDeleteShader(fragmentShader);
                GLES20.glDeleteProgram(id);
                return;
            }
        } else {
            GLES20.glDeleteProgram(id);
            return;
        }
        program.id = id;
        this.program = program;
        GLES20.glUseProgram(id);
        MathUtils.checkGlError("glUseProgram");
        ShaderProgram2 program2 = this.program;
        Uniform uniform = this.ambientUniform;
        // Every uniform and attribute is pointed at the new program so its location lookups and
        // uploads target it.
        uniform.program = program2;
        TransformGroupFilter transformGroupFilter = this.sceneUniforms;
        transformGroupFilter.rotationFilter.program = program2;
        transformGroupFilter.scaleFilter.program = program2;
        transformGroupFilter.outputFilter.program = program2;
        ArrayList surfaces = this.surfaces;
        Iterator iterator = surfaces.iterator();
        int i = 0;
        while (iterator.hasNext()) {
            // Each surface needs one texture for its body plus one per layer; for example,
            // surfaces with 1 and 2 layers need 2 + 3 = 5 names.
            i += ((WindowAnimSurfaceRenderer) iterator.next()).layers.size() + 1;
        }
        this.textureIds = new int[i];
        GLES20.glGenTextures(i, this.textureIds, 0);
        // Texture units start at GL_TEXTURE0
        int textureId = GLES20.GL_TEXTURE0;
        for (int surfaceIndex = 0; surfaceIndex < surfaces.size(); surfaceIndex++) {
            WindowAnimSurfaceRenderer surface = (WindowAnimSurfaceRenderer) surfaces.get(surfaceIndex);
            ShaderVariable enabledProperty = surface.enabledProperty;
            ShaderVariable radiusProperty = surface.radiusProperty;
            ArrayList layers = surface.layers;
            ShaderVariable bitmapProperty = surface.bitmapProperty;
            // Names are built from the surface index, such as u_surface0_, u_s0_shininess,
            // u_s0_t_body and u_s0_t0 for the first layer, so the shader must declare matching
            // uniforms.
            enabledProperty.name = String.format("u_surface%d_", surfaceIndex);
            radiusProperty.name = String.format("u_s%d_shininess", surfaceIndex);
            bitmapProperty.name = String.format("u_s%d_t_body", surfaceIndex);
            ((TextureData) bitmapProperty.value).unit = textureId;
            if (layers != null) {
                for (int layerIndex = 0; layerIndex < layers.size(); layerIndex++) {
                    ((TextureData) ((ShaderVariable) layers.get(layerIndex)).value).unit = textureId + layerIndex + 1;
                    ((ShaderVariable) layers.get(layerIndex)).name = String.format("u_s%d_t%d", surfaceIndex, layerIndex);
                }
            }
            ShaderProgram2 p1 = this.program;
            Mesh2 mesh = surface.mesh;
            mesh.positions.program = p1;
            mesh.normals.program = p1;
            mesh.texCoords.program = p1;
            mesh.colors.program = p1;
            bitmapProperty.program = p1;
            radiusProperty.program = p1;
            surface.enabledProperty.program = p1;
            Iterator iterator2 = layers.iterator();
            while (iterator2.hasNext()) {
                ((ShaderVariable) iterator2.next()).program = p1;
            }
            // The texture name is picked by the same offset from GL_TEXTURE0 as the unit, so unit
            // n always holds textureIds[n].
            uploadTexture((TextureData) bitmapProperty.value, this.textureIds[textureId - GLES20.GL_TEXTURE0]);
            textureId++;
            Iterator iterator3 = layers.iterator();
            while (iterator3.hasNext()) {
                uploadTexture((TextureData) ((ShaderVariable) iterator3.next()).value, this.textureIds[textureId - GLES20.GL_TEXTURE0]);
                textureId++;
            }
        }
        if (pendingEffects.size() >= 1) {
            pendingEffects.get(0).getClass();
            Assert.fail();
        } else {
            this.initialized = true;
        }
    }

    /**
     * Every surface must be paused; with no surfaces the result is true. A true result also clears
     * viewDirty.
     */
    public final boolean checkAllSurfacesReady() {
        if (!this.allSurfacesReady) {
            boolean ready = true;
            Iterator iterator = surfaces.iterator();
            while (iterator.hasNext()) {
                ready &= ((WindowAnimSurfaceRenderer) iterator.next()).paused;
            }
            this.allSurfacesReady = ready;
        }
        boolean ready = this.allSurfacesReady;
        if (ready) {
            this.viewDirty = false;
        }
        return ready;
    }

    /**
     * GL objects are released first, then each surface is cleared under its own lock. Its updater
     * is signalled so any thread waiting on it wakes up.
     */
    public final void releaseAll() {
        releaseGl();
        Iterator iterator = surfaces.iterator();
        while (iterator.hasNext()) {
            WindowAnimSurfaceRenderer surface = (WindowAnimSurfaceRenderer) iterator.next();
            synchronized(surface) {
                surface.recycleBitmaps();
                surface.mesh = null;
                WindowAnimHelper helper = surface.animUpdater;
                if (helper != null) {
                    helper.mWaitNotify.signal();
                }
            }
        }
    }

    public final void releaseGl() {
        if (this.surfaces != null) {
            Iterator it = this.surfaces.iterator();
            while (it.hasNext()) {
                WindowAnimHelper helper = ((WindowAnimSurfaceRenderer)it.next()).animUpdater;
                if (helper != null) {
                    // Every updater is moved to state 4 before the program is torn down.
                    helper.setState(4);
                }
            }
        }
        ShaderProgram2 program = this.program;
        if (program != null) {
            // GL objects can only be deleted on the thread that created them
            if (Thread.currentThread().getId() == program.threadId) {
                GLES20.glDeleteProgram(program.id);
                MathUtils.checkGlError("glDeleteProgram");
                if (this.textureIds != null) {
                    GLES20.glDeleteTextures(this.textureIds.length, this.textureIds, 0);
                    this.textureIds = null;
                }
            }
            // Marked released even when called from another thread, in which case the program and
            // textures are left undeleted.
            program.released = true;
        }
    }

    /**
     * Copies eye into the u_camera uniform and rebuilds the look-at view matrix from eye, center
     * and up.
     */
    public final void updateView() {
        float eyeX = this.eye.values[0];
        float eyeY = this.eye.values[1];
        float eyeZ = this.eye.values[2];
        float centerX = this.center.values[0];
        float centerY = this.center.values[1];
        float centerZ = this.center.values[2];
        float upX = this.up.values[0];
        float upY = this.up.values[1];
        float upZ = this.up.values[2];
        TransformGroupFilter transformGroupFilter = this.sceneUniforms;
        ShaderVariable outputFilter = transformGroupFilter.outputFilter;
        ((MutableFloatArray) outputFilter.value).setXYZ(eyeX, eyeY, eyeZ);
        outputFilter.markDirty();
        Matrix.setLookAtM(transformGroupFilter.viewMatrix, 0, eyeX, eyeY, eyeZ, centerX, centerY, centerZ, upX, upY, upZ);
        transformGroupFilter.combineMatrices();
    }

    public final void updateProjection() {
        Rect viewport = getViewport();
        float width = (float)(viewport.right - viewport.left);
        float height = (float)(viewport.bottom - viewport.top);
        int widthPx = (int)width;
        int heightPx = (int)height;
        GLES20.glViewport(0, 0, widthPx, heightPx);
        MathUtils.checkGlError("glViewport");
        // Normalizes so the longer side is 1; for example, 1920x1080 gives aspect 1.78, which
        // becomes width 1 and height 0.5625, while 1080x1920 keeps width 0.5625 and height 1.
        float aspect = width / height;
        float extentY = 1.0F;
        if (aspect > 1.0F) {
            extentY /= aspect;
            aspect = 1.0F;
        }
        // Scaling the near-plane size by near / cameraDistance makes the z = 0 plane, at the
        // default eye distance of 5, span exactly the aspect extents that toWorld uses; for
        // example, 0.1 * 1 / 5 = 0.02 at the near plane grows to 1 at distance 5.
        float frustumHeight = 0.1F * extentY / this.cameraDistance;
        float frustumWidth = frustumHeight * aspect / extentY;
        this.aspect.values[0] = aspect;
        this.aspect.values[1] = extentY;
        this.aspect.mUpdateCount.addAndGet(1);
        TransformGroupFilter transformGroupFilter = this.sceneUniforms;
        float near = 0.1F;
        float far = 10.0F;
        float bottom = -frustumHeight / 2.0F;
        float top = frustumHeight / 2.0F;
        float left = -frustumWidth / 2.0F;
        float right = frustumWidth / 2.0F;
        Matrix.frustumM(transformGroupFilter.transform, 0, left, right, bottom, top, near, far);
        transformGroupFilter.combineMatrices();
    }

    @Override
    public final void runOnDraw() {
        // initProgram is a no-op after the first success; scene uniforms are pushed only once the
        // program exists and all surfaces are ready.
        super.runOnDraw();
        initProgram();
        if (!checkAllSurfacesReady()) {
            return;
        }
        if (initialized) {
            sceneUniforms.runOnDraw();
            ambientUniform.runOnDraw();
            ArrayList pendingEffects = this.pendingEffects;
            if (pendingEffects != null) {
                Iterator iterator = pendingEffects.iterator();
                if (iterator.hasNext()) {
                    throw StringUtils.concurrentModification(iterator);
                }
            }
        }
    }
}
