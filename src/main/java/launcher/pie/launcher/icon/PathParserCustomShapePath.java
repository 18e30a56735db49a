/*
 * Holds either a path-data string or a bitmap in one untyped field and hands it out by cast.
 * getPath splits the string into command letters and their numbers. It then has
 * PathUtils$PathDataNode.nodesToPath draw those nodes into a new Path.
 */
package launcher.pie.launcher.icon;

import android.graphics.Bitmap;
import android.graphics.Path;

import java.util.ArrayList;
import java.util.Arrays;

import launcher.pie.launcher.util.PathUtils$PathDataNode;

public final class PathParserCustomShapePath implements CustomShapePath {
	/**
	 * Holds a String for asPathString and getPath, or a Bitmap for getTexture and initForSize.
	 * Calling a method of the other kind throws ClassCastException.
	 */
	private Object pathString;

	public PathParserCustomShapePath(Object obj) {
		pathString = obj;
	}

	@Override
    public String asPathString() {
        return (String) pathString;
    }

    public void destroy() {
        pathString = null;
    }

    @Override
    public Path getPath() {
        String str = (String) pathString;
        Path path = new Path();
        ArrayList<PathUtils$PathDataNode> arrayList = new ArrayList<>();
        int start = 0;
        int end = 1;
        // Each pass takes the segment from one command letter up to the next; the character at
        // index 0 is always taken as the first command.
        while (end < str.length()) {
            // advance to the next command letter
            while (end < str.length()) {
                char charAt = str.charAt(end);
                // A product of two differences is zero or negative only when the char lies between
                // the bounds inclusive, so this matches A–Z or a–z.
                if ((charAt - 'Z') * (charAt - 'A') <= 0 || (charAt - 'z') * (charAt - 'a') <= 0) {
                    break;
                }
                end++;
            }
            String substring = str.substring(start, end);
            float[] params = new float[0];
            // Z and z close the path and carry no numbers.
            if (!((substring.charAt(0) == 'z') | (substring.charAt(0) == 'Z'))) {
                float[] parsed = new float[substring.length()];
                int count = 0;
                int position = 1;
                while (true) {
                    int separator = substring.indexOf(32, position);
                    int commaIndex = substring.indexOf(',', position);
                    // Splits on whichever of space or comma comes first. Adjacent separators give
                    // empty tokens, which are skipped, so "L10,,20" yields 10 and 20.
                    if (separator == -1 || (commaIndex != -1 && separator > commaIndex)) {
                        separator = commaIndex;
                    }
                    if (separator < 0) {
                        break;
                    }
                    if (position < separator) {
                        parsed[count] = Float.parseFloat(substring.substring(position, separator));
                        count++;
                    }
                    position = separator + 1;
                }
                if (position < substring.length()) {
                    parsed[count] = Float.parseFloat(substring.substring(position, substring.length()));
                    count++;
                }
                params = Arrays.copyOf(parsed, count);
            }
            arrayList.add(new PathUtils$PathDataNode(substring.charAt(0), params));
            start = end;
            end++;
        }
        // When the string ends in a single-letter command, the loop exits before adding it. "M0
        // 0L10,10Z" gives M[0,0] and L[10,10] in the loop, and Z with no numbers here.
        if (end - start == 1 && start < str.length()) {
            arrayList.add(new PathUtils$PathDataNode(str.charAt(start), new float[0]));
        }
        PathUtils$PathDataNode[] pathDataNodeArr = (PathUtils$PathDataNode[]) arrayList.toArray(new PathUtils$PathDataNode[arrayList.size()]);
        if (pathDataNodeArr == null) {
            return null;
        }
        PathUtils$PathDataNode.nodesToPath(pathDataNodeArr, path);
        return path;
    }

    public Bitmap getTexture() {
        return (Bitmap) pathString;
    }

    public void initForSize(int i) {
        // Replaces the held bitmap with an i-by-i copy scaled without filtering, so a non-square
        // source loses its aspect ratio.
        pathString = Bitmap.createScaledBitmap((Bitmap) pathString, i, i, false);
    }
}
