/*
 * Holds an enum constant, null by default, with no text form. Both display-text methods throw
 * UnsupportedOperationException, so views must use getValue and setValue.
 */
package com.privivio.cura.client.core.util.viewmodel;

public class EnumViewModel<E extends Enum> extends ValueViewModel<E> {

    public EnumViewModel() {
        this(null);
    }

    public EnumViewModel(E initialValue) {
        super(initialValue);
    }

    @Override
    public String getDisplayText() {
        throw new UnsupportedOperationException("Not a string based model");
    }

    @Override
    public void setDisplayText(String displayText) {
        throw new UnsupportedOperationException("Not a string based model");
    }

}
