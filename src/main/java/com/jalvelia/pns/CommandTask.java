/*
 * Runs one service command off the caller's thread by passing the service and intent to the
 * controller, and logs any Throwable so a failing command cannot escape the executor.
 */
package com.jalvelia.pns;

import android.app.Service;
import android.content.Intent;

class CommandTask implements Runnable {
	final PushServiceController controller;
	final Service service;
	final Intent intent;

	CommandTask(PushServiceController controller, Service service,
			Intent intent) {
		this.controller = controller;
		this.service = service;
		this.intent = intent;
	}

	@Override
	public void run() {
		try {
			controller.handleCommand(service, intent);
		} catch (Throwable e) {
			Logger.info(PushServiceController.TAG, "[jqx]onHandleCommand error",
					e);
		}
	}
}
