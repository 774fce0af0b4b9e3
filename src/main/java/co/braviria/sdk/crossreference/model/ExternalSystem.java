/*
 * Lists three external systems whose numeric codes, 5, 9 and 10, equal those of the
 * CrossReference.Type constants with the same names.
 */
package co.braviria.sdk.crossreference.model;

public enum ExternalSystem {
    COMMUNIQ(5), CRM_1(9), CMS_1(10);
    private final int mCode;

    ExternalSystem(int code) {
        mCode = code;
    }

    public int getCode() {
        return mCode;
    }
}
