/*
 * Keeps per-message status rows in the message_status table created by StatusDatabaseHelper.
 * open() must run before the insert, delete, query, reset and restore methods, because they use
 * the database it sets. loadAllStatuses opens and closes the store itself and returns each row as
 * "status|time" text, which restoreStatuses parses back into rows.
 */
package com.jalvelia.pns;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

public class MessageStatusStore implements ContextHolder {
  /**
   * Methods pick columns by index: 0 is the uuid (the table's primary key), 1 the status and 2 the
   * time.
   */
  private static final String[] COLUMNS = {"msg_uuid", "msg_status", "msg_time"};

  private SQLiteDatabase database;
  private StatusDatabaseHelper dbHelper;

  public MessageStatusStore() {
    dbHelper = new StatusDatabaseHelper(context);
  }

  public MessageStatusStore open() {
    database = dbHelper.getWritableDatabase();
    return this;
  }

  public void close() {
    dbHelper.close();
  }

  /**
   * New rows start at status 1; a uuid that is already present makes SQLiteDatabase.insert return
   * -1 instead of a row id.
   */
  public long insertMessage(String uuid, long changeTime) {
    ContentValues initialValues = new ContentValues();
    initialValues.put(COLUMNS[0], uuid);
    initialValues.put(COLUMNS[1], 1);
    initialValues.put(COLUMNS[2], changeTime);
    return database.insert("message_status", null, initialValues);
  }

  public long insertMessageStatus(String uuid, int status, long changeTime) {
    ContentValues initialValues = new ContentValues();
    initialValues.put(COLUMNS[0], uuid);
    initialValues.put(COLUMNS[1], status);
    initialValues.put(COLUMNS[2], changeTime);
    return database.insert("message_status", null, initialValues);
  }

  public boolean deleteMessage(String uuid) {
    return database.delete("message_status", COLUMNS[0] + "=?", new String[]{String.valueOf(uuid)}) > 0;
  }

  public Cursor queryMessage(String uuid) {
    Cursor mCursor = database.query("message_status", COLUMNS, COLUMNS[0] + "=?", new String[]{String.valueOf(uuid)}, null, null, null, null);
    if (mCursor != null) {
      // The cursor is left on the first row, or past the end if nothing matched, so the caller
      // must check getCount before reading and must close it.
      mCursor.moveToFirst();
    }
    return mCursor;
  }

  public boolean resetMessageStatus(String uuid) {
    ContentValues args = new ContentValues();
    // Status 0 marks a reset; false means no row had this uuid.
    args.put(COLUMNS[1], 0);
    return database.update("message_status", args, COLUMNS[0] + "=?", new String[]{String.valueOf(uuid)}) > 0;
  }

  public void deleteExpiredMessages() {
      // SQLite does the subtraction, because the query text reads msg_time < now- 604800000; rows
      // with a null time never match.
      Date now = Calendar.getInstance().getTime();
    // rows older than 7 days
    Cursor mCursor = database.query("message_status", COLUMNS, COLUMNS[2] + " < " + (now.getTime() + "- 604800000"), null, null, null, null);
    if (mCursor != null && mCursor.moveToFirst()) {
      do {
        String uuid = mCursor.getString(mCursor.getColumnIndex(COLUMNS[0]));
        database.delete("message_status", COLUMNS[0] + "=?", new String[]{String.valueOf(uuid)});
      } while (mCursor.moveToNext());
    }
    mCursor.close();
  }

  public HashMap<String, String> loadAllStatuses() {
    HashMap<String, String> map = new HashMap<String, String>();
    open();
    Cursor cursor = database.query("message_status", COLUMNS, null, null, null, null, null);
    if (cursor != null && cursor.moveToFirst()) {
      do {
        String uuid = cursor.getString(cursor.getColumnIndex(COLUMNS[0]));
        int status = cursor.getInt(cursor.getColumnIndex(COLUMNS[1]));
        long time = cursor.getLong(cursor.getColumnIndex(COLUMNS[2]));
        // Example: the row (abc, 1, 5000) becomes the entry abc -> "1|5000".
        map.put(uuid, status + "|" + time);
      } while (cursor.moveToNext());
    }
    cursor.close();
    // Because the store is closed here, a caller that opened it earlier must reopen it before
    // writing.
    close();
    return map;
  }

  public void restoreStatuses(HashMap<String, String> statusMap) {
    if (statusMap != null && statusMap.size() > 0) {
      Iterator<String> it = statusMap.keySet().iterator();
      while (it.hasNext()) {
        String uuid = it.next();
        String statusVal = statusMap.get(uuid);
        // The pipe is escaped because split takes a regex; values without exactly two parts are
        // skipped, and non-numeric parts throw NumberFormatException from the parse calls.
        String[] statusStr = statusVal.split("\\|");
        if (statusStr == null || statusStr.length != 2) {
          continue;
        }
        int status = Integer.parseInt(statusStr[0]);
        long changeTime = Long.parseLong(statusStr[1]);
        insertMessageStatus(uuid, status, changeTime);
      }
    }
  }

}
