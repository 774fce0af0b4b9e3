/*
 * Flattens a Store into a Parcel field by field and rebuilds it by reading in exactly the same
 * order, so write and read must always change together. Both sides go through an
 * IdentityCollection. The first time a store appears, its key and then its fields are written;
 * later appearances write only the key, and read returns the instance already rebuilt for that
 * key. Nullable doubles and lists carry a leading int marker, where -1 stands for null.
 */
package jp.co.ralnotra.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import io.realm.RealmList;

/**
 * Parcelable wrapper for "jp.co.ralnotra.android.model.Store", which Parcels.wrap finds by the
 * store's class name: the fields the store detail screens read, with its opening hours and
 * features.
 */
public class Store$$Parcelable implements Parcelable, ParcelWrapper<Store> {

    /**
     * getParcel hands back this same reference.
     */
    private Store store;

    /**
     * Android finds the unparcelling factory through this public static field, which must be named
     * CREATOR.
     */
    public static final Store$$Parcelable.ParcelableCreator CREATOR = new Store$$Parcelable.ParcelableCreator();

    public Store$$Parcelable(jp.co.ralnotra.android.model.Store store) {
        this.store = store;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each top-level write starts a fresh IdentityCollection, and createFromParcel does the
        // same on the read side, so keys never span two parcels.
        Store$$Parcelable.write(this.store, parcel, flags, new IdentityCollection());
    }

    /**
     * Write order must match read(): identity key first, then the fields only for a first occurrence.
     */
    public static void write(jp.co.ralnotra.android.model.Store object, Parcel parcel, int flags, IdentityCollection identity) {
        int key = identity.getKey(object);
        // A key other than -1 means this store was already written into this parcel, so only its
        // key goes out.
        if (key != -1) {
            parcel.writeInt(key);
        }

        else {
            // The new key is written before the fields, because read takes this int first to
            // decide whether fields follow.
            parcel.writeInt(identity.put(object));
            parcel.writeInt(object.getId());
            parcel.writeString(object.getExternalId());
            parcel.writeString(object.getName());
            parcel.writeString(object.getAddress());
            parcel.writeString(object.getPhoneNumber());
            parcel.writeString(object.getTimeInfo());
            parcel.writeInt(object.getNumSeats());
            parcel.writeInt(object.getNumCarparks());
            // A latitude of 35.6 is written as 1 then 35.6, while a null latitude is written as -1
            // alone; readDouble undoes both.
            writeDouble(object.getLatitude(), parcel);
            writeDouble(object.getLongitude(), parcel);
            // -1 marks a null list, whereas an empty list writes 0 with no entries and is read
            // back as an empty RealmList rather than null.
            if (object.getOpenHours() == null) {
                parcel.writeInt(-1);
            }

            else {
                parcel.writeInt(object.getOpenHours().size());
                // Each hour takes exactly four strings in day, start, end, note order, matching
                // the four reads in read().
                for (OpenHour openHour : object.getOpenHours()) {
                    parcel.writeString(openHour.getDay());
                    parcel.writeString(openHour.getStart());
                    parcel.writeString(openHour.getEnd());
                    parcel.writeString(openHour.getNote());
                }
            }
            if (object.getFeatures() == null) {
                parcel.writeInt(-1);
            }

            else {
                parcel.writeInt(object.getFeatures().size());
                for (RealmString feature : object.getFeatures()) {
                    parcel.writeString(feature.getValue());
                }
            }
        }
    }

    private static void writeDouble(Double value, Parcel parcel) {
        if (value == null) {
            parcel.writeInt(-1);
        }

        else {
            parcel.writeInt(1);
            parcel.writeDouble(value);
        }
    }

    private static Double readDouble(Parcel parcel) {
        // Any negative marker reads as null and no double follows; otherwise the double comes
        // right after the marker.
        return parcel.readInt() < 0 ? null : parcel.readDouble();
    }

    @Override
    public int describeContents() {
        // 0 means the contents hold no file descriptors.
        return 0;
    }

    @Override
    public jp.co.ralnotra.android.model.Store getParcel() {
        return this.store;
    }

    public static jp.co.ralnotra.android.model.Store read(Parcel parcel, IdentityCollection identity) {
        int key = parcel.readInt();
        if (identity.containsKey(key)) {
            // A key that is reserved but not yet filled means a store is being rebuilt while its
            // own fields are still being read, so deserialization stops.
            if (identity.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }

            else {
                return (jp.co.ralnotra.android.model.Store) identity.get(key);
            }
        }

        else {
            // The new Store is bound to the reserved key before any field is read, so a later
            // occurrence of this key resolves to this instance.
            int reserve = identity.reserve();
            jp.co.ralnotra.android.model.Store root = new jp.co.ralnotra.android.model.Store();
            identity.put(reserve, root);
            root.setId(parcel.readInt());
            root.setExternalId(parcel.readString());
            root.setName(parcel.readString());
            root.setAddress(parcel.readString());
            root.setPhoneNumber(parcel.readString());
            root.setTimeInfo(parcel.readString());
            root.setNumSeats(parcel.readInt());
            root.setNumCarparks(parcel.readInt());
            root.setLatitude(readDouble(parcel));
            root.setLongitude(readDouble(parcel));
            int size = parcel.readInt();
            // A negative size leaves setOpenHours uncalled, so the list keeps whatever the new
            // Store starts with.
            if (size >= 0) {
                RealmList<OpenHour> openHours = new RealmList<>();
                for (int i = 0; i < size; i++) {
                    OpenHour openHour = new OpenHour();
                    openHour.setDay(parcel.readString());
                    openHour.setStart(parcel.readString());
                    openHour.setEnd(parcel.readString());
                    openHour.setNote(parcel.readString());
                    openHours.add(openHour);
                }
                root.setOpenHours(openHours);
            }
            // The same variable is reused for the features count, which follows the last hour's
            // note.
            size = parcel.readInt();
            if (size >= 0) {
                RealmList<RealmString> features = new RealmList<>();
                for (int i = 0; i < size; i++) {
                    RealmString feature = new RealmString();
                    feature.setValue(parcel.readString());
                    features.add(feature);
                }
                root.setFeatures(features);
            }
            return root;
        }
    }

    public static final class ParcelableCreator implements Parcelable.Creator<Store$$Parcelable> {

        @Override
        public Store$$Parcelable createFromParcel(Parcel parcel) {
            return new Store$$Parcelable(Store$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Store$$Parcelable[] newArray(int size) {
            // Part of the Parcelable.Creator contract: returns an array of nulls of the given
            // length.
            return new Store$$Parcelable[size];
        }
    }
}
