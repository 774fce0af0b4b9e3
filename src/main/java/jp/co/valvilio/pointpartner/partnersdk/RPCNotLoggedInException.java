package jp.co.valvilio.pointpartner.partnersdk;

/**
 * Thrown by a point card call that needs a logged-in member when there is none.
 */
public class RPCNotLoggedInException extends Exception {

    public RPCNotLoggedInException() {
        super("The point card member is not logged in");
    }
}
