/*
 * Runs a registered client against a push server created with 240, the interval the device then
 * adopts. Firing the first alarm, set at the 187-second default, sends one HEARTBEAT. Afterwards
 * both the stored interval and the next alarm move to 240 seconds, and pushes still arrive.
 * Closing the server drops the link to a 13-second back-off alarm. Firing that alarm against a new
 * server reconnects with AUTH and delivers again.
 */
package com.jalvelia.pns;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.os.SystemClock;

import com.jalvelia.pns.bean.MessageRouting$MessageCMD;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import pushserver.PushServer;

@RunWith(RobolectricTestRunner.class)
public class KeepAliveTest {

    @Test
    public void wakeupSendsHeartbeatAndALostLinkBacksOffThenReconnects() throws Exception {
        try (PushServer server = new PushServer(240)) {
            RegisteredApp host = new RegisteredApp();
            ShadowAlarmManager alarms = shadowOf(host.app.getSystemService(AlarmManager.class));
            // The first alarm is set once the service runs, 187000 ms ahead.
            assertEquals(SystemClock.elapsedRealtime() + 187000, alarms.peekNextScheduledAlarm().triggerAtTime);

            alarms.fireAlarm(alarms.peekNextScheduledAlarm());
            // Ends once the heartbeat response has been handled and 240 stored.
            host.device.runUntil("the server's delay", () -> PreferenceUtil.getHeartBeatInterval() == 240);
            assertEquals(1, server.received(MessageRouting$MessageCMD.HEARTBEAT).size());
            host.device.runUntil("the next alarm",
                    () -> alarms.peekNextScheduledAlarm().triggerAtTime == SystemClock.elapsedRealtime() + 240000);
            // the listener reads again after the heartbeat
            server.push("chat", host.registrationId, "after the heartbeat".getBytes());
            host.device.runUntil("the MESSAGE", () -> host.client.messages().size() == 1);

            host.device.uptime(Duration.ofSeconds(10));
            // The lost link counts as a failed connect, which sets the first back-off step of
            // 13000 ms.
            server.close();
            host.device.runUntil("the back-off alarm",
                    () -> alarms.peekNextScheduledAlarm().triggerAtTime == SystemClock.elapsedRealtime() + 13000);

            try (PushServer again = new PushServer(240)) {
                // Firing the back-off alarm makes the service connect again, this time to the new
                // server.
                alarms.fireAlarm(alarms.peekNextScheduledAlarm());
                host.device.runUntil("the link again", () -> !again.received(MessageRouting$MessageCMD.AUTH).isEmpty());
                again.push("chat", host.registrationId, "after reconnecting".getBytes());
                host.device.runUntil("the MESSAGE", () -> host.client.messages().size() == 2);
            }
        }
    }
}
