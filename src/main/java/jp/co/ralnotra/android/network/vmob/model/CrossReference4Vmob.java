/*
 * Builds a CrossReference from the SDK's cross-reference type. It translates the SDK type enum by
 * matching constant names and copies the external id.
 */
package jp.co.ralnotra.android.network.vmob.model;

public class CrossReference4Vmob extends CrossReference {
    public CrossReference4Vmob(co.braviria.sdk.crossreference.model.CrossReference crossReferenceIn) {
        super();
        // A null SDK type skips the switch and leaves systemType null.
        if (crossReferenceIn.getType() != null) {
            // Maps each listed SDK constant to the local constant of the same name. The switch has
            // no default, so any other value also leaves systemType null.
            switch (crossReferenceIn.getType()) {
                case GCM:
                    systemType = Type.GCM;
                    break;
                case APNS:
                    systemType = Type.APNS;
                    break;
                case WNS:
                    systemType = Type.WNS;
                    break;
                case BLACKBERRY:
                    systemType = Type.BLACKBERRY;
                    break;
                case MSISDN:
                    systemType = Type.MSISDN;
                    break;
                case FACEBOOK_ID:
                    systemType = Type.FACEBOOK_ID;
                    break;
                case FACEBOOK_TOKEN:
                    systemType = Type.FACEBOOK_TOKEN;
                    break;
                case COMMUNIQ:
                    systemType = Type.COMMUNIQ;
                    break;
                case CRM_1:
                    systemType = Type.CRM_1;
                    break;
                case CMS_1:
                    systemType = Type.CMS_1;
                    break;
            }
        }

        // The external id is copied whether or not the type was recognised.
        externalId = crossReferenceIn.getExternalId();
    }
}
