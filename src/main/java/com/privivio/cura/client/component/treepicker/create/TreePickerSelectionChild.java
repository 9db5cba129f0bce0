/*
 * Holds one leaf code and its selection flag, which starts false and is written directly through
 * the package-private field.
 */
package com.privivio.cura.client.component.treepicker.create;

import com.privivio.cura.client.core.domain.valueset.CodeDTO;

import java.io.Serializable;

class TreePickerSelectionChild<T> implements Serializable {
    CodeDTO<T> node;
    boolean isSelected;

    TreePickerSelectionChild(CodeDTO<T> node) {
        this.node = node;
        this.isSelected = false;
    }
}
