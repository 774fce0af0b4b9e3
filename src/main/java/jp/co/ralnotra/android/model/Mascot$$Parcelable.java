/*
 * Wraps a Mascot so it can travel in an Android Parcel, carrying only its int id. write and read
 * must stay mirror images: a key first, then the id only when the object is new. Both sides go
 * through an IdentityCollection, so a Mascot referenced twice in one parcel is written once and
 * read back as the same instance.
 */
package jp.co.ralnotra.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Mascot$$Parcelable implements Parcelable, ParcelWrapper<Mascot> {

    private Mascot mascot;

    public static final Mascot$$Parcelable.ParcelableCreator CREATOR = new Mascot$$Parcelable.ParcelableCreator();

    public Mascot$$Parcelable(jp.co.ralnotra.android.model.Mascot mascot) {
        this.mascot = mascot;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Mascot$$Parcelable.write(this.mascot, parcel, flags, new IdentityCollection());
    }

    public static void write(jp.co.ralnotra.android.model.Mascot object, Parcel parcel, int flags, IdentityCollection identity) {
        // If this object was already written into this parcel, only its existing key is emitted.
        // Otherwise it is registered and its new key is written, followed by the id. Writing the
        // same Mascot twice gives [key, id] the first time and just [key] after that.
        int key = identity.getKey(object);
        if (key != -1) {
            parcel.writeInt(key);
        }

        else {
            parcel.writeInt(identity.put(object));
            parcel.writeInt(object.getId());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public jp.co.ralnotra.android.model.Mascot getParcel() {
        return this.mascot;
    }

    public static jp.co.ralnotra.android.model.Mascot read(Parcel parcel, IdentityCollection identity) {
        int key = parcel.readInt();
        // A known key whose slot is still reserved means the object is being read inside its own
        // construction, which cannot be resolved.
        if (identity.containsKey(key)) {
            if (identity.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }

            else {
                return (jp.co.ralnotra.android.model.Mascot) identity.get(key);
            }
        }

        else {
            // The new instance is stored under a reserved slot before its id is read, so later
            // keys in this parcel resolve to this same object.
            int reserve = identity.reserve();
            jp.co.ralnotra.android.model.Mascot root = new jp.co.ralnotra.android.model.Mascot();
            identity.put(reserve, root);
            root.setId(parcel.readInt());
            return root;
        }
    }

    public static final class ParcelableCreator implements Parcelable.Creator<Mascot$$Parcelable> {

        @Override
        public Mascot$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level parcel gets a fresh IdentityCollection, so shared identity only spans
            // one parcel.
            return new Mascot$$Parcelable(Mascot$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Mascot$$Parcelable[] newArray(int size) {
            return new Mascot$$Parcelable[size];
        }
    }
}
