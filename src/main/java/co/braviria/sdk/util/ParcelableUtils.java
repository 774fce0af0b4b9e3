/*
 * Encodes nullable values into an Android Parcel and reads them back. writePresence writes each
 * single value as a presence byte: 1 followed by the value, or 0 on its own. Each reader consumes
 * that byte before deciding whether to read a value. Lists are written as an int size, or -1 for a
 * null list, followed by the elements. A Parcel has no field names, so every read sequence must
 * match the write sequence in both order and type.
 */
package co.braviria.sdk.util;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ParcelableUtils {

    /**
     * Boolean wrapper that can have null value.
     */
    public static void write(Parcel dest, Boolean bln) {
        if (writePresence(dest, bln)) {
            dest.writeByte(bln ? (byte) 1 : (byte) 0);
        }
    }

    public static void write(Parcel dest, String val) {
        if (writePresence(dest, val)) {
            dest.writeString(val);
        }
    }

    public static void write(Parcel dest, Date val) {
        if (writePresence(dest, val)) {
            dest.writeLong(val.getTime());
        }
    }

    public static void write(Parcel dest, Integer val) {
        if (writePresence(dest, val)) {
            dest.writeInt(val);
        }
    }

    public static <T extends Enum<T>> void write(Parcel dest, Enum<T> en) {
        // Enums are stored as their name() string, so renaming a constant breaks reading parcels
        // written under the old name.
        write(dest, en != null ? en.name() : null);
    }

    public static void write(Parcel dest, Parcelable parcel, int flags) {
        if (writePresence(dest, parcel)) {
            dest.writeParcelable(parcel, flags);
        }
    }

    public static void write(Parcel dest, Float val) {
        if (writePresence(dest, val)) {
            dest.writeFloat(val);
        }
    }

    public static void write(Parcel dest, Double val) {
        if (writePresence(dest, val)) {
            dest.writeDouble(val);
        }
    }

    /**
     * Returns whether the caller should go on to write the value; for null, only the 0 byte is
     * written.
     */
    private static boolean writePresence(Parcel dest, Object val) {
        if (val != null) {
            dest.writeByte((byte) 1);
            return true;
        } else {
            dest.writeByte((byte) 0);
            return false;
        }
    }

    public static Boolean readBoolean(Parcel src) {
        byte present = src.readByte();
        // Any byte other than 1 counts as absent, and in that case no value bytes are consumed.
        if (present == 1) {
            return src.readByte() == 1;
        }
        return null;
    }

    public static Date readDate(Parcel src) {
        byte present = src.readByte();
        if (present == 1) {
            return new Date(src.readLong());
        }
        return null;
    }

    public static Double readDouble(Parcel src) {
        byte present = src.readByte();
        if (present == 1) {
            return src.readDouble();
        }
        return null;
    }

    public static <T extends Enum<T>> T readEnum(Parcel src, Class<T> clz) {
        String toString = readString(src);
        // Enum.valueOf throws IllegalArgumentException when the stored name is not a constant of
        // clz.
        return toString != null ? Enum.valueOf(clz, toString) : null;
    }

    public static Float readFloat(Parcel src) {
        byte present = src.readByte();
        if (present == 1) {
            return src.readFloat();
        }
        return null;
    }

    public static Integer readInteger(Parcel src) {
        byte present = src.readByte();
        if (present == 1) {
            return src.readInt();
        }
        return null;
    }

    public static List<Integer> readIntegerList(Parcel src) {
        // Example: writeIntegerList with [5, null] writes size 2, then 1 and 5, then 0, and this
        // loop reads it back as [5, null]. A size of -1 returns null and a size of 0 returns an
        // empty list.
        int listSize = src.readInt();
        if (listSize == -1) return null;

        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < listSize; i++) {
            list.add(ParcelableUtils.readInteger(src));
        }
        return list;
    }

    public static <T extends Parcelable> T readParcelable(Parcel in, Class<T> clazz) {
        byte present = in.readByte();
        if (present == 1) {
            // Passing the class loader of clazz lets the Parcel find the concrete Parcelable class
            // while unmarshalling.
            return in.readParcelable(clazz.getClassLoader());
        }

        return null;
    }

    public static <T extends Parcelable> List<T> readParcelableList(Parcel in, Class<T> type) {
        int size = in.readInt();
        if (size == -1) return null;

        List<T> list = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            // These elements have no presence byte from this class; each is read with
            // readParcelable, just as writeParcelableList wrote it with writeParcelable.
            list.add(in.readParcelable(type.getClassLoader()));
        }

        return list;
    }

    public static String readString(Parcel src) {
        byte present = src.readByte();
        if (present == 1) {
            return src.readString();
        }
        return null;
    }

    public static List<String> readStringList(Parcel src) {
        int listSize = src.readInt();
        if (listSize == -1) return null;

        List<String> list = new ArrayList<>();
        for (int i = 0; i < listSize; i++) {
            list.add(ParcelableUtils.readString(src));
        }
        return list;
    }

    public static void writeIntegerList(Parcel dest, List<Integer> list) {
        if (list == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(list.size());
            for (Integer val : list) {
                ParcelableUtils.write(dest, val);
            }
        }
    }

    public static <T extends Parcelable> void writeParcelableList(Parcel dest, List<T> list, int flags) {
        if (list == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(list.size());
            for (T item : list) {
                // Pairs only with readParcelableList, because these items are not wrapped with
                // writePresence, unlike the elements of the Integer and String lists.
                dest.writeParcelable(item, flags);
            }
        }
    }

    public static void writeStringList(Parcel dest, List<String> list) {
        if (list == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(list.size());
            for (String val : list) {
                ParcelableUtils.write(dest, val);
            }
        }
    }
}
