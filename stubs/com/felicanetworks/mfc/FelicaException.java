// Stand-in for the FeliCa mobile chip library's FelicaException (com.felicanetworks.mfc,
// proprietary, not served): the error a chip operation reports, with its id and type. The numbers
// are the stand-in's own; the only cause it reports is that this device has no FeliCa chip.
package com.felicanetworks.mfc;

public class FelicaException extends Exception {

    /** The stand-in's id and type for "this device has no FeliCa chip". */
    static final int ID_CHIP_ABSENT = 1;
    static final int TYPE_CHIP_ABSENT = 1;

    private final int id;
    private final int type;

    FelicaException(int id, int type, String message) {
        super(message);
        this.id = id;
        this.type = type;
    }

    static FelicaException chipAbsent() {
        return new FelicaException(ID_CHIP_ABSENT, TYPE_CHIP_ABSENT, "FeliCa chip is not available on this device");
    }

    public int getType() {
        return type;
    }

    @Override
    public String toString() {
        return "FelicaException(id=" + id + ", type=" + type + "): " + getMessage();
    }
}
