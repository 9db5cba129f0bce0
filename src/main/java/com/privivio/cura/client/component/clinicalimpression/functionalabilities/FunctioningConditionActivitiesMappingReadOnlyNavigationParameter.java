/*
 * Read-only counterpart of the never-editable mapping parameter: the base gets a null id and the
 * target, and the storage pointer is the only data, exposed through the functioning condition
 * navigation interface.
 */
package com.privivio.cura.client.component.clinicalimpression.functionalabilities;

import com.privivio.cura.client.core.filesystem.StoragePointer;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;

public class FunctioningConditionActivitiesMappingReadOnlyNavigationParameter extends ReadOnlyNavigationParameter implements FunctioningConditionNavigationParameter {

    private final StoragePointer storagePointer;

    public FunctioningConditionActivitiesMappingReadOnlyNavigationParameter(StoragePointer storagePointer, NavigationNameValue navigationTarget) {
        super(null, navigationTarget);
        this.storagePointer = storagePointer;
    }

    @Override
    public StoragePointer getStoragePointer() {
        return storagePointer;
    }
}
