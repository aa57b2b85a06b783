/*
 * On a screen-on or screen-off broadcast, asks the service to start and then disables the screen
 * receiver component, so later screen changes are no longer delivered to it.
 */
package com.jalvelia.pns;

import android.content.Intent;

class ScreenEventTask implements Runnable {
  final SystemEventHandler handler;
  final Intent intent;

  ScreenEventTask(SystemEventHandler handler, Intent intent) {
    this.handler = handler;
    this.intent = intent;
  }

  @Override
  public void run() {
    if ("android.intent.action.SCREEN_OFF".equals(this.intent.getAction())) {
      PushServiceController.sendStartIntent("software updated");
      handler.disableScreenReceiver();
    } else if ("android.intent.action.SCREEN_ON"
        .equals(this.intent.getAction())) {
      PushServiceController.sendStartIntent("software updated");
      handler.disableScreenReceiver();
    }
  }
}
