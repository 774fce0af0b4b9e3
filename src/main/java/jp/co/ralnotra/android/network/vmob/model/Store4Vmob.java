/*
 * Converts an SDK Venue into the app's Store model. Along with the copied fields, it derives
 * feature tags from the data: a 24-hour tag from the opening hours, and seat and parking tags from
 * the parsed extended-data JSON. Everything runs in the constructor, and getStore returns the
 * result.
 */
package jp.co.ralnotra.android.network.vmob.model;

import co.braviria.sdk.content.venue.model.OpenHours;
import co.braviria.sdk.content.venue.model.Venue;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import io.realm.RealmList;

import java.util.ArrayList;

import jp.co.ralnotra.android.model.RealmString;
import jp.co.ralnotra.android.model.Store;

public class Store4Vmob {

    private final Store store;

    public Store4Vmob(Venue venueIn) {
        store = new Store();
        store.setId(venueIn.getId());
        store.setExternalId(venueIn.getExternalId());
        store.setName(venueIn.getName());
        store.setAddress(venueIn.getAddress());
        store.setPhoneNumber(venueIn.getPhoneNumber());
        // Set while the opening hours are walked; read only after the features list exists.
        boolean has24hourOpening = false;
        if (venueIn.getOpenHours() != null) {
            // A null hours list leaves openHours unset, and no 24-hour tag can be added.
            store.setOpenHours(new RealmList<>());
            for (OpenHours h : venueIn.getOpenHours()) {
                OpenHour4Vmob openHour4Vmob = new OpenHour4Vmob(h);
                // Only entries whose day is one of these three codes are checked for a midnight
                // start.
                if ("TIME_IS_WD".equals(openHour4Vmob.getOpenHour().getDay())
                        || "TIME_IS_ST".equals(openHour4Vmob.getOpenHour().getDay())
                        || "TIME_IS_HD".equals(openHour4Vmob.getOpenHour().getDay())) {
                    // Any of the three midnight spellings counts. For example, day "TIME_IS_ST"
                    // with start "0:00" sets the flag. Every entry is still added below, whether
                    // it matched or not.
                    if ("00:00".equals(openHour4Vmob.getOpenHour().getStart())
                            || "0:00".equals(openHour4Vmob.getOpenHour().getStart())
                            || "24:00".equals(openHour4Vmob.getOpenHour().getStart())) {
                        has24hourOpening = true;
                    }
                }
                store.getOpenHours().add(openHour4Vmob.getOpenHour());
            }
        }
        store.setLatitude(venueIn.getLatitude());
        store.setLongitude(venueIn.getLongitude());
        store.setPostCode(venueIn.getPostCode());
        store.setCity(venueIn.getCity());
        // Features are always set, as a copy of the venue's list or as an empty list, so the tag
        // appends below have a list to add to.
        if (venueIn.getFeatures() != null) {
            store.setFeaturesAsList(new ArrayList<String>(venueIn.getFeatures()));
        } else {
            store.setFeaturesAsList(new ArrayList<String>());
        }
        // Appended only after setFeaturesAsList has run. Adding it earlier would come before the
        // features list is set.
        if (has24hourOpening) {
            RealmString confFeature = new RealmString();
            confFeature.setValue("OPEN_HOUR_24H");
            store.getFeatures().add(confFeature);
        }
        if (venueIn.getExtendedData() != null) {
            Gson gson = new Gson();
            try {
                StoreExtendedData4Vmob extendedData4Vmob = gson.fromJson(venueIn.getExtendedData(), StoreExtendedData4Vmob.class);
                // Values are copied only when parsing succeeds. A JsonSyntaxException leaves seats
                // and carparks at the store's existing values.
                store.setNumSeats(extendedData4Vmob.getNumSeats());
                store.setNumCarparks(extendedData4Vmob.getNumCarparks());
                store.setTimeInfo(extendedData4Vmob.getTimeInfo());
            } catch (JsonSyntaxException e) {
                // do nothing.
            }
            // Checked even after a failed parse. A count of 100 adds "SEATS_100S", while 99 does
            // not.
            if (store.getNumSeats() >= 100) {
                RealmString confFeature = new RealmString();
                confFeature.setValue("SEATS_100S");
                store.getFeatures().add(confFeature);
            }
            // Any positive carpark count adds "PARK". Neither tag is ever added when the venue has
            // no extended data.
            if (store.getNumCarparks() > 0) {
                RealmString confFeature = new RealmString();
                confFeature.setValue("PARK");
                store.getFeatures().add(confFeature);
            }
        }
    }

    public Store getStore() {
        return store;
    }
}
