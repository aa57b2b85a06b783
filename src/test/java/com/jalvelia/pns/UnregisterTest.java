/*
 * Unregisters the app and checks both ends. The server got one SERVICE_UNBIND and dropped the
 * binding, and the device closed its link. The registry reports no registrations, the stored
 * "subscribed_apps" map is empty, and the app got a REGISTRATION broadcast marking its id
 * unregistered.
 */
package com.jalvelia.pns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.Intent;

import com.jalvelia.pns.bean.MessageRouting$MessageCMD;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pushserver.PushServer;

@RunWith(RobolectricTestRunner.class)
public class UnregisterTest {

    @Test
    public void unregisteredAppIsUnboundAndTheLastOneStopsTheService() throws Exception {
        try (PushServer server = new PushServer(187)) {
            RegisteredApp host = new RegisteredApp();

            host.client.unregister(host.registrationId);
            host.device.runUntil("the link to close", () -> !server.isDeviceConnected());

            assertEquals(1, server.received(MessageRouting$MessageCMD.SERVICE_UNBIND).size());
            assertNull(server.boundApplication(host.registrationId));
            assertFalse(PushRegistry.hasRegistrations);
            assertEquals("{}", host.app.getSharedPreferences("global", Context.MODE_PRIVATE).getString("subscribed_apps", null));
            // Index 1 is the second REGISTRATION broadcast sent to the app's package, the one
            // answering the unregister; index 0 came before it.
            Intent result = host.client.registrations().get(1);
            assertEquals("1", result.getStringExtra("unregistered"));
            assertEquals(host.registrationId, result.getStringExtra("registration_id"));
        }
    }
}
