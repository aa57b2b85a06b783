/*
 * A client registers with an id of its own, and the test checks that the refused bind reaches the
 * app. It arrives as a REGISTRATION intent carrying the UNKNOWN_CLIENT error and the same id. The
 * server records no application bound to that id.
 */
package com.jalvelia.pns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import device.ClientApp;
import device.Device;
import pushserver.PushServer;

@RunWith(RobolectricTestRunner.class)
public class BindRefusedTest {

    @Test
    public void refusedBindSendsTheAppItsError() throws Exception {
        Application app = (Application) RuntimeEnvironment.getApplication();
        app.getSharedPreferences("global", Context.MODE_PRIVATE).edit().putString("server_ip", "127.0.0.1").commit();
        try (PushServer server = new PushServer(187)) {
            Device device = new Device(app);
            ClientApp client = new ClientApp(app, "com.example.chat", "chat");
            // an id that the server never issued
            client.register("forged");
            // The wait ends on any REGISTRATION, success or error, so the error is read from the
            // first one.
            device.runUntil("REGISTRATION", () -> !client.registrations().isEmpty());

            Intent result = client.registrations().get(0);
            assertEquals("UNKNOWN_CLIENT", result.getStringExtra("error"));
            assertEquals("forged", result.getStringExtra("registration_id"));
            assertNull(server.boundApplication("forged"));
        }
    }
}
