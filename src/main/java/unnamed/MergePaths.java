/*
 * Merges the paths of earlier shape contents into one Path according to MergeSettings.
 * collectContents must run first: it moves the iterator back past this object, then takes every
 * earlier PathContent into shapes, nearest first, removing each from the iterator's list. getPath
 * either appends all shape paths or, through applyOp, combines shape 0 against all later shapes
 * appended together using a Path boolean operation. Groups contribute their child paths
 * transformed by the group's matrix, and a hidden setting yields an empty path.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public final class MergePaths implements PathContent, ContentGroup {

    public final MergeSettings settings;
    public final ArrayList shapes = new ArrayList();
    /**
     * Scratch paths reused by every applyOp call: firstPath holds shape 0 and restPath all later
     * shapes.
     */
    public final Path firstPath = new Path();
    public final Path restPath = new Path();
    public final Path resultPath = new Path();

    public MergePaths(MergeSettings settings) {
        this.settings = settings;
    }

    public final void applyOp(Path.Op op) {
        Path path = this.restPath;
        path.reset();
        Path path2 = this.firstPath;
        path2.reset();
        ArrayList arrayList = this.shapes;
        int i = 0;
        // Walks from the last shape down to index 1, keeping index 0 apart as the first operand.
        for (int size = arrayList.size() - 1; size >= 1; size--) {
            PathContent content = (PathContent) arrayList.get(size);
            if (content instanceof ContentGroup2) {
                ContentGroup2 contentGroup = (ContentGroup2) content;
                ArrayList pathContents = (ArrayList) contentGroup.getPathContents();
                for (int size2 = pathContents.size() - 1; size2 >= 0; size2--) {
                    Path path3 = ((PathContent) pathContents.get(size2)).getPath();
                    // A group's transform supplies the matrix when present; otherwise the group's
                    // matrix is reset to identity before use.
                    Matrix matrix = contentGroup.matrix;
                    AnimatableTransform transform = contentGroup.transform;
                    if (transform != null) {
                        matrix = transform.getMatrix();
                    } else {
                        matrix.reset();
                    }
                    // transform changes the Path object that getPath returned, in place.
                    path3.transform(matrix);
                    path.addPath(path3);
                }
            } else {
                path.addPath(content.getPath());
            }
        }

        // get(0) throws on an empty list, so applyOp needs at least one collected shape.
        PathContent content2 = (PathContent) arrayList.get(0);
        if (content2 instanceof ContentGroup2) {
            ContentGroup2 contentGroup2 = (ContentGroup2) content2;
            ArrayList arrayList2 = (ArrayList) contentGroup2.getPathContents();
            while (true) {
                if (i >= arrayList2.size()) break;
                Path path4 = ((PathContent) arrayList2.get(i)).getPath();
                Matrix matrix2 = contentGroup2.matrix;

                AnimatableTransform transform2 = contentGroup2.transform;
                if (transform2 != null) {
                    matrix2 = transform2.getMatrix();
                } else {
                    matrix2.reset();
                }

                path4.transform(matrix2);
                path2.addPath(path4);
                i++;
            }
        } else {
            // A plain first shape is copied with set, while group children are appended.
            path2.set(content2.getPath());
        }
        // With shape A first and B, C after it, INTERSECT yields A within B plus C, and
        // REVERSE_DIFFERENCE yields B plus C minus A.
        this.resultPath.op(path2, path, op);
    }

    @Override
    public final void resolveContents(List apps, List c) {
        int i = 0;
        while (i < this.shapes.size()) {
            ((PathContent) this.shapes.get(i)).resolveContents(apps, c);
            i++;
        }
    }

    @Override
    public final void collectContents(ListIterator contentsBefore) {
        while (contentsBefore.hasPrevious()) {
            // This first loop only moves the cursor back past this object; contents after it are
            // never taken.
            if (contentsBefore.previous() == this) {
                break;
            }
        }
        while (contentsBefore.hasPrevious()) {
            Content content = (Content) contentsBefore.previous();
            if (content instanceof PathContent) {
                this.shapes.add((PathContent) content);
                contentsBefore.remove();
            }
        }
    }

    @Override
    public final Path getPath() {
        Path resultPath = this.resultPath;
        // Reset on every call and returned directly, so every caller gets the same object that the
        // next call overwrites.
        resultPath.reset();
        MergeSettings mergeSettings = this.settings;
        if (mergeSettings.hidden) {
            return resultPath;
        }

        // Ordinal 0 appends every shape path with no boolean operation, 1 to 4 select UNION,
        // REVERSE_DIFFERENCE, INTERSECT and XOR, and any other ordinal returns the empty path.
        switch (StringUtils.ordinal(mergeSettings.mode)) {
            case 0:
                int i = 0;
                while (i < this.shapes.size()) {
                    resultPath.addPath(((PathContent) this.shapes.get(i)).getPath());
                    i++;
                }
                return resultPath;
            case 1:
                applyOp(Path.Op.UNION);
                return resultPath;
            case 2:
                applyOp(Path.Op.REVERSE_DIFFERENCE);
                return resultPath;
            case 3:
                applyOp(Path.Op.INTERSECT);
                return resultPath;
            case 4:
                applyOp(Path.Op.XOR);
                return resultPath;
            default:
                return resultPath;
        }
    }
}
