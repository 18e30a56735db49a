/*
 * Groups the animated content built from one shape group so it can be drawn, measured and turned
 * into a path as one unit. The constructor builds a child content for each shape model. When a
 * TrimPathContent model is present, the constructor wraps it in an AnimatableTransform that joins
 * the layer's animations and has this group as its listener. draw and getBounds walk the children
 * last to first under the parent matrix plus the transform, using the matrix field as scratch;
 * getPath walks them the same way under the transform alone and reuses one Path buffer.
 * onChildrenChanged matches key paths against the group name and carries the search down to
 * children that are listeners.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public final class ContentGroup2 implements DrawableContent, PathContent, ContentModel, LayoutListener {
    /**
     * Taken from the shape group's closed flag by the first constructor; when true, draw paints
     * nothing and getPath returns an empty path.
     */
    public final boolean hidden;
    public final ArrayList contents;
    public final AnimatedDrawable drawable;
    public final String name;
    /**
     * Carries the group alpha for the offscreen layer that draw may open.
     */
    public final ContentPaint fillPaint = new ContentPaint();
    public final RectF boundsRect = new RectF();
    /**
     * Scratch matrix shared by draw, getBounds and getPath; each call overwrites it, so its value
     * holds only until the next of these calls.
     */
    public final Matrix matrix = new Matrix();
    /**
     * Reused for every getPath result, so a returned Path is overwritten by the next call and a
     * caller must copy what it keeps.
     */
    public final Path pathBuffer = new Path();
    public final RectF tempBounds = new RectF();
    /**
     * Null when the models held no trim path; every transform step is then skipped and the alpha
     * passes through unchanged.
     */
    public AnimatableTransform transform;
    /**
     * Filled on the first getPathContents call and kept afterward.
     */
    public ArrayList pathContentsCache;

    public ContentGroup2(AnimatedDrawable drawable, LayerAnimationContext layerAnimationContext, ShapeGroup shapeGroup) {
        this(drawable, layerAnimationContext, shapeGroup.name, shapeGroup.closed, createContents(drawable, layerAnimationContext, shapeGroup.shapes), findTrimPath(shapeGroup.shapes));
    }

    public ContentGroup2(AnimatedDrawable animatedDrawable, LayerAnimationContext layerAnimationContext, String name, boolean hidden, ArrayList contents, TrimPathContent trimPath) {
        this.name = name;
        this.drawable = animatedDrawable;
        this.hidden = hidden;
        this.contents = contents;
        // Joining the layer context drives the transform's animation with the layer; the listener
        // registration routes its updates to this group.
        if (trimPath != null) {
            transform = new AnimatableTransform(trimPath);
            transform.addToLayer(layerAnimationContext);
            transform.addListener(this);
        }
        // Two backward passes: the first collects nested groups in reverse, the second reverses
        // again, so absorbContents runs in forward order; contents [A, B, C] with A and C as
        // groups gives the list [C, A] and calls A, then C. Each call gets a new iterator placed
        // at the list end.
        ArrayList nestedGroups = new ArrayList();
        for (int l = contents.size() - 1; l >= 0; l--) {
            Content content = (Content) contents.get(l);
            if (content instanceof ContentGroup) {
                nestedGroups.add((ContentGroup) content);
            }
        }
        for (int l = nestedGroups.size() - 1; l >= 0; l--) {
            ((ContentGroup) nestedGroups.get(l)).absorbContents(contents.listIterator(contents.size()));
        }
    }

    @Override
    public final void invalidate() {
        drawable.invalidateSelf();
    }

    @Override
    public final void setContents(List childContentsBefore, List contentsAfter) {
        // Walks the children last to first, giving each the outer list plus the later children,
        // and the earlier children as a subList view: with before [X] and contents [A, B, C], C
        // gets ([X], [A, B]), B gets ([X, C], [A]) and A gets ([X, C, B], []).
        int beforeCount = childContentsBefore.size();
        ArrayList copyOfContents = new ArrayList(contents.size() + beforeCount);
        copyOfContents.addAll(childContentsBefore);
        for (int l = contents.size() - 1; l >= 0; l--) {
            Content content = (Content) contents.get(l);
            content.setContents(copyOfContents, contents.subList(0, l));
            copyOfContents.add(content);
        }
    }

    @Override
    public final void onValueChanged(EventQueue eventQueue, Object obj) {
        if (transform != null) {
            transform.applyValue(eventQueue, obj);
        }
    }

    @Override
    public final void onChildrenChanged(KeyPath keyPath, int depth, ArrayList accumulator, KeyPath currentPartialKeyPath) {
        // A group named __container adds no key and matches at any depth, so its children are
        // searched with the same partial path.
        if (keyPath.matches(depth, this.name) || "__container".equals(this.name)) {
            KeyPath resolvedElementKeyPath;
            if (!"__container".equals(this.name)) {
                currentPartialKeyPath = new KeyPath(currentPartialKeyPath);
                currentPartialKeyPath.keys.add(this.name);
                // Adds a copy of the path that points at this group when the key path ends here.
                if (keyPath.resolvesAt(depth, this.name)) {
                    KeyPath fullPath = new KeyPath(currentPartialKeyPath);
                    fullPath.resolvedElement = this;
                    accumulator.add(fullPath);
                }
                resolvedElementKeyPath = currentPartialKeyPath;
            } else {
                resolvedElementKeyPath = currentPartialKeyPath;
            }
            if (keyPath.shouldDescend(depth, this.name)) {
                // Only children that are LayoutListener take part in the search.
                int newDepth = depth + keyPath.depthIncrement(depth, this.name);
                for (int i = 0; i < contents.size(); i++) {
                    Content content = (Content) contents.get(i);
                    if (content instanceof LayoutListener) {
                        ((LayoutListener) content).onChildrenChanged(keyPath, newDepth, accumulator, resolvedElementKeyPath);
                    }
                }
            }
        }
    }

    @Override
    public final void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        matrix.set(parentMatrix);
        if (transform != null) {
            matrix.preConcat(transform.getMatrix());
        }
        // outBounds is unioned, not reset, so the caller clears it first, as draw does;
        // RectF.union ignores an empty child rect.
        tempBounds.set(0.0F, 0.0F, 0.0F, 0.0F);
        for (int l = contents.size() - 1; l >= 0; l--) {
            Content content = (Content) contents.get(l);
            if (content instanceof DrawableContent) {
                ((DrawableContent) content).getBounds(tempBounds, matrix, applyParents);
                outBounds.union(tempBounds);
            }
        }
    }

    /**
     * Models whose toContent returns null are dropped, so the list can be shorter than the models.
     */
    private static ArrayList createContents(AnimatedDrawable animatedDrawable, LayerAnimationContext layerAnimationContext, List contentModels) {
        ArrayList contents = new ArrayList(contentModels.size());
        for (int i = 0; i < contentModels.size(); i++) {
            Content content = ((ContentFactory2) contentModels.get(i)).toContent(animatedDrawable, layerAnimationContext);
            if (content != null) {
                contents.add(content);
            }
        }
        return contents;
    }

    /**
     * Returns the first TrimPathContent among the models, or null.
     */
    private static TrimPathContent findTrimPath(List contentModels) {
        for (int i = 0; i < contentModels.size(); i++) {
            ContentFactory2 contentModel = (ContentFactory2) contentModels.get(i);
            if (contentModel instanceof TrimPathContent) {
                return (TrimPathContent) contentModel;
            }
        }
        return null;
    }

    /**
     * Keeps children in their list order; later changes to contents do not reach the cached list.
     */
    public final List getPathContents() {
        if (pathContentsCache == null) {
            pathContentsCache = new ArrayList();
            for (int i = 0; i < contents.size(); i++) {
                Content content = (Content) contents.get(i);
                if (content instanceof PathContent) {
                    pathContentsCache.add((PathContent) content);
                }
            }
        }
        return pathContentsCache;
    }

    @Override
    public final void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        Object useLayer;
        if (!hidden) {
            matrix.set(parentMatrix);
            if (transform != null) {
                Matrix matrix = this.matrix;
                matrix.preConcat(transform.getMatrix());
                IntegerKeyframe opacity = transform.opacity;
                // Scales the parent alpha by the opacity percent: opacity 50 with parent 255 gives
                // 0.5 × 255 = 127.5, truncated to 127; a missing opacity counts as 100.
                parentAlpha = (int) ((float) (opacity == null ? 100 : ((Integer) opacity.getValue()).intValue()) / 100.0f * parentAlpha / 255.0f * 255.0f);
            }
            // A layer is opened only when the drawable asks for it, at least two children can draw
            // and the alpha is not 255; the children then draw at 255 while the alpha sits on the
            // layer paint.
            if (drawable.applyOpacityToLayers) {
                int i = 0;
                useLayer = null;
                for (int l = 0; l < contents.size(); l++) {
                    if (contents.get(l) instanceof DrawableContent) {
                        i++;
                        if (i >= 2) {
                            if (parentAlpha != 255) {
                                useLayer = 1;
                            }
                        }
                    }
                }
                if (useLayer != null) {
                    RectF layerBounds = this.boundsRect;
                    layerBounds.set(0.0F, 0.0F, 0.0F, 0.0F);
                    // getBounds rewrites the shared matrix with the same parent-plus-transform
                    // value, so the children still draw with the right matrix.
                    getBounds(layerBounds, parentMatrix, true);
                    ContentPaint contentPaint = this.fillPaint;
                    contentPaint.setAlpha(parentAlpha);
                    CanvasUtils.saveLayerCompat(canvas, contentPaint, layerBounds);
                }
            } else {
                useLayer = null;
            }
            int childAlpha;
            if (useLayer != null) {
                childAlpha = 255;
            } else {
                childAlpha = parentAlpha;
            }
            for (int l = contents.size() - 1; l >= 0; l--) {
                Object child = contents.get(l);
                if (child instanceof DrawableContent) {
                    ((DrawableContent) child).draw(canvas, matrix, childAlpha);
                }
            }
            if (useLayer != null) {
                // Pops the layer saved above.
                canvas.restore();
            }
        }
    }

    @Override
    public final Path getPath() {

        // Uses only this group's transform, never a parent matrix; the reset lets a group without
        // a transform add paths untransformed.
        matrix.reset();
        if (transform != null) {
            matrix.set(transform.getMatrix());
        }
        pathBuffer.reset();
        if (hidden) {
            return pathBuffer;
        }
        for (int l = contents.size() - 1; l >= 0; l--) {
            Content content = (Content) contents.get(l);
            if (content instanceof PathContent) {
                pathBuffer.addPath(((PathContent) content).getPath(), matrix);
            }
        }
        return pathBuffer;
    }

    @Override
    public final String getName() {
        throw null;
    }
}
