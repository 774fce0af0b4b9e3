/*
 * Stand-in for the point card SDK's start-up repository (package "repository", which no file holds
 * and no registry serves): the member's point card state as RPCManager holds it. A manager that the
 * host app has not initialized yet counts as no member, as the app's RPointCardManager counts it.
 */
package repository;

import jp.co.valvilio.pointpartner.partnersdk.RPCManager;

public final class InitRepository {

    public static final InitRepository INSTANCE = new InitRepository();

    private InitRepository() {
    }

    public boolean isLoggedIn() {
        try {
            return RPCManager.INSTANCE.isLoggedIn();
        } catch (IllegalStateException notInitialized) {
            return false;
        }
    }

    public boolean isTermsAccepted() {
        try {
            return RPCManager.INSTANCE.isTermsAndConditionsAccepted();
        } catch (IllegalStateException notInitialized) {
            return false;
        }
    }
}
