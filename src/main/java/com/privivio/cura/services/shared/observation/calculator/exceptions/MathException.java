/*
 * Abstract base for checked calculation exceptions that records the concrete subclass's simple
 * name as its type.
 */
package com.privivio.cura.services.shared.observation.calculator.exceptions;

public abstract class MathException extends Exception {

    private String type;

    MathException(String message) {
        super(message);
        type = getClass().getSimpleName();
    }

    public String getType() {
        return type;
    }
}
