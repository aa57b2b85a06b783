/*
 * Reads data from the connection's tunnel in a loop while running and while the network is up.
 * Non-empty reads go to the connection, and a failed read triggers a reconnect. When paused, or
 * when the tunnel is not connected, the thread sleeps until it is interrupted. pause, resume and
 * stop each set flags under the object's monitor and interrupt the thread, so the loop checks them
 * again. The loop ends once stopped or once no network is available.
 */
package com.jalvelia.pns;

class ListenThread extends Thread {
  private boolean running = true;
  private boolean paused = false;
  /**
   * Set only when the loop sleeps because of a pause, so isWaiting tells callers that the paused
   * sleep has actually been reached.
   */
  private boolean waiting = false;

  final PushConnection connection;

  ListenThread(PushConnection connection) {
    this.connection = connection;
  }

  @Override
  public void run() {
    while (isRunning() && NetworkUtils.isNetworkAvailable()) {
      if (isPaused() || !this.connection.tunnel.isConnected()) {
        try {

          Logger.info(PushConnection.TAG, "ListenThread paused.");
          if (this.isPaused()) {
            this.waiting = true;
          }

          // Sleeps for 730000 ms unless pause, resume or stop interrupts it sooner, after which
          // the loop checks its flags again.
          Thread.sleep(730000L);
        } catch (InterruptedException e) {
        	Logger.info(PushConnection.TAG, "ListenThread recovered");
        }
      } else {
        try {
          Logger.info(PushConnection.TAG, "ListenThread before readMsg!");
          final byte[] data = this.connection.tunnel.read(this.connection.heartBeatDelay);
          Logger.info(PushConnection.TAG, "ListenThread read msg !");
          if (data != null && data.length > 0) {
            try {
              this.connection.handleBytes(data);
            } catch (Exception e) {
            	Logger.info(PushConnection.TAG, "read msg", e);
            }
          }
        } catch (Exception e) {
          try {
            // No reconnect is tried while stopped or paused, because those states were set on
            // purpose through the interrupting methods.
            if (isRunning() && !isPaused()) {
            	Logger.debug(PushConnection.TAG, "Exception when readMsg, try reOpen", e);
              this.connection.needReopen = true;
              this.connection.tunnel.reconnect(this.connection.needReopen);
            }
          } catch (Exception ex) {
        	  Logger.debug(PushConnection.TAG, "ListenThread IOException reOpen failed. ", ex);
            // The connection's error handling is called only when the reconnect itself failed and
            // the thread is still meant to be active.
            if (isRunning() && !isPaused()) {
              this.connection.onError();
            }
          }
        }
      }
    }
    Logger.info(PushConnection.TAG, "End ListenThread run.");
  }

  public synchronized void pause() {
    paused = true;
    // Cleared here and set again by the loop once it actually sleeps in the paused state.
    waiting = false;
    interrupt();
  }

  public synchronized void resumeListening() {
    paused = false;
    waiting = false;
    interrupt();
  }

  public synchronized void stopListening() {
    Logger.info(PushConnection.TAG, "Stop ListenThread.");
    running = false;
    paused = false;
    waiting = false;
    interrupt();
  }

  private synchronized boolean isRunning() {
    return running;
  }

  private synchronized boolean isPaused() {
    return paused;
  }

  final synchronized boolean isWaiting() {
    return waiting;
  }
}
