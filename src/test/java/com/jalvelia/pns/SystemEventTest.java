/*
 * Sends the system broadcasts the app reacts to and checks which PushService command each one
 * turns into. Connectivity loss, or a change with no network at all, stops the service; a regained
 * network restarts it after a delay; boot resumes it; a package replacement restarts it and clears
 * the "global" preferences; and screen-on starts it and disables the screen receiver. Each wait
 * counts only the service starts made after it begins, so a repeated command needs a fresh start.
 */
package com.jalvelia.pns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.jalvelia.pns.receiver.ScreenEventReceiver;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

import pushserver.PushServer;

@RunWith(RobolectricTestRunner.class)
public class SystemEventTest {

    @Test
    public void systemEventsStopStartAndRestartTheService() throws Exception {
        try (PushServer server = new PushServer(187)) {
            RegisteredApp host = new RegisteredApp();

            host.app.sendBroadcast(connectivity(NetworkInfo.DetailedState.DISCONNECTED));
            awaitCommand(host, "STOP_PUSH_SERVICE");
            host.device.runUntil("the link closed", () -> !server.isDeviceConnected());
            // a change that reports no network at all
            host.app.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
            awaitCommand(host, "STOP_PUSH_SERVICE");

            host.device.uptime(Duration.ofSeconds(10));
            // This is wall-clock time, not the device clock that uptime advances: the restart must
            // lag the broadcast by at least 7000 ms of real time, which fits inside runUntil's
            // 30-second deadline.
            long sent = System.currentTimeMillis();
            host.app.sendBroadcast(connectivity(NetworkInfo.DetailedState.CONNECTED));
            awaitCommand(host, "RESTART_PUSH_SERVICE");
            assertTrue("restart after 7 s", System.currentTimeMillis() - sent >= 7000);
            host.device.runUntil("the link again", server::isDeviceConnected);

            host.app.sendBroadcast(new Intent("android.intent.action.BOOT_COMPLETED"));
            awaitCommand(host, "RESUME_PUSH_SERVICE");

            // Robolectric registers the manifest's receivers with their actions only: no package data
            host.app.sendBroadcast(new Intent("android.intent.action.PACKAGE_REPLACED"));
            awaitCommand(host, "RESTART_PUSH_SERVICE");
            assertTrue("settings cleared", host.app.getSharedPreferences("global", Context.MODE_PRIVATE).getAll().isEmpty());

            host.app.sendBroadcast(new Intent("android.intent.action.SCREEN_ON"));
            awaitCommand(host, "START_PUSH_SERVICE");
            host.device.runUntil("the screen receiver disabled", () -> PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                    == host.app.getPackageManager().getComponentEnabledSetting(
                            new ComponentName(host.app, ScreenEventReceiver.class)));
        }
    }

    private static Intent connectivity(NetworkInfo.DetailedState state) {
        // Builds a Wi-Fi NetworkInfo with subtype 0, marked available, that reports connected only
        // for the CONNECTED state. It rides on the "networkInfo" extra, which is the key
        // ConnectivityManager uses for EXTRA_NETWORK_INFO.
        NetworkInfo info = ShadowNetworkInfo.newInstance(state, ConnectivityManager.TYPE_WIFI, 0, true,
                state == NetworkInfo.DetailedState.CONNECTED);
        return new Intent("android.net.conn.CONNECTIVITY_CHANGE").putExtra("networkInfo", info);
    }

    private static void awaitCommand(RegisteredApp host, String action) {
        // Counting the starts first means a command already in the list, such as the earlier
        // STOP_PUSH_SERVICE, cannot satisfy this wait; only a newer start whose action is the
        // expected one can.
        int before = host.device.started.size();
        host.device.runUntil(action, () -> host.device.started.size() > before && host.device.started
                .get(host.device.started.size() - 1).getAction().equals("com.jalvelia.pns.intent." + action));
    }
}
