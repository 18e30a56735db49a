/*
 * A settings row that starts an automated benchmark when tapped; it uses a custom layout with a
 * close button. Tapping stores a fresh run in BenchmarkStateStore and then relaunches Launcher in
 * a cleared task.
 */
package launcher.pie.launcher.benchmark;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.R;

import unnamed.CloseClickListener;
import unnamed.DismissRunnable;

public final class BenchmarkTestPreference extends Preference {
    public BenchmarkTestPreference(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BenchmarkTestPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayoutResource(R.layout.pref_layout_benchmark_with_close);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        final ImageView closeView = (ImageView) holder.itemView.findViewById(R.id.btn_benchmark_close);
        // findViewById returns null if the bound layout has no btn_benchmark_close view. In that
        // case the row simply gets no close handler.
        if (closeView != null) {
            closeView.setOnClickListener(new CloseClickListener());
        }
    }

    /**
     * Starts a run: it is saved at step 1 with the restart's times, then the app restarts so that the
     * launcher's cold start is timed (AutoBenchmarkRunner goes on from there).
     */
    @Override
    protected void onClick() {
        Context context = getContext();
        long now = System.currentTimeMillis();
        // testId and restartTriggerTime share one wall-clock value. coldStartTimeStart uses
        // elapsedRealtime, which keeps counting through the restart and does not jump when the
        // clock is changed. The end time stays 0 for now. saveState commits synchronously, so the
        // state is stored before the task is cleared.
        BenchmarkStateStore.INSTANCE.saveState(context, new BenchmarkStateStore.State(true, String.valueOf(now), 1, now,
                SystemClock.elapsedRealtime(), 0, "", "", "", "", "", ""));
        // CLEAR_TASK together with NEW_TASK removes the target task's existing activities, so
        // Launcher starts fresh.
        context.startActivity(new Intent(context, Launcher.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        new DismissRunnable(4).run();
    }
}
