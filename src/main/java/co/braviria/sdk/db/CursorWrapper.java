/*
 * Reads typed column values from an Android Cursor by column name, using a map from name to column
 * index supplied by the caller. The numeric getters return null for SQL NULL.
 */
package co.braviria.sdk.db;

import android.database.Cursor;

import java.util.Map;

public class CursorWrapper {
    private Cursor cursor;
    private Map<String, Integer> columnIndexes;

    public CursorWrapper(final Cursor cursor, final Map<String, Integer> columnIndexes) {
        this.cursor = cursor;
        this.columnIndexes = columnIndexes;
    }

    /**
     * Unboxing the map lookup into an int throws NullPointerException when columnName is not in
     * the map. The isNull check stops a NULL column from coming back as 0.0, and the other numeric
     * getters follow the same pattern.
     */
    public Double getDouble(String columnName) {
        Double ret;
        int index = columnIndexes.get(columnName);
        if (cursor.isNull(index))
            ret = null;
        else
            ret = cursor.getDouble(index);

        return ret;
    }

    public Float getFloat(String columnName) {
        Float ret;
        int index = columnIndexes.get(columnName);
        if (cursor.isNull(index))
            ret = null;
        else
            ret = cursor.getFloat(index);

        return ret;
    }

    public Integer getInteger(String columnName) {
        Integer ret;
        int index = columnIndexes.get(columnName);
        if (cursor.isNull(index))
            ret = null;
        else
            ret = cursor.getInt(index);

        return ret;
    }

    public Long getLong(String columnName) {
        Long ret;
        int index = columnIndexes.get(columnName);
        if (cursor.isNull(index))
            ret = null;
        else
            ret = cursor.getLong(index);

        return ret;
    }

    /**
     * Unlike the numeric getters, this has no isNull check; the cursor's own getString result is
     * returned as it is.
     */
    public String getString(String columnName) {
        int index = columnIndexes.get(columnName);
        return cursor.getString(index);
    }

}
