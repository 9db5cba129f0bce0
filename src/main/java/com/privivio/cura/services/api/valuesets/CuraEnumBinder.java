/*
 * Converts between value-set enum constants and their code strings. It searches linearly through
 * the constants of the class captured at construction. The lookups return the first constant that
 * matches, or throw IllegalArgumentException. The to-methods just read the constant's own code or
 * system. Its only field is the Class object, which is itself serializable.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

import java.io.Serializable;

/**
 * Binder for value set Enums.
 * Holds a reference on the valueset class the binder is created from.
 *
 * @see IValueSetEnumBinder#toCodeString(Enum)
 * @param <T> A Citizen Care ValueSet Enum generic
 */
public class CuraEnumBinder<T extends Enum<T> & CuraInlineValueSet> implements Serializable, IValueSetEnumBinder<T> {

    private final Class<T> clazz;

    public CuraEnumBinder(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public T fromCodeString(String theCodeString) {
        // getEnumConstants returns a fresh array on each call, so each lookup scans every constant
        // in declaration order. A null code never equals a stored code, so it ends in the
        // exception.
        for (T result : clazz.getEnumConstants()) {
            if (result.getCode().equals(theCodeString)) {
                return result;
            }
        }
        throw new IllegalArgumentException(clazz.getName() + " enum value not found for code: " + theCodeString);
    }

    @Override
    public String toCodeString(T theEnum) {
        return theEnum.getCode();
    }

    @Override
    public String toSystemString(T theEnum) {
        return theEnum.getSystem();
    }

    @Override
    public T fromCodeString(String theCodeString, String theSystemString) {
        for (T result : clazz.getEnumConstants()) {
            // The system is checked before the code. For an enum whose constants all share one
            // system, a wrong system fails even when the code exists.
            if (result.getSystem().equals(theSystemString))
                if (result.getCode().equals(theCodeString)) {
                    return result;
                }
        }
        throw new IllegalArgumentException(clazz.getName() + " enum value not found for system: " +
                theSystemString + ", and code: " + theCodeString);
    }
}
