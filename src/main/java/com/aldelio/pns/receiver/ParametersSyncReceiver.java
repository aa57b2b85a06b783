/*
 * Shares push settings between processes. sendSyncBroadcast packs several values into one
 * broadcast guarded by the sync permission: the registered and subscribed app maps, the contents
 * of the message status store, the server, device and version values, and the heartbeat interval.
 * onReceive writes those values into local preferences. The sender puts its own uid in the packet,
 * so a receiver running under the same uid skips it. Received strings are stored only when they
 * are non-empty and differ from the current value, while app maps and message status are applied
 * whenever they are present.
 */
package com.aldelio.pns.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;

import com.jalvelia.pns.MessageStatusStore;
import com.jalvelia.pns.PnsLog;
import com.jalvelia.pns.PnsPreferences;
import com.aldelio.pns.Application;

import java.io.Serializable;
import java.util.HashMap;

public class ParametersSyncReceiver extends BroadcastReceiver {
	@SuppressWarnings("unchecked")
	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle packet = intent.getExtras();
		if (packet.getInt("whoamI") != Process.myUid()) {
			String serverIp = packet.getString("server_ip");
			String deviceId = packet.getString("device_id");
			String deviceKey = packet.getString("device_key");
			String lastVersion = packet.getString("last_version");
			int heartBeatInterval = packet.getInt("heart_beat_interval");
			Serializable registeredApps = packet
					.getSerializable("registered_apps");
			// A present map replaces the stored one wholesale; a missing key gives null and leaves
			// the stored map untouched.
			if (registeredApps != null) {
				PnsPreferences.saveRegisteredApps((HashMap<String, String>) registeredApps);
			}
			Serializable subscribedApps = packet
					.getSerializable("subscribed_apps");
			if (subscribedApps != null) {
				PnsPreferences.saveSubscribedApps((HashMap<String, String>) subscribedApps);
			}
			Serializable messageStatus = packet
					.getSerializable("message_status");
			if (messageStatus != null) {
				MessageStatusStore messageStatusDB = MessageStatusStore.getInstance();
				// The store is opened before restore and closed after it, the same pairing used in
				// sendSyncBroadcast.
				messageStatusDB.open();
				messageStatusDB.restore((HashMap) messageStatus);
				messageStatusDB.close();
			}
			if (isNonEmpty(serverIp)) {
				if (!serverIp.equals(PnsPreferences.getServerIp()))
					PnsPreferences.setServerIp(serverIp);
			}
			if (isNonEmpty(deviceId)) {
				if (!deviceId.equals(PnsPreferences.getDeviceId()))
					PnsPreferences.setDeviceId(deviceId);
			}
			if (isNonEmpty(deviceKey)) {
				// The key is compared ignoring case, so a key that differs only in case is not
				// rewritten.
				if (!deviceKey.equalsIgnoreCase(PnsPreferences.getDeviceKey()))
					PnsPreferences.setDeviceKey(deviceKey);
			}
			// getInt returns 0 for a missing key, so zero is treated as absent and is never stored
			// as the interval.
			if (heartBeatInterval != 0) {
				if (PnsPreferences.getHeartBeatInterval() != heartBeatInterval)
					PnsPreferences.setHeartBeatInterval(heartBeatInterval);
			}
			if (isNonEmpty(lastVersion)) {
				if (!lastVersion.equalsIgnoreCase(PnsPreferences.getLastVersion()))
					PnsPreferences.setLastVersion(lastVersion);
			}
		}else{
			PnsLog.debug("ParametersSyncReceiver", "The sender is mySelf Igno!");
		}
	}

	/**
	 * Only null and the empty string count as empty; a string of spaces counts as non-empty.
	 */
	public boolean isNonEmpty(String s) {
		return (s != null && (!"".equalsIgnoreCase(s)));
	}

	/**
	 * Needs Application.context, which is set in Application.onCreate.
	 */
	public static void sendSyncBroadcast() {
		Intent intent = new Intent("com.aldelio.pns.sync.parameters");
		Bundle packet = new Bundle();
		packet.putInt("whoamI", Process.myUid());
		packet.putSerializable("registered_apps", (Serializable) PnsPreferences.loadRegisteredApps());
		packet.putSerializable("subscribed_apps", (Serializable) PnsPreferences.loadSubscribedApps());
		MessageStatusStore messageStatusDB = MessageStatusStore.getInstance();
		messageStatusDB.open();
		messageStatusDB.compact();
		// getAll is called twice: once for the logged sample and once for the packet.
		HashMap<String, ?> sample=messageStatusDB.getAll();
		packet.putSerializable("message_status", messageStatusDB.getAll());
		PnsLog.debug("ParametersSyncReceiver","Sync msg status!" + sample.toString());
		messageStatusDB.close();
		packet.putString("server_ip", PnsPreferences.getServerIp());
		packet.putString("device_id", PnsPreferences.getDeviceId());
		packet.putString("device_key", PnsPreferences.getDeviceKey());
		packet.putString("last_version", PnsPreferences.getLastVersion());
		packet.putInt("heart_beat_interval",
				PnsPreferences.getHeartBeatInterval());
		intent.putExtras(packet);
		// Only receivers that hold this permission get the broadcast, and those receivers can be
		// in other processes.
		Application.context.sendBroadcast(intent, "com.aldelio.pns.permission.SYNC_PARAMETERS");
	}
}
