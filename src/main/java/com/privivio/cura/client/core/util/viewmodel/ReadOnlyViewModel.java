/*
 * Holds a ReadOnlyState value and answers whether a field is read only. It has no text form, so
 * both display-text methods throw UnsupportedOperationException.
 */
package com.privivio.cura.client.core.util.viewmodel;

/**
 * Special view model holding whether a field is read only or writeable
 */

public class ReadOnlyViewModel extends ValueViewModel<ReadOnlyViewModel.ReadOnlyState> {
    public ReadOnlyViewModel(){

    }

    public ReadOnlyViewModel(ReadOnlyState value) {
       super(value);
    }

    @Override
    public String getDisplayText() {
        throw new UnsupportedOperationException("Not a string based model.");
    }

    @Override
    public void setDisplayText(final String value) {
        throw new UnsupportedOperationException("Not an editable string based model");
    }

    /**
     * Only READ_ONLY gives true; WRITEABLE and a null value both give false.
     */
    public boolean isReadOnly() {
        return getValue() == ReadOnlyState.READ_ONLY;
    }

    public enum ReadOnlyState{
        READ_ONLY,
        WRITEABLE,
        ;


    }
}
