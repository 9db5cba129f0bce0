/*
 * Checks one value and supplies the text ValueViewModel stores as its error when the value fails.
 */
package com.privivio.cura.client.core.util.viewmodel;

public interface ValueViewModelValidator<T> {

    String getErrorText();
    boolean isValid(T value);
}
