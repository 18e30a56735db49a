package unnamed;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;

/**
 * The three framebuffers RippleWallpaper's ripple simulation rotates through; current is the
 * newest state.
 */
public final class PingPongBuffers {
    public final FrameBuffer[] buffers = new FrameBuffer[3];
    public int current;

    public PingPongBuffers(int width, int height) {
        for (int i = 0; i < buffers.length; i++) {
            buffers[i] = new FrameBuffer(Pixmap.Format.RGBA8888, width, height, false);
        }
    }

    public void dispose() {
        for (FrameBuffer buffer : buffers) {
            buffer.dispose();
        }
    }
}
