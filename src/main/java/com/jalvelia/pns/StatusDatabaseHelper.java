/*
 * Creates the message_status table in the database named "jalvelia" at schema version 1.
 */
package com.jalvelia.pns;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

class StatusDatabaseHelper extends SQLiteOpenHelper {

    StatusDatabaseHelper(Context context) {
    super(context, "jalvelia", null, 1);
  }

  public void onCreate(SQLiteDatabase db) {
    // msg_uuid is the primary key, so inserting a duplicate uuid fails.
    String createSql = "create table message_status(msg_uuid text primary key,msg_status integer not null,msg_time integer);";
    db.execSQL(createSql);
  }

  /**
   * A higher version drops and recreates the table, so every stored message status is lost.
   */
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    Log.w("DBAdapter", "Upgrading database from version " + oldVersion + " to " + newVersion + ", which will destroy all old data");
    db.execSQL("DROP TABLE IF EXISTS message_status");
    onCreate(db);
  }
}
