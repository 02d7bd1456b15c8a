package com.gallatro.usalinksystem.gallaTro.Util;

/**
 * Similar to an {@link IllegalArgumentException}, but specifically for use within the app.
 *
 * This lets us differentiate between expected and unexpected errors.  Our methods will
 * be able to throw an exception that is recognized as a checked exception, but one that
 * isn't considered as part of the default Java error library.
 */
public class CheckedIllegalArgumentException extends Exception {
    public CheckedIllegalArgumentException() {
        super();
    }

    public CheckedIllegalArgumentException(String message) {
        super(message);
    }

    public CheckedIllegalArgumentException(Throwable cause) {
        super(cause);
    }


    /**
     * Keeps the cause so the original stack trace is not lost when wrapping.
     */
    public CheckedIllegalArgumentException(String message, Throwable cause) {
        super(message, cause);
    }
}
