package com.jalvelia.pns;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import device.ClientApp;
import device.Device;

/** The device, with the server_ip setting on this machine, and one client app registered. */
final class RegisteredApp {
    final Application app = (Application) RuntimeEnvironment.getApplication();
    final Device device;
    final ClientApp client;
    final String registrationId;

    RegisteredApp() {
        app.getSharedPreferences("global", Context.MODE_PRIVATE).edit().putString("server_ip", "127.0.0.1").commit();
        device = new Device(app);
        client = new ClientApp(app, "com.example.chat", "chat");
        client.register(null);
        // Runs the device until the REGISTRATION intent gives the client an id.
        device.runUntil("REGISTRATION", () -> client.registrationId() != null);
        registrationId = client.registrationId();
    }
}
