/*
 * Turns push-service commands into intents for PushService and sends received intents to one
 * shared PushManager. The send methods build an intent with an action and a cause extra. All of
 * them except stop are sent only when canStartService passes. Received commands run on an executor
 * through CommandTask, which calls handleCommand to turn the action into a manager restart, pause
 * or resume, a start, or a stop of the service.
 */
package com.jalvelia.pns;

import android.app.Service;
import android.content.Intent;
import android.net.LocalServerSocket;

import com.jalvelia.pns.service.PushService;
import com.jalvelia.pns.service.TaskExecutors;

import java.io.IOException;

public class PushServiceController implements ContextHolder {

  static final String TAG = PushServiceController.class.getName();

  /**
   * Once bound, the socket is never closed here, so the local socket name stays claimed by this
   * process.
   */
  private static LocalServerSocket singleInstanceSocket = null;

  public static PushManager manager = new PushManager();

  public static void sendResumeIntent(String cause) {
    Intent intent = new Intent();
    intent.setAction("com.jalvelia.pns.intent.RESUME_PUSH_SERVICE");
    intent.putExtra("com.jalvelia.pns.data.PUSH_SERVICE_CAUSE", cause);
    intent.setClass(ContextHolder.context, PushService.class);
    if(canStartService()) {
    	ContextHolder.context.startService(intent);
    }
  }

  public static void sendStartIntent(String cause) {
    Intent intent = new Intent();
    intent.setAction("com.jalvelia.pns.intent.START_PUSH_SERVICE");
    intent.putExtra("com.jalvelia.pns.data.PUSH_SERVICE_CAUSE", cause);
    intent.setClass(ContextHolder.context, PushService.class);
    if(canStartService()) {
    	ContextHolder.context.startService(intent);
    }
  }

  public static void sendStopIntent(String cause) {
	  Logger.debug(TAG,"intent Stop Service !" + cause);
    Intent intent = new Intent();
    intent.setAction("com.jalvelia.pns.intent.STOP_PUSH_SERVICE");
    intent.putExtra("com.jalvelia.pns.data.PUSH_SERVICE_CAUSE", cause);
    intent.setClass(ContextHolder.context, PushService.class);
    // Stop skips canStartService, so it is delivered even with no registrations or when another
    // process holds the socket.
    ContextHolder.context.startService(intent);
  }

  public static void sendRestartIntent(String cause) {
    Intent intent = new Intent();
    intent.setAction("com.jalvelia.pns.intent.RESTART_PUSH_SERVICE");
    intent.putExtra("com.jalvelia.pns.data.PUSH_SERVICE_CAUSE", cause);
    intent.setClass(ContextHolder.context, PushService.class);
    if(canStartService()) {
    	ContextHolder.context.startService(intent);
    }
  }

  public void onServiceCommand(Service service, Intent intent) {
	  TaskExecutors.execute(new CommandTask(this, service, intent));
  }

  final void handleCommand(Service service, Intent intent){
      Logger.info(TAG, "PushService called with intent " 
    		  + intent	+ ", cause:"
    		  + (intent == null ? "" : intent.getStringExtra("com.jalvelia.pns.data.PUSH_SERVICE_CAUSE")));

      // A null intent or the START action goes to the start branch below. Any action not matched
      // here stops the service.
      if ((intent != null)
          && (!"com.jalvelia.pns.intent.START_PUSH_SERVICE".equals(intent.getAction())))
        if ("com.jalvelia.pns.intent.RESTART_PUSH_SERVICE"
            .equals(intent.getAction()))
          manager.restart();
        else if ("com.jalvelia.pns.intent.PAUSE_PUSH_SERVICE"
            .equals(intent.getAction()))
          manager.pause();
        else if ("com.jalvelia.pns.intent.RESUME_PUSH_SERVICE"
            .equals(intent.getAction()))
          manager.resume();
        else {
        	Logger.info(TAG, "go to stop Service!");
        	service.stopSelf();
        }
      else {

        // A start is refused when there is no data network, and the manager is left untouched.
        if (!NetworkUtils.isNetworkAvailable()) {
        	Logger.info(TAG,
            "no data network, ignore start service command");
          return;
        }
        manager.start();

        service.setForeground(true);
      }
  }

  private static boolean canStartService() {
	    // Binding the named LocalServerSocket works as a single-instance lock across processes:
	    // the first process to bind keeps the name, and later binds fail with IOException.
	    if (singleInstanceSocket == null)
	      try {
	        singleInstanceSocket = new LocalServerSocket(
	            "com.jalvelia.pns.single.local.server");
	      } catch (IOException e) {
	    	  Logger.info(TAG,
	            "Push Service might already have been started in other application.");
	      }
	    // Registrations are checked after the bind attempt, so the socket may already be claimed
	    // even when this returns false.
	    if(!PushRegistry.hasRegistrations) {
	    	 Logger.info(TAG, "Now no one bind!");
	    	 return false;
	    }
	   if (singleInstanceSocket == null) 
		   return false;
	   return true;
  }

}
