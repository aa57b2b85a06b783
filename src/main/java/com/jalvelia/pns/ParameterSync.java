/*
 * Shares push-service state between processes through a permission-protected broadcast.
 * broadcastParameters packs the registered and subscribed apps, the message statuses and the
 * profile values into an intent. handleSync, on the receiving side, writes those values into local
 * preferences and the message status store. The sender's uid travels in the bundle so that a
 * process ignores its own broadcast.
 */
package com.jalvelia.pns;

import android.content.Intent;
import android.os.Bundle;

import java.io.Serializable;
import java.util.HashMap;

public class ParameterSync implements ContextHolder {

	private static final String TAG = ParameterSync.class.getName();

	@SuppressWarnings("unchecked")
	public void handleSync(Intent intent) {

		Bundle bundle = intent.getExtras();
		// getInt returns 0 when whoamI is missing, so such a bundle counts as coming from another
		// uid unless this process runs as uid 0.
		if (bundle.getInt("whoamI") != android.os.Process.myUid()) {

			String serverIp = bundle.getString("server_ip");
			String deviceId = bundle.getString("device_id");
			String deviceKey = bundle.getString("device_key");

			String lastVersion = bundle.getString("last_version");
			int heartBeatInterval = bundle.getInt("heart_beat_interval");

			// The app maps are saved only when present, so a missing entry leaves the local data
			// as it is instead of clearing it.
			Serializable registeredApps = bundle
					.getSerializable("registered_apps");
			if (registeredApps != null) {
				PreferenceUtil
						.saveRegisteredApps((HashMap<String, String>) registeredApps);
			}

			Serializable subscribedApps = bundle
					.getSerializable("subscribed_apps");
			if (subscribedApps != null) {
				PreferenceUtil
						.saveSubscribedApps((HashMap<String, String>) subscribedApps);
			}

			Serializable msgStatus = bundle.getSerializable("message_status");
			if (msgStatus != null) {
				// The store is opened before restoring and closed afterwards, following the same
				// order broadcastParameters uses.
				MessageStatusStore msgStore = new MessageStatusStore();
				msgStore.open();
				msgStore.restoreStatuses((HashMap<String, String>) msgStatus);
				msgStore.close();
			}

			// Each profile value is written only when it is non-empty and differs from the stored
			// one, so empty fields never erase local settings. deviceKey and lastVersion are
			// compared ignoring case.
			if (isNotEmpty(serverIp) && !serverIp.equals(PreferenceUtil.getServerIp())) {
				PreferenceUtil.setServerIp(serverIp);
			}

			if (isNotEmpty(deviceId) && !deviceId.equals(PreferenceUtil.getDeviceId())) {
				PreferenceUtil.setDeviceId(deviceId);
			}

			if (isNotEmpty(deviceKey) && !deviceKey
							.equalsIgnoreCase(PreferenceUtil.getDeviceKey())) {
				PreferenceUtil.setDeviceKey(deviceKey);
			}

			// Zero, which getInt also returns when the key is absent, is treated as no interval
			// sent.
			if (heartBeatInterval != 0 && PreferenceUtil.getHeartBeatInterval() != heartBeatInterval) {
				PreferenceUtil.setHeartBeatInterval(heartBeatInterval);
			}

			if (isNotEmpty(lastVersion) && !lastVersion.equalsIgnoreCase(PreferenceUtil.getLastVersion())) {
				PreferenceUtil.setLastVersion(lastVersion);
			}

		} else {
			Logger.info(TAG, "The sender is mySelf Igno!");
		}

	}

	public static void broadcastParameters() {
		Intent intent = new Intent("com.jalvelia.pns.sync.parameters");
		Bundle bundle = new Bundle();
		// send apps infomation
		bundle.putInt("whoamI", android.os.Process.myUid());
		bundle.putSerializable("registered_apps",
				(Serializable) PreferenceUtil.getRegisteredApps());
		bundle.putSerializable("subscribed_apps",
				(Serializable) PreferenceUtil.getSubscribedApps());
		// send msg status
		MessageStatusStore statusStore = new MessageStatusStore();
		statusStore.open();
		// Expired entries are deleted before loading, so receivers get only the remaining
		// statuses.
		statusStore.deleteExpiredMessages();
		HashMap<String, String> msgStatus = statusStore
				.loadAllStatuses();
		bundle.putSerializable("message_status", msgStatus);
		Logger.info(TAG, "Sync msg status!" + msgStatus.toString());
		statusStore.close();

		// send profile
		bundle.putString("server_ip", PreferenceUtil.getServerIp());
		bundle.putString("device_id", PreferenceUtil.getDeviceId());
		bundle.putString("device_key", PreferenceUtil.getDeviceKey());
		bundle.putString("last_version", PreferenceUtil.getLastVersion());
		bundle.putInt("heart_beat_interval",PreferenceUtil.getHeartBeatInterval());
		// send data
		intent.putExtras(bundle);
		// Only receivers holding the sync permission get this broadcast.
		context.sendBroadcast(intent, "com.jalvelia.pns.permission.SYNC_PARAMETERS");
	}
	
	/**
	 * equalsIgnoreCase against an empty string matches only empty input, so this is a plain
	 * non-null, non-empty test.
	 */
	private boolean isNotEmpty(String val) {
		return val != null && !"".equalsIgnoreCase(val);
	}

}
