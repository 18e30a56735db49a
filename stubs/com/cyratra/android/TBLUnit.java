// Stand-in for com.cyratra.android.TBLUnit (the news SDK's unit type, not served here).
package com.cyratra.android;

public interface TBLUnit {
    void clear();
}
