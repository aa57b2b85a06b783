/*
 * Receives the wakeup alarm broadcast and hands the work to an executor as a WakeupTask, keeping
 * onReceive short.
 */
package com.jalvelia.pns;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jalvelia.pns.service.TaskExecutors;

class WakeupReceiver extends BroadcastReceiver {
  final PushManager manager;

  WakeupReceiver(PushManager manager) {
    this.manager = manager;
  }

  public void onReceive(Context context, Intent intent) {
	  TaskExecutors.execute(new WakeupTask(this));
  }
}
