/*
 * Stand-in for the point card SDK's start-up settings (package "settings", which no file holds and
 * no registry serves): whether the member has been through the user guide, for the life of the
 * process.
 */
package settings;

public final class InitSettings {

    public static final InitSettings INSTANCE = new InitSettings();

    private volatile boolean userGuideShown;

    private InitSettings() {
    }

    public boolean isUserGuideShown() {
        return userGuideShown;
    }

    public void setUserGuideShown(boolean shown) {
        userGuideShown = shown;
    }
}
