/*
 * Runnable that, when an executor runs it, stops the PushManager held in PushService's static
 * field.
 */
package com.jalvelia.pns.service;

class StopPushTask implements Runnable {
    final PushService pushService;

    StopPushTask(PushService pushService) {
        this.pushService = pushService;
    }

    @Override
    public void run() {
        PushService.pushManager.stop();
    }
}
