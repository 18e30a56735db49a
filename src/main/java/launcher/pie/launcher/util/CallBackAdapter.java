package launcher.pie.launcher.util;

/** The callback a background task runs on the main thread when it is done; by default nothing more is done. */
public class CallBackAdapter implements Runnable {
    @Override
    public void run() {
    }
}
