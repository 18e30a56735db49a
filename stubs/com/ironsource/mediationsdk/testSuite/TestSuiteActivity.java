// Stand-in for com.ironsource.mediationsdk.testSuite.TestSuiteActivity (ironSource ad SDK): the SDK's test-suite
// screen; inert, never started by the app.
package com.ironsource.mediationsdk.testSuite;

import android.app.Activity;

public class TestSuiteActivity extends Activity {

    public static void c(TestSuiteActivity activity) {
    }
}
