/*
 * Handles one system broadcast on a background thread. It first stamps
 * SystemEventHandler.lastEventTime with the current nanoTime. Then, depending on the action, it
 * schedules a delayed restart or resume check, stops the service, or clears stored settings. Each
 * delayed check compares itself against this stamp, so only the most recent event within the delay
 * window acts.
 */
package com.jalvelia.pns;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

class NetworkEventTask implements Runnable {
  final SystemEventHandler handler;
  final Intent intent;

  NetworkEventTask(SystemEventHandler handler, Intent intent) {
    this.handler = handler;
    this.intent = intent;
  }

  @Override
  public void run() {
    long eventTime;
    SystemEventHandler.lock.lock();
    try {
      // The stamp is written under the shared lock before anything is scheduled, so a
      // DelayedCheckTask from an earlier event sees a different value and skips.
      SystemEventHandler.lastEventTime = eventTime = System.nanoTime();
    } finally {
      SystemEventHandler.lock.unlock();
    }

    if ("android.net.conn.CONNECTIVITY_CHANGE".equals(this.intent.getAction())) {
      try {
        NetworkInfo networkInfo = this.intent
            .getParcelableExtra("networkInfo");
        boolean isFailover = this.intent.getBooleanExtra(
            "isFailover", false);
        boolean isNoConnectivity = this.intent.getBooleanExtra(
            "noConnectivity", false);
        String extraInfo = this.intent
            .getStringExtra("extraInfo");
        String reason = this.intent.getStringExtra("reason");
        NetworkInfo otherNetworkInfo = this.intent
            .getParcelableExtra("otherNetwork");

        Logger.debug(SystemEventHandler.TAG,"new network event, cur net:" + networkInfo
            + ", is failover:" + isFailover + ", is no conn:"
            + isNoConnectivity + ", extra info:" + extraInfo
            + ", reason:" + reason + ", other net:"
            + otherNetworkInfo);
        // only react when no other network is reported and the current one is not MMS
        if ((otherNetworkInfo == null)
            && ((networkInfo == null)
            || (networkInfo.getType() != ConnectivityManager.TYPE_MOBILE_MMS))) {
          // A connected network schedules a restart. For example, two changes 3 s apart leave only
          // the second restart, because the first check finds a newer stamp. A null or
          // disconnected network stops the service at once.
          if (networkInfo != null && networkInfo.isConnected()) {
            this.handler.scheduleCheck(eventTime,
                true, "new data network");
          } else {
          	PushServiceController.sendStopIntent("data network lost");
          }
        }
      } catch (SecurityException e) {
    	  // A SecurityException here is logged and the event is dropped, but the stamp written
    	  // above still cancels any pending checks.
    	  Logger.info(SystemEventHandler.TAG, "", e);
      }
    } else if ("android.intent.action.BOOT_COMPLETED"
        .equals(this.intent.getAction())) {
      // Boot schedules a resume rather than a restart.
      this.handler.scheduleCheck(eventTime,
          false, "system bootup");

    } else if ("android.intent.action.PACKAGE_REPLACED"
        .equals(this.intent.getAction())) {
      Logger.info(SystemEventHandler.TAG,"[Jqx]package update!");
      SharedPreferences settings = ContextHolder.context.getSharedPreferences("global",
          Context.MODE_PRIVATE);
      // Every key in the global preferences file is cleared with a synchronous commit before the
      // restart check is scheduled, so the later restart does not read old values from that file.
      settings.edit().clear().commit();
      this.handler.scheduleCheck(eventTime,
          true, "software updated");

    } else if ("android.intent.action.PACKAGE_DATA_CLEARED"
        .equals(this.intent.getAction())) {
    	// Only logged, but like unknown actions it still cancels pending checks through the stamp
    	// set above.
    	Logger.info(SystemEventHandler.TAG,"data cleared");

    } else
    	Logger.info(SystemEventHandler.TAG,
          "unexpected intent:" + this.intent.getAction());
  }
}
