/*
 * Starts creation of a functioning condition with a storage pointer as its only data; the base is
 * built with its no-argument constructor, so no target is set here.
 */
package com.privivio.cura.client.component.clinicalimpression.functionalabilities;

import com.privivio.cura.client.core.filesystem.StoragePointer;
import com.privivio.cura.client.core.navigation.CreateNavigationParameter;

public class FunctioningConditionCreateNavigationParameter extends CreateNavigationParameter implements FunctioningConditionNavigationParameter {
    private final StoragePointer storagePointer;

    public FunctioningConditionCreateNavigationParameter(StoragePointer storagePointer) {
        this.storagePointer = storagePointer;
    }

    @Override
    public StoragePointer getStoragePointer() {
        return storagePointer;
    }
}
