/*
 * Checks the delay of the keep-alive alarm, measured as its trigger time minus
 * SystemClock.elapsedRealtime(). The default heartbeat delay is 187 seconds. Failed connects back
 * off in steps of 13 and 26 seconds. A heartbeat sets both the alarm and the stored interval to
 * the seconds it reports. With no active network, a failed connect waits the heartbeat interval
 * again.
 */
package com.jalvelia.pns;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.net.ConnectivityManager;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class AlarmIntervalTest {

    @Test
    public void heartbeatIntervalThenBackOffStepsThatAHeartbeatResets() {
        Application app = (Application) RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        PushManager manager = new PushManager();
        // Set by hand because no service has started this manager.
        manager.started = true;
        ManagerConnectionListener listener = new ManagerConnectionListener(manager);

        manager.scheduleAlarm("test");
        assertEquals(187000, alarms.peekNextScheduledAlarm().triggerAtTime - SystemClock.elapsedRealtime());
        // The first failure waits 13000 ms and the second waits 26000 ms, twice as long.
        listener.onConnectFailed();
        assertEquals(13000, alarms.peekNextScheduledAlarm().triggerAtTime - SystemClock.elapsedRealtime());
        listener.onConnectFailed();
        assertEquals(26000, alarms.peekNextScheduledAlarm().triggerAtTime - SystemClock.elapsedRealtime());
        // A heartbeat of 240 replaces the back-off, so the next alarm is 240000 ms ahead.
        listener.onHeartbeat(240);
        assertEquals(240000, alarms.peekNextScheduledAlarm().triggerAtTime - SystemClock.elapsedRealtime());
        assertEquals(240, PreferenceUtil.getHeartBeatInterval());

        // with no network a failed link waits the heartbeat interval
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        listener.onConnectFailed();
        assertEquals(240000, alarms.peekNextScheduledAlarm().triggerAtTime - SystemClock.elapsedRealtime());
    }
}
