/*
 * Builds the app's LoginResponse from the SDK login response, wrapping the consumer and each cross
 * reference in their Vmob adapters.
 */
package jp.co.ralnotra.android.network.vmob.model;

import java.util.ArrayList;

public class LoginResponse4Vmob extends LoginResponse {
    public LoginResponse4Vmob(co.braviria.sdk.consumer.model.LoginResponse source) {
        this.accessToken = source.getAccessToken();
        // Any non-null JWT MFA token becomes true.
        this.hasJwtMfaToken = source.getJwtMfaToken() != null;
        if (source.getConsumer() != null) {
            this.consumer = new Consumer4Vmob(source.getConsumer());
        }

        // A null source list leaves crossReferences null rather than empty; the new list is sized
        // to the source count.
        if (source.getCrossReferences() != null) {
            crossReferences = new ArrayList<>(source.getCrossReferences().size());
            for (co.braviria.sdk.crossreference.model.CrossReference crossReference : source.getCrossReferences()) {
                crossReferences.add(new CrossReference4Vmob(crossReference));
            }
        }
    }
}
