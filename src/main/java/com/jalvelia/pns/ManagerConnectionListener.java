/*
 * Passes connection events to the PushManager. Every event reschedules the wakeup alarm.
 * Heartbeats store the interval and reset backoff. Failures turn on backoff only when a network
 * exists. App messages are forwarded to the registry.
 */
package com.jalvelia.pns;

class ManagerConnectionListener implements ConnectionCallback {

  final PushManager manager;

  ManagerConnectionListener(PushManager manager) {
    this.manager = manager;
  }

  @Override
  public void onHeartbeat(int interval) {
    this.manager.setHeartbeatInterval(interval);
    // A heartbeat means the link works, so the growing retry delay is cleared before scheduleAlarm
    // computes the next interval.
    this.manager.disableBackoff();
    this.manager.scheduleAlarm("recv hb:" + interval);
  }

  @Override
  public void onMessage(String appId, String clientId, String msgId,
      byte[] msg) {
    Logger.info(PushManager.TAG, "app msg:" + msg + " to "
        + clientId + "@" + appId);
    this.manager.scheduleAlarm("recv app msg");
    PushRegistry.sendMessage(appId, clientId, msg);
  }

  @Override
  public void onConnectFailed() {
    // With no network, a failure keeps the normal heartbeat interval instead of backing off.
    if (NetworkUtils.isNetworkAvailable()) {
      this.manager.enableBackoff();
    }
    this.manager.scheduleAlarm("conn failed");
  }
}
