// Stand-in for the LevelPlay (Unity mediation) banner view; inert, shows nothing.
package com.unity3d.mediation.banner;

import android.content.Context;
import android.widget.FrameLayout;

public class LevelPlayBannerAdView extends FrameLayout {

    public LevelPlayBannerAdView(Context context) {
        super(context);
    }
}
