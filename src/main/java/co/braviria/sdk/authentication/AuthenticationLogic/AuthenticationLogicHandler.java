/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package co.braviria.sdk.authentication.AuthenticationLogic;

public class AuthenticationLogicHandler {
}
