// Stand-in for com.google.android.gms.measurement.api.AppMeasurementSdk (Google Analytics for Firebase, not served
// as a jar here): an analytics SDK that records nothing.
package com.google.android.gms.measurement.api;

import android.os.Bundle;

public class AppMeasurementSdk {
    public void logEvent(String origin, String name, Bundle params) {
    }
}
