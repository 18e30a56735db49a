/*
 * Prepares a view's bitmap for drawing as a textured grid mesh on a shared surface and owns the
 * bitmaps involved. The constructor sets up the texture, radius and enabled uniforms and a 30 by
 * 30 grid. surfaceInfo and bitmap have to be assigned before setupRenderState, which runs once,
 * maps the view's bounds into viewport-relative units, builds the mesh and hands this renderer to
 * a background task. recycleBitmaps frees the texture and layer bitmaps at most once.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.opengl.Matrix;
import android.view.View;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.ReentrantLock;

import launcher.pie.launcher.magicsurfaceview.updater.MacWindowAnimUpdater;

public final class WindowAnimSurfaceRenderer {
    public boolean recycled;
    public final View view;
    public Rect bounds;
    public Bitmap bitmap;
    public final Uniform bitmapProperty;
    public final Uniform radiusProperty;
    public final Uniform enabledProperty;
    public int renderWidth;
    public int renderHeight;
    public final ArrayList layers;
    public final MutableFloatArray translation;
    public final MutableFloatArray scale;
    public boolean started;
    public MacWindowAnimUpdater animUpdater;
    public boolean paused;
    public final float[] matrix;
    public Mesh2 mesh;
    public SurfaceRenderer surfaceInfo;
    public boolean needsRedraw;

    public WindowAnimSurfaceRenderer(View view) {
        Uniform bitmapUniform = new Uniform();
        TextureData textureData = new TextureData();
        textureData.bitmap = null;
        bitmapUniform.value = textureData;
        bitmapUniform.markDirty();
        this.bitmapProperty = bitmapUniform;

        Uniform radiusUniform = new Uniform();
        radiusUniform.value = 100f;
        radiusUniform.markDirty();
        this.radiusProperty = radiusUniform;

        Uniform enabledUniform = new Uniform();
        enabledUniform.value = false;
        enabledUniform.markDirty();
        this.enabledProperty = enabledUniform;
        this.translation = new MutableFloatArray(3);
        this.scale = new MutableFloatArray(2);
        this.layers = new ArrayList();
        this.paused = false;
        this.started = false;
        this.recycled = false;
        this.needsRedraw = true;

        this.view = view;
        // The radius uniform ends up at 64, overriding the 100 it was created with.
        this.radiusProperty.setValue(64f);
        this.renderHeight = 30;
        this.renderWidth = 30;
        this.matrix = new float[16];
    }

    public final void setupRenderState() {
        // Paused or already started calls do nothing; started is set before any work, so later
        // calls stay no-ops even if this one throws.
        if (this.paused) {
            return;
        }
        if (this.started) {
            return;
        }

        this.started = true;

        Rect bounds = ViewportHelper.getViewBounds(this.view);
        this.bounds = bounds;
        // Shifts the bounds into viewport coordinates, so a view at left 150 on a viewport
        // starting at 100 gets left 50.
        bounds.left -= this.surfaceInfo.getViewport().left;
        this.bounds.right -= this.surfaceInfo.getViewport().left;
        this.bounds.bottom -= this.surfaceInfo.getViewport().top;
        this.bounds.top -= this.surfaceInfo.getViewport().top;
        TextureData textureData = (TextureData) this.bitmapProperty.value;
        textureData.bitmap = this.bitmap;

        Rect widgetBounds = this.bounds;
        Rect viewport = this.surfaceInfo.getViewport();
        float surfaceWidth = viewport.right - viewport.left;
        float surfaceHeight = viewport.bottom - viewport.top;
        float aspectRatio = surfaceWidth / surfaceHeight;
        boolean portrait;
        // aspectRatio ends as short side over long side, and portrait records whether the width
        // was the shorter one: a 1080 by 1920 viewport gives 0.5625 and portrait, so unitScale is
        // 0.5625/1080 = 1/1920.
        if (aspectRatio > 1.0f) {
            aspectRatio = surfaceHeight / surfaceWidth;
            portrait = false;
        } else {
            portrait = true;
        }
        // Scale pixels so that the longer side of the viewport spans 1.0
        float unitScale = (portrait ? aspectRatio : 1.0f) / surfaceWidth;
        float meshWidth = widgetBounds.width() * unitScale;
        float meshHeight = widgetBounds.height() * unitScale;
        MutableFloatArray scale = this.scale;
        float[] scaleValues = scale.values;
        scaleValues[0] = meshWidth;
        scaleValues[1] = meshHeight;
        // The counter is bumped by hand because both values were written straight into the array.
        scale.mUpdateCount.addAndGet(1);
        // Offsets are measured from the viewport centre in the same units, with y negated so up is
        // positive: on a 1920 by 1080 viewport at the origin, a centre at (1440, 270) gives (0.25,
        // 0.140625).
        float offsetX = (widgetBounds.centerX() - (viewport.centerX() - viewport.left)) * unitScale;
        float offsetY = -(widgetBounds.centerY() - (viewport.centerY() - viewport.top)) * unitScale;
        MutableFloatArray translation = this.translation;
        translation.setXYZ(offsetX, offsetY, 0.0f);
        int columns = this.renderWidth;
        int rows = this.renderHeight;
        float[] size = scale.values;
        float width = size[0];
        float height = size[1];
        Mesh2 newMesh = new Mesh2();
        // Every vertex attribute shares this one lock with the mesh.
        ReentrantLock lock = new ReentrantLock();
        newMesh.lock = lock;
        newMesh.positions = new VertexAttribute("a_position", 3, lock);
        newMesh.normals = new VertexAttribute("a_normal", 3, lock);
        newMesh.colors = new VertexAttribute("a_color", 4, lock);
        Matrix.setIdentityM(new float[16], 0);
        MutableFloatArray meshOffset = newMesh.offset = new MutableFloatArray(3);
        newMesh.texCoords = new VertexAttribute("a_tex_coord", 2, lock);
        // The grid uses the normalized width and height, with renderWidth columns and renderHeight
        // rows.
        newMesh.buildGrid(width, height, columns, rows);
        this.mesh = newMesh;
        float[] offset = translation.values;
        meshOffset.setXYZ(offset[0], offset[1], offset[2]);
        // A fresh single-thread executor runs the task; shutdown lets it finish but accepts no
        // more work.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.submit(new DispatchRunnable4(1, this));
        executor.shutdown();
    }

    public final synchronized void recycleBitmaps() {
        // Synchronized and guarded by recycled, so a second call frees nothing twice; null bitmaps
        // are skipped.
        if(this.recycled) {
            return;
        }

        if(((TextureData)this.bitmapProperty.value).bitmap != null) {
            ((TextureData)this.bitmapProperty.value).bitmap.recycle();
        }

        // Every layer must be a ShaderVariable holding TextureData, or the casts fail.
        for (ShaderVariable layer : (ArrayList<ShaderVariable>) this.layers) {
            if(((TextureData)layer.value).bitmap != null) {
                ((TextureData)layer.value).bitmap.recycle();
            }
        }

        this.recycled = true;
    }

    public final void attachAnimUpdater(MacWindowAnimUpdater updater) {
        this.animUpdater = updater;
        // Sets the back-reference so the updater can reach this renderer.
        updater.mSurface = this;
    }
}
