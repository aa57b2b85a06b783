/*
 * Stand-in for a client app on the same device: it asks the service by intent to register,
 * unregister and send upstream, and reads the REGISTRATION and MESSAGE broadcasts that Android would
 * hand it, those whose category is its package, from the broadcasts the program has sent.
 */
package device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class ClientApp {
    public final String packageName;
    public final String appId;
    private final Application host;
    private final PendingIntent identity;

    public ClientApp(Application host, String packageName, String appId) {
        this.host = host;
        this.packageName = packageName;
        this.appId = appId;
        // the PendingIntent tells the service which package the app is
        identity = PendingIntent.getBroadcast(host, 0, new Intent(packageName), 0);
        shadowOf(identity).setCreatorPackage(packageName);
    }

    /** The REGISTRATION broadcasts sent to this app so far, in order. */
    public List<Intent> registrations() {
        return received("com.jalvelia.pns.intent.REGISTRATION");
    }

    /** The MESSAGE broadcasts sent to this app so far, in order. */
    public List<Intent> messages() {
        return received("com.jalvelia.pns.intent.MESSAGE");
    }

    /** REGISTER, with the registration id the app already holds, or null. */
    public void register(String registrationId) {
        host.startService(request("com.jalvelia.pns.intent.REGISTER", registrationId)
                .setClassName(host, "com.jalvelia.pns.service.RegistrationService"));
    }

    public void unregister(String registrationId) {
        host.startService(request("com.jalvelia.pns.intent.UNREGISTER", registrationId)
                .setClassName(host, "com.jalvelia.pns.service.RegistrationService"));
    }

    public void send(String registrationId, byte[] message) {
        host.startService(request("com.jalvelia.pns.intent.SENDMSG", registrationId).putExtra("sendmsg", message)
                .setClassName(host, "com.jalvelia.pns.service.SendMessageService"));
    }

    /** The registration id of the last REGISTRATION received, or null. */
    public String registrationId() {
        List<Intent> registrations = registrations();
        return registrations.isEmpty() ? null
                : registrations.get(registrations.size() - 1).getStringExtra("registration_id");
    }

    private List<Intent> received(String action) {
        List<Intent> received = new ArrayList<>();
        // the service's threads add to the list while it is read: copy it under its lock first
        for (Intent intent : new ArrayList<>(shadowOf(host).getBroadcastIntents())) {
            if (action.equals(intent.getAction()) && intent.hasCategory(packageName)) {
                received.add(intent);
            }
        }
        return received;
    }

    private Intent request(String action, String registrationId) {
        Intent intent = new Intent(action);
        intent.putExtra("appId", appId);
        intent.putExtra("app", identity);
        if (registrationId != null) {
            intent.putExtra("registration_id", registrationId);
        }
        return intent;
    }
}
