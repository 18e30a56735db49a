package launcher.pie.launcher.util;

/** The follow-up of a background task (TaskRunner.execute) that has nothing to do afterwards. */
public class CallBackAdapter implements Runnable {
    @Override
    public void run() {
    }
}
