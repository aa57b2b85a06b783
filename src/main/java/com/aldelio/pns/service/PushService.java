/*
 * Runs the push connection as a sticky service driven by intents. The static helpers build start,
 * restart, stop and resume intents carrying a cause string. Each delivered intent is handled off
 * the main thread by an IntentTask, which calls back into handleIntent. handleIntent maps the
 * action to start, restart, pause or resume on one shared PushManager, and stops the service for
 * any other action. The start, restart and resume helpers send only when ensureSingleInstance
 * succeeds, which needs this process to hold a named local server socket and at least one
 * registered app.
 */
package com.aldelio.pns.service;

import android.app.Service;
import android.content.Intent;
import android.net.LocalServerSocket;
import android.os.IBinder;

import com.jalvelia.pns.NetworkState;
import com.jalvelia.pns.PnsLog;
import com.jalvelia.pns.PushManager;
import com.jalvelia.pns.TaskExecutor;
import com.aldelio.pns.Application;

import java.io.IOException;

public class PushService extends Service {

	/**
	 * One manager per process, shared by every intent the service handles.
	 */
	static PushManager pushManager = new PushManager();

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	/**
	 * Held for the life of the process; while one process holds the socket name, creating it
	 * elsewhere fails with an IOException.
	 */
	private static LocalServerSocket singleInstanceSocket = null;

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Teardown runs on the executor instead of inside onDestroy.
		TaskExecutor.execute(new ShutdownTask(this));
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		handleIntentAsync(this, intent);
		// START_STICKY lets the system recreate the service after killing it and deliver a null
		// intent, which handleIntent treats as a start.
		return START_STICKY;
	}

	@Override
	public void onStart(Intent intent, int startId) {
		// Used by platforms that call onStart directly; because onStartCommand is overridden
		// without calling super, a single start does not run both.
		handleIntentAsync(this, intent);
	}

	private void handleIntentAsync(Service service, Intent intent) {
		TaskExecutor.execute(new IntentTask(this,service, intent));
	}

	final void handleIntent(Service service,Intent intent) {
		PnsLog.debug("PushService", "PushService called with intent " + intent
				+ ", cause:"
				+ (intent == null ? "" : intent.getStringExtra("com.aldelio.pns.data.PUSH_SERVICE_CAUSE")));

		if (intent == null
				|| "com.aldelio.pns.intent.START_PUSH_SERVICE".equals(intent.getAction())) {
			// Without a data network the command is dropped and the service is left running
			// without starting the manager.
			if (!NetworkState.isDataAvailable()) {
				PnsLog.debug("PushService","no data network, ignore start service command");
				return;
			}else{
				pushManager.start();
				service.setForeground(true);
			}
		} else if ("com.aldelio.pns.intent.RESTART_PUSH_SERVICE".equals(intent.getAction())) {
			pushManager.restart();
		} else if ("com.aldelio.pns.intent.PAUSE_PUSH_SERVICE".equals(intent.getAction())) {
			pushManager.pause();
		} else if ("com.aldelio.pns.intent.RESUME_PUSH_SERVICE".equals(intent.getAction())) {
			pushManager.resume();
		} else {
			// Any other action, including the STOP sent by shutdownService, ends the service, and
			// onDestroy then queues the ShutdownTask.
			PnsLog.debug("PushService","go to stop Service!");
			service.stopSelf();
		}
	}

	public static void restartService(String cause) {
		Intent i = new Intent();
		i.setAction("com.aldelio.pns.intent.RESTART_PUSH_SERVICE");
		i.putExtra("com.aldelio.pns.data.PUSH_SERVICE_CAUSE", cause);
		i.setClass(Application.context, PushService.class);
		// Sent only when this process holds the single-instance socket and apps are registered.
		if (ensureSingleInstance()){
			Application.context.startService(i);
		}
	}

	public static void shutdownService(String cause) {
		PnsLog.info("PushService","intent Stop Service !" + cause);
		Intent intent = new Intent();
		intent.setAction("com.aldelio.pns.intent.STOP_PUSH_SERVICE");
		intent.putExtra("com.aldelio.pns.data.PUSH_SERVICE_CAUSE", cause);
		intent.setClass(Application.context, PushService.class);
		// Stop goes out without the single-instance check.
		Application.context.startService(intent);
	}

	public static void startPushService(String cause) {
		Intent intent = new Intent();
		intent.setAction("com.aldelio.pns.intent.START_PUSH_SERVICE");
		intent.putExtra("com.aldelio.pns.data.PUSH_SERVICE_CAUSE", cause);
		intent.setClass(Application.context, PushService.class);
		if (ensureSingleInstance())
			Application.context.startService(intent);
	}

	public static void resumeService(String cause) {
		Intent intent = new Intent();
		intent.setAction("com.aldelio.pns.intent.RESUME_PUSH_SERVICE");
		intent.putExtra("com.aldelio.pns.data.PUSH_SERVICE_CAUSE", cause);
		intent.setClass(Application.context, PushService.class);
		// Reading these maps loads RegistrationService, whose static block fills them from
		// preferences; resume is skipped when both maps are empty, before the socket is tried.
		if(RegistrationService.subscribedAppMap.size()<=0&&RegistrationService.registeredAppMap.size()<=0)
		{
			PnsLog.debug("PushService", "Now no one bind!");
		}else if (ensureSingleInstance())
			Application.context.startService(intent);
	}

	// a local server socket guards against the service running in several applications
	private static boolean ensureSingleInstance() {
		// Creation is retried on each call until it succeeds.
		if (singleInstanceSocket == null) {
			try {
				singleInstanceSocket = new LocalServerSocket(
						"com.aldelio.pns.single.local.server");
				PnsLog.debug("PushService", "get The LocalServerSocket -> creat");
			} catch (IOException e) {
				PnsLog.debug("PushService", "Push Service might already has been started in other application.");
				PnsLog.error("PushService", "new LocalServerSocket error ->" + e.toString());
			}
		}
		// The socket is claimed even when no app is registered, so this process can hold it while
		// still returning false.
		if (!RegistrationService.hasRegisteredApps) {
			PnsLog.debug("PushService", "Now no one bind!");
			return false;
		}
		return (singleInstanceSocket != null);
	}
}
