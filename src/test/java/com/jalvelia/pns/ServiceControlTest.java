/*
 * Drives PushService through STOP, START, PAUSE, RESUME and RESTART intents and checks the
 * server's link count after each. connections() counts every socket the server has accepted since
 * it opened, so it rises by one only when the device opens a new link.
 */
package com.jalvelia.pns;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.jalvelia.pns.service.PushService;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pushserver.PushServer;

@RunWith(RobolectricTestRunner.class)
public class ServiceControlTest {

    @Test
    public void commandsActOnTheOneLink() throws Exception {
        try (PushServer server = new PushServer(187)) {
            RegisteredApp host = new RegisteredApp();
            PushManager manager = PushServiceController.manager;

            command(host, "STOP");
            host.device.runUntil("the link closed", () -> !server.isDeviceConnected() && !manager.started);

            host.device.uptime(Duration.ofSeconds(10));
            command(host, "START");
            // Two links means the one closed by STOP plus the new one opened by START.
            host.device.runUntil("a new link", () -> server.isDeviceConnected() && server.connections() == 2);

            command(host, "PAUSE");
            host.device.runUntil("paused", () -> manager.paused);
            command(host, "RESUME");
            host.device.runUntil("resumed", () -> !manager.paused);
            // The server pushes over the last link it accepted, so the client receiving this shows
            // the resumed link still carries messages; the count still at 2 afterwards shows PAUSE
            // and RESUME opened no new link.
            server.push("chat", host.registrationId, "on the same link".getBytes());
            host.device.runUntil("the MESSAGE", () -> host.client.messages().size() == 1);
            assertEquals(2, server.connections());

            host.device.uptime(Duration.ofSeconds(10));
            command(host, "RESTART");
            host.device.runUntil("a restarted link", () -> server.isDeviceConnected() && server.connections() == 3);
        }
    }

    private static void command(RegisteredApp host, String command) {
        // The command word is spliced into the action, e.g. "STOP" gives
        // "com.jalvelia.pns.intent.STOP_PUSH_SERVICE"; the start is only queued here and runs on
        // the device's next step inside runUntil.
        host.app.startService(new Intent("com.jalvelia.pns.intent." + command + "_PUSH_SERVICE")
                .setClass(host.app, PushService.class));
    }
}
