/*
 * Each node is one command letter with its numbers. nodesToPath feeds the nodes in order into one
 * shared six-float state and passes along the previous letter. addCommand needs that state for
 * relative offsets, for Z's return to the subpath start and for reflecting control points in S and
 * T. Numbers are taken in groups of the command's size, and any leftover numbers are ignored.
 */
package launcher.pie.launcher.util;

import android.graphics.Path;

/**
 * One command of SVG path data (a letter and its numbers), as PathParserCustomShapePath splits a
 * path string. nodesToPath draws a node list into a Path: M, L, H, V, C, S, Q, T and Z, upper case
 * absolute and lower case relative, with repeated argument groups.
 */
public final class PathUtils$PathDataNode {
    private final char type;
    private final float[] params;

    public PathUtils$PathDataNode(char type, float[] params) {
        this.type = type;
        this.params = params;
    }

    public static void nodesToPath(PathUtils$PathDataNode[] nodes, Path path) {
        // current point, start of the subpath, and last control point (for S and T)
        float[] state = new float[6];
        // Starting from 'm' means a leading S or T finds no curve to reflect and uses the current
        // point as its control.
        char previous = 'm';
        for (PathUtils$PathDataNode node : nodes) {
            node.addCommand(path, state, previous);
            previous = node.type;
        }
    }

    private void addCommand(Path path, float[] s, char previous) {
        // The letter's case alone decides whether offsets are added from the current point.
        char cmd = Character.toLowerCase(type);
        boolean rel = Character.isLowerCase(type);
        if (cmd == 'z') {
            path.close();
            // After Z the current point returns to the subpath start in s[2] and s[3], so a
            // following relative command starts from there.
            s[0] = s[2];
            s[1] = s[3];
            return;
        }
        // Numbers per group are 6 for C, 4 for S and Q, 1 for H and V, and 2 otherwise. For
        // example, "l" with five numbers draws two lines and drops the fifth number.
        int step = cmd == 'c' ? 6 : cmd == 's' || cmd == 'q' ? 4 : cmd == 'h' || cmd == 'v' ? 1 : 2;
        for (int k = 0; k + step <= params.length; k += step) {
            // The offset is read again for every group because each group moves the current point.
            // For example, "l 10 0 10 0" from (0,0) reaches (10,0) and then (20,0).
            float ox = rel ? s[0] : 0f;
            float oy = rel ? s[1] : 0f;
            float[] p = params;
            switch (cmd) {
                case 'm':
                    if (k == 0) {
                        path.moveTo(ox + p[k], oy + p[k + 1]);
                        // Only the first pair of a move starts a subpath, so only that pair is
                        // remembered for Z.
                        s[2] = ox + p[k];
                        s[3] = oy + p[k + 1];
                    } else {
                        // Pairs after the first one of a move are lines.
                        path.lineTo(ox + p[k], oy + p[k + 1]);
                    }
                    set(s, ox + p[k], oy + p[k + 1], ox + p[k], oy + p[k + 1]);
                    break;
                case 'l':
                case 't':
                    if (cmd == 't') {
                        // The last control point is reflected only after a Q or T, or for a later
                        // group of this same T; otherwise the control is the current point. For
                        // example, current (10,10) with last control (5,5) gives control (15,15).
                        boolean smooth = "qQtT".indexOf(previous) >= 0 || k > 0;
                        float cx = smooth ? 2 * s[0] - s[4] : s[0];
                        float cy = smooth ? 2 * s[1] - s[5] : s[1];
                        path.quadTo(cx, cy, ox + p[k], oy + p[k + 1]);
                        set(s, ox + p[k], oy + p[k + 1], cx, cy);
                    } else {
                        path.lineTo(ox + p[k], oy + p[k + 1]);
                        set(s, ox + p[k], oy + p[k + 1], ox + p[k], oy + p[k + 1]);
                    }
                    break;
                case 'h':
                    // H keeps the current y, and V keeps the current x.
                    path.lineTo(ox + p[k], s[1]);
                    set(s, ox + p[k], s[1], ox + p[k], s[1]);
                    break;
                case 'v':
                    path.lineTo(s[0], oy + p[k]);
                    set(s, s[0], oy + p[k], s[0], oy + p[k]);
                    break;
                case 'c':
                    // The second control point is stored as the last control so that a following S
                    // can reflect it.
                    path.cubicTo(ox + p[k], oy + p[k + 1], ox + p[k + 2], oy + p[k + 3], ox + p[k + 4], oy + p[k + 5]);
                    set(s, ox + p[k + 4], oy + p[k + 5], ox + p[k + 2], oy + p[k + 3]);
                    break;
                case 's': {
                    boolean smooth = "cCsS".indexOf(previous) >= 0 || k > 0;
                    float cx = smooth ? 2 * s[0] - s[4] : s[0];
                    float cy = smooth ? 2 * s[1] - s[5] : s[1];
                    path.cubicTo(cx, cy, ox + p[k], oy + p[k + 1], ox + p[k + 2], oy + p[k + 3]);
                    set(s, ox + p[k + 2], oy + p[k + 3], ox + p[k], oy + p[k + 1]);
                    break;
                }
                case 'q':
                    path.quadTo(ox + p[k], oy + p[k + 1], ox + p[k + 2], oy + p[k + 3]);
                    set(s, ox + p[k + 2], oy + p[k + 3], ox + p[k], oy + p[k + 1]);
                    break;
                // Returning here leaves the state untouched, so later relative commands are offset
                // from the point before the arc.
                default:
                    // Arcs and unknown letters draw nothing.
                    return;
            }
        }
    }

    /**
     * Lines and moves store their end point as the control, so no stale control point carries past
     * them.
     */
    private static void set(float[] s, float x, float y, float controlX, float controlY) {
        s[0] = x;
        s[1] = y;
        s[4] = controlX;
        s[5] = controlY;
    }
}
