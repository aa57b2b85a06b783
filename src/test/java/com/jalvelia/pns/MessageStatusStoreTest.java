/*
 * Runs MessageStatusStore against its database. Statuses older than seven days are purged. The
 * rest load as "status|time" strings keyed by uid. restoreStatuses skips an entry without a time,
 * and restored rows survive closing the store. StatusDatabaseHelper.onUpgrade leaves an empty
 * table.
 */
package com.jalvelia.pns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MessageStatusStoreTest {
    private static final long DAY = 24 * 3600 * 1000L;

    @Test
    public void statusesOlderThanSevenDaysAreDeletedAndTheRestSurviveASync() {
        long now = System.currentTimeMillis();
        MessageStatusStore store = new MessageStatusStore().open();
        // Against the seven-day cutoff, 8 days old is deleted and 6 days old is kept.
        // insertMessage stores status 1, as the expected map shows.
        store.insertMessageStatus("old", 0, now - 8 * DAY);
        store.insertMessageStatus("recent", 1, now - 6 * DAY);
        store.insertMessage("new", now);
        store.deleteExpiredMessages();

        // A new store instance reads what the first one wrote.
        HashMap<?, ?> statuses = new MessageStatusStore().loadAllStatuses();
        HashMap<String, String> expected = new HashMap<>();
        expected.put("recent", "1|" + (now - 6 * DAY));
        expected.put("new", "1|" + now);
        assertEquals(expected, statuses);

        store.open();
        store.deleteMessage("recent");
        store.deleteMessage("new");
        HashMap<String, String> received = new HashMap<>(expected);
        // "0" has no |time part, so it is skipped rather than restored.
        received.put("malformed", "0");
        store.restoreStatuses(received);
        assertFalse(store.queryMessage("malformed").moveToFirst());
        store.close();
        assertEquals(expected, new MessageStatusStore().loadAllStatuses());

        // an upgrade drops the table and makes it anew
        StatusDatabaseHelper helper = new StatusDatabaseHelper(RuntimeEnvironment.getApplication());
        helper.onUpgrade(helper.getWritableDatabase(), 1, 2);
        helper.close();
        assertTrue(new MessageStatusStore().loadAllStatuses().isEmpty());
    }
}
