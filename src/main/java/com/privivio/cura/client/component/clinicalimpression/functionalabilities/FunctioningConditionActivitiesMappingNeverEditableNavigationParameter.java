/*
 * Navigation parameter on the never-editable base that passes no document id. Its only data is a
 * storage pointer, returned through the FunctioningConditionNavigationParameter interface so
 * callers can fetch the stored content.
 */
package com.privivio.cura.client.component.clinicalimpression.functionalabilities;

import com.privivio.cura.client.core.filesystem.StoragePointer;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NeverEditableNavigationParameter;

public class FunctioningConditionActivitiesMappingNeverEditableNavigationParameter extends NeverEditableNavigationParameter implements FunctioningConditionNavigationParameter {

    private final StoragePointer storagePointer;

    public FunctioningConditionActivitiesMappingNeverEditableNavigationParameter(StoragePointer storagePointer, NavigationNameValue navigationTarget) {
        super(null, navigationTarget);
        this.storagePointer = storagePointer;
    }

    @Override
    public StoragePointer getStoragePointer() {
        return storagePointer;
    }
}
