/*
 * Stand-in for the point card SDK's authentication state holder (package "auth", which no file
 * holds and no registry serves): the barcode screen shows its content once the member is ready,
 * that is once the point card authentication has been completed and saved (network.NetworkChecker).
 */
package auth;

public final class SmsAuthTabListener {

    public static final SmsAuthTabListener instance = new SmsAuthTabListener();

    private volatile boolean ready;

    private SmsAuthTabListener() {
    }

    public boolean isReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }
}
