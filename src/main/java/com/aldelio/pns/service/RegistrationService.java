/*
 * Keeps the registry of client apps that use the push service and relays results and messages to
 * them by broadcast. A REGISTER intent stores the app as clientId:package in the registered map
 * and starts the push service. saveSubscription later moves the entry into the subscribed map as
 * subscribeId:package. An UNREGISTER intent hands the work to SubscriptionService unless the app
 * is in neither stored map. Both maps and the device values are static, filled from preferences
 * when the class loads and written back after each change, so every class in the process sees the
 * same state.
 */
package com.aldelio.pns.service;

import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Intent;

import com.jalvelia.pns.PnsLog;
import com.jalvelia.pns.PnsPreferences;
import com.jalvelia.pns.Sanitizer;
import com.aldelio.pns.Application;

import java.util.Map;
import java.util.Set;

public class RegistrationService extends IntentService {

	public RegistrationService() {
		super(null);
	}

	/**
	 * When true, each new registration runs resubscribeAll over every registered app.
	 */
	public static boolean needsSubscribe=false;
	/**
	 * PushService and SystemEventReceiver do nothing while this is false.
	 */
	public static boolean hasRegisteredApps=false;
	/**
	 * appId to subscribeId:package.
	 */
	public static Map subscribedAppMap;
	/**
	 * appId to clientId:package, with the literal "null" as client id when none was given.
	 */
	public static Map registeredAppMap;
	public static String deviceId=null;
	public static String deviceKey=null;

	// restore the device parameters and the app lists from the store
	static {
		deviceId = PnsPreferences.getDeviceId();
		deviceKey=PnsPreferences.getDeviceKey();
		registeredAppMap = PnsPreferences.loadRegisteredApps();
		subscribedAppMap = PnsPreferences.loadSubscribedApps();
		if(subscribedAppMap.size()>0||registeredAppMap.size()>0){
			hasRegisteredApps=true;
		}
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		PnsLog.info("RegistrationService", "receive intent: " + intent);
		String appId = intent.getStringExtra("appId");
		String clientId = intent.getStringExtra("clientId");
		// Replies go to the package named by the sender's PendingIntent, not to a package given in
		// an extra.
		PendingIntent pending = intent.getParcelableExtra("app");
		if ("com.aldelio.pns.intent.REGISTER".equals(intent.getAction())) {
			PnsLog.info("RegistrationService", "register app:" + Sanitizer.sanitize(appId) + ", client id:" + Sanitizer.sanitize(clientId) + ", intent target package: " + pending.getTargetPackage());
			registerApp(appId, clientId,pending.getTargetPackage());
			// Runs after every REGISTER, including the already-registered case.
			PushService.startPushService("register app");
		} else if ("com.aldelio.pns.intent.UNREGISTER".equals(intent.getAction())) {
			PnsLog.info("RegistrationService", "unregister " + Sanitizer.sanitize(appId) +", client id:" + Sanitizer.sanitize(clientId) + ", intent target package: " + pending.getTargetPackage());
			// Without a client id, the part of the stored subscription before ':' is used, so
			// "s1:pkg.x" gives "s1".
			if(clientId==null){
				String subscribedClientPackage=(String)PnsPreferences.loadSubscribedApps().get(appId);
				if(subscribedClientPackage!=null&&subscribedClientPackage.contains(":")){
					clientId=subscribedClientPackage.split(":")[0];
				}
			}
			unregisterApp(appId, clientId,pending.getTargetPackage());
		}
	}

	private void registerApp(String appId, String clientId,String packageTarget) {
		deviceId = PnsPreferences.getDeviceId();
		// "Already registered" means a device id exists and the subscribed map holds this appId
		// with this client id; the app then just gets a result broadcast.
		if (null != deviceId && null!=clientId && getSubscribedId(appId,clientId) != null) {
			PnsLog.info("RegistrationService", Sanitizer.sanitize(clientId) + "@" + Sanitizer.sanitize(appId) + " already registered");
			sendRegistrationResult(packageTarget, clientId, false, null);
		} else {
			PnsLog.info("RegistrationService", "[Wzz]" + Sanitizer.sanitize(clientId) + "@" + Sanitizer.sanitize(appId) + " no registered");
			// Otherwise the registered entry for this appId is written, replacing any earlier one.
			addRegisteredApp(appId, clientId,packageTarget);
			if(needsSubscribe){
				SubscriptionService.resubscribeAll();
			}
		}
	}

	private void unregisterApp(String appId, String clientId,String packageTarget) {
		// Both maps are read fresh from preferences here, not from the static fields.
		if(PnsPreferences.loadSubscribedApps().get(appId) == null && PnsPreferences.loadRegisteredApps().get(appId) == null){
			PnsLog.debug("RegistrationService", "Target:" + packageTarget + "[" + appId + "]is already unbinded!");
			RegistrationService.sendRegistrationResult(packageTarget, null, true, null);
		}
		else
			SubscriptionService.unsubscribeApp(appId, clientId);
	}

	public static void sendResultToAllApps(String errorCode){
		for (Map.Entry item : (Set<Map.Entry>) subscribedAppMap.entrySet()) {
			if(null!=item.getValue()){
				String subscribed=(String)item.getValue();
				// The package after the first ':' is the target and the part before it is the
				// client id, so "7:pkg.a" sends client id "7" to "pkg.a".
				sendRegistrationResult(subscribed.substring(subscribed.indexOf(":")+1), subscribed.split(":")[0], false,errorCode);
			}
		}
	}
	
	public static void sendRegistrationResult(String packageTarget,String clientId, boolean unregistered,String errorCode) {
		try {
			PnsLog.info("RegistrationService","register result: target:["+packageTarget+"],Error code:{"+errorCode+"}");
			// The action and category are built from the package, and only receivers that hold the
			// C2D permission receive it.
			Intent intent = new Intent(packageTarget + ".JALVELIA_REGISTRATION");
			intent.addCategory(packageTarget);
			intent.putExtra("clientId", clientId);
			if (errorCode != null) {
				intent.putExtra("error", errorCode);
			}
			if (unregistered) {
				intent.putExtra("unregistered", "1");
			}
			PnsLog.debug("RegistrationService", "[xt] " + packageTarget + " send RegistrationResult to app . permission is ->" + "com.aldelio.pns.permission.C2D_MESSAGE");
			Application.context.sendBroadcast(intent, "com.aldelio.pns.permission.C2D_MESSAGE");
		} catch (Exception e) {
			// Failures are printed and swallowed, so callers never see them.
			e.printStackTrace();
		}
	}

	public static void sendMessageToApp(String fromAppId,String fromMsgId,byte[] msg) {
		try {
			PnsLog.info("RegistrationService", "notify 3client@app:" + Sanitizer.sanitize(fromMsgId) +"@"+ Sanitizer.sanitize(fromAppId) +", msg:" + Sanitizer.sanitize(new String(msg)));
			// Only subscribed apps can get messages; with a null message id, any client of the
			// appId matches.
			String packageTarget = getSubscribedId(fromAppId,fromMsgId);//this is package name
			if(packageTarget == null){
				PnsLog.warn("RegistrationService", "app not registered:" + fromAppId);
				return;
			}
			Intent intent = new Intent(packageTarget + ".JALVELIA_MESSAGE");
			intent.addCategory(packageTarget);
			intent.putExtra("appId", fromAppId);//同一个客户端，可能订阅不同的App.
			intent.putExtra("msg", msg);
			PnsLog.debug("RegistrationService", "[xt] " + packageTarget + " sendBrodcast app prmission ->" + "com.aldelio.pns.permission.C2D_MESSAGE");
			// An ordered broadcast goes to receivers one at a time by priority, and any receiver
			// can abort it.
			Application.context.sendOrderedBroadcast(intent, "com.aldelio.pns.permission.C2D_MESSAGE");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Moves an app from the registered map to the subscribed map only when the stored client id
	 * matches; for example, registered "c1:pkg" with client "c1" and subscribe id "s9" becomes
	 * subscribed "s9:pkg". A mismatch changes nothing.
	 */
	public static void saveSubscription(String appId,String clientId, String subscibeId) {
		String registeredId=extractRegisteredId(appId, clientId);
		if (registeredId != null){
			registeredAppMap.remove(appId);
			subscribedAppMap.put(appId, subscibeId+":"+registeredId);
			PnsPreferences.saveRegisteredApps(registeredAppMap);
			PnsPreferences.saveSubscribedApps(subscribedAppMap);
		}
	}

	/**
	 * hasRegisteredApps is cleared only when both maps are empty; clientId is not used.
	 */
	public static void removeApp(String appId, String clientId) {
		if (subscribedAppMap.remove(appId) != null)
			PnsPreferences.saveSubscribedApps(subscribedAppMap);
		if (registeredAppMap.remove(appId) != null)
			PnsPreferences.saveRegisteredApps(registeredAppMap);
		if(subscribedAppMap.size()==0&&registeredAppMap.size()==0){
			hasRegisteredApps=false;
		}
	}

	// registered entries are stored as "clientId:package"
	public static String extractRegisteredId(String appId, String clientId) {
		String registeredClientId = (String) registeredAppMap.get(appId);
		if (registeredClientId != null && registeredClientId.contains(":")) {
			// A null or empty client id is matched as "null", the form buildClientKey stores, so
			// "null:pkg" with client "" yields "pkg".
			if (clientId == null || "".equals(clientId)) {
				clientId = "null";
			}
			if (registeredClientId.startsWith(clientId + ":")) {
				return registeredClientId.substring(clientId.length() + 1);
			}
		}
		return null;
	}

	/**
	 * With a null client id, returns whatever follows the first ':'; otherwise it returns the
	 * package only when the value starts with clientId plus ':'. For example, "s9:pkg" gives "pkg"
	 * for "s9" and null for "s1", and an empty id is not mapped to "null".
	 */
	public static String getSubscribedId(String appId, String clientId) {
		PnsLog.warn("RegistrationService", "[xt]subscribedAppMap count "+subscribedAppMap.size()+"---content--->"+subscribedAppMap.toString());
		String subscribedPackage=(String)subscribedAppMap.get(appId);
		if(subscribedPackage!=null&&subscribedPackage.contains(":")){
			if (clientId == null) {
				return subscribedPackage.substring(subscribedPackage.indexOf(":")+1);
			} else {
				if (subscribedPackage.startsWith(clientId + ":")) {
					return subscribedPackage.substring(clientId.length() + 1);
				}
			}
		}
		return null;
	}

	private static String buildClientKey(String clientId,String packageName) {
		return (clientId != null && !"".equals(clientId)?clientId:"null") + ":" + packageName;
	}

	public static void setDeviceKey(String deviceKey) {
		// The preference is written only for a non-null value that differs from the cached one,
		// but the cache is always updated, so null clears it in memory only.
		if (deviceKey != null && !deviceKey.equals(RegistrationService.deviceKey))
			PnsPreferences.setDeviceKey(deviceKey);
		RegistrationService.deviceKey = deviceKey;
	}

	public static void setDeviceId(String deviceId) {
		if (deviceId != null && !deviceId.equals(RegistrationService.deviceId))
			PnsPreferences.setDeviceId(deviceId);
		RegistrationService.deviceId = deviceId;

	}

	private void addRegisteredApp(String appId, String clientId,String packageTarget) {
		registeredAppMap.put(appId, buildClientKey(clientId,packageTarget));
		// Set before saving, so the flag is true even if the save does not persist.
		hasRegisteredApps=true;
		PnsPreferences.saveRegisteredApps(registeredAppMap);
	}
}
