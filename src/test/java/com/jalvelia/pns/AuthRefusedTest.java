/*
 * Seeds the global preferences with a stale device id and key, then lets a client register. After
 * the server answers the AUTH frame, it checks three things: the service stays not ready, no
 * SERVICE_BIND is sent, and the app gets no REGISTRATION intent.
 */
package com.jalvelia.pns;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.jalvelia.pns.bean.MessageRouting$MessageCMD;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import device.ClientApp;
import device.Device;
import pushserver.PushServer;

@RunWith(RobolectricTestRunner.class)
public class AuthRefusedTest {

    @Test
    public void refusedAuthLeavesTheServiceNotReady() throws Exception {
        Application app = (Application) RuntimeEnvironment.getApplication();
        app.getSharedPreferences("global", Context.MODE_PRIVATE).edit().putString("server_ip", "127.0.0.1")
                .putString("device_id", "stale-id").putString("device_key", "stale-key").commit();
        try (PushServer server = new PushServer(187)) {
            Device device = new Device(app);
            ClientApp client = new ClientApp(app, "com.example.chat", "chat");
            client.register(null);
            // This wait shows only that AUTH was sent; the server's reply may not have been
            // handled yet.
            device.runUntil("AUTH", () -> !server.received(MessageRouting$MessageCMD.AUTH).isEmpty());
            // frames are handled in order: once this one is acknowledged, the refusal has been handled
            server.push("other", "nobody", "probe".getBytes());
            device.runUntil("the acknowledgement",
                    () -> !server.received(MessageRouting$MessageCMD.ACKNOWLEDGEMENT).isEmpty());

            // Each of these checks relies on the acknowledgement wait above, which orders the
            // refusal before it.
            assertFalse(PushRegistry.serviceReady);
            assertTrue(server.received(MessageRouting$MessageCMD.SERVICE_BIND).isEmpty());
            assertTrue(client.registrations().isEmpty());
        }
    }
}
