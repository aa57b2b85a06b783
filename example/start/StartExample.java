/*
 * The start: runs the service under Robolectric as a phone would host it, against the push server
 * stand-in on this machine, and acts as one client app: it registers, gets a pushed message, sends
 * one upstream and unregisters, printing what comes back. Run it with
 *     mvn -B -q test -Dtest=StartExample
 */
package start;

import android.content.Context;
import android.content.Intent;

import com.jalvelia.pns.Application;
import com.jalvelia.pns.bean.MessageRouting$Message;
import com.jalvelia.pns.bean.MessageRouting$MessageCMD;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import device.ClientApp;
import device.Device;
import pushserver.PushServer;

@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void run() throws Exception {
        // Robolectric has created the Application from the manifest
        Application app = (Application) RuntimeEnvironment.getApplication();
        app.getSharedPreferences("global", Context.MODE_PRIVATE).edit().putString("server_ip", "127.0.0.1").commit();
        try (PushServer server = new PushServer(187)) {
            Device device = new Device(app);
            ClientApp client = new ClientApp(app, "com.example.chat", "chat");

            client.register(null);
            device.runUntil("REGISTRATION", () -> client.registrationId() != null);
            String registrationId = client.registrationId();
            System.out.println("app got REGISTRATION: registration_id=" + registrationId);

            server.push("chat", registrationId, "Hello from the push server".getBytes("UTF-8"));
            device.runUntil("MESSAGE", () -> !client.messages().isEmpty());
            Intent message = client.messages().get(0);
            System.out.println("app got MESSAGE: appId=" + message.getStringExtra("appId")
                    + " msg=" + new String(message.getByteArrayExtra("msg"), "UTF-8"));

            client.send(registrationId, "Hello from the app".getBytes("UTF-8"));
            device.runUntil("upstream MESSAGE", () -> !server.received(MessageRouting$MessageCMD.MESSAGE).isEmpty());
            MessageRouting$Message upstream =
                    (MessageRouting$Message) server.received(MessageRouting$MessageCMD.MESSAGE).get(0).messageBody;
            System.out.println("server got MESSAGE: from=" + upstream.getFrom() + " to=" + upstream.getTo()
                    + " content=" + upstream.getContent().toStringUtf8());

            client.unregister(registrationId);
            device.runUntil("unregistration", () -> client.registrations().size() == 2);
            System.out.println("app got REGISTRATION: registration_id=" + client.registrationId()
                    + " unregistered=" + client.registrations().get(1).getStringExtra("unregistered"));
        }
    }
}
