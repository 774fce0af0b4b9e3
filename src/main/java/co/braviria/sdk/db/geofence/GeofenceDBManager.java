/*
 * Creates the geofence and geo tile tables and is the public entry point for geofence storage,
 * passing most calls straight on to the package-private GeofenceTableHelper and
 * GeoTileTableHelper. Its one method with its own logic, deleteGeofencesOfExpiredTiles, removes
 * expired tiles and the geofences that point at them in a single transaction.
 */
package co.braviria.sdk.db.geofence;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import co.braviria.sdk.db.DBHelper;
import co.braviria.sdk.location.geofence.model.VMobGeofence;

import java.util.Collections;

public class GeofenceDBManager {
    private static SQLiteOpenHelper dbHelper = DBHelper.getInstance();

    private GeofenceDBManager() {

    }

    // Different version table creation SQL statements go here
    public static void createTables(SQLiteDatabase db) {

        // Schema version 0 of the Geofence table; id has no unique constraint, so several rows can
        // share an id, and both id and geo_tile_id are indexed for the lookups in
        // GeofenceTableHelper.
        if (GeofenceTableHelper.version == 0) {
            try {
                db.execSQL("CREATE TABLE Geofence ("
                        + "id TEXT,"
                        + "latitude DOUBLE,"
                        + "longitude DOUBLE,"
                        + "radius FLOAT,"
                        + "geo_tile_id TEXT,"
                        + "is_monitored BOOLEAN"
                        + ");");

                db.execSQL("CREATE INDEX geofence_id_index ON Geofence (id);");

                db.execSQL("CREATE INDEX geo_tile_id_index ON Geofence (geo_tile_id);");
            } catch (SQLException e) {
                // ignored
            }
        }

        // If a CREATE TABLE fails, for example because the table already exists, the catch also
        // skips that block's index statement, while the other block still runs.
        if (GeoTileTableHelper.version == 0) {
            try {
                db.execSQL("CREATE TABLE GeoTile ("
                        + "id TEXT PRIMARY KEY,"
                        + "last_update_time BIGINT"
                        + ");");

                db.execSQL("CREATE INDEX last_update_time_index ON GeoTile (last_update_time);");
            } catch (SQLException e) {
                // ignored
            }
        }
    }

    public static int markMonitored(VMobGeofence[] geofences) throws SQLException {
        return GeofenceTableHelper.markMonitored(geofences);
    }

    public static int unmarkAllMonitored() throws SQLException {
        return GeofenceTableHelper.unmarkAllMonitored();
    }

    public static void deleteGeofencesOfExpiredTiles(long beforeTimeMs) {

        SQLiteDatabase writableDB = dbHelper.getWritableDatabase();
        // Both deletes share this transaction; if anything throws, endTransaction runs without
        // setTransactionSuccessful, so neither the tiles nor their geofences are removed.
        writableDB.beginTransaction();
        try {
            String[] geoTileIds = GeoTileTableHelper.deleteExpiredTiles(writableDB, beforeTimeMs);

            // With no expired tiles the Geofence delete is skipped, which also avoids building an
            // empty IN list.
            if (geoTileIds.length > 0) {
                String inValuesDelimitedArgs = TextUtils
                        .join(",", Collections.nCopies(geoTileIds.length, "?"));
                writableDB.delete("Geofence",
                        "geo_tile_id IN (" + inValuesDelimitedArgs + ")",
                        geoTileIds);
            }

            // Marks the work for commit; the actual commit happens in endTransaction in the
            // finally block.
            writableDB.setTransactionSuccessful();
        } finally {
            writableDB.endTransaction();
        }
    }

    public static VMobGeofence[] getByGeoTileIds(String[] geoTileIds) {
        return GeofenceTableHelper.queryByGeoTileIds(geoTileIds);
    }

    public static VMobGeofence[] queryMonitoredGeofences() {
        return GeofenceTableHelper.queryMonitored();
    }

    public static VMobGeofence getById(String id) {
        return GeofenceTableHelper.queryById(id);
    }


    /**
     * The result is true only when every id is stored, and one repeated id in the input is enough
     * to make it false.
     */
    public static boolean allGeoTilesExist(String[] tileIds) {
        return GeoTileTableHelper.allExist(tileIds);
    }

}
