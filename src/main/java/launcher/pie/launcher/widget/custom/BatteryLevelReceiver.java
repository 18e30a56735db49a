/*
 * Broadcast receiver that forwards each received intent to the CircleRingView given at
 * construction, which reads the battery level from it and redraws.
 */
package launcher.pie.launcher.widget.custom;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class BatteryLevelReceiver extends BroadcastReceiver {

   final CircleRingView owner;


   public BatteryLevelReceiver(CircleRingView owner) {
      super();
      this.owner = owner;
   }

   @Override
   public final void onReceive( Context context, Intent intent) {
      this.owner.updateBatteryLevel(intent);
   }
}
