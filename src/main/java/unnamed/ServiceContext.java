package unnamed;

import android.content.Context;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.measurement.internal.zzae;
import com.google.android.gms.measurement.internal.zzgu;
import com.google.android.gms.measurement.internal.zzhz;

/** What a measurement component reaches through its services: settings, log, clock, worker and context. */
public interface ServiceContext {
    zzae getSettings();

    zzgu getLog();

    Clock getClock();

    zzhz getWorker();

    Context getContext();
}
