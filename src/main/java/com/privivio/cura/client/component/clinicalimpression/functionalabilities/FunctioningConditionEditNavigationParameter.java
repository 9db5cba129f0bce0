/*
 * Navigation parameter for opening a functioning condition in edit mode, where the condition is
 * reached through a storage pointer.
 */
package com.privivio.cura.client.component.clinicalimpression.functionalabilities;

import com.privivio.cura.client.core.filesystem.StoragePointer;
import com.privivio.cura.client.core.navigation.EditNavigationParameter;

public class FunctioningConditionEditNavigationParameter extends EditNavigationParameter implements FunctioningConditionNavigationParameter {
    private final StoragePointer storagePointer;

    public FunctioningConditionEditNavigationParameter(StoragePointer storagePointer) {
        // The base constructor gets null; this class carries its condition only as the storage
        // pointer returned by getStoragePointer.
        super(null);
        this.storagePointer = storagePointer;
    }

    @Override
    public StoragePointer getStoragePointer() {
        return storagePointer;
    }
}
