package co.braviria.sdk;

/**
 * This exception indicates that a validation failure occurred.
 * A recover hint may be given within the exception.
 */
public class VMobValidationException extends VMobException {
    /**
     * Defaults to empty so the no-argument form never yields a null hint. The two-argument form
     * stores the hint as given.
     */
    private String recoverHint = "";

    public VMobValidationException() {
        super("");
    }

    public VMobValidationException(String msg, String hint) {
        super(msg);
        this.recoverHint = hint;
    }

    public String getRecoverHint() {
        return recoverHint;
    }
}
