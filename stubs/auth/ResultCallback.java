/*
 * Stand-in for the point card SDK's authentication result callback (package "auth", which no file
 * holds and no registry serves): told each authentication result.
 */
package auth;

public interface ResultCallback {
    void submit(AuthRequest result);
}
