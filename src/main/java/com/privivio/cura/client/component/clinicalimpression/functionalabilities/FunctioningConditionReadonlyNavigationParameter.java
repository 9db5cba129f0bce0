/*
 * Navigation parameter for opening a functioning condition read-only, where the condition is
 * reached through a storage pointer.
 */
package com.privivio.cura.client.component.clinicalimpression.functionalabilities;

import com.privivio.cura.client.core.filesystem.StoragePointer;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;

public class FunctioningConditionReadonlyNavigationParameter extends ReadOnlyNavigationParameter implements FunctioningConditionNavigationParameter {
    private final StoragePointer storagePointer;

    public FunctioningConditionReadonlyNavigationParameter(StoragePointer storagePointer) {
        // The base receives null, so the storage pointer is the only reference to the condition.
        super(null);
        this.storagePointer = storagePointer;
    }

    @Override
    public StoragePointer getStoragePointer() {
        return storagePointer;
    }
}
