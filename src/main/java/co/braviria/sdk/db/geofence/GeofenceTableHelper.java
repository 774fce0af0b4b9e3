/*
 * Queries and updates the Geofence table for GeofenceDBManager. The lookups, by tile ids, by
 * monitored flag or by id, all go through queryGeofences, which builds VMobGeofence objects from
 * the id, latitude, longitude and radius columns. markMonitored and unmarkAllMonitored set or
 * clear the is_monitored flag, which queryMonitored later selects on.
 */
package co.braviria.sdk.db.geofence;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import co.braviria.sdk.db.CursorWrapper;
import co.braviria.sdk.db.DBHelper;
import co.braviria.sdk.location.geofence.model.VMobGeofence;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

class GeofenceTableHelper {

    public static final int version = 0;
    private static SQLiteOpenHelper dbHelper = DBHelper.getInstance();

    /**
     * Cached on the first query that returns rows and reused for later cursors; every query here
     * selects all columns, so the layout matches.
     */
    private static Map<String, Integer> columnIndexMap;

    private GeofenceTableHelper() {

    }

    /**
     * Sets the is_monitored value to true for the Geofences whose ids match the passed geofences.
     *
     * @param geofences Geofences to be marked
     * @return Number of rows affected
     */
    static int markMonitored(VMobGeofence[] geofences) throws SQLException {
        ContentValues values = new ContentValues();
        values.put("is_monitored", 1);

        // Ids are gathered into an array so they can be bound as selection arguments instead of
        // being spliced into the SQL text.
        String[] geofenceIds = new String[geofences.length];
        for (int i = 0; i < geofences.length; i++) {
            geofenceIds[i] = geofences[i].getId();
        }
        // One placeholder per geofence, e.g. two geofences give IN (?,?).
        String inValuesDelimitedArgs = TextUtils
                .join(",", Collections.nCopies(geofenceIds.length, "?"));

        // Since id is not unique in this table, the returned count can exceed the number of
        // geofences passed in.
        return dbHelper.getWritableDatabase().update("Geofence",
                values,
                "id IN (" + inValuesDelimitedArgs + ")",
                geofenceIds);
    }

    /**
     * Resets the is_monitored value for all Geofences to false;
     *
     * @return Number of rows affected
     */
    static int unmarkAllMonitored() throws SQLException {
        ContentValues values = new ContentValues();
        values.put("is_monitored", 0);

        // Only rows that are currently flagged are touched, so the returned count is the number of
        // geofences that were monitored.
        return dbHelper.getWritableDatabase().update("Geofence",
                values,
                "is_monitored == 1",
                null);
    }

    /**
     * Matches geofences on any of the given tile ids, one bound placeholder per id.
     */
    static VMobGeofence[] queryByGeoTileIds(String[] geoTileIds) {

        String inValuesDelimitedArgs = TextUtils
                .join(",", Collections.nCopies(geoTileIds.length, "?"));
        String selection = "geo_tile_id IN (" + inValuesDelimitedArgs + ")";
        return queryGeofences(selection, geoTileIds);
    }

    /**
     * No arguments are needed because the flag value is written into the clause.
     */
    static VMobGeofence[] queryMonitored() {
        String selection = "is_monitored == 1";
        return queryGeofences(selection, null);
    }

    static VMobGeofence queryById(String id) {
        String selection = "id == ?";
        String[] selectionArgs = new String[]{id};

        VMobGeofence[] results = queryGeofences(selection, selectionArgs);
        VMobGeofence fence;
        // Any match may be returned, since several rows can share an id and the results come back
        // in set order; null means no row matched.
        if (results.length > 0) {
            fence = results[0];
        } else {
            fence = null;
        }

        return fence;
    }

    /**
     * Returns an empty array, not null, when nothing matches; the cursor is closed in the finally
     * block.
     */
    private static VMobGeofence[] queryGeofences(String whereClause, String[] whereArgs) {
        Cursor cursor = null;
        try {

            // Query for geofences matching the given selection
            cursor = dbHelper.getReadableDatabase().query("Geofence",
                    null,
                    whereClause,
                    whereArgs,
                    null,
                    null,
                    null,
                    null);
            // Rows go through a HashSet, so the returned array has no set order, and how duplicate
            // rows are merged depends on VMobGeofence equality.
            Set<VMobGeofence> geofenceSet = new HashSet<>();
            if (cursor != null && cursor.moveToFirst()) {
                CursorWrapper cursorWrapper = new CursorWrapper(cursor,
                        getColumnIndexMap(cursor));

                // move through the cursor to populate the list of geofences
                while (!cursor.isAfterLast()) {
                    // Only these four columns are copied; geo_tile_id and is_monitored are used to
                    // filter rows but are not set on the result.
                    VMobGeofence geofence = new VMobGeofence();
                    geofence.setId(cursorWrapper.getString("id"));
                    geofence.setLatitude(cursorWrapper.getDouble("latitude"));
                    geofence.setLongitude(cursorWrapper.getDouble("longitude"));
                    geofence.setRadius(cursorWrapper.getFloat("radius"));

                    geofenceSet.add(geofence);
                    cursor.moveToNext();
                }
            }
            return geofenceSet.toArray(new VMobGeofence[geofenceSet.size()]);

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Maps all six columns, including the two that queryGeofences never reads from the row.
     */
    private static Map<String, Integer> getColumnIndexMap(Cursor cursor) {
        if (columnIndexMap == null) {
            columnIndexMap = new HashMap<String, Integer>(cursor.getColumnCount());

            columnIndexMap.put("id",
                    cursor.getColumnIndex("id"));
            columnIndexMap.put("latitude",
                    cursor.getColumnIndex("latitude"));
            columnIndexMap.put("longitude",
                    cursor.getColumnIndex("longitude"));
            columnIndexMap.put("radius",
                    cursor.getColumnIndex("radius"));
            columnIndexMap.put("geo_tile_id",
                    cursor.getColumnIndex("geo_tile_id"));
            columnIndexMap.put("is_monitored",
                    cursor.getColumnIndex("is_monitored"));
        }

        return columnIndexMap;
    }
}
