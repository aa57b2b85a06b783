/*
 * The Application's onCreate starts no service while nothing is registered. Once a client
 * registration sets PushRegistry.hasRegistrations, a later onCreate starts PushService with the
 * RESUME_PUSH_SERVICE action.
 */
package com.jalvelia.pns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import device.ClientApp;
import device.Device;

@RunWith(RobolectricTestRunner.class)
public class BootTest {

    @Test
    public void applicationResumesPushServiceOnlyWhenAppsAreRegistered() throws Exception {
        Application app = (Application) RuntimeEnvironment.getApplication();
        // Robolectric has already run onCreate once here, with no app registered.
        assertNull("no app registered: no start", shadowOf(app).getNextStartedService());

        Device device = new Device(app);
        ClientApp client = new ClientApp(app, "com.example.chat", "chat");
        client.register(null);
        device.runUntil("the registration", () -> PushRegistry.hasRegistrations);
        // Cleared so that the next started service is the one from the second onCreate, not one
        // started during registration.
        shadowOf(app).clearStartedServices();

        // the hosting app starts again, now with an app registered
        app.onCreate();
        Intent resume = shadowOf(app).getNextStartedService();
        assertEquals("com.jalvelia.pns.intent.RESUME_PUSH_SERVICE", resume.getAction());
        assertEquals("com.jalvelia.pns.service.PushService", resume.getComponent().getClassName());
    }
}
