/*
 * Navigation parameter for showing a functioning condition that is never editable, located by
 * storage pointer and tied to a navigation name.
 */
package com.privivio.cura.client.component.clinicalimpression.functionalabilities;

import com.privivio.cura.client.core.filesystem.StoragePointer;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NeverEditableNavigationParameter;

public class FunctioningConditionNeverEditableNavigationParameter extends NeverEditableNavigationParameter implements FunctioningConditionNavigationParameter {
    private final StoragePointer storagePointer;

    public FunctioningConditionNeverEditableNavigationParameter(StoragePointer storagePointer, NavigationNameValue navigationNameValue) {
        // Null goes to the base as its first argument, while the navigation name is passed on; the
        // condition is reached only through the pointer.
        super(null, navigationNameValue);
        this.storagePointer = storagePointer;
    }

    @Override
    public StoragePointer getStoragePointer() {
        return storagePointer;
    }
}
