/*
 * Holds a CodeDTO and shows that DTO's value field as its display text; setting a value from text
 * is rejected.
 */
package com.privivio.cura.client.core.util.viewmodel;

import com.privivio.cura.client.core.domain.valueset.CodeDTO;

public class CodeDTOViewModel<T> extends ValueViewModel<CodeDTO<T>> {

    public CodeDTOViewModel() {
        // Starts with no content.
        this(null);
    }

    public CodeDTOViewModel(CodeDTO<T> initialContent) {
        super(initialContent);
    }

    @Override
    public String getDisplayText() {
        // Reads the value field of the current CodeDTO.
        return getValue().value;
    }

    @Override
    public void setDisplayText(String displayText) {
        throw new UnsupportedOperationException("Not a string based model");
    }

}
