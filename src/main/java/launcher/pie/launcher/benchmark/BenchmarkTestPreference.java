package launcher.pie.launcher.benchmark;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import launcher.pie.launcher.R;

import unnamed.CloseClickListener;

/**
 * Settings entry whose layout always includes a close button, wired up when the view is bound.
 */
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
        // If the layout has no close view, the entry is shown without close handling instead of
        // failing.
        if (closeView != null) {
            closeView.setOnClickListener(new CloseClickListener());
        }
    }
}
