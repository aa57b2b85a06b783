/*
 * Owns the push connection's lifecycle and a repeating wakeup alarm. start, stop, restart, pause
 * and resume change the started and paused flags under one reentrant lock and call through to the
 * connection. The alarm path re-arms a single broadcast PendingIntent, whose receiver runs
 * WakeupTask. Each alarm delay comes from nextInterval: either the heartbeat interval in seconds,
 * or a linearly growing backoff after connection failures.
 */
package com.jalvelia.pns;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class PushManager {

  static final String TAG = PushManager.class.getName();
  private WakeupReceiver wakeupReceiver;
  /**
   * Static and created lazily, so every manager instance uses the same AlarmManager and the same
   * wakeup PendingIntent.
   */
  private static AlarmManager alarmManager;
  private static PendingIntent wakeupIntent;
  protected PushConnection connection;
  private int heartbeatInterval;
  /**
   * While true, each scheduled alarm adds another 13000 ms to the delay. A heartbeat switches it
   * off and resets the count.
   */
  private boolean backoffEnabled;
  private int backoffCount;
  boolean started;
  boolean paused;

  Lock lock;

  public PushManager() {
    this.wakeupReceiver = new WakeupReceiver(this);
    this.heartbeatInterval = PreferenceUtil.getHeartBeatInterval();
    this.backoffEnabled = false;
    this.backoffCount = 0;
    this.started = false;
    this.paused = false;
    this.lock = new ReentrantLock();
  }

  public void start() {
    lock.lock();
    try {
      if (started) {
        if (paused) {
          resumeConnection();
        }
      } else {
        startConnection();
        started = true;
      }
    } finally {
      // Done in finally, so paused is cleared and the wakeup is armed on every path out of the try
      // block.
      paused = false;
      startWakeup();
      lock.unlock();
    }
  }

  public void stop() {
    lock.lock();
    try {
      stopWakeup();
      // The connection is stopped only if started, but both flags are reset in either case.
      if (started) {
        stopConnection();
      }
      started = false;
      paused = false;
    } finally {
      lock.unlock();
    }
  }

  public void restart() {
    lock.lock();
    try {
      Logger.info(TAG, "restart push connection");
      // Unlike start, restart stops and starts the connection even when it is already running, and
      // it reuses the existing connection object.
      stopConnection();
      Logger.info(TAG, "connection stoped");
      startConnection();
      Logger.info(TAG, "connection restarted");
      started = true;
      paused = false;
      startWakeup();
      Logger.info(TAG, "wakeup processor started");
    } finally {
      lock.unlock();
    }
  }

  public void pause() {
    lock.lock();
    try {
      pauseConnection();
      paused = true;
    } finally {
      lock.unlock();
    }
  }

  public void resume() {
    lock.lock();
    try {
      resumeConnection();
      // Marks the manager started even if start was never called, so later scheduleAlarm calls
      // will arm alarms. resume itself neither registers the receiver nor schedules an alarm.
      started = true;
      paused = false;
    } finally {
      lock.unlock();
    }
  }

  private void createConnection() {
    connection = new PushConnection();
    connection.setCallback(new ManagerConnectionListener(this));
  }

  private void startConnection() {
    if (connection == null) {
      createConnection();
    }
    try {
      connection.start();
    } catch (Throwable e) {
    	Logger.error(TAG, "start conn failed", e);
    }
  }

  private void stopConnection() {
    if (connection == null) {
      return;
    }
    try {
      connection.stop();
    } catch (Throwable e) {
    	Logger.error(TAG, "stop conn err", e);
    }
  }

  private void pauseConnection() {
    if (connection == null) {
      return;
    }
    try {
      connection.pauseWorker();
    } catch (Throwable e) {
    	Logger.error(TAG, "pause conn err", e);
    }
  }

  private void resumeConnection() {
    // With no connection yet, resuming creates and starts one instead.
    if (connection == null) {
      startConnection();
      return;
    }
    try {
      connection.resumeWorker();
    } catch (Throwable e) {
    	Logger.error(TAG, "resume conn failed", e);
    }
  }

  private void startWakeup() {
    registerWakeupReceiver();
    scheduleAlarm("startWakeupProcess");
  }

  private void stopWakeup() {
    unregisterWakeupReceiver();
    cancelAlarm();
  }

  public void scheduleAlarm(String cause) {

    // Alarms are armed only while started, so calls after stop do nothing.
    if (!started) {
      return;
    }
    int interval = nextInterval();
    Logger.info(TAG, "post wakeup alarm, cause:" + cause
        + ", next interval is " + interval);
    // ELAPSED_REALTIME_WAKEUP counts time since boot, including sleep, and wakes the device. set
    // replaces any pending alarm for the same PendingIntent, so this manager keeps at most one
    // wakeup pending.
    long alarmTime = SystemClock.elapsedRealtime() + interval;
    getAlarmManager().set(
        AlarmManager.ELAPSED_REALTIME_WAKEUP, alarmTime,
        getWakeupIntent());
  }

  private static void cancelAlarm() {
    try {
      getAlarmManager().cancel(getWakeupIntent());
    } catch (Exception e) {
    	Logger.error(TAG, "cancel alarm failed", e);
    }
  }

  private static AlarmManager getAlarmManager() {
    if (alarmManager == null) {
      alarmManager = (AlarmManager) Application.context
          .getSystemService(
              Context.ALARM_SERVICE);
    }
    return alarmManager;
  }

  private static PendingIntent getWakeupIntent() {
    if (wakeupIntent == null) {
      Intent intent = new Intent(
    		  "com.jalvelia.pns.intent.WAKEUP_EVENT");
      // Request code 0 plus FLAG_UPDATE_CURRENT keeps one PendingIntent identity for this action,
      // which lets cancel match alarms that were set earlier.
      wakeupIntent = PendingIntent
          .getBroadcast(Application.context, 0,
              intent,
              PendingIntent.FLAG_UPDATE_CURRENT);
    }
    return wakeupIntent;
  }

  private void registerWakeupReceiver() {
    IntentFilter intentFilter = new IntentFilter();
    intentFilter
        .addAction("com.jalvelia.pns.intent.WAKEUP_EVENT");

    Application.context.registerReceiver(this.wakeupReceiver,
        intentFilter);
  }

  private void unregisterWakeupReceiver() {
    try {
      Application.context.unregisterReceiver(this.wakeupReceiver);
    } catch (Exception e) {
    	Logger.warn(TAG, "unregister receiver err", e);
    }
  }

  /**
   * Takes the lock itself. The lock is reentrant, so calling this from start or restart, which
   * already hold it, does not deadlock.
   */
  private int nextInterval() {
    this.lock.lock();
    try {
      if (this.backoffEnabled) {
        // Example: after a failure, three alarms in a row wait 13000, 26000 and 39000 ms. Without
        // backoff, a 240 s heartbeat gives 240000 ms.
        this.backoffCount++;
        return this.backoffCount * 13000;
      }
      return this.heartbeatInterval * 1000;
    } finally {
      this.lock.unlock();
    }
  }

  void setHeartbeatInterval(int interval) {
    this.lock.lock();
    try {
      // The value is persisted and pushed to Tunnel only when it changes, so repeated identical
      // heartbeats cause no writes.
      if (this.heartbeatInterval != interval) {
        PreferenceUtil.setHeartBeatInterval(interval);
        Tunnel.heartBeatInterval = interval;
        this.heartbeatInterval = interval;
      }
    } finally {
      this.lock.unlock();
    }
  }

  final void enableBackoff() {
    this.lock.lock();
    try {
      this.backoffEnabled = true;
    } finally {
      this.lock.unlock();
    }
  }

  final void disableBackoff() {
    this.lock.lock();
    try {
      this.backoffEnabled = false;
      this.backoffCount = 0;
    } finally {
      this.lock.unlock();
    }
  }

}
