// Stand-in for Google Pay's PaymentsClient (play-services-wallet, not served here). There is no
// Google Pay on this host: the client reports that it is not ready to pay, and a payment request
// fails with an ApiException, so nothing is ever paid.
package com.google.android.gms.wallet;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PaymentsClient {

    /** The Google Pay environment (test or production) the app asked for. */
    private final int environment;

    PaymentsClient(int environment) {
        this.environment = environment;
    }

    /** Answers false: no payment method can be used. */
    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        return Tasks.forResult(Boolean.FALSE);
    }

    /** Fails: Google Pay is not available, so no payment data is ever returned. */
    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        return Tasks.forException(new ApiException(
                new Status(CommonStatusCodes.API_NOT_CONNECTED, "Google Pay is not available")));
    }
}
