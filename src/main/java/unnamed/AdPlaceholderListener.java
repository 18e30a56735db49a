package unnamed;

import com.google.android.gms.ads.AdListener;

/** An ad listener that keeps every event's default. */
public final class AdPlaceholderListener extends AdListener {
}
