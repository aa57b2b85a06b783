/*
 * Publishes the application as a static context that other classes use, asks the push service to
 * resume at launch, and stops the task executor on termination.
 */
package com.aldelio.pns;

import android.content.Context;

import com.jalvelia.pns.TaskExecutor;
import com.aldelio.pns.service.PushService;

public class Application extends android.app.Application {
	public static Context context;

	@Override
	public void onCreate() {
		super.onCreate();
		context = this;
		PushService.resumeService("Application initilize");
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
		TaskExecutor.shutdown();
	}
}
