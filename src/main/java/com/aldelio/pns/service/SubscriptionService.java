/*
 * Turns subscribe and unsubscribe requests into PushHandler calls on the IntentService worker
 * thread. The static helpers, called from RegistrationService, send intents to this service
 * carrying appId and clientId. resubscribeAll issues a subscribe for each entry in the registered
 * map.
 */
package com.aldelio.pns.service;

import android.app.IntentService;
import android.content.Intent;

import com.jalvelia.pns.PnsLog;
import com.jalvelia.pns.PnsPreferences;
import com.jalvelia.pns.PushHandler;
import com.aldelio.pns.Application;

import java.util.Map;
import java.util.Set;

public class SubscriptionService extends IntentService {

	public SubscriptionService() {
		super(null);
	}

	private PushHandler subscriptionHandler = new PushHandler();
	private final String tag="SubscriptionService";

	@Override
	protected void onHandleIntent(Intent intent) {
		handleSubscriptionIntent(intent);
	}

	public void handleSubscriptionIntent(Intent intent) {
		String appId = intent.getStringExtra("appId");
		String clientId = intent.getStringExtra("clientId");

		// The device id is reloaded from preferences on every intent, before the appId check.
		RegistrationService.deviceId = PnsPreferences.getDeviceId();
		if (appId == null) {
			return;
		}
		if ("com.aldelio.pns.intent.SUBSCRIBE".equals(intent.getAction())) {
			// Subscribing needs both the device id and the device key, and the key is the cached
			// static value, not reread; unsubscribing skips this check.
			if (RegistrationService.deviceId == null || RegistrationService.deviceKey == null)
				return;
			subscriptionHandler.subscribe(appId,clientId);
			PnsLog.debug(tag, "service bind is send {appId["+appId+"]clientId["+clientId+"]}, wait server return clientID" );
		} else if ("com.aldelio.pns.intent.UNSUBSCRIBE".equals(intent.getAction())) {
			subscriptionHandler.unsubscribe(appId,clientId);
			PnsLog.debug(tag, "service unbind is send {appId["+appId+"]clientId["+clientId+"]}, wait server return reslut" );
		}
	}
	
	public static void unsubscribeApp(String appId,String clientId) {
		Intent intent = new Intent();
		intent.setClass(Application.context, SubscriptionService.class);
		intent.setAction("com.aldelio.pns.intent.UNSUBSCRIBE");
		intent.putExtra("appId", appId);
		intent.putExtra("clientId", clientId);
		Application.context.startService(intent);
	}

	public static void subscribeApp(String appId,String clientId) {
		Intent intent = new Intent();
		intent.setClass(Application.context, SubscriptionService.class);
		intent.setAction("com.aldelio.pns.intent.SUBSCRIBE");
		intent.putExtra("appId",appId);
		// The literal "null" stored for an absent client id is not forwarded, so the extra stays
		// absent.
		if(clientId!=null&&!"null".equals(clientId))
			intent.putExtra("clientId",clientId);
		Application.context.startService(intent);
	}

	// subscribe every registered app again, using the client id stored before ':'
	public static void resubscribeAll() {
		for (Map.Entry entry : (Set<Map.Entry>) RegistrationService.registeredAppMap.entrySet()) {
			// For example, "c1:pkg" subscribes with client "c1", and "null:pkg" subscribes with no
			// client id.
			subscribeApp((String) entry.getKey(), ((String) entry.getValue()).split(":")[0]);
		}
	}
}
