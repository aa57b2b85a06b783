/*
 * Turns SUBSCRIBE and UNSUBSCRIBE intents into bind and unbind requests sent through a
 * PushMessenger. Its static helpers build those intents and start SubscriptionService with them.
 * restoreSubscriptions reissues a subscribe for each local registration held by PushRegistry.
 */
package com.jalvelia.pns;

import android.content.Intent;

import com.jalvelia.pns.service.SubscriptionService;

import java.util.Map;

/**
 * 订阅管理
 */
public class SubscriptionManager {
	  private final static String subscriptionTag = SubscriptionManager.class.getName();
	  private PushMessenger messenger;

	  public SubscriptionManager() {
	    messenger = new PushMessenger();
	  }

	  public void handleSubscriptionIntent(Intent intent) {
	    String appId = intent.getStringExtra("appId");
	    String clientId = intent.getStringExtra("registration_id");
	    // deviceId is reread from preferences on every intent, and an intent without an appId is
	    // ignored.
	    PushRegistry.deviceId = PreferenceUtil.getDeviceId();
	    if (appId == null) {
	      return;
	    }

	    if ("com.jalvelia.pns.intent.SUBSCRIBE".equals(intent.getAction())) {
	      if (PushRegistry.deviceId == null || PushRegistry.deviceKey == null) {
	        return;
	      }
	      // Subscribing needs a device id, a device key and serviceReady, and otherwise the
	      // request is dropped without a log; unsubscribing has no such checks.
	      if (PushRegistry.serviceReady) {
	        messenger.sendServiceBind(appId, clientId);
	        Logger.info(subscriptionTag, "service bind is send {appId[" + appId + "]clientId[" + clientId + "]}, wait server return clientID");
	      }
	    } else if ("com.jalvelia.pns.intent.UNSUBSCRIBE".equals(intent.getAction())) {
	      messenger.sendServiceUnbind(appId, clientId);
	      Logger.info(subscriptionTag, "service unbind is send {appId[" + appId + "]clientId[" + clientId + "]}, wait server return reslut");
	    }
	  }

	  public static void restoreSubscriptions() {
	    for (Map.Entry<String, String> entry : PushRegistry.localRegistrations.entrySet()) {
	      // The client id is the text before the first colon, which is "null" when
	      // buildRegistrationValue had no id.
	      sendSubscribe(entry.getKey(), entry.getValue().split(":")[0]);
	    }
	  }

	  public static void sendSubscribe(String appId, String clientId) {
	    Intent intent = new Intent();
	    intent.setClass(Application.context, SubscriptionService.class);
	    intent.setAction("com.jalvelia.pns.intent.SUBSCRIBE");
	    intent.putExtra("appId", appId);
	    // Leaving out the literal "null" undoes buildRegistrationValue's placeholder, so the bind
	    // goes out without a client id.
	    if (clientId != null && !"null".equals(clientId)) {
	      intent.putExtra("registration_id", clientId);
	    }
	    Application.context.startService(intent);
	  }

	  public static void sendUnsubscribe(String appId, String clientId) {
	    Intent intent = new Intent();
	    intent.setClass(Application.context, SubscriptionService.class);
	    intent.setAction("com.jalvelia.pns.intent.UNSUBSCRIBE");
	    intent.putExtra("appId", appId);
	    intent.putExtra("registration_id", clientId);
	    Application.context.startService(intent);
	  }

}
