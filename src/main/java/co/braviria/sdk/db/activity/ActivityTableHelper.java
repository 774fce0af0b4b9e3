/*
 * Stores, reads, counts, stamps and prunes rows of the Activity table, using the shared DBHelper
 * database. insert flattens an Activity into one row, with its beacons as JSON and its creation
 * date as epoch milliseconds, and fromCursor rebuilds an Activity from such a row. queryAll walks
 * the whole table through a CursorWrapper whose column map is built from the first cursor seen and
 * then cached. markAllSent and resetSendTimestamp work on the send_timestamp column, while the
 * delete methods prune rows by creation_date.
 */
package co.braviria.sdk.db.activity;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteOpenHelper;

import co.braviria.sdk.activity.model.Activity;
import co.braviria.sdk.activity.model.ActivityType;
import co.braviria.sdk.beacons.VMobBeacon;
import co.braviria.sdk.db.CursorWrapper;
import co.braviria.sdk.db.DBHelper;
import co.braviria.sdk.util.GsonUtils;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ActivityTableHelper {

    public static final int version = 0;
    /**
     * Shared open helper from DBHelper; each method asks it for a readable or writable database
     * per call rather than holding a database object.
     */
    private static SQLiteOpenHelper dbHelper = DBHelper.getInstance();

    /**
     * Built lazily by getColumnIndexMap from the first cursor passed in, then reused for every
     * later cursor, so it is only right for cursors that have the same column layout as the
     * full-table query.
     */
    private static Map<String, Integer> columnIndexMap;

    /**
     * Returns the SQLite row id of the new row; getId, getType and getCreationDate must be
     * non-null or the put calls throw before anything is written.
     */
    public static long insert(Activity activity) {
        ContentValues values = new ContentValues();
        values.put("id", activity.getId().toString());
        values.put("source_time", activity.getSourceTime());
        values.put("source_time_zone_offset", activity.getSourceTimeZoneOffset());
        values.put("type", activity.getType().name());
        values.put("action_code", activity.getActionCode());
        values.put("action_value_1", activity.getActionValue1());
        values.put("action_value_2", activity.getActionValue2());
        values.put("action_value_3", activity.getActionValue3());
        values.put("latitude", activity.getLatitude());
        values.put("longitude", activity.getLongitude());
        values.put("location_source", activity.getLocationSource());
        values.put("location_accuracy", activity.getLocationAccuracy());
        values.put("merchant_id", activity.getMerchantId());
        values.put("venue_id", activity.getVenueId());
        values.put("item_id", activity.getItemId());
        values.put("item_code", activity.getItemCode());
        // Beacons are stored as one JSON text column; fromCursor parses it back with the same Gson
        // setup into an ArrayList of VMobBeacon.
        values.put("beacons", GsonUtils.getSimpleGson()
                .toJson(activity.getBeacons()));
        // Stored as epoch milliseconds so that countCreatedBefore, deleteCreatedBefore and
        // deleteAllExceptLatest can compare and sort it as a plain number.
        values.put("creation_date", activity.getCreationDate()
            .getTime());
        values.put("send_timestamp", activity.getSendTimestamp());
        // insertOrThrow raises SQLException on a failed insert rather than returning -1, so
        // callers see the failure.
        long rowId = dbHelper.getWritableDatabase()
            .insertOrThrow("Activity", null, values);
        return rowId;
    }

    /**
     * Counts the activities that were created before a given time
     *
     * @param beforeTime cutoff time to count activities (non-inclusive)
     * @return number of activities matching query
     */
    public static long countCreatedBefore(long beforeTime) {
        return DatabaseUtils.longForQuery(
            dbHelper.getReadableDatabase(),
            "SELECT COUNT (*) FROM Activity WHERE creation_date < ?",
            new String[]{String.valueOf(beforeTime)});
    }

    /**
     * Reads every row and returns an empty list for an empty table; the cursor is closed in the
     * finally block even if parsing a row throws.
     */
    public static List<Activity> queryAll() {
        Cursor cursor = null;
        try {
            cursor = dbHelper.getReadableDatabase()
                .query("Activity", null, null, null, null, null, null);
            // The cursor row count is only a capacity hint; the list can end up shorter because
            // rows with an unknown type are dropped.
            List<Activity> activities = new ArrayList<>(cursor.getCount());
            if (cursor.moveToFirst()) {
                CursorWrapper wrapper = new CursorWrapper(cursor, getColumnIndexMap(cursor));
                while (!cursor.isAfterLast()) {
                    ActivityType type = ActivityType.TypeFromStringValue(
                        wrapper.getString("type"));
                    // A type string that ActivityType cannot map gives null, and that row is
                    // skipped rather than failing the whole read.
                    if (type != null) {
                        Activity activity = fromCursor(wrapper, type);
                        activities.add(activity);
                    }
                    cursor.moveToNext();
                }
            }
            return activities;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Clears send_timestamp on every row whose stamp equals previousTimestamp, so a batch stamped
     * by markAllSent with that value becomes unsent again; returns the number of rows changed.
     */
    public static int resetSendTimestamp(Long value, long previousTimestamp) {
        ContentValues values = new ContentValues();
        values.put("send_timestamp", (Long) null);
        String[] selectionArgs = new String[]{String.valueOf(previousTimestamp)};

        return dbHelper.getWritableDatabase()
            .update("Activity", values, "send_timestamp = ?",
                selectionArgs);
    }

    /**
     * Deletes all activities in the queue, except for the last 'N'.
     * An activity is kept if its creation timestamp is one of the latest N activities in queue.
     *
     * @param activitiesToKeep Number of activities to be kept, starting from the latest in queue
     * @return Number of activities deleted
     */
    public static int deleteAllExceptLatest(int activitiesToKeep) {
        // The subquery keeps the ids of the N newest rows by creation_date and everything else is
        // deleted, e.g. with 5 rows and activitiesToKeep 2, 3 rows go; with 0 the subquery is
        // empty and all rows go. Rows tied on creation_date at the cut are chosen in no set order.
        String whereClause = "id NOT IN (SELECT id FROM Activity ORDER BY creation_date DESC"
                + " LIMIT " + activitiesToKeep + ") ";
        int affectedRows = dbHelper.getWritableDatabase()
            .delete("Activity", whereClause, null);
        return affectedRows;
    }

    /**
     * Deletes rows strictly older than beforeTime, the same bound countCreatedBefore counts, so
     * the two agree on which rows are meant.
     */
    public static int deleteCreatedBefore(long beforeTime) {
        String whereClause = "creation_date < ?";
        String[] whereArgs = new String[]{String.valueOf(beforeTime)};
        return dbHelper.getWritableDatabase()
            .delete("Activity", whereClause, whereArgs);
    }

    /**
     * No where clause, so every row in the table, sent or not, gets this stamp; returns how many
     * rows were changed.
     */
    public static int markAllSent(long sendTimestamp) {
        ContentValues values = new ContentValues();
        values.put("send_timestamp", sendTimestamp);
        return dbHelper.getWritableDatabase().update("Activity", values, null, null);
    }

    /**
     * Counts all rows, with no filter on send state or age.
     */
    public static long count() {
        return DatabaseUtils.queryNumEntries(dbHelper.getReadableDatabase(), "Activity");
    }

    /**
     * Reads one row at the cursor's current position; the caller passes the already-parsed type so
     * the type column is not mapped twice.
     */
    protected static Activity fromCursor(CursorWrapper wrapper, ActivityType type) {
        Activity activity = new Activity();
        // UUID.fromString throws IllegalArgumentException if the stored id is not a valid UUID
        // string.
        activity.setId(
            UUID.fromString(wrapper.getString("id")));
        activity.setSourceTime(
            wrapper.getString("source_time"));
        activity.setSourceTimeZoneOffset(
            wrapper.getString("source_time_zone_offset"));
        activity.setType(type);
        activity.setActionCode(
            wrapper.getString("action_code"));
        activity.setActionValue1(
            wrapper.getString("action_value_1"));
        activity.setActionValue2(
            wrapper.getString("action_value_2"));
        activity.setActionValue3(
            wrapper.getString("action_value_3"));
        activity.setLatitude(
            wrapper.getDouble("latitude"));
        activity.setLongitude(
            wrapper.getDouble("longitude"));
        activity.setLocationSource(
            wrapper.getString("location_source"));
        activity.setLocationAccuracy(
            wrapper.getFloat("location_accuracy"));
        activity.setMerchantId(
            wrapper.getInteger("merchant_id"));
        activity.setVenueId(
            wrapper.getInteger("venue_id"));
        activity.setItemId(
            wrapper.getInteger("item_id"));
        activity.setItemCode(
            wrapper.getString("item_code"));

        // A beacons value written from a null list is the JSON text null, which Gson parses back
        // to a null list.
        String beaconsString = wrapper.getString("beacons");
        ArrayList<VMobBeacon> beacons = GsonUtils.getSimpleGson()
            .fromJson(beaconsString, new TypeToken<ArrayList<VMobBeacon>>() {
            }.getType());
        activity.setBeacons(beacons);

        activity.setCreationDate(new Date(
            wrapper.getLong("creation_date")));
        activity.setSendTimestamp(
            wrapper.getLong("send_timestamp"));
        return activity;
    }

    /**
     * Only the first call reads indexes from the cursor; getColumnIndex gives -1 for a column the
     * cursor lacks, and that -1 is cached too.
     */
    static Map<String, Integer> getColumnIndexMap(Cursor cursor) {
        if (columnIndexMap == null) {
            columnIndexMap = new HashMap<>(cursor.getColumnCount());
            columnIndexMap.put("id", cursor.getColumnIndex(
                    "id"));
            columnIndexMap.put("source_time", cursor.getColumnIndex(
                    "source_time"));
            columnIndexMap.put("source_time_zone_offset", cursor.getColumnIndex(
                    "source_time_zone_offset"));
            columnIndexMap.put("type", cursor.getColumnIndex(
                    "type"));
            columnIndexMap.put("action_code", cursor.getColumnIndex(
                    "action_code"));
            columnIndexMap.put("action_value_1", cursor.getColumnIndex(
                    "action_value_1"));
            columnIndexMap.put("action_value_2", cursor.getColumnIndex(
                    "action_value_2"));
            columnIndexMap.put("action_value_3", cursor.getColumnIndex(
                    "action_value_3"));
            columnIndexMap.put("latitude", cursor.getColumnIndex(
                    "latitude"));
            columnIndexMap.put("longitude", cursor.getColumnIndex(
                    "longitude"));
            columnIndexMap.put("location_source", cursor.getColumnIndex(
                "location_source"));
            columnIndexMap.put("location_accuracy", cursor.getColumnIndex(
                "location_accuracy"));
            columnIndexMap.put("merchant_id", cursor.getColumnIndex(
                "merchant_id"));
            columnIndexMap.put("venue_id", cursor.getColumnIndex(
                "venue_id"));
            columnIndexMap.put("item_id", cursor.getColumnIndex(
                "item_id"));
            columnIndexMap.put("item_code", cursor.getColumnIndex(
                "item_code"));
            columnIndexMap.put("beacons", cursor.getColumnIndex(
                    "beacons"));
            columnIndexMap.put("creation_date", cursor.getColumnIndex(
                    "creation_date"));
            columnIndexMap.put("send_timestamp", cursor.getColumnIndex(
                    "send_timestamp"));
        }
        return columnIndexMap;
    }

    private ActivityTableHelper() {
    }
}
