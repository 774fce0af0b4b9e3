/*
 * Provides a generic cache that mirrors items of one type between an in-memory map and one private
 * SharedPreferences file shared by every subclass. Subclasses supply a key prefix, an id for each
 * item and the class Gson parses into; each item is stored as JSON under prefix plus id. The
 * constructor loads every matching entry into the map. After that, reads come only from memory,
 * while put, remove and clear update both the map and the file.
 */
package jp.co.ralnotra.android.util.TakeoverDatabase;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.ralnotra.android.util.Logger;

public abstract class PrefsBase<T> {
    private static final String TAG = PrefsBase.class.getName();
    private final SharedPreferences mPrefs;
    /**
     * In-memory copy indexed by item id; it is the only source for get and both list methods.
     */
    private final Map<String, T> mDataMap = new HashMap<>();

    public PrefsBase(final Context context) {
        // Every subclass opens the same file name, so the prefixes are what keep their entries
        // apart.
        mPrefs = context.getSharedPreferences("prefsName", Context.MODE_PRIVATE);
        // Runs before subclass constructors finish, so overridden methods called during load must
        // not depend on subclass instance fields; the shown prefixes are static constants.
        load();
    }

    protected abstract String getNamePrefix();
    protected abstract String getIdFromItem(final T item);
    protected abstract Class<T> getBaseClassType();

    protected T get(final String id) {
        return mDataMap.get(id);
    }

    protected void put(final T item) {
        // The map is updated first, so if serialization throws the item stays readable in memory
        // but is not written to the file.
        final String id = getIdFromItem(item);
        mDataMap.put(id, item);
        try {

            final Gson gson = new Gson();
            final String json = gson.toJson(item);
            // apply writes asynchronously, whereas remove and clear use synchronous commit.
            mPrefs.edit()
                    .putString(getNamePrefix() + id, json)
                    .apply();

        } catch (Throwable e) {
            Logger.error(TAG, "Error while saving item to prefs", e);
        }
    }

    protected void remove(final String id) {
        mDataMap.remove(id);
        final SharedPreferences.Editor editor = mPrefs.edit();
        // Removes only the key for this id, e.g. prefix redeemData_ and id 100 give
        // redeemData_100.
        editor.remove(getNamePrefix() + id)
                .commit();
    }

    public void clear() {
        mDataMap.clear();
        // Matching keys are gathered first and then removed through one editor, so a single commit
        // covers them all.
        ArrayList<String> removelist = new ArrayList<>();
        Map<String, ?> map = mPrefs.getAll();
        for (final Map.Entry<String, ?> entry : map.entrySet()) {
            final String key = entry.getKey();
            // This is a prefix match, so other subclasses' entries in the same file are kept
            // unless one prefix begins with another.
            if (key.startsWith(getNamePrefix())) {
                removelist.add(key);
            }
        }
        final SharedPreferences.Editor editor = mPrefs.edit();
        for (String removekey: removelist) {
            editor.remove(removekey);
        }
        editor.commit();
    }

    protected List<T> getAllItems() {
        // Returns a new list, so callers can change it without touching the map; the order follows
        // HashMap iteration.
        final List<T> list = new ArrayList<>();
        for(Map.Entry<String, T> item : mDataMap.entrySet()) {
            list.add(item.getValue());
        }
        return list;
    }

    protected List<String> getAllItemIds() {
        final List<String> list = new ArrayList<>();
        for(Map.Entry<String, T> item : mDataMap.entrySet()) {
            list.add(item.getKey());
        }
        return list;
    }

    protected void removeItems(final List<String> ids){
        // Each id is removed and committed separately; an absent id changes neither the map nor
        // the file.
        for(final String id : ids){
            remove(id);
        }
    }

    protected void load() {
        final Gson gson = new Gson();
        final Map<String, ?> map = mPrefs.getAll();
        for (final Map.Entry<String, ?> entry : map.entrySet()) {
            // Only entries carrying this subclass's prefix are parsed.
            if (entry.getKey().startsWith(getNamePrefix())) {
                final String json = String.class.cast(entry.getValue());
                try {
                    // The map key is recomputed from the parsed item, not taken from the stored
                    // key.
                    final T item = gson.fromJson(json, getBaseClassType());
                    mDataMap.put(getIdFromItem(item), item);
                } catch (JsonSyntaxException e) {
                    // Unparseable JSON is logged and skipped, and the entry stays in the file.
                    Logger.debug("JsonError", e.getMessage());
                }
            }
        }
    }
}
