/*
 * Chooses an EGL config for a GLSurfaceView with two eglChooseConfig passes: the first only counts
 * matches for configSpec, the second fills an array of that size. Among the matches it keeps the
 * one with depth at least minDepth whose summed distance of red, green and blue from the targets,
 * plus its alpha size, is lowest. Each failure logs through vx.l and returns null. The spec,
 * targets, minDepth and attribValue buffer must be set before chooseConfig runs.
 */
package unnamed;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

public final class SimpleEglConfigChooser implements GLSurfaceView.EGLConfigChooser {
    public int[] attribValue;
    public int[] configSpec;
    public int minDepth;
    public int targetBlue;
    public int targetGreen;
    public int targetRed;

    public int getConfigAttrib(EGL10 egl, EGLDisplay display, EGLConfig config, int attribute) {
        int[] value = this.attribValue;
        // A failed query gives 0, so a config whose depth cannot be read passes only when minDepth
        // is 0 or less.
        return egl.eglGetConfigAttrib(display, config, attribute, (int[])value) ? value[0] : 0;
    }

    public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {
        int[] spec = this.configSpec;
        int[] numConfigs = new int[1];
        // Passing a null array with size 0 makes this call report only the match count in
        // numConfigs[0].
        boolean succeeded = egl.eglChooseConfig(display, spec, (EGLConfig[])null, 0, numConfigs);
        if (succeeded) {
            int configCount = numConfigs[0];
            if (configCount > 0) {
                EGLConfig[] configs = new EGLConfig[configCount];
                succeeded = egl.eglChooseConfig(display, this.configSpec, configs, configCount, numConfigs);
                if (succeeded) {
                    EGLConfig best = null;
                    // A candidate must score below 1000 to be chosen, and since the comparison is
                    // strict, ties keep the earlier config.
                    int bestDistance = 1000;
                    int index = 0;

                    EGLConfig candidate;
                    int depth;
                    int stencil;
                    int red;
                    int green;
                    int blue;
                    int alpha;
                    int distance;
                    // Picks the config with enough depth whose RGB sizes are closest to the target, with no alpha.
                    for(; index < configCount; ++index) {
                        candidate = configs[index];
                        depth = this.getConfigAttrib(egl, display, candidate, 12325);
                        stencil = this.getConfigAttrib(egl, display, candidate, 12326);
                        if (depth >= this.minDepth && stencil >= 0) {
                            red = this.getConfigAttrib(egl, display, candidate, 12324);
                            green = this.getConfigAttrib(egl, display, candidate, 12323);
                            blue = this.getConfigAttrib(egl, display, candidate, 12322);
                            alpha = this.getConfigAttrib(egl, display, candidate, 12321);
                            // Example: with targets 8, 8 and 8, a 5/6/5 config without alpha
                            // scores 3+2+3+0 = 8, the same as an 8/8/8 config with 8 alpha bits,
                            // so whichever came first wins.
                            distance = Math.abs(red - this.targetRed);
                            distance += Math.abs(green - this.targetGreen);
                            distance = distance + Math.abs(blue - this.targetBlue) + Math.abs(alpha);
                            if (distance < bestDistance) {
                                best = candidate;
                                bestDistance = distance;
                            }
                        }
                    }

                    if (best == null) {
                        vx.l("No config chosen");
                        return null;
                    } else {
                        return best;
                    }
                } else {
                    vx.l("eglChooseConfig#2 failed");
                    return null;
                }
            } else {
                vx.l("No configs match configSpec");
                return null;
            }
        } else {
            vx.l("eglChooseConfig failed");
            return null;
        }
    }
}
