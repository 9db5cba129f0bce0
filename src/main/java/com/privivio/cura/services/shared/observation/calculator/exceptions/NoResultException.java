/*
 * Checked exception CalculationService throws when a formula yields no usable result, optionally
 * wrapping the underlying cause.
 */
package com.privivio.cura.services.shared.observation.calculator.exceptions;

public class NoResultException extends Exception {

    public NoResultException() {
        super();
    }

    public NoResultException(Throwable cause) {
        super(cause);
    }
}
