package com.jalvelia.pns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jalvelia.pns.bean.MessageRouting$MessageCMD;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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

            // an app already bound gets its result at once, with no new bind
            host.client.register(host.registrationId);
            host.device.runUntil("second REGISTRATION", () -> host.client.registrations.size() == 2);
            assertEquals(host.registrationId, host.client.registrationId());
            assertEquals(1, server.received(MessageRouting$MessageCMD.SERVICE_BIND).size());
        }
    }
}
