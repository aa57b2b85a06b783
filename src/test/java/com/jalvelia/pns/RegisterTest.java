/*
 * Checks registration end to end. The first client's flow sends one DEVICE_REGISTER and one AUTH,
 * leaves the service ready, and binds its id to chat on the server. A second app gets a different
 * id bound to mail, and the first app's id stays the same. Registering an already bound app again
 * answers with the same id, and SERVICE_BIND stays at two.
 */
package com.jalvelia.pns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.jalvelia.pns.bean.MessageRouting$MessageCMD;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import device.ClientApp;
import pushserver.PushServer;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @Test
    public void registeredAppIsBoundAndGetsItsRegistrationId() throws Exception {
        try (PushServer server = new PushServer(187)) {
            RegisteredApp host = new RegisteredApp();
            assertEquals("chat", server.boundApplication(host.registrationId));
            assertEquals(1, server.received(MessageRouting$MessageCMD.DEVICE_REGISTER).size());
            assertEquals(1, server.received(MessageRouting$MessageCMD.AUTH).size());
            assertTrue(PushRegistry.serviceReady);

            // a second app gets its own registration id, bound to it; the first keeps its own
            ClientApp mail = new ClientApp(host.app, "com.example.mail", "mail");
            mail.register(null);
            host.device.runUntil("mail's REGISTRATION", () -> mail.registrationId() != null);
            assertNotEquals(host.registrationId, mail.registrationId());
            assertEquals("mail", server.boundApplication(mail.registrationId()));
            assertEquals(1, mail.registrations().size());
            assertEquals(host.registrationId, host.client.registrationId());

            // an app already bound gets its result at once, with no new bind
            host.client.register(host.registrationId);
            host.device.runUntil("second REGISTRATION", () -> host.client.registrations().size() == 2);
            assertEquals(host.registrationId, host.client.registrationId());
            // Two binds, one for each app; the repeated request added none.
            assertEquals(2, server.received(MessageRouting$MessageCMD.SERVICE_BIND).size());
        }
    }
}
