/*
 * Opens the app's internal SQLite database through one shared helper that is created lazily. When
 * the database is first created, the helper builds the Activity table and then the geofence
 * tables. On upgrade from a version below 2 it adds only the geofence tables. Building the
 * singleton also deletes the database file named internalVMobDB.
 */
package co.braviria.sdk.db;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import co.braviria.sdk.db.activity.ActivityTableHelper;
import co.braviria.sdk.db.geofence.GeofenceDBManager;
import co.braviria.sdk.util.ContextUtils;

/**
 * Process-wide SQLite helper for dorreria_internal.db at schema version 2.
 */
public final class DBHelper extends SQLiteOpenHelper {
  private static DBHelper instance;

  private DBHelper() {
    super(ContextUtils.getAppContext(), "dorreria_internal.db", null, 2);
    ContextUtils.getAppContext().deleteDatabase("internalVMobDB");
  }

  /**
   * Synchronized so that concurrent first calls build a single instance; later calls return that
   * same instance.
   */
  public static synchronized DBHelper getInstance() {
    if (instance == null) {
      instance = new DBHelper();
    }
    return instance;
  }

  public void onCreate(SQLiteDatabase db) {
    final int v = ActivityTableHelper.version;
    String sql;
    // An SQLException while creating the table is caught and dropped, so the geofence tables below
    // are still created.
    try {
      sql = "CREATE TABLE Activity ("
          + "id TEXT PRIMARY KEY,"
          + "source_time TEXT,"
          + "source_time_zone_offset TEXT,"
          + "type TEXT,"
          + "action_code TEXT,"
          + "action_value_1 TEXT,"
          + "action_value_2 TEXT,"
          + "action_value_3 TEXT,"
          + "latitude DOUBLE,"
          + "longitude DOUBLE,"
          + "location_source TEXT,"
          + "location_accuracy FLOAT,"
          + "merchant_id INTEGER,"
          + "venue_id INTEGER,"
          + "item_id INTEGER,"
          + "item_code TEXT,"
          + "beacons TEXT,"
          + "creation_date BIGINT,"
          + "send_timestamp BIGINT"
          + ");";
      db.execSQL(sql);
    }
    catch (SQLException e) {

    }

    // create geofence tables
    GeofenceDBManager.createTables(db);

  }

  /**
   * Only oldVersion is checked, so a database already at version 2 or above gets no changes here.
   */
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    if (oldVersion < 2) {
      GeofenceDBManager.createTables(db);
    }
  }
}
