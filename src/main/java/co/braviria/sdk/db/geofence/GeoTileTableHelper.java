/*
 * Reads and deletes rows of the GeoTile table for the geofence package. deleteExpiredTiles runs on
 * a database handed in by the caller, so GeofenceDBManager can pair it with the Geofence delete
 * inside one transaction. allExist checks with one counting query whether every given tile id is
 * stored.
 */
package co.braviria.sdk.db.geofence;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import co.braviria.sdk.db.CursorWrapper;
import co.braviria.sdk.db.DBHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class GeoTileTableHelper {

    public static final int version = 0;
    private static SQLiteOpenHelper dbHelper = DBHelper.getInstance();

    /**
     * Built once from the first cursor that has rows and reused afterwards; only its id entry is
     * read here.
     */
    private static Map<String, Integer> columnIndexMap;

    private GeoTileTableHelper() {

    }

    /**
     * Deletes expired geo tiles and returns their ids
     *
     * @param db               the writable db to operate on
     * @param expired_milliSec tile last update time cutoff, in milliSec
     * @return ids of all the deleted tiles
     */
    static String[] deleteExpiredTiles(SQLiteDatabase db, long expired_milliSec) {
        Cursor cursor = null;
        try {
            String whereClause = "last_update_time < ?";
            String[] whereArgs = new String[]{String.valueOf(expired_milliSec)};

            // Only the id column is selected, since the ids are all this method returns.
            cursor = db.query("GeoTile",
                    new String[]{"id"},
                    whereClause,
                    whereArgs,
                    null,
                    null,
                    null,
                    null);
            List<String> tileIdList = new ArrayList<String>();
            if (cursor != null && cursor.moveToFirst()) {

                // The map is only built when the cursor has at least one row, so it stays null
                // after queries that match nothing.
                if (columnIndexMap == null) {
                    columnIndexMap = new HashMap<String, Integer>(cursor.getColumnCount());

                    columnIndexMap.put("id",
                            cursor.getColumnIndex("id"));
                    columnIndexMap.put("last_update_time",
                            cursor.getColumnIndex("last_update_time"));
                }

                CursorWrapper cursorWrapper = new CursorWrapper(cursor, columnIndexMap);

                // move through the cursor to populate the list of tile ids
                while (!cursor.isAfterLast()) {
                    String id = cursorWrapper.getString("id");
                    tileIdList.add(id);
                    cursor.moveToNext();
                }
            }

            // delete expired tiles from db.
            db.delete("GeoTile", whereClause, whereArgs);
            String[] tileIds = new String[tileIdList.size()];
            return tileIdList.toArray(tileIds);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Binds one placeholder per id, e.g. three ids give IN (?,?,?). Because id is the primary key,
     * a repeated id is counted once: passing a, a with a stored gives a count of 1 against a
     * length of 2, so the result is false.
     */
    static boolean allExist(String[] tileIds) {
        String inValuesDelimitedArgs = TextUtils
                .join(",", Collections.nCopies(tileIds.length, "?"));

        long count = DatabaseUtils.longForQuery(dbHelper.getReadableDatabase(),
                "SELECT COUNT (id) FROM GeoTile WHERE id IN (" + inValuesDelimitedArgs + ")",
                tileIds);
        return tileIds.length == count;
    }
}
