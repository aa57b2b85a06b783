/*
 * Sends a restart or resume command to the push service after a delay, but only when no newer
 * system event has been stamped since this task was scheduled.
 */
package com.jalvelia.pns;

class DelayedCheckTask implements Runnable {
  final SystemEventHandler handler;
  final boolean restart;
  final long scheduledAt;
  final String cause;

  DelayedCheckTask(SystemEventHandler handler, long scheduledAt,
      boolean restart, String cause) {
    this.handler = handler;
    this.scheduledAt = scheduledAt;
    this.restart = restart;
    this.cause = cause;
  }

  @Override
  public void run() {
    SystemEventHandler.lock.lock();
    try {
      // Each network event overwrites lastEventTime, so a task whose stamp no longer matches does
      // nothing and only the latest event acts.
      if (SystemEventHandler.lastEventTime != this.scheduledAt) {
        return;
      }
      if (this.restart) {
      	PushServiceController.sendRestartIntent(this.cause);
      } else {
      	PushServiceController.sendResumeIntent(this.cause);
      }
      // Clearing the stamp marks the event handled, so a second task carrying the same stamp no
      // longer matches.
      SystemEventHandler.lastEventTime = 0L;
    } finally {
      SystemEventHandler.lock.unlock();
    }
  }
}
