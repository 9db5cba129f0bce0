/*
 * Empty checked exception type carrying no message, cause or extra state.
 */
package com.privivio.cura.services.shared.observation.calculator.exceptions;

public class MissingCalculationArgumentException extends Exception {
}
