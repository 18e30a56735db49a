/*
 * Result callback for the billing proxy activity. It reads a response code from the returned
 * intent and forwards that code, along with the intent's extras, to a result receiver held by the
 * activity. It then finishes the activity. The two kinds differ only in which receiver field they
 * use: h for kind 0 and m otherwise.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.util.Log;

import androidx.activity.result.ActivityResult;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.android.gms.internal.play_billing.zzc;

public final class ProxyResultCallback
        implements ResultHandler {

    public final int kind;
    public final ProxyBillingActivityV2 activity;

    public ProxyResultCallback(ProxyBillingActivityV2 activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        int i = this.kind;
        Bundle bundle = null;
        ProxyBillingActivityV2 activity = this.activity;
        ActivityResult activityResult = (ActivityResult) result;
        switch (i) {
            case 0:
                Intent data = activityResult.b;
                int responseCode = zzc.e(data, "ProxyBillingActivityV2").a;
                ResultReceiver resultReceiver = activity.h;
                // If no receiver is set, nothing is sent but the activity still finishes; a null
                // intent sends a null bundle.
                if (resultReceiver != null) {
                    if (data != null) bundle = data.getExtras();
                    resultReceiver.send(responseCode, bundle);
                }
                if (activityResult.a != -1 || responseCode != 0) {
                    Log.isLoggable("ProxyBillingActivityV2", 5);
                }
                // Runs on every path, whether the result succeeded or failed.
                activity.finish();
                return;
            default:
                Intent data2 = activityResult.b;
                int responseCode2 = zzc.e(data2, "ProxyBillingActivityV2").a;
                ResultReceiver resultReceiver2 = activity.m;
                if (resultReceiver2 != null) {
                    if (data2 != null) bundle = data2.getExtras();
                    resultReceiver2.send(responseCode2, bundle);
                }
                if (activityResult.a != -1 || responseCode2 != 0) {
                    Log.isLoggable("ProxyBillingActivityV2", 5);
                }
                activity.finish();
        }
    }
}
