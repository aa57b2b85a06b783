/*
 * Stand-in for a client app on the same device: it asks the service by intent to register,
 * unregister and send upstream, and keeps the REGISTRATION and MESSAGE broadcasts that reach it.
 */
package device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ClientApp extends BroadcastReceiver {
    public final String packageName;
    public final String appId;
    public final List<Intent> registrations = new CopyOnWriteArrayList<>();
    public final List<Intent> messages = new CopyOnWriteArrayList<>();
    private final Application host;
    private final PendingIntent identity;

    public ClientApp(Application host, String packageName, String appId) {
        this.host = host;
        this.packageName = packageName;
        this.appId = appId;
        // the PendingIntent tells the service which package the app is
        identity = PendingIntent.getBroadcast(host, 0, new Intent(packageName), 0);
        shadowOf(identity).setCreatorPackage(packageName);
        // the app holds the permission that the service's broadcasts to it ask for
        shadowOf(host).grantPermissions(packageName + ".permission.C2D_MESSAGE");
        for (String action : new String[] {"com.jalvelia.pns.intent.REGISTRATION", "com.jalvelia.pns.intent.MESSAGE"}) {
            IntentFilter filter = new IntentFilter(action);
            filter.addCategory(packageName);
            host.registerReceiver(this, filter);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        (intent.getAction().endsWith("MESSAGE") ? messages : registrations).add(intent);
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
        return registrations.isEmpty() ? null
                : registrations.get(registrations.size() - 1).getStringExtra("registration_id");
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
