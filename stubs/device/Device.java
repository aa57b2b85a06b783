/*
 * Stand-in for the phone that hosts the service, under Robolectric: it gives the device an IMEI and
 * uptime, and plays Android's part that Robolectric records but doesn't carry out: it runs each
 * service whose start the program asks for (created once, handed every start, destroyed when it
 * stops itself) and delivers the broadcasts waiting on the main looper.
 */
package device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.IntentService;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSystemClock;

public class Device {
    private final Application app;
    private final Map<String, ServiceController<? extends Service>> running = new HashMap<>();
    /** Every service start the program asked for, in order. */
    public final List<Intent> started = new ArrayList<>();
    private int startId;

    public Device(Application app) {
        this.app = app;
        shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId("356938035643809");
        uptime(Duration.ofSeconds(10));
    }

    /** Lets time pass on the device's clock. */
    public void uptime(Duration duration) {
        ShadowSystemClock.advanceBy(duration);
    }

    /** Runs started services and delivers broadcasts until the condition holds. */
    public void runUntil(String what, BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 30000;
        while (true) {
            step();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the services started so far and delivers pending broadcasts, once. */
    public void step() {
        // An IntentService stops itself after each intent, from its own worker: it is left running.
        running.values().removeIf(service -> {
            boolean stopped = !(service.get() instanceof IntentService) && shadowOf(service.get()).isStoppedBySelf();
            if (stopped) {
                service.destroy();
            }
            return stopped;
        });
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            started.add(intent);
            start(intent);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void start(Intent intent) {
        String name = intent.getComponent().getClassName();
        ServiceController<? extends Service> service = running.get(name);
        if (service == null) {
            try {
                service = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create();
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
            running.put(name, service);
        }
        service.withIntent(intent).startCommand(0, ++startId);
    }
}
