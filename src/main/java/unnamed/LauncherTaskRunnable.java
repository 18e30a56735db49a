/*
 * Runs one of several launcher actions selected by the integer code given at construction, so a
 * single Runnable class serves every posted step.
 */
package unnamed;

import com.dalrovio.ext.BiddingHelper;
import com.ironsource.mediationsdk.IronSource;

import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.R;
import launcher.pie.launcher.Utilities;
import launcher.pie.launcher.benchmark.AutoBenchmarkRunner;
import launcher.pie.launcher.util.OsUtil;

public final class LauncherTaskRunnable implements Runnable {
    public final int action;
    public final Launcher launcher;

    public LauncherTaskRunnable(int action, Launcher launcher) {
        this.action = action;
        this.launcher = launcher;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                launcher.hideChayeLoadingLayout();
                return;
            // Codes 1 to 4 all do the same thing: resume the next automatic benchmark step.
            case 1:
                AutoBenchmarkRunner.resumeNextStep(launcher);
                return;
            case 2:
                AutoBenchmarkRunner.resumeNextStep(launcher);
                return;
            case 3:
                AutoBenchmarkRunner.resumeNextStep(launcher);
                return;
            case 4:
                AutoBenchmarkRunner.resumeNextStep(launcher);
                return;
            case 5:
                // Sets the recommended wallpaper from resources; only on note-launcher builds does
                // it then post a StepRunnable with code 7 to the UI thread.
                OsUtil.setWallpaperByResId(R.drawable.wallpaper_recommend, launcher, launcher.getResources());
                if (Utilities.IS_NOTE_LAUNCHER) {
                    launcher.runOnUiThread(new StepRunnable(7, launcher));
                    return;
                }
                return;
            case 6:
                Launcher.runScheduledTask(launcher);
                return;
            case 7:
                // Initializes the bidding helper for the interstitial ad unit, passing an empty
                // string as its second argument.
                BiddingHelper.getInstance().init(launcher, "", IronSource.AD_UNIT.INTERSTITIAL);
                return;
            default:
                // Any code outside 0 to 7 ends up in runDefaultTask.
                Launcher.runDefaultTask(launcher);
                return;
        }
    }
}
