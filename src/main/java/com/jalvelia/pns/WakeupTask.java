/*
 * Handles one wakeup alarm. It re-arms the next alarm first, then tells the connection to wake
 * only if the manager is started, not paused and has a connection.
 */
package com.jalvelia.pns;

class WakeupTask implements Runnable {
  final WakeupReceiver receiver;

  WakeupTask(WakeupReceiver receiver) {
    this.receiver = receiver;
  }

  @Override
  public void run() {
    this.receiver.manager.scheduleAlarm("receive wakeup alarm");
    // First checked without the lock to skip locking when there is no connection, then checked
    // again under the lock together with the flags.
    if (this.receiver.manager.connection != null) {
      this.receiver.manager.lock.lock();
      try {
        if ((this.receiver.manager.started) && (!this.receiver.manager.paused) &&
            (this.receiver.manager.connection != null)) {
          this.receiver.manager.connection.onWakeup();
        }
      } catch (Throwable ex) {
    	  Logger.error(PushManager.TAG, "onWakeup err", ex);
      } finally {
        this.receiver.manager.lock.unlock();
      }
    }
  }
}
