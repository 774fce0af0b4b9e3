// Stand-in for Google Pay (play-services-wallet), which no registry serves here: Wallet hands out
// a PaymentsClient that answers "not ready" and pays nothing.
package com.google.android.gms.wallet;

import android.content.Context;

public final class Wallet {

    private Wallet() {
    }

    public static PaymentsClient getPaymentsClient(Context context, WalletOptions options) {
        return new PaymentsClient(options.environment);
    }

    /** The options the app passes to {@link #getPaymentsClient}: the Google Pay environment. */
    public static final class WalletOptions {
        final int environment;

        private WalletOptions(int environment) {
            this.environment = environment;
        }

        public static final class Builder {
            private int environment;

            public Builder setEnvironment(int environment) {
                this.environment = environment;
                return this;
            }

            public WalletOptions build() {
                return new WalletOptions(environment);
            }
        }
    }
}
